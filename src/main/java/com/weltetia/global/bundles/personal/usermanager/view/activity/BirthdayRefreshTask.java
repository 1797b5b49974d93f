/*
 * Runnable that UserInfoUpdateListener posts after a successful birthday update; it casts the
 * listener's activity to PersonalInfoSecActivity and hands it the birthday that was sent.
 */
package com.weltetia.global.bundles.personal.usermanager.view.activity;

class BirthdayRefreshTask implements Runnable {

    final UserInfoUpdateListener listener;

    BirthdayRefreshTask(UserInfoUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ((PersonalInfoSecActivity)listener.activity).applyBirthday(listener.birthday);
    }
}
