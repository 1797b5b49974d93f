// Stand-in for the app's per-function user figure (e.g. a count for wishlist or orders) from extUserInfo.
package com.weltetia.common.entity.personal;

import java.io.Serializable;

public class ExtUserInfo implements Serializable {

    public String functionId;
    public double value;
    public String grayTest;
}
