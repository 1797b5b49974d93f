/*
 * Generic single-method callback that receives a loaded model of type T.
 */
package com.weltetia.global.bundles.personal.favorite.common;

public interface LoadCallback<T> {
    void onResult(T model);
}
