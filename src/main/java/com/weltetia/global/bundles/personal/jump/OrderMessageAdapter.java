/*
 * RecyclerView adapter that shows an order's timeline, one row per OrderMessage, next to a
 * vertical progress line whose segments and colors depend on the row's position.
 * onCreateViewHolder inflates the row and hands it the shared CallConfig and Activity.
 * onBindViewHolder first styles the row through bindPosition, then fills its text through
 * bindMessage, where PersonalUtils.handleAutoLink processes the message with the call
 * configuration. When highlighted is set, the first row is drawn in the red style and the second
 * in the latest style; otherwise the first row gets the latest style.
 */
package com.weltetia.global.bundles.personal.jump;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.global.bundles.personal.common.PersonalUtils;
import com.weltetia.global.bundles.personal.dynamic.model.entity.ordermsg.CallConfig;
import com.weltetia.global.bundles.personal.dynamic.model.entity.ordermsg.OrderMessage;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.view.view.LineProgressView;

import java.util.List;

public class OrderMessageAdapter extends RecyclerView.Adapter<OrderMessageAdapter.OrderMessageViewHolder> {

    /**
     * getItemCount treats a null list as zero rows, so onBindViewHolder is never reached with a
     * null list.
     */
    private List<OrderMessage> messages;
    private CallConfig callConfig;
    private Activity activity;
    /**
     * Set once at construction and applied to every row, it shifts which position receives the
     * latest style.
     */
    private boolean highlighted;

    public OrderMessageAdapter(List<OrderMessage> messages, CallConfig callConfig, Activity activity, boolean highlighted) {
        this.messages = messages;
        this.callConfig = callConfig;
        this.activity = activity;
        this.highlighted = highlighted;
    }

    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderMessageViewHolder holder, int position) {

        // Styling runs before the text is set, and size is passed so bindPosition can recognise
        // the last row.
        holder.bindPosition(position, messages.size(), highlighted);
        holder.bindMessage(messages.get(position));

    }

    @NonNull
    @Override
    public OrderMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated with the application context, so its views take the application
        // theme rather than the activity's.
        Context context = parent.getContext().getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.ai, parent, false);

        // Every holder gets the same CallConfig and Activity for its link handling.
        return new OrderMessageViewHolder(itemView, callConfig, activity);
    }

    public static class OrderMessageViewHolder extends RecyclerView.ViewHolder {

        private Activity activity;
        private CallConfig callConfig;
        private LineProgressView progressView;
        private TextView timeText;
        private TextView messageText;

        public OrderMessageViewHolder(@NonNull View itemView, CallConfig callConfig, Activity activity) {
            super(itemView);
            this.callConfig = callConfig;
            this.activity = activity;

            progressView = itemView.findViewById(R.id.a0);
            timeText = itemView.findViewById(R.id.cn);
            messageText = itemView.findViewById(R.id.ck);
        }

        /**
         * Latest-entry style: the latest divider drawable and one shared color for both texts.
         */
        private void applyLatestStyle() {
            progressView.setDividerDrawable(messageText.getContext().getResources().getDrawable(R.drawable.personal_order_track_lastest_bg));
            int latestColor = Color.parseColor("#262626");
            timeText.setTextColor(latestColor);
            messageText.setTextColor(latestColor);
        }

        /**
         * Normal style used for older rows: the simple divider drawable and one shared color for
         * both texts.
         */
        private void applyNormalStyle() {
            progressView.setDividerDrawable(messageText.getContext()
                    .getResources().getDrawable(R.drawable.ic_order_track_list_item_divider_simple));
            int normalColor = Color.parseColor("#8c8c8c");
            timeText.setTextColor(normalColor);
            messageText.setTextColor(normalColor);
        }

        /**
         * A null message is ignored, and the row keeps whatever text it showed before.
         */
        public void bindMessage(OrderMessage orderMessage) {
            if (orderMessage != null) {
                timeText.setText(orderMessage.crateTime);
                messageText.setText(orderMessage.message);

                // Called after setText, so the link handling works on the message just set.
                PersonalUtils.handleAutoLink(messageText, callConfig, activity);
            }
        }


        /**
         * @param position         位置
         * @param size             数量
         * @param highlighted      是否要高亮显示
         */
        public void bindPosition(int position, int size, boolean highlighted) {

            // Trace with three rows: when highlighted, row 0 is red, row 1 gets the latest style
            // and row 2 the normal style; when not highlighted, row 0 gets the latest style and
            // rows 1 and 2 the normal style.
            if (highlighted) {

                if (position == 0) {
                    progressView.showLineTop(false);
                    progressView.setDividerDrawable(messageText.getContext()
                            .getResources().getDrawable(R.drawable.ic_order_track_list_item_divider_simple_red));
                    // This color is applied only to row 0 when highlighted is set.
                    int highlightColor = Color.parseColor("#F2270C");
                    timeText.setTextColor(highlightColor);
                    messageText.setTextColor(highlightColor);
                } else if (position == 1) {
                    applyLatestStyle();
                } else {
                    applyNormalStyle();
                }
            } else {
                if (position == 0) {
                    progressView.showLineTop(false);
                    applyLatestStyle();
                } else {
                    applyNormalStyle();
                }
            }

            if (position == size - 1) {
                progressView.showLineBottom(false);
            }

            // Interior rows get both lines shown, and the first and last rows the line they keep.
            // This restores lines that a recycled holder may have hidden.
            if (position == 0 || position == size - 1) {
                // With a single row, position 0 also equals size - 1, so both the top and the
                // bottom line end up hidden.
                progressView.showLineTop(position != 0);
                progressView.showLineBottom(position != size - 1);
            } else {
                progressView.showLineTop(true);
                progressView.showLineBottom(true);
            }
        }
    }

}
