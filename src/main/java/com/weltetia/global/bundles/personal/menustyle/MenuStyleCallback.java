package com.weltetia.global.bundles.personal.menustyle;

/**
 * Menu style loading callback interface
 */
public interface MenuStyleCallback<T> {
    /**
     * Load success callback
     */
    void onSuccess(T style);
    /**
     * Load failure callback
     */
    void onError();

}
