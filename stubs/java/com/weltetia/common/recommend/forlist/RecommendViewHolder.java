// Stand-in for the app's recommended-product row holder: image, name, price and an add-to-cart button, built in code.
package com.weltetia.common.recommend.forlist;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

public class RecommendViewHolder extends RecyclerView.ViewHolder {
    public final SimpleDraweeView image;
    public final TextView name;
    public final TextView price;
    public final Button addToCart;

    private RecommendViewHolder(View itemView, SimpleDraweeView image, TextView name, TextView price, Button addToCart) {
        super(itemView);
        this.image = image;
        this.name = name;
        this.price = price;
        this.addToCart = addToCart;
    }

    static RecommendViewHolder create(Context context) {
        int pad = dp(context, 8);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        row.setBackgroundColor(Color.WHITE);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        SimpleDraweeView image = new SimpleDraweeView(context);
        image.setBackgroundColor(Color.LTGRAY);
        row.addView(image, new LinearLayout.LayoutParams(dp(context, 72), dp(context, 72)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        TextView name = new TextView(context);
        name.setMaxLines(2);
        name.setTextColor(Color.DKGRAY);
        TextView price = new TextView(context);
        price.setTextColor(Color.RED);
        texts.addView(name);
        texts.addView(price);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        Button addToCart = new Button(context);
        addToCart.setText("Add to cart");
        row.addView(addToCart, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecommendViewHolder(row, image, name, price, addToCart);
    }

    static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
