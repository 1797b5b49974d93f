// Stand-in for the similar-products deep-link helper: starts Intent com.weltetia.intent.SIMILAR with the product as extras.
package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.os.Bundle;

public class DeepLinkMyStreetHelper {
    /** soldOut: -2 off the shelf, -1 unavailable, 0 otherwise (as the callers compute it). */
    public static void jumpToSimilar(Context context, String skuId, String price, String name,
                                     String imageUrl, int soldOut) {
        Bundle extras = new Bundle();
        extras.putString("skuId", skuId);
        extras.putString("price", price);
        extras.putString("name", name);
        extras.putString("imageUrl", imageUrl);
        extras.putInt("soldOut", soldOut);
        DeepLinkIntents.startTarget(context, "SIMILAR", extras);
    }
}
