package com.weltetia.global.bundles.personal.setting.view.activity;

/** 刷新view信息 */
class ViewRefreshTask implements Runnable {

    final String content;
    final String functionId;
    final MoreSettingActivity activity;

    ViewRefreshTask(MoreSettingActivity activity, String content, String functionId) {
        this.activity = activity;
        this.content = content;
        this.functionId = functionId;
    }

    @Override
    public void run() {
        // Writes the content into the row whose functionId matches, then redraws the list.
        activity.setShowItemContent(content, functionId);

        activity.refreshList();
    }

}
