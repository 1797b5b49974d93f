/*
 * UI contract for the floor callbacks: postToUI receives the Runnables that later call
 * onPageUpdate with the style or onPageError.
 */
package com.weltetia.global.bundles.personal.floor;

import com.weltetia.global.bundles.personal.common.PersonalHomeView;
import com.weltetia.global.bundles.personal.dynamic.model.entity.MyJdMenuStyle;

public interface PersonalFloorView extends PersonalHomeView {
    void postToUI(Runnable content);

    void onPageUpdate(MyJdMenuStyle style);

    void onPageError();
}
