// Stand-in for the app's JSON object wrapper: a fastjson JSONObject with org.json-style opt* readers; nested values come back as the wrapper types.
package com.jd.framework.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;

import java.util.Map;

public class JDJSONObject extends JSONObject {

    public JDJSONObject() {
        super();
    }

    public JDJSONObject(Map<String, Object> map) {
        super(map);
    }

    public static JDJSONObject parseObject(String text) {
        return wrap(JSON.parseObject(text));
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    /** Wraps a fastjson object (sharing its map); null stays null. */
    static JDJSONObject wrap(JSONObject o) {
        if (o == null || o instanceof JDJSONObject) {
            return (JDJSONObject) o;
        }
        return new JDJSONObject(o.getInnerMap());
    }

    /** Turns a fastjson object/array value into the wrapper type, other values unchanged. */
    static Object wrapValue(Object v) {
        if (v instanceof JSONObject && !(v instanceof JDJSONObject)) {
            return wrap((JSONObject) v);
        }
        if (v instanceof JSONArray && !(v instanceof JDJSONArray)) {
            return JDJSONArray.wrap((JSONArray) v);
        }
        return v;
    }

    @Override
    public Object get(Object key) {
        Object v = super.get(key);
        Object w = wrapValue(v);
        // Unlike fastjson's JSONObject.get, a nested fastjson value is swapped for its wrapper in
        // the map, so later reads of the same key return the same instance; a non-String key is
        // wrapped but not stored.
        if (w != v && key instanceof String) {
            getInnerMap().put((String) key, w);
        }
        return w;
    }

    @Override
    public JDJSONObject getJSONObject(String key) {
        Object v = get(key);
        if (v instanceof String) {
            return parseObject((String) v);
        }
        return v == null ? null : wrap((JSONObject) JSON.toJSON(v));
    }

    @Override
    public JDJSONArray getJSONArray(String key) {
        Object v = get(key);
        if (v instanceof String) {
            return JDJSONArray.parseArray((String) v);
        }
        return v == null ? null : JDJSONArray.wrap((JSONArray) JSON.toJSON(v));
    }

    public JDJSONObject optJSONObject(String key) {
        Object v = get(key);
        return v instanceof JDJSONObject ? (JDJSONObject) v : null;
    }

    public JDJSONArray optJSONArray(String key) {
        Object v = get(key);
        return v instanceof JDJSONArray ? (JDJSONArray) v : null;
    }

    public String optString(String key) {
        return optString(key, "");
    }

    public String optString(String key, String def) {
        Object v = get(key);
        return v == null ? def : v.toString();
    }

    public int optInt(String key) {
        return optInt(key, 0);
    }

    public int optInt(String key, int def) {
        // Text that castToInt cannot read as a number gives def here instead of an exception.
        try {
            Integer v = TypeUtils.castToInt(get(key));
            return v == null ? def : v;
        } catch (RuntimeException e) {
            return def;
        }
    }

    public long optLong(String key) {
        return optLong(key, 0L);
    }

    public long optLong(String key, long def) {
        try {
            Long v = TypeUtils.castToLong(get(key));
            return v == null ? def : v;
        } catch (RuntimeException e) {
            return def;
        }
    }

    public boolean optBoolean(String key) {
        return optBoolean(key, false);
    }

    public boolean optBoolean(String key, boolean def) {
        try {
            Boolean v = TypeUtils.castToBoolean(get(key));
            return v == null ? def : v;
        } catch (RuntimeException e) {
            return def;
        }
    }
}
