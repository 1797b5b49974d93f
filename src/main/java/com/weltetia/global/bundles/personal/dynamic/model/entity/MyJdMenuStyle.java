/*
 * Holder pairing an integer code with a list of Floor entries.
 */
package com.weltetia.global.bundles.personal.dynamic.model.entity;

import java.util.ArrayList;

public class MyJdMenuStyle {
    public int code;
    public ArrayList<Floor> floors;
}
