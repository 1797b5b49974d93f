// Stand-in for the app's myJdHome (flag=more) answer: the settings/about config groups.
package com.weltetia.common.entity.personal;

import java.io.Serializable;
import java.util.List;

public class HomeMoreResponse implements Serializable {

    public String code;
    public List<HomeConfig> jdHomeMore;
    public long clientQueryTime;
}
