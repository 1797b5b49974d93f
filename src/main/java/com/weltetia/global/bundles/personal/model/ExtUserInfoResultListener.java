/*
 * Callback that receives extended user info, or null when the request failed.
 */
package com.weltetia.global.bundles.personal.model;

import com.weltetia.common.entity.personal.ExtUserInfoResponse;

public interface ExtUserInfoResultListener {
    void onResult(ExtUserInfoResponse response);
}
