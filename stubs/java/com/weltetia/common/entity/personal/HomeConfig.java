// Stand-in for the app's personal-home config entry (one row, group or page of the server's myJdHome config), bound by fastjson.
package com.weltetia.common.entity.personal;

import java.io.Serializable;
import java.util.List;

public class HomeConfig implements Serializable {

    public String functionId;
    public String lableName;
    public String lableImage;
    public String mUrl;
    public String next;
    public String action;
    public String type;
    public String platList;
    public String content;
    public String color;
    public String eventId;
    public String pageId;
    public int reddotflag;
    public long reddotversion;
    public List<HomeConfig> showItem;
    public List<HomeConfig> chindItem;

    /** Whether the entry asks for a red dot. */
    public boolean isRedDotFlag() {
        return reddotflag == 1;
    }
}
