// Stand-in for the app's JSON array wrapper: a fastjson JSONArray whose elements come back as the wrapper types.
package com.jd.framework.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JDJSONArray extends JSONArray {

    public JDJSONArray() {
        super();
    }

    public JDJSONArray(List<Object> list) {
        super(list);
    }

    public static JDJSONArray parseArray(String text) {
        return wrap(JSON.parseArray(text));
    }

    public static <T> List<T> parseArray(String text, Class<T> clazz) {
        return JSON.parseArray(text, clazz);
    }

    static JDJSONArray wrap(JSONArray a) {
        if (a == null || a instanceof JDJSONArray) {
            return (JDJSONArray) a;
        }
        return new JDJSONArray(new ArrayList<>(a));
    }

    @Override
    public Object get(int index) {
        Object v = super.get(index);
        Object w = JDJSONObject.wrapValue(v);
        // Unlike fastjson's JSONArray, get stores a wrapped object or array back in place, so
        // later reads return the same wrapper instance.
        if (w != v) {
            super.set(index, w);
        }
        return w;
    }

    @Override
    public Iterator<Object> iterator() {
        // Iterating first wraps every element through get, so the iterator yields wrappers.
        for (int i = 0; i < size(); i++) {
            get(i);
        }
        return super.iterator();
    }

    @Override
    public JDJSONObject getJSONObject(int index) {
        Object v = get(index);
        if (v instanceof String) {
            return JDJSONObject.parseObject((String) v);
        }
        return v == null ? null : JDJSONObject.wrap((JSONObject) JSON.toJSON(v));
    }

    @Override
    public JDJSONArray getJSONArray(int index) {
        Object v = get(index);
        if (v instanceof String) {
            return parseArray((String) v);
        }
        return v == null ? null : wrap((JSONArray) JSON.toJSON(v));
    }

    public JDJSONObject optJSONObject(int index) {
        Object v = index >= 0 && index < size() ? get(index) : null;
        return v instanceof JDJSONObject ? (JDJSONObject) v : null;
    }

    public JDJSONArray optJSONArray(int index) {
        Object v = index >= 0 && index < size() ? get(index) : null;
        return v instanceof JDJSONArray ? (JDJSONArray) v : null;
    }

    public String optString(int index) {
        Object v = index >= 0 && index < size() ? get(index) : null;
        return v == null ? "" : v.toString();
    }
}
