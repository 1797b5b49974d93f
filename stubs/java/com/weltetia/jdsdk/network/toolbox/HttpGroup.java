// Stand-in for the app's network request group: hands each request to the in-process ServerStandIn and answers the listener on the main looper.
package com.weltetia.jdsdk.network.toolbox;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.weltetia.jdsdk.JdSdk;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

/**
 * add defers execute to the main looper, which then calls the listener in this order: onStart,
 * onReady with the setting itself, and then ServerStandIn.handle. If handle throws, only onError
 * is called. Otherwise, a setting marked for local file caching writes the answer to a file named
 * by a name-based UUID of functionId plus the sort-ordered params. After that, onEnd receives the
 * raw response. An OnCommonNewListener also gets the answer parsed into the type argument its
 * class directly declares, with JSONObject as the fallback, and a parse failure goes to its
 * onError instead.
 */
public class HttpGroup {

    public HttpGroup() {
    }

    /** Queues the request; the listener hears onStart/onReady, then onEnd or onError, on the main thread. */
    public void add(final HttpSetting setting) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                execute(setting);
            }
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void execute(HttpSetting setting) {
        HttpTaskListener listener = setting.getListener();
        if (listener instanceof OnStartListener) {
            ((OnStartListener) listener).onStart();
        }
        if (listener instanceof OnReadyListener) {
            ((OnReadyListener) listener).onReady(setting);
        }
        String answer;
        try {
            answer = ServerStandIn.getInstance().handle(setting.getFunctionId(), setting.getJsonParams());
        } catch (Exception e) {
            if (listener instanceof OnErrorListener) {
                ((OnErrorListener) listener).onError(new HttpError(e));
            }
            return;
        }
        if (setting.isLocalFileCache()) {
            writeLocalFileCache(setting, answer);
        }
        HttpResponse response = new HttpResponse(answer);
        if (listener instanceof OnEndListener) {
            ((OnEndListener) listener).onEnd(response);
        }
        if (listener instanceof OnCommonNewListener) {
            Object body;
            try {
                body = JSON.parseObject(answer, bodyType(listener));
            } catch (Exception e) {
                ((OnCommonNewListener) listener).onError(new HttpError(e));
                return;
            }
            ((OnCommonNewListener) listener).onEnd(response, body);
        }
    }

    /** The answer last kept for this functionId and params by a setting with setLocalFileCache(true), or null. */
    public static String readLocalFileCache(HttpSetting setting) {
        File file = cacheFile(setting);
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    private static void writeLocalFileCache(HttpSetting setting, String answer) {
        File file = cacheFile(setting);
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), answer.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            android.util.Log.w("HttpGroup", "local file cache not written: " + file, e);
        }
    }

    private static File cacheFile(HttpSetting setting) {
        String key = setting.getFunctionId() + JSON.toJSONString(setting.getJsonParams(), SerializerFeature.MapSortField);
        File dir = new File(JdSdk.getInstance().getApplication().getCacheDir(), "http_cache");
        return new File(dir, UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)) + ".json");
    }

    /** The type argument a listener gives OnCommonNewListener, or JSONObject when it gives none. */
    private static Type bodyType(Object listener) {
        for (Type t : listener.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == OnCommonNewListener.class) {
                return ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        return JSONObject.class;
    }

    /** The request's JSON parameters, as handed to onReady. */
    public static class HttpSettingParams {

        private final JSONObject jsonParams = new JSONObject();

        public void putJsonParam(String key, Object value) {
            if (value instanceof org.json.JSONObject || value instanceof org.json.JSONArray) {
                value = JSON.parse(value.toString());
            }
            jsonParams.put(key, value);
        }

        public JSONObject getJsonParams() {
            return jsonParams;
        }
    }

    /** Any listener a setting can carry. */
    public interface HttpTaskListener {
    }

    public interface OnStartListener extends HttpTaskListener {
        void onStart();
    }

    public interface OnReadyListener extends HttpTaskListener {
        void onReady(HttpSettingParams params);
    }

    public interface OnEndListener extends HttpTaskListener {
        void onEnd(HttpResponse response);
    }

    public interface OnErrorListener extends HttpTaskListener {
        void onError(HttpError error);
    }

    public interface OnProgressListener extends HttpTaskListener {
        void onProgress(int current, int total);
    }

    public interface OnCommonListener extends OnEndListener, OnErrorListener, OnReadyListener {
    }

    public interface OnAllListener extends OnStartListener, OnEndListener, OnErrorListener, OnProgressListener {
    }

    public interface CustomOnAllListener extends OnAllListener {
    }

    /** Gets the answer parsed into its type argument T as well. */
    public interface OnCommonNewListener<T> extends OnErrorListener, OnReadyListener {
        void onEnd(HttpResponse response, T body);
    }
}
