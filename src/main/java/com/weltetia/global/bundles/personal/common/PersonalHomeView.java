/*
 * UI contract extending IBaseUI that also exposes the height of the user info item view.
 */
package com.weltetia.global.bundles.personal.common;

import com.weltetia.cleanmvp.presenter.IBaseUI;

public interface PersonalHomeView extends IBaseUI {

    int getUserInfoItemViewHeight();


}
