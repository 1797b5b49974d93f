/*
 * Callback that receives the built personal page items; the list may be null when nothing has
 * loaded yet.
 */
package com.weltetia.global.bundles.personal.model;

import com.weltetia.global.bundles.personal.model.entity.BaseItemInfo;

import java.util.List;

public interface PersonDataResultListener {
    void onResult(List<BaseItemInfo> infoList);
}
