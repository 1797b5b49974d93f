// Stand-in for the product-detail deep-link helper: starts Intent com.weltetia.intent.PRODUCT_DETAIL with the product as extras.
package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.os.Bundle;

import com.weltetia.common.entity.SourceEntity;

/** Extras: "skuId" (long), "name", "imageUrl", "price", and "flt" or "source" (a SourceEntity). */
public class DeeplinkProductDetailHelper {

    public static void startProductDetail(Context context, Bundle bundle) {
        DeepLinkIntents.startTarget(context, "PRODUCT_DETAIL", bundle);
    }

    public static void startProductDetail(Context context, Long skuId, String name, String imageUrl,
                                          String price, SourceEntity source) {
        Bundle bundle = new BundleBuilder(skuId).imageTitlePrice(imageUrl, name, price).build();
        bundle.putSerializable("source", source);
        startProductDetail(context, bundle);
    }

    public static class BundleBuilder {
        private final Bundle bundle = new Bundle();

        private BundleBuilder(Long skuId) {
            if (skuId != null) {
                bundle.putLong("skuId", skuId);
            }
        }

        public static BundleBuilder from(long skuId) {
            return new BundleBuilder(skuId);
        }

        public BundleBuilder flt(String flt) {
            bundle.putString("flt", flt);
            return this;
        }

        public BundleBuilder imageTitlePrice(String imageUrl, String name, String price) {
            bundle.putString("imageUrl", imageUrl);
            bundle.putString("name", name);
            bundle.putString("price", price);
            return this;
        }

        public Bundle build() {
            return bundle;
        }
    }
}
