/*
 * The favorite-shop list reply: a status code, bussCode and msg wrapped around a list of ShopInfo,
 * parcelable so it can be carried between Android components. Write and read must keep the same
 * field order, with the list sitting between code and bussCode.
 */
package com.weltetia.global.bundles.personal.favorite.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserFavoriteShopList implements Parcelable {
    public String code;
    public List<ShopInfo> shopList;
    public String bussCode;
    public String msg;
    
    public UserFavoriteShopList() {}
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeTypedList(shopList);
        dest.writeString(bussCode);
        dest.writeString(msg);
    }
    
    protected UserFavoriteShopList(Parcel in) {
        code = in.readString();
        // Each element is rebuilt through ShopInfo.CREATOR, so ShopInfo's own field order governs
        // this part of the parcel; a list written as null comes back null rather than empty.
        shopList = in.createTypedArrayList(ShopInfo.CREATOR);
        bussCode = in.readString();
        msg = in.readString();
    }
    
    public static final Creator<UserFavoriteShopList> CREATOR = new Creator<UserFavoriteShopList>() {
        @Override
        public UserFavoriteShopList createFromParcel(Parcel in) {
            return new UserFavoriteShopList(in);
        }
        
        @Override
        public UserFavoriteShopList[] newArray(int size) {
            return new UserFavoriteShopList[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }
}
