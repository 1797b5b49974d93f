/*
 * Dispatches a clicked layout Action according to its params map. A "CallBack" action jumps by
 * function id, opens a URL or scheme, or hands off to the subclass's handleCustomAction, while a
 * "Point" action sends a click event through the tracking utility. The activity given to the
 * constructor is kept for every jump and tracking call, and the event id goes to the platform
 * handler's constructor.
 */
package com.weltetia.global.bundles.personal.floor;

import android.os.Bundle;
import android.text.TextUtils;

import com.weltetia.common.BaseActivity;
import com.weltetia.common.utils.ToastUtil;
import com.weltetia.global.bundles.personal.common.CommonJumpHelper;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.sdk.lib.puppetlayout.ylayout.model.Action;
import com.weltetia.sdk.platform.mta.MtaParams;
import com.weltetia.sdk.platform.utils.PlatformEventHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class BaseActionHandler extends PlatformEventHandler {
    /**
     * Context for jumps, URL opens and click tracking; assigned only in the constructor.
     */
    BaseActivity thisActivity;
    /**
     * Keys read from a "Point" action's params; only event_id has to be non-empty for tracking to
     * fire.
     */
    public static final String POINT_PAGE_NAME = "page_name";
    public static final String POINT_PAGE_ID = "page_id";
    public static final String POINT_EVENT_ID = "event_id";
    public static final String POINT_EVENT_PARAM = "event_param";
    //处理自定义逻辑的统一标识
    public static final String CALLBACK_KEY_CUSTOM_ACTION = "customAction";
    //处理手机function的统一标识
    public static final String CALLBACK_KEY_FUNCTION_ID = "functionId";
    //处理Url的统一标识
    public static final String CALLBACK_KEY_URL = "mUrl";
    /**
     * Optional flag for URL callbacks: only the exact string "1" asks for login; any other value,
     * null or absence means no login.
     */
    public static final String CALLBACK_PARAM_KEY_SHOULD_LOGIN = "shouldLogin";

    //上传用户图片Action
    public static final String CUSTOM_ACTION_UPLOAD_USER_PHOTO = "upload_user_photo";

    public BaseActionHandler(BaseActivity activity, String eventId) {
        super(eventId);
        this.thisActivity = activity;
    }

    /**
     * 获取键值
     */
    private String getValue(HashMap<String, String> params, String key) {
        // A null key, a missing key and a key mapped to null all give null, so callers cannot tell
        // them apart.
        if (key == null) {
            return null;
        }
        if (params.containsKey(key)) {
            return params.get(key);
        }
        return null;
    }

    public void onMtaEvent(MtaParams params) {

    }

    /**
     * 当actionType取值为"Other"时的，响应点击事件的方法
     */
    public void onCommonBusinessClickTypeOther(Object action) {
        // Objects that are not an Action, a null params map and a missing actionType all return
        // without effect.
        if (action == null) {
            return;
        }

        if (action instanceof Action) {
            HashMap params = ((Action) action).params;
            if (params == null) {
                return;
            }
            String actionType = (String) params.get("actionType");

            if (actionType == null) {
                return;
            }

            if (actionType.equals("CallBack")) {

                // Keys are tried in fixed order: functionId, then mUrl, then customAction. Params
                // holding both functionId and mUrl only jump by function id, and a CallBack with
                // none of the three does nothing.
                if (params.containsKey(CALLBACK_KEY_FUNCTION_ID)) {  //根据functionId进行跳转

                    // The whole map, actionType and functionId included, is passed on and becomes
                    // the jump's Bundle.
                    onCallbackWithFunctionId((String) params.get(CALLBACK_KEY_FUNCTION_ID), params);

                } else if (params.containsKey(CALLBACK_KEY_URL)) {  //根据url进行跳转

                    boolean shouldLogin;

                    if (params.containsKey(CALLBACK_PARAM_KEY_SHOULD_LOGIN)) {
                        shouldLogin = TextUtils.equals((CharSequence) params.get(CALLBACK_PARAM_KEY_SHOULD_LOGIN), "1");
                    } else {
                        shouldLogin = false;
                    }

                    onCallbackWithURL((String) params.get(CALLBACK_KEY_URL), shouldLogin);

                } else if (params.containsKey(CALLBACK_KEY_CUSTOM_ACTION)) {  //执行custom_action

                    handleCustomAction((String) params.get(CALLBACK_KEY_CUSTOM_ACTION), params);
                }
            } else if (actionType.equals("Point")) {
                // Missing keys yield null; only eventId is required, and the other three reach the
                // tracking call even when null.
                String eventId = getValue(params, POINT_EVENT_ID);
                String eventParam = getValue(params, POINT_EVENT_PARAM);
                String pageId = getValue(params, POINT_PAGE_ID);
                String pageName = getValue(params, POINT_PAGE_NAME);
                if (!TextUtils.isEmpty(eventId)) {
                    JDMtaUtils.onClickWithPageId(thisActivity, eventId, pageName, eventParam, pageId);
                }
            }
        }
    }

    /**
     * 基于customAciton的处理自定义逻辑方法
     */
    protected abstract void handleCustomAction(String action, HashMap<String, String> params);

    /**
     * 根据Url进行跳转
     */
    private void onCallbackWithURL(String url, boolean shouldLogin) {
        CommonJumpHelper.openUrlOrScheme(thisActivity, url, shouldLogin);
    }

    /**
     * 根据functionId进行跳转
     *
     * @param params 功能参数
     */
    private void onCallbackWithFunctionId(String fId, HashMap<String, String> params) {
        // Reached when functionId is present but mapped to null; a toast replaces the jump.
        if (fId == null) {
            ToastUtil.showToast("function be null");
            return;
        }

        Bundle bundle = resolveParamsToBundle(params);

        CommonJumpHelper.jumpByType(thisActivity, fId, bundle);
    }

    /**
     * 将调用方回调的参数转换成Bundle对象
     */
    private Bundle resolveParamsToBundle(HashMap<String, String> params) {
        if (params == null) {
            return null;
        }

        Bundle bundle = new Bundle();

        // Each entry becomes a string extra, so {actionType=CallBack, functionId=abc} yields a
        // Bundle with those two strings; a key or value that is not a String throws
        // ClassCastException.
        Iterator iterator = params.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            bundle.putString((String) entry.getKey(), (String) entry.getValue());
        }

        return bundle;
    }
}
