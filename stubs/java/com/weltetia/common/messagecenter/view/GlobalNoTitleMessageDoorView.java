// Stand-in for the app's message-box entry: a message icon whose red dot follows the signed-in user's unread messages on the server stand-in ("messageRedDot").
package com.weltetia.common.messagecenter.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.weltetia.common.deeplinkhelper.DeepLinkIntents;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * A tap tells the listener, hides the dot and opens the message centre (Intent
 * com.weltetia.intent.MESSAGE_CENTER with extra "channel").
 */
public class GlobalNoTitleMessageDoorView extends FrameLayout {

    public interface MessageClickListener {
        void OnMessageClick();
    }

    private final ImageView icon;
    private final View redDot;
    private int channel;
    private MessageClickListener listener;

    public GlobalNoTitleMessageDoorView(Context context) {
        this(context, null);
    }

    public GlobalNoTitleMessageDoorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dot = Math.round(8 * context.getResources().getDisplayMetrics().density);
        icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_dialog_email);
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        redDot = new View(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.RED);
        redDot.setBackground(circle);
        redDot.setVisibility(GONE);
        addView(redDot, new LayoutParams(dot, dot, Gravity.TOP | Gravity.END));
        scrollChangeGrayIcon(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnMessageClick();
                }
                redDot.setVisibility(GONE);
                Bundle extras = new Bundle();
                extras.putInt("channel", channel);
                DeepLinkIntents.startTarget(getContext(), "MESSAGE_CENTER", extras);
            }
        });
    }

    /** channel: which page the entry sits on (sent to the message centre); gray: the icon colour. */
    public void initChannelAndColor(int channel, boolean gray) {
        this.channel = channel;
        scrollChangeGrayIcon(gray);
    }

    /** Gray icon on a light title bar, white on the coloured one. */
    public void scrollChangeGrayIcon(boolean gray) {
        icon.setColorFilter(gray ? Color.DKGRAY : Color.WHITE);
    }

    public void setMessageClickListener(MessageClickListener listener) {
        this.listener = listener;
    }

    /** Asks the server stand-in for the signed-in user's unread messages; no user, no dot. */
    public void getMessageDoorRedDot(HttpGroup group) {
        if (!LoginUserBase.hasLogin() || group == null) {
            redDot.setVisibility(GONE);
            return;
        }
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId("messageRedDot");
        setting.setUseFastJsonParser(true);
        setting.setNotifyUser(false);
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onEnd(HttpResponse response) {
                JSONObject body = JSON.parseObject(response.getString());
                boolean unread = body != null && body.getIntValue("unreadMessages") > 0;
                redDot.setVisibility(unread ? VISIBLE : GONE);
            }

            @Override
            public void onError(HttpError error) {
                redDot.setVisibility(GONE);
            }

            @Override
            public void onReady(HttpGroup.HttpSettingParams params) {
            }
        });
        group.add(setting);
    }
}
