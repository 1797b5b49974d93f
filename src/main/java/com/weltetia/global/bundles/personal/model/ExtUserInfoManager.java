/*
 * Requests extended user info for a set of function ids and turns the reply into an
 * ExtUserInfoResponse. Callers collect ids in a ParameterBuilder and then call getExtUserInfo,
 * which sends a request only when at least one id is present. The reply is parsed directly as
 * JSON, or, when it is marked encrypted, by decrypting its list and parsing each element. Success
 * and failure reach the OnExtUserInfoListener, and the last good response is kept in a field.
 */
package com.weltetia.global.bundles.personal.model;

import android.text.TextUtils;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.common.entity.personal.ExtUserInfo;
import com.weltetia.common.entity.personal.ExtUserInfoResponse;
import com.weltetia.common.unification.i18n.UnI18NUtils;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import java.util.ArrayList;

import org.json.JSONArray;

public class ExtUserInfoManager {
    private static final String TAG = "ExtUserInfoManager";

    /**
     * Last response that passed the success checks in getExtUserInfo.
     */
    private ExtUserInfoResponse extUserInfoResponse;

    public interface OnExtUserInfoListener{

        void onSuccess(ExtUserInfoResponse response);

        void onError();

    }

    public static ParameterBuilder createNewParameterBuilder(){
       return new ParameterBuilder();
    }

    /**
     * Reads the three flags directly, then decrypts the extUserInfoList string with 3DES in ECB
     * mode and parses the result as a JSON array. Each element is re-serialized and mapped to
     * ExtUserInfo, and elements that map to null are skipped. If decryption yields an empty
     * string, the list is not built, and getExtUserInfo then treats the reply as an error. Parse
     * failures propagate as exceptions.
     */
    private ExtUserInfoResponse parseManual(HttpResponse response) throws Exception {
        ExtUserInfoResponse extUserInfoResponse = new ExtUserInfoResponse();
        JDJSONObject jsObj = response.getFastJsonObject();
        extUserInfoResponse.userXiaoJinKu = jsObj.optBoolean("userXiaoJinKu");
        extUserInfoResponse.guanZhuSwitch = jsObj.optBoolean("guanZhuSwitch");
        extUserInfoResponse.enc = jsObj.optInt("enc");
        String encryptedList = jsObj.optString("extUserInfoList");
        String listJson = DesCommonUtils.decryptThreeDESECB(encryptedList, DesCommonUtils.key);
        if (!TextUtils.isEmpty(listJson)) {
            JSONArray jsonArray = new JSONArray(listJson);
            int size = jsonArray.length();
            extUserInfoResponse.extUserInfoList = new ArrayList();
            for (int i = 0; i < size; i++) {
                ExtUserInfo extUserInfo = JDJSON.parseObject(jsonArray.get(i).toString(), ExtUserInfo.class);
                if (extUserInfo != null) {
                    extUserInfoResponse.extUserInfoList.add(extUserInfo);
                }
            }
        }
        return extUserInfoResponse;
    }

    public void getExtUserInfo(HttpGroup httpGroup, final int sourceLevel, final ParameterBuilder parameterBuilder, final OnExtUserInfoListener listener, String uiName) {

        // Without a builder or ids, no request is queued and the listener is never called;
        // getFunctionIdArray builds a new JSONArray on each call.
        if(parameterBuilder != null && parameterBuilder.getFunctionIdArray() != null && parameterBuilder.getFunctionIdArray().length() > 0){
            HttpSetting httpSetting = new HttpSetting();
            httpSetting.setUseFastJsonParser(true);
            httpSetting.setHost(HostConfig.getInstance().getHost("personal_host"));
            httpSetting.setFunctionId("extUserInfo");

            httpSetting.putJsonParam("functionIds", parameterBuilder.getFunctionIdArray());
            // sourceLevel is sent only when UnI18NUtils reports the main app.
            if(UnI18NUtils.isMainApp()) {
                httpSetting.putJsonParam("sourceLevel", sourceLevel);
            }
            httpSetting.setEffect(0);
            httpSetting.setListener(new HttpGroup.OnAllListener() {
                @Override
                public void onEnd(HttpResponse httpResponse) {
                    try {
                        JDJSONObject jsonObject = httpResponse.getFastJsonObject();
                        ExtUserInfoResponse resultResponse;
                        // An enc value of 1 marks a reply whose list is encrypted and needs
                        // parseManual; any other value is parsed as plain JSON into the response
                        // class.
                        if(jsonObject.optInt("enc") == 1) {
                            resultResponse = parseManual(httpResponse);
                        }else{
                            resultResponse = JDJSON.parseObject(jsonObject.toString(), ExtUserInfoResponse.class);
                        }

                        // Success needs a parsed response with code 0 and a non-empty list; for
                        // example, a reply with code 0 and zero entries calls onError.
                        if (resultResponse != null && resultResponse.extUserInfoList != null && resultResponse.code == 0 && resultResponse.extUserInfoList.size() > 0) {
                            if(listener != null){

                                extUserInfoResponse = resultResponse;

                                listener.onSuccess(resultResponse);
                            }
                        }else {
                            if(listener != null){
                                listener.onError();
                            }
                        }

                    } catch (Exception e) {
                        // Any parse or decryption exception is reported as a plain error, with no
                        // detail passed on.
                        if(listener != null){
                            listener.onError();
                        }
                    }
                }

                @Override
                public void onError(HttpError httpError) {
                    if(Log.D){
                        Log.e(TAG, "getExtUserInfo Error!!!");
                    }
                    if(listener != null){
                        listener.onError();
                    }
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onProgress(int current, int total) {

                }
            });
            httpGroup.add(httpSetting);
        }


    }

    public static class ParameterBuilder{

        /**
         * Ids in insertion order, with duplicates kept.
         */
        private ArrayList<String> functionIdArray = new ArrayList<>();

        public ParameterBuilder addFunctionId(String functionId){
            // Null or empty ids are ignored, so they never reach the request.
            if(TextUtils.isEmpty(functionId)){
                return this;
            }

            functionIdArray.add(functionId);

            return this;
        }

        public ParameterBuilder clearAll(){
            functionIdArray.clear();
            return this;
        }

        public JSONArray getFunctionIdArray() {
            return new JSONArray(functionIdArray);
        }
    }
}
