/*
 * A plain status reply of code, bussCode and msg that can cross Android Parcel boundaries.
 * writeToParcel writes the three strings, the Parcel constructor reads them back, and CREATOR is
 * the factory the framework calls to rebuild one instance or to allocate arrays.
 */
package com.weltetia.global.bundles.personal.favorite.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleResponse implements Parcelable {
    public String code;
    public String bussCode;
    public String msg;
    
    public SimpleResponse() {}
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(bussCode);
        dest.writeString(msg);
    }
    
    /**
     * Reads in exactly the order writeToParcel wrote; swapping any two lines would silently put
     * values into the wrong fields.
     */
    protected SimpleResponse(Parcel in) {
        code = in.readString();
        bussCode = in.readString();
        msg = in.readString();
    }
    
    public static final Creator<SimpleResponse> CREATOR = new Creator<SimpleResponse>() {
        @Override
        public SimpleResponse createFromParcel(Parcel in) {
            return new SimpleResponse(in);
        }
        
        @Override
        public SimpleResponse[] newArray(int size) {
            return new SimpleResponse[size];
        }
    };
    
    @Override
    public int describeContents() {
        return 0;
    }
}
