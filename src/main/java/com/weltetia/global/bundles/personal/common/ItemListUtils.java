/*
 * Static list helper that filters BaseItemInfo lists by functionId through
 * FunctionIdItemPredicate.
 */
package com.weltetia.global.bundles.personal.common;

import com.weltetia.global.bundles.personal.model.entity.BaseItemInfo;

import java.util.List;

public final class ItemListUtils {

    /**
     * Removes, in place, every item whose functionId equals the given one.
     */
    public static void removeItemsByFunctionId(List<BaseItemInfo> items, String functionId) {
        // Changes the caller's list, so that list must support removal; one that does not throws
        // UnsupportedOperationException.
        items.removeIf(new FunctionIdItemPredicate(functionId));
    }
}
