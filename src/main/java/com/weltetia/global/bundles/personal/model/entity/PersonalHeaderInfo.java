/*
 * Holds the header of a personal page: a user icon URL and name, an image URL, default icon and
 * background resources for logged-in and logged-out states, a bottom shadow resource and a
 * favorites list. It parcels its own fields after the base fields in a fixed order. The Parcel
 * constructor reads them back in that same order, and CREATOR rebuilds instances through it.
 */
package com.weltetia.global.bundles.personal.model.entity;

import android.os.Parcel;

import java.util.List;

public class PersonalHeaderInfo extends BaseItemInfo {

    private String userIconUrl;
    private String userName;
    //JoyStar
    private String joyStarImageUrl;
    //登陆：默认用户头像
    private int defaultLoginUserIconRes;
    //未登录：默认用户头像
    private int defaultUnloginUserIconRes;
    //登陆：默认背景图
    private int defaultLoginBackgroundRes;
    //未登陆：默认背景图
    private int defaultUnoginBackgroundRes;
    private int defaultBottomShadowRes;

    /**
     * Favorite entries are parcelled as a typed list and rebuilt through BaseItemInfo.CREATOR, so
     * they come back as BaseItemInfo objects.
     */
    private List<BaseItemInfo> favoriteList;

    /**
     * Only functionId is passed up. Every other field stays null or 0 until its setter is called.
     */
    public PersonalHeaderInfo(String functionId) {
        super(functionId);
    }

    public List<BaseItemInfo> getFavoriteList() {
        return favoriteList;
    }

    public void setFavoriteList(List<BaseItemInfo> favoriteList) {
        this.favoriteList = favoriteList;
    }


    public String getJoyStarImageUrl() {
        return joyStarImageUrl;
    }

    public void setJoyStarImageUrl(String joyStarImageUrl) {
        this.joyStarImageUrl = joyStarImageUrl;
    }

    /**
     * Resource id getters return 0 when nothing was set, and Android never assigns 0 as a resource
     * id.
     */
    public int getDefaultLoginUserIconRes() {
        return defaultLoginUserIconRes;
    }

    public void setDefaultLoginUserIconRes(int defaultLoginUserIconRes) {
        this.defaultLoginUserIconRes = defaultLoginUserIconRes;
    }

    public int getDefaultUnloginUserIconRes() {
        return defaultUnloginUserIconRes;
    }

    public void setDefaultUnloginUserIconRes(int defaultUnloginUserIconRes) {
        this.defaultUnloginUserIconRes = defaultUnloginUserIconRes;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getDefaultLoginBackgroundRes() {
        return defaultLoginBackgroundRes;
    }

    public void setDefaultLoginBackgroundRes(int defaultLoginBackgroundRes) {
        this.defaultLoginBackgroundRes = defaultLoginBackgroundRes;
    }

    public int getDefaultUnoginBackgroundRes() {
        return defaultUnoginBackgroundRes;
    }

    public void setDefaultUnoginBackgroundRes(int defaultUnoginBackgroundRes) {
        this.defaultUnoginBackgroundRes = defaultUnoginBackgroundRes;
    }

    public int getDefaultBottomShadowRes() {
        return defaultBottomShadowRes;
    }

    public void setDefaultBottomShadowRes(int defaultBottomShadowRes) {
        this.defaultBottomShadowRes = defaultBottomShadowRes;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields must lead the stream because the Parcel constructor starts with super(in).
        super.writeToParcel(dest, flags);
        // The appended order is userIconUrl, userName, joyStarImageUrl, then the four default
        // resource ints. Any change here needs the same change in the Parcel constructor.
        dest.writeString(this.userIconUrl);
        dest.writeString(this.userName);
        dest.writeString(this.joyStarImageUrl);
        dest.writeInt(this.defaultLoginUserIconRes);
        dest.writeInt(this.defaultUnloginUserIconRes);
        dest.writeInt(this.defaultLoginBackgroundRes);
        dest.writeInt(this.defaultUnoginBackgroundRes);
        // The list comes last. A null list is written as size -1 and comes back as null.
        dest.writeTypedList(this.favoriteList);
    }

    /**
     * Reads must follow writeToParcel exactly. For example, swapping the two login ints on one
     * side only would swap the icon and background defaults after a round trip.
     */
    protected PersonalHeaderInfo(Parcel in) {
        super(in);
        this.userIconUrl = in.readString();
        this.userName = in.readString();
        this.joyStarImageUrl = in.readString();
        this.defaultLoginUserIconRes = in.readInt();
        this.defaultUnloginUserIconRes = in.readInt();
        this.defaultLoginBackgroundRes = in.readInt();
        this.defaultUnoginBackgroundRes = in.readInt();
        this.favoriteList = in.createTypedArrayList(BaseItemInfo.CREATOR);
    }

    /**
     * This CREATOR hides the base one. readParcelable picks it by class name, so header fields are
     * restored instead of only base fields.
     */
    public static final Creator<PersonalHeaderInfo> CREATOR = new Creator<PersonalHeaderInfo>() {
        @Override
        public PersonalHeaderInfo createFromParcel(Parcel source) {
            return new PersonalHeaderInfo(source);
        }

        @Override
        public PersonalHeaderInfo[] newArray(int size) {
            return new PersonalHeaderInfo[size];
        }
    };
}
