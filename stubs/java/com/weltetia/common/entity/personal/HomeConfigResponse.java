// Stand-in for the app's myJdHome (flag=home) answer: the home config groups and the settings navigation.
package com.weltetia.common.entity.personal;

import java.io.Serializable;
import java.util.List;

public class HomeConfigResponse implements Serializable {

    public String code;
    public List<HomeConfig> jdHomeConfig;
    public List<HomeConfig> navigation;
    public long clientQueryTime;
}
