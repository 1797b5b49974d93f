// Stand-in for the app's JSON entry point: parses and writes through fastjson, handing back the wrapper types.
package com.jd.framework.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.lang.reflect.Type;
import java.util.List;

public class JDJSON {

    public static JDJSONObject parseObject(String text) {
        return JDJSONObject.parseObject(text);
    }

    public static <T> T parseObject(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    @SuppressWarnings("unchecked")
    public static <T> T parseObject(String text, Type type, Feature... features) {
        // Only this overload wraps its result; the Class overloads hand back fastjson's objects as
        // they are.
        T result = JSON.parseObject(text, type, features);
        return (T) JDJSONObject.wrapValue(result);
    }

    public static JDJSONArray parseArray(String text) {
        return JDJSONArray.parseArray(text);
    }

    public static <T> List<T> parseArray(String text, Class<T> clazz) {
        return JSON.parseArray(text, clazz);
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
