// Stand-in for the app's extUserInfo answer: the per-function figures and a few flags.
package com.weltetia.common.entity.personal;

import java.io.Serializable;
import java.util.List;

public class ExtUserInfoResponse implements Serializable {

    public int code;
    public int enc;
    public boolean userXiaoJinKu;
    public boolean guanZhuSwitch;
    public List<ExtUserInfo> extUserInfoList;
}
