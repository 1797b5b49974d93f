/*
 * Carries two nested BaseItemInfo entries and a default icon resource for each. The nested entries
 * are parcelled after the base fields with writeParcelable, which stores each object's class name.
 * readParcelable uses that name to find the matching CREATOR, so a subclass entry is rebuilt as
 * its own type. A null entry round-trips as null.
 */
package com.weltetia.global.bundles.personal.model.entity;

import android.os.Parcel;

public class ZiChanInfo extends BaseItemInfo {
    private BaseItemInfo firstItemInfo;
    private BaseItemInfo secondItemInfo;
    /**
     * Default icon resource ids for the first and second entries. They are 0 until set.
     */
    private int firstItemDefIconRes;
    private int secondItemDefIconRes;

    public ZiChanInfo(String functionId) {
        super(functionId);
    }


    public BaseItemInfo getFirstItemInfo() {
        return firstItemInfo;
    }

    public void setFirstItemInfo(BaseItemInfo firstItemInfo) {
        this.firstItemInfo = firstItemInfo;
    }

    public BaseItemInfo getSecondItemInfo() {
        return secondItemInfo;
    }

    public void setSecondItemInfo(BaseItemInfo secondItemInfo) {
        this.secondItemInfo = secondItemInfo;
    }

    public int getFirstItemDefIconRes() {
        return firstItemDefIconRes;
    }

    public void setFirstItemDefIconRes(int firstItemDefIconRes) {
        this.firstItemDefIconRes = firstItemDefIconRes;
    }

    public int getSecondItemDefIconRes() {
        return secondItemDefIconRes;
    }

    public void setSecondItemDefIconRes(int secondItemDefIconRes) {
        this.secondItemDefIconRes = secondItemDefIconRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields first, then first before second. The Parcel constructor relies on this
        // order.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.firstItemInfo, flags);
        dest.writeParcelable(this.secondItemInfo, flags);
    }

    protected ZiChanInfo(Parcel in) {
        super(in);
        // BaseItemInfo's class loader resolves the stored class name for each nested entry. The
        // two reads must stay in the same first-then-second order as the writes.
        this.firstItemInfo = in.readParcelable(BaseItemInfo.class.getClassLoader());
        this.secondItemInfo = in.readParcelable(BaseItemInfo.class.getClassLoader());
    }

    /**
     * Android looks this field up by name when it rebuilds a ZiChanInfo, including one nested in
     * another parcel.
     */
    public static final Creator<ZiChanInfo> CREATOR = new Creator<ZiChanInfo>() {
        @Override
        public ZiChanInfo createFromParcel(Parcel source) {
            return new ZiChanInfo(source);
        }

        @Override
        public ZiChanInfo[] newArray(int size) {
            return new ZiChanInfo[size];
        }
    };
}
