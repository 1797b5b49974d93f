/*
 * A favorited shop record that can travel in a Parcel, identified by shopId alone, so equals
 * ignores name, logo, favCount and selfText. writeToParcel and the Parcel constructor handle the
 * five strings in one shared fixed order.
 */
package com.weltetia.global.bundles.personal.favorite.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopInfo implements Parcelable {
    public String shopId;
    public String name;
    public String logo;
    public String favCount;
    public String selfText;
    
    public ShopInfo() {}
    
    @Override
    public boolean equals(Object obj) {
        if (obj != null && shopId != null) {
            if(obj instanceof ShopInfo)
                return shopId.equals(((ShopInfo)obj).shopId);
            
            return super.equals(obj);
        }
        
        return false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shopId);
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeString(favCount);
        dest.writeString(selfText);
    }
    
    protected ShopInfo(Parcel in) {
        shopId = in.readString();
        name = in.readString();
        logo = in.readString();
        favCount = in.readString();
        selfText = in.readString();
    }
    
    public static final Creator<ShopInfo> CREATOR = new Creator<ShopInfo>() {
        @Override
        public ShopInfo createFromParcel(Parcel in) {
            return new ShopInfo(in);
        }
        
        @Override
        public ShopInfo[] newArray(int size) {
            return new ShopInfo[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }
}
