// Stand-in for the app's add-to-cart result: the server stand-in's answer text and its resultCode (0 added, 1 out of stock).
package com.weltetia.common.entity.cart;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class CartResponse {

    public String jsonObjectStr;
    private final int resultCode;

    public CartResponse(String jsonObjectStr) {
        this.jsonObjectStr = jsonObjectStr;
        JSONObject o = JSON.parseObject(jsonObjectStr);
        this.resultCode = o == null || !o.containsKey("resultCode") ? -1 : o.getIntValue("resultCode");
    }

    public int getResultCode() {
        return resultCode;
    }
}
