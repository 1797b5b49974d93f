// Stand-in for the app's photo-source callback: onChoice(1) for the gallery, onChoice(2) for the camera, or onCancel.
package com.weltetia.common.userphoto;

public interface OnPickImageDone {
    void onChoice(int type);

    void onCancel();
}
