/*
 * Simple name/value pair. The single-argument constructor leaves value null, and the protected
 * fields let subclasses set both values.
 */
package com.weltetia.global.bundles.personal.home.model;

public class NameValueItem {
    protected String name;
    protected String value;


    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public NameValueItem(String name) {
        this.name = name;
    }

    public NameValueItem(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
