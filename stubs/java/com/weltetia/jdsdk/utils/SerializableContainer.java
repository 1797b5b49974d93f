// Stand-in for the app's Serializable wrapper that carries a parameter map inside a Bundle.
package com.weltetia.jdsdk.utils;

import java.io.Serializable;
import java.util.Map;

public class SerializableContainer implements Serializable {

    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
