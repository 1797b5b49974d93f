/*
 * Marks a separator entry: a BaseItemInfo whose functionId is always "divider".
 */
package com.weltetia.global.bundles.personal.model.entity;

public class DividerItemInfo extends BaseItemInfo {

    public DividerItemInfo() {
        super("divider");
    }
}
