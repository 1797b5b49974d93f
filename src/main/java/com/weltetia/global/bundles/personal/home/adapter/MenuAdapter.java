/*
 * Binds each HomeConfig child row of a grouped settings-style menu. bindChild picks a rounded or
 * plain background from the row's place in its group, shows the label in one of two text views
 * depending on the app language, shows a red dot when the item's version is newer than the stored
 * one, and chooses between the views d8 and d6. Rows are then adjusted by functionId, so later
 * checks override earlier toggles: the brightness row inflates a seek bar wired to
 * NightModeSeekListener, and the Languages row takes its icon and text from the child matching the
 * current language. getGroupView supplies the header between groups.
 */
package com.weltetia.global.bundles.personal.home.adapter;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.utils.CommonUtil;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.global.bundles.personal.PersonalUtils;
import com.weltetia.global.bundles.personal.feature.R;
import com.weltetia.global.bundles.personal.home.model.HomeFunctions;
import com.weltetia.sdk.language.LanguageController;

import java.util.List;

public class MenuAdapter extends BaseHomeConfigAdapter {

    /**
     * Container for the brightness row's seek bar; it is shown only for that row.
     */
    private final static int BTN_ID = R.id.j;
    /**
     * Set through setListener, so it stays null until that is called.
     */
    ConfigClickListener listener;

    public MenuAdapter(BaseActivity context, List<HomeConfig> data, int layoutId) {
        super(context, data, layoutId);
    }

