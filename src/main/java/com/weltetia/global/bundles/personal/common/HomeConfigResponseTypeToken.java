/*
 * Named TypeToken subclass that fixes HomeConfigResponse as its type argument, which Java keeps in
 * the subclass's generic superclass signature.
 */
package com.weltetia.global.bundles.personal.common;

import com.jd.framework.json.TypeToken;
import com.weltetia.common.entity.personal.HomeConfigResponse;

class HomeConfigResponseTypeToken extends TypeToken<HomeConfigResponse> {
}
