/*
 * A plain holder, not Parcelable, for a user avatar. It keeps an image URL plus the resource ids
 * to fall back on when logged in and when logged out. All fields start as null or 0 until set.
 */
package com.weltetia.global.bundles.personal.model.entity;

public class UserIconInfo {
    //登陆：默认用户头像
    private int defaultLoginRes;
    //未登录：默认用户头像
    private int defaultUnLoginRes;

    private String imgUrl;

    public int getDefaultLoginRes() {
        return defaultLoginRes;
    }

    public void setDefaultLoginRes(int defaultLoginRes) {
        this.defaultLoginRes = defaultLoginRes;
    }

    public int getDefaultUnLoginRes() {
        return defaultUnLoginRes;
    }

    public void setDefaultUnLoginRes(int defaultUnLoginRes) {
        this.defaultUnLoginRes = defaultUnLoginRes;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
