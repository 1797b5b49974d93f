/*
 * Predicate that matches BaseItemInfo entries whose function id equals a fixed string.
 */
package com.weltetia.global.bundles.personal.common;

import com.weltetia.global.bundles.personal.model.entity.BaseItemInfo;

import java.util.function.Predicate;

class FunctionIdItemPredicate implements Predicate<BaseItemInfo> {
    final String functionId;

    FunctionIdItemPredicate(String functionId) {
        this.functionId = functionId;
    }

    @Override
    public boolean test(BaseItemInfo entity) {
        // Null entries never match. functionId itself must be non-null because equals is called on
        // it, while a null id on the entity just yields false.
        return entity != null && functionId.equals(entity.getFunctionId());
    }
}
