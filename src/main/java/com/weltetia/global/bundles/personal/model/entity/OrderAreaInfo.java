/*
 * Groups a list of BaseItemInfo entries under one item and parcels that list after the base
 * fields. It is read back through BaseItemInfo.CREATOR, so each element is rebuilt by
 * BaseItemInfo's Parcel constructor.
 */
package com.weltetia.global.bundles.personal.model.entity;

import android.os.Parcel;

import java.util.List;

public class OrderAreaInfo extends BaseItemInfo {
    private List<BaseItemInfo> baseItemInfos;

    public OrderAreaInfo(String functionId) {
        super(functionId);
    }


    public List<BaseItemInfo> getBaseItemInfos() {
        return baseItemInfos;
    }

    public void setBaseItemInfos(List<BaseItemInfo> baseItemInfos) {
        this.baseItemInfos = baseItemInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super goes first so the base fields lead the stream, matching super(in) in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        // writeTypedList records the size, or -1 for a null list, and then each element.
        // createTypedArrayList reads that back and yields null for a null list.
        dest.writeTypedList(this.baseItemInfos);
    }

    protected OrderAreaInfo(Parcel in) {
        super(in);
        this.baseItemInfos = in.createTypedArrayList(BaseItemInfo.CREATOR);
    }

    public static final Creator<OrderAreaInfo> CREATOR = new Creator<OrderAreaInfo>() {
        @Override
        public OrderAreaInfo createFromParcel(Parcel source) {
            return new OrderAreaInfo(source);
        }

        @Override
        public OrderAreaInfo[] newArray(int size) {
            return new OrderAreaInfo[size];
        }
    };
}
