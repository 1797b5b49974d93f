package com.weltetia.global.bundles.personal.setting.view.activity;

/** 刷新view信息 */
class ViewRefreshTask implements Runnable {

    final String title;
    final String subtitle;
    final MoreSettingActivity activity;

    ViewRefreshTask(MoreSettingActivity activity, String title, String subtitle) {
        this.activity = activity;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public void run() {
        // Writes the content (title) into the row whose functionId is subtitle, then redraws the list.
        activity.setShowItemContent(title, subtitle);

        activity.refreshList();
    }

}
