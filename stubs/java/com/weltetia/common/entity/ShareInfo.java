// Stand-in for the app's share entity: what the share panel shares.
package com.weltetia.common.entity;

import java.io.Serializable;

public class ShareInfo implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
