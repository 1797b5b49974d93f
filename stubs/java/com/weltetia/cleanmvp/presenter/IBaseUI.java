// Stand-in for the clean-MVP view contract: what every screen a presenter drives must offer.
package com.weltetia.cleanmvp.presenter;

public interface IBaseUI {
    boolean isRetain();

    void showProgress();

    void hideProgress();

    void showToast(String message);
}
