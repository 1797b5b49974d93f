/*
 * Holds the underscore character as a boxed separator constant.
 */
package com.weltetia.global.bundles.personal.floor.constants;

public class FloorConstants {
    public static final Character SEPARATOR = '_';
}
