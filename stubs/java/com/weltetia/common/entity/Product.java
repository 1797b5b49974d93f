// Stand-in for the app's product entity as the browsing-history list fills and shows it.
package com.weltetia.common.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Product implements Serializable {

    private Long id;
    private String name;
    private String jdPrice;
    private String targetUrl;
    private String impr;
    private String bn;
    private String priceLabel;
    private long browserTime;
    private boolean available;
    private boolean onshelf;
    private boolean showCartIcon;
    private boolean favoCheckBoxChecked;
    private final List<Image> imageList = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJdPrice() {
        return jdPrice;
    }

    public void setJdPrice(String jdPrice) {
        this.jdPrice = jdPrice;
    }

    /** The price, or "" when there is none. */
    public String getJdPriceNoNull() {
        return jdPrice == null ? "" : jdPrice;
    }

    /** Sets the product's image (big URL, and small URL or null for the same). */
    public void setImage(String big, String small) {
        imageList.clear();
        imageList.add(new Image(big, small == null ? big : small));
    }

    public List<Image> getImageList() {
        return imageList;
    }

    public String getImageUrl() {
        return imageList.isEmpty() ? null : imageList.get(0).big;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setImpr(String impr) {
        this.impr = impr;
    }

    public void setBn(String bn) {
        this.bn = bn;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }

    public long getBrowserTime() {
        return browserTime;
    }

    public void setBrowserTime(long browserTime) {
        this.browserTime = browserTime;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isOnshelf() {
        return onshelf;
    }

    public void setOnshelf(boolean onshelf) {
        this.onshelf = onshelf;
    }

    public boolean isShowCartIcon() {
        return showCartIcon;
    }

    public void setShowCartIcon(boolean showCartIcon) {
        this.showCartIcon = showCartIcon;
    }

    public boolean isFavoCheckBoxChecked() {
        return favoCheckBoxChecked;
    }

    public void setFavoCheckBoxChecked(boolean favoCheckBoxChecked) {
        this.favoCheckBoxChecked = favoCheckBoxChecked;
    }
}
