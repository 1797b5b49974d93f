/*
 * View contract for the personal page; it adds nothing beyond IBaseUI.
 */
package com.weltetia.global.bundles.personal.view2;

import com.weltetia.cleanmvp.presenter.IBaseUI;

public interface PersonalView extends IBaseUI{
}
