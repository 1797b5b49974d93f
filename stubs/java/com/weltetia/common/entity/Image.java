// Stand-in for the app's product image entity: one image in its big and small sizes.
package com.weltetia.common.entity;

import java.io.Serializable;

public class Image implements Serializable {

    public String big;
    public String small;

    public Image(String big, String small) {
        this.big = big;
        this.small = small;
    }
}
