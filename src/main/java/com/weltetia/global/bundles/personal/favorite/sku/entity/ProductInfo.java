/*
 * A favorited product record that can travel in a Parcel, identified by its numeric sku alone.
 * writeToParcel and the Parcel constructor walk the twelve fields in one fixed order, with the
 * long sku first and the onShelf flag packed as a single byte.
 */
package com.weltetia.global.bundles.personal.favorite.sku.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductInfo implements Parcelable {
    public long sku;
    public String name;
    public boolean onShelf;
    public String linePrice;
    public String jdPrice;
    public String img;
    public String discount;
    public String installmentPayment;
    public String isOverseaPurchase;
    public String stockState;
    public String isYuShou;
    public String priceIcon;

    public ProductInfo() {}

    @Override
    public boolean equals(Object obj) {
        // Only sku is compared, so two products with sku 1001 but different prices are equal;
        // other types go to Object.equals, which cannot match a ProductInfo.
        if (obj == null) {
            return false;
        }
        if (obj instanceof ProductInfo) {
            return sku == ((ProductInfo) obj).sku;
        }
        return super.equals(obj);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sku);
        dest.writeString(name);
        // Stored as one byte, 1 for true and 0 for false; the constructor reads true only for
        // exactly 1.
        dest.writeByte(onShelf ? (byte)1 : (byte)0);
        dest.writeString(linePrice);
        dest.writeString(jdPrice);
        dest.writeString(img);
        dest.writeString(discount);
        dest.writeString(installmentPayment);
        dest.writeString(isOverseaPurchase);
        dest.writeString(stockState);
        dest.writeString(isYuShou);
        dest.writeString(priceIcon);
    }

    protected ProductInfo(Parcel in) {
        sku = in.readLong();
        name = in.readString();
        onShelf = in.readByte() == 1;
        linePrice = in.readString();
        jdPrice = in.readString();
        img = in.readString();
        discount = in.readString();
        installmentPayment = in.readString();
        isOverseaPurchase = in.readString();
        stockState = in.readString();
        isYuShou = in.readString();
        priceIcon = in.readString();
    }

    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel in) {
            return new ProductInfo(in);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