    public void setListener(ConfigClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindChild(ViewHolder holder, HomeConfig item, int groupPosition, int childPosition, boolean isLastChild) {
        if (item == null) {
            return;
        }
        Log.e("setViewHolderInfo", "groupPosition=" + groupPosition + " childPosition" + childPosition + " isLastChild" + isLastChild);
        // A row counts as first only outside group 0, so the first row of group 0 gets the
        // middle-row look (white, with dh shown) unless it is also last.
        boolean isFirstChild = groupPosition != 0 && childPosition == 0;
        // Both views start hidden so each branch below only turns on what its case needs.
        holder.setVisible(R.id.dh, false);
        holder.setVisible(R.id.d7, false);
        // A sole row in group 2 is both first and last and gets fully rounded. The last of several
        // gets the bottom-rounded background with dh shown, the first of several gets the
        // top-rounded one, and any other row is white with dh shown.
        if (isFirstChild && isLastChild) {
            holder.getItemView().setBackgroundResource(R.drawable.setting_bg_circle);
        } else {
            if (isLastChild) {
                holder.getItemView().setBackgroundResource(R.drawable.setting_bg_bottom_circle);
                holder.setVisible(R.id.dh, true);
            } else {
                if (isFirstChild) {
                    holder.getItemView().setBackgroundResource(R.drawable.setting_bg_top_circle);
                } else {
                    holder.setVisible(R.id.dh, true);
                    holder.getItemView().setBackgroundColor(Color.WHITE);
                }
            }
        }
        // The functionId is stored on the item view under the tag key aq, so it can be read back
        // from the view with getTag(R.id.aq).
        holder.getItemView().setTag(R.id.aq, item.functionId);

        // Thai uses the label view dg and every other language uses de; the unused one is turned
        // off.
        if ("th_TH".equals(LanguageController.getAppLanguageCode())) {
            bindToggle(holder, R.id.dg, true);
            bindToggle(holder, R.id.de, false);
            super.bindText(holder, R.id.dg, item.lableName);
        } else {
            bindToggle(holder, R.id.dg, false);
            bindToggle(holder, R.id.de, true);
            super.bindText(holder, R.id.de, item.lableName);
        }

        // The Languages branch and the color block below may later replace this text and its
        // color.
        super.bindText(holder, R.id.db, item.content);

        final long versionTo = PersonalUtils.readRedDotVersion(item.functionId);
        // The dot shows only when the item asks for one, its reddotversion is strictly greater
        // than the version stored for this functionId, and it is not a special function. With a
        // stored version of 3, an item at 4 shows the dot and one at 3 does not.
        if (item.isRedDotFlag() && item.reddotversion > versionTo && !HomeFunctions.isSpecialFunction(item)) {
            holder.setVisible(R.id.dc, true);
        } else {
            holder.setVisible(R.id.dc, false);
        }

        // Only the "jingdonglaidiantishi" row shows the image df, loaded from lableImage, with its
        // own click handler for this item.
        if (TextUtils.equals("jingdonglaidiantishi", item.functionId)) {
            holder.setVisible(R.id.df, true);
            JDImageUtils.displayImage(item.lableImage, (SimpleDraweeView) holder.findView(R.id.df));
            ItemClickListener clickListener = new ItemClickListener(this, item);
            holder.findView(R.id.df).setOnClickListener(clickListener);
        } else {
            holder.setVisible(R.id.df, false);
        }

        // Special functions show d8 in place of d6. The functionId checks below may flip this pair
        // again, so they must stay after this block.
        if (HomeFunctions.isSpecialFunction(item)) {
            bindToggle(holder, R.id.d8, true);
            bindToggle(holder, R.id.d6, false);
        } else {
            bindToggle(holder, R.id.d8, false);
            bindToggle(holder, R.id.d6, true);
        }

        // 夜间模式支持
        if (TextUtils.equals(item.functionId, "liangdutiaojie")) {
            final int PROGRESS_MAX = 100;

            // d8 is tied to the nightModeSwitch preference, and the seek bar container is shown
            // only while that preference is true.
            bindCheckable(holder, R.id.d8, "nightModeSwitch");
            bindToggle(holder, BTN_ID, CommonUtil.getBooleanFromPreference("nightModeSwitch", false));

            LinearLayout brightView = holder.findView(BTN_ID);
            // A new seek bar layout is inflated on each bind. removeAllViews before addView keeps
            // only one inside the container when the same holder is bound again.
            View convertView = ImageUtil.inflate(activity, R.layout.s, null);

            if (brightView != null && convertView != null) {
                brightView.removeAllViews();
                brightView.addView(convertView);

                SharedPreferences.Editor editor = CommonUtil.getJdSharedPreferences().edit();
                SeekBar seekBar = brightView.findViewById(R.id.ew);
                seekBar.setFocusable(false);
                seekBar.setOnSeekBarChangeListener(new NightModeSeekListener(this, editor));
                // A value of -1 means nothing was saved, and the bar then keeps the progress the
                // inflated layout gives it.
                float alpha = CommonUtil.getJdSharedPreferences().getFloat("nightModeAlpha", -1);

                if (alpha >= 0) {
                    // The reverse of NightModeSeekListener's progress / 200 + 0.005: for example,
                    // alpha 0.405 gives (0.4 * 200) = 80. A larger alpha than 0.505 is capped at 100.
                    int progress = Math.round((alpha - 0.005f) * 200);
                    seekBar.setProgress(progress > PROGRESS_MAX ? PROGRESS_MAX : progress);
                }
            }
        } else {
            // Every other row hides the container.
            bindToggle(holder, BTN_ID, false);
        }

        // 无图模式开关
        if (TextUtils.equals(item.functionId, "nowifi")) {
            bindCheckable(holder, R.id.d8, "jd_no_image_switch");
        }
        // The check state comes from "upgrade_wifi_auto", which counts as on when never saved,
        // unlike the other switches here, which default to off.
        if (TextUtils.equals(item.functionId, "wifishengji")) {
            // 自动升级开关
            holder.setChecked(R.id.d8, CommonUtil.getBooleanFromPreference("upgrade_wifi_auto", true));
        }
        // This row forces d8 on even when the special-function check above turned it off, and
        // binds it to "personal_phone_msg_key".
        if (TextUtils.equals(item.functionId, "jingdonglaidiantishi")) {
            bindToggle(holder, R.id.d8, true);
            bindToggle(holder, R.id.d6, false);
            bindCheckable(holder, R.id.d8, "personal_phone_msg_key");
        }
        // This row always shows d6, whatever the special-function check chose.
        if (TextUtils.equals(item.functionId, "qingchubendihuancun")) {
            bindToggle(holder, R.id.d8, false);
            bindToggle(holder, R.id.d6, true);

        }

        // 开发模式
        if (TextUtils.equals(item.functionId, "jianchaneicunxielou")) {
            boolean leakCanaryEnabled = CommonUtil.getJdSharedPreferences().getBoolean("leakcanary_flag", false);

            // While leakcanary_flag is false, the row keeps the d8 and d6 state chosen above.
            if (leakCanaryEnabled) {
                bindToggle(holder, R.id.d8, true);
                bindToggle(holder, R.id.d6, false);
                holder.setChecked(R.id.d8, CommonUtil.getBooleanFromPreference("leakcanary_flag", false)); // LeakCanary 开关
            }
        }

        // d8 always shows for this row, checked from react_develop_flag, which is off by default.
        if (TextUtils.equals(item.functionId, "jdreactdevelop")) {
            bindToggle(holder, R.id.d8, true);
            bindToggle(holder, R.id.d6, false);
            holder.setChecked(R.id.d8, CommonUtil.getBooleanFromPreference("react_develop_flag", false)); // RN DEV 开关
        }

        if (TextUtils.equals(item.functionId, "Languages")) {
            SimpleDraweeView languageIcon = holder.findView(R.id.d_);
            holder.setVisible(R.id.d_, true);
            // Each child is matched against the app language: zh_CN pairs with "zhongwen", th_TH
            // with "taiwen", en_US with "yingwen". A matching child with a non-empty lableImage
            // sets the icon d_, and one with a non-empty lableName replaces the content in db, so
            // under en_US a "yingwen" child named "English" makes db show "English". If several
            // children match, the last one wins.
            if (item.chindItem != null && item.chindItem.size() > 0) {
                for (int j = 0; j < item.chindItem.size(); j++) {
                    if (item.chindItem.get(j) != null &&
                            item.chindItem.get(j).functionId != null) {
                        if ("zh_CN".equals(LanguageController.getAppLanguageCode()) &&
                                item.chindItem.get(j).functionId.equals("zhongwen") &&
                                !TextUtils.isEmpty(item.chindItem.get(j).lableImage)) {
                            JDImageUtils.displayImage(item.chindItem.get(j).lableImage,
                                    languageIcon);
                        } else if ("th_TH".equals(LanguageController.getAppLanguageCode()) &&
                                item.chindItem.get(j).functionId.equals("taiwen") &&
                                !TextUtils.isEmpty(item.chindItem.get(j).lableImage)) {
                            JDImageUtils.displayImage(item.chindItem.get(j).lableImage,
                                    languageIcon);
                        } else if ("en_US".equals(LanguageController.getAppLanguageCode()) &&
                                item.chindItem.get(j).functionId.equals("yingwen") &&
                                !TextUtils.isEmpty(item.chindItem.get(j).lableImage)) {
                            JDImageUtils.displayImage(item.chindItem.get(j).lableImage,
                                    languageIcon);
                        }
                        if ("zh_CN".equals(LanguageController.getAppLanguageCode()) &&
                                item.chindItem.get(j).functionId.equals("zhongwen") &&
                                !TextUtils.isEmpty(item.chindItem.get(j).lableName)) {
                            super.bindText(holder, R.id.db, item.chindItem.get(j).lableName);
                        } else if ("th_TH".equals(LanguageController.getAppLanguageCode()) &&
                                item.chindItem.get(j).functionId.equals("taiwen") &&
                                !TextUtils.isEmpty(item.chindItem.get(j).lableName)) {
                            super.bindText(holder, R.id.db, item.chindItem.get(j).lableName);
                        } else if ("en_US".equals(LanguageController.getAppLanguageCode()) &&
                                item.chindItem.get(j).functionId.equals("yingwen") &&
                                !TextUtils.isEmpty(item.chindItem.get(j).lableName)) {
                            super.bindText(holder, R.id.db, item.chindItem.get(j).lableName);
                        }
                    }
                }
            }
        } else {
            // Other rows hide the language icon.
            holder.setVisible(R.id.d_, false);
        }

        // A color string that Color.parseColor rejects is ignored, so db keeps its current color.
        // An empty string resets db to the color resource k.
        String colorStr = item.color;
        if (!TextUtils.isEmpty(colorStr)) {
            TextView tv = holder.findView(R.id.db);

            try {
                tv.setTextColor(Color.parseColor(colorStr));
            } catch (Throwable throwable) {
            }

        } else {
            holder.setTextColorRes(R.id.db, R.color.k);
        }

    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        // A new header is inflated on every call without using convertView, and the layout's root
        // must be a TextView for the casts below.
        View itemView = ImageUtil.inflate(activity, R.layout.ao, null);
        // The first group has no header: it is hidden with zero height so the group starts at the
        // top. Other groups get a header as tall as dimension a.
        if (groupPosition == 0) {
            TextView tv = (TextView) itemView;
            tv.setVisibility(View.GONE);
            tv.setHeight(0);
        } else {
            float heightPix = context.getResources().getDimension(R.dimen.a);
            ((TextView) itemView).setHeight((int) heightPix);
        }
        return itemView;
    }

    /**
     * Callback that receives a row's item view and its HomeConfig.
     */
    public interface ConfigClickListener {
        void onConfigClick(View itemView, HomeConfig item);
    }

}
