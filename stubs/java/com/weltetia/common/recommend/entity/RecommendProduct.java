// Stand-in for the app's recommended-product entity: one item of the server stand-in's "recommend" answer.
package com.weltetia.common.recommend.entity;

public class RecommendProduct {
    public long sku;
    public String name;
    public String jdPrice;
    public String img;

    @Override
    public String toString() {
        return "RecommendProduct{" + sku + ", " + name + "}";
    }
}
