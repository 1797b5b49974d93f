/*
 * Generic single-method callback that receives a result model of type T.
 */
package com.weltetia.global.bundles.personal.favorite.common;

public interface ResultCallback<T> {
    void onResult(T model);
}
