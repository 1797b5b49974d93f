/*
 * The favorite-product list reply: code, bussCode and msg around a list of ProductInfo, parcelable
 * for passing between Android components. writeToParcel and the Parcel constructor share one field
 * order, with the list second.
 */
package com.weltetia.global.bundles.personal.favorite.sku.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserFavoriteSkuList implements Parcelable {
    public String code;
    public List<ProductInfo> productList;
    public String bussCode;
    public String msg;

    public UserFavoriteSkuList() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeTypedList(productList);
        dest.writeString(bussCode);
        dest.writeString(msg);
    }

    protected UserFavoriteSkuList(Parcel in) {
        code = in.readString();
        // Each element is rebuilt through ProductInfo.CREATOR, so that class's field order governs
        // this part of the parcel; a null list written by writeTypedList reads back as null.
        productList = in.createTypedArrayList(ProductInfo.CREATOR);
        bussCode = in.readString();
        msg = in.readString();
    }

    public static final Creator<UserFavoriteSkuList> CREATOR = new Creator<UserFavoriteSkuList>() {
        @Override
        public UserFavoriteSkuList createFromParcel(Parcel in) {
            return new UserFavoriteSkuList(in);
        }

        @Override
        public UserFavoriteSkuList[] newArray(int size) {
            return new UserFavoriteSkuList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
