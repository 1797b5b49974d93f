/*
 * Implements PersonalFloorView with empty bodies. Every void callback does nothing, including
 * postToUI, so a posted Runnable is never run; isRetain returns false and
 * getUserInfoItemViewHeight returns 0.
 */
package com.weltetia.global.bundles.personal;

import com.weltetia.global.bundles.personal.dynamic.model.entity.MyJdMenuStyle;
import com.weltetia.global.bundles.personal.floor.PersonalFloorView;

public class PersonalPageStub implements PersonalFloorView {

  public boolean isRetain() {
    return false;
  }

  public void showToast(String msg) {

  }

  @Override
  public void postToUI(Runnable runnable) {

  }

  @Override
  public void onPageUpdate(MyJdMenuStyle menuStyle) {

  }

  @Override
  public void onPageError() {

  }

  public void showProgress() {

  }

  public void hideProgress() {

  }

  @Override
  public int getUserInfoItemViewHeight() {
    return 0;
  }
}
