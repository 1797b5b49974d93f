// Stand-in for the UI kit's carousel indicator contract: one cursor per page, one of them current.
package com.weltetia.global.sdk.ui.carousel.indicator;

public interface IIndicator {
    void createCursor(int count);

    void toggleCursor(int position);
}
