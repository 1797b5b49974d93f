/*
 * Holds the views of a favorites row: title or subtitle, avatar, banner, two side images and three
 * count items. The constructor finds each view once and puts the three items into a list in fixed
 * order, so callers set counts by index through setItemCount. Each setter has its own handling of
 * empty input: the banner hides, the subtitle leaves the title showing, and the avatar falls back
 * to the given default drawable.
 */
package com.weltetia.global.bundles.personal.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.ui.JDCircleImageView;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.view.view.FavoriteItem;

import java.util.ArrayList;
import java.util.List;

public class FavoriteViewHolder extends RecyclerView.ViewHolder {
    public JDCircleImageView avatarView;
    public TextView subtitleView;
    public TextView titleView;
    public SimpleDraweeView bannerImage;
    public SimpleDraweeView leftImage;
    public SimpleDraweeView rightImage;
    public View itemRoot;
    private FavoriteItem firstItem;
    private FavoriteItem secondItem;
    private FavoriteItem thirdItem;
    public List<FavoriteItem> items = new ArrayList<>();

    public FavoriteViewHolder(View itemView) {
        super(itemView);
        itemRoot = itemView.findViewById(R.id.dx);
        leftImage = itemView.findViewById(R.id.dy);
        rightImage = itemView.findViewById(R.id.dw);
        titleView = itemView.findViewById(R.id.fr);
        avatarView = itemView.findViewById(R.id.fq);
        subtitleView = itemView.findViewById(R.id.fs);
        bannerImage = itemView.findViewById(R.id.bh);
        firstItem = itemView.findViewById(R.id.cz);
        secondItem = itemView.findViewById(R.id.cy);
        thirdItem = itemView.findViewById(R.id.cx);

        // Insertion order fixes the indexes used by setItemCount: 0 is firstItem, 1 secondItem, 2
        // thirdItem.
        items.add(firstItem);
        items.add(secondItem);
        items.add(thirdItem);
    }

    /**
     * Out-of-range indexes are ignored. With three items, index 3 or -1 does nothing.
     */
    public void setItemCount(String count, int index) {
        if (index >= 0 && index < items.size()) {
            items.get(index).countView.setText(count);
        }
    }

    public void setBannerImage(String url) {
        // A null or empty url hides the banner with GONE, so it takes no layout space; otherwise
        // it is shown before loading.
        if (!TextUtils.isEmpty(url)) {
            bannerImage.setVisibility(View.VISIBLE);
            JDImageUtils.displayImage(url, bannerImage);
        } else {
            bannerImage.setVisibility(View.GONE);
        }
    }

    public void setSubtitle(String text) {
        // Empty text returns early and leaves the current title and subtitle visibility untouched.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        subtitleView.setText(text);
        subtitleView.setVisibility(View.VISIBLE);
        // Title and subtitle share one slot: showing the subtitle hides the title.
        titleView.setVisibility(View.GONE);
    }

    public void setAvatar(String url, int defaultImg) {
        if (TextUtils.isEmpty(url)) {
            avatarView.setImageResource(defaultImg);
        } else {
            // The default drawable serves as the image while loading, on load failure and for an
            // empty uri.
            JDDisplayImageOptions jdDisplayImageOptions = new JDDisplayImageOptions().showImageForEmptyUri(defaultImg)
                    .showImageOnFail(defaultImg).showImageOnLoading(defaultImg);
            JDImageUtils.displayImage(url, avatarView, jdDisplayImageOptions);
        }

    }
}
