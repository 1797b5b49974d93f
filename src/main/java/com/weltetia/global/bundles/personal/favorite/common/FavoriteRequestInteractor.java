package com.weltetia.global.bundles.personal.favorite.common;

import android.os.Bundle;
import android.os.Parcelable;

import com.jd.framework.json.JDJSON;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import org.json.JSONObject;

/**
 * Wrap traditional network request
 *
 */
public class FavoriteRequestInteractor extends BaseInteractor {
  public void cancleIO() {

  }

  public void clearState(int taskType) {

  }

  /**
   * Sends a request and posts a {@link FavoriteEvent} with the result.
   *
   * @param activity     The calling activity, provides the HTTP group
   * @param cls          The Class object of the response entity
   * @param functionId   The function id of the request, also used as the event type
   * @param params       The JSON parameters of the request
   * @param position     The position passed on in the event
   * @param notifyUser   Whether the request shows its loading effect
   * @param extra        The payload passed on in the event
   */
  public <T extends Parcelable> void sendHttpRequest(IMyActivity activity, Class<T> cls, String functionId, final JSONObject params, final int position, boolean notifyUser, final Object extra) {
    // Every response posts exactly one event typed with functionId. Its message is "type_success",
    // "type_error" for a network failure, or "type_exception" for a parse failure. All carry
    // position and extra.
    HttpGroup.OnCommonListener httpListener = new HttpGroup.OnCommonListener() {
      @Override
      public void onEnd(HttpResponse httpResponse) {
        try {
          T result = JDJSON.parseObject(httpResponse.getFastJsonObject().toString(), cls);
          FavoriteEvent event = new FavoriteEvent(functionId, "type_success", position);
          event.payload = extra;
          Bundle bundle = new Bundle();
          // The parsed entity is stored in the bundle with functionId as its key.
          bundle.putParcelable(functionId, result);
          event.setBundle(bundle);
          postEvent(event);
        } catch (Exception exception) {
          postEvent(createErrorEvent(functionId, position, extra));
        }
      }

      @Override
      public void onError(HttpError httpError) {
        FavoriteEvent event = new FavoriteEvent(functionId, "type_error", position);
        event.payload = extra;
        event.setBundle(new Bundle());
        postEvent(event);
      }

      @Override
      public void onReady(HttpGroup.HttpSettingParams params) {

      }
    };

    Log.d("TAG-HttpRequestUtil", "sendHttpRequest()...functionId = " + functionId + ", params = " + params.toString());

    // With a null activity nothing is sent and no event is ever posted.
    if (activity != null) {
      HttpSetting httpSetting = new HttpSetting();
      httpSetting.setHost(Configuration.getNgwHost());
      Log.d("TAG-HttpRequestUtil", "Configuration.getNgwHost():" + Configuration.getNgwHost());
      httpSetting.setFunctionId(functionId);

      httpSetting.setJsonParams(params);

      // Cookies are sent only for a logged-in user.
      if (LoginUserBase.hasLogin())
        httpSetting.setUseCookies(true);
      else
        httpSetting.setUseCookies(false);

      // Built-in user notification stays off; notifyUser only switches the loading effect between
      // 1 and 0.
      httpSetting.setNotifyUser(false);
      // 15 second read timeout, with up to 3 attempts.
      httpSetting.setReadTimeout(15000);
      httpSetting.setAttempts(3);
      httpSetting.setUseFastJsonParser(true);
      httpSetting.setEffect(notifyUser ? 1 : 0);
      httpSetting.setListener(httpListener);
      activity.getHttpGroupaAsynPool().add(httpSetting);
    }
  }

  protected FavoriteEvent createErrorEvent(String eventType, int position, Object extra) {
    FavoriteEvent event = new FavoriteEvent(eventType, "type_exception", position);
    event.payload = extra;
    event.setBundle(new Bundle());
    return event;
  }
}
