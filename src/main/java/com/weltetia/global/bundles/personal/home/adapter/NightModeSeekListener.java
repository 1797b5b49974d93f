/*
 * Seek bar listener that changes the night-mode alpha on the panel's activity while the user
 * drags. When the user lets go, it also saves the value to preferences and logs a click event
 * carrying it.
 */
package com.weltetia.global.bundles.personal.home.adapter;

import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.weltetia.common.utils.NightModeUtil;
import com.weltetia.global.bundles.personal.setting.view.activity.MoreSettingActivity;
import com.weltetia.jdsdk.mta.JDMtaUtils;

class NightModeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final SharedPreferences.Editor editor;
    final MenuAdapter panel;

    NightModeSeekListener(MenuAdapter menuAdapter, SharedPreferences.Editor editor) {
        this.panel = menuAdapter;
        this.editor = editor;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps progress to alpha as progress / 200 + 0.005. For example, 100 gives 0.505 and 0
        // gives 0.005 rather than 0. The value is only applied here, not saved.
        NightModeUtil.setNightModeAlpha(this.panel.activity, (((float) seekBar.getProgress()) / 200.0f) + 0.005f, false);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        float progress = (((float) seekBar.getProgress()) / 200.0f) + 0.005f;
        // commit writes synchronously, so the saved alpha is stored before it is applied and
        // logged.
        this.editor.putFloat("nightModeAlpha", progress);
        this.editor.commit();
        NightModeUtil.setNightModeAlpha(this.panel.activity, progress, false);
        JDMtaUtils.onClick(this.panel.activity.getApplicationContext(), "Option_LightAdjustSlide", MoreSettingActivity.class.getName(), progress + "");
    }
}
