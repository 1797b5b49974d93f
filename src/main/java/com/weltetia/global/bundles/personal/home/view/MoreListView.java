/*
 * View contract MoreListPresenter drives: shows a fetched HomeMoreResponse list, or an error
 * state.
 */
package com.weltetia.global.bundles.personal.home.view;

import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.entity.personal.HomeMoreResponse;

public interface MoreListView extends IBaseUI {

    void showMoreList(HomeMoreResponse homeMoreResponse);

    void showError();
}
