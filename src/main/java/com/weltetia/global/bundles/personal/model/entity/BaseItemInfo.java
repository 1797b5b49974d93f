/*
 * Models one entry of a list: an id and parent id, label text and image, a link, content, a
 * red-dot flag and version, a HomeConfig and a default icon resource. It is Parcelable so it can
 * be passed between Android components. writeToParcel and the protected Parcel constructor mirror
 * each other field for field, and CREATOR calls that constructor, so all three must change
 * together. Subclasses extend the same stream. On both sides they call super first and then append
 * their own fields.
 */
package com.weltetia.global.bundles.personal.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.weltetia.common.entity.personal.HomeConfig;

public class BaseItemInfo implements Parcelable {
    private String parentFunctionId;
    private String functionId;
    private String labelName;
    private String labelImage;
    private String mUrl;
    private String content;
    private int reddotflag;
    private long reddotversion;
    private String next;
    /**
     * Parcelled with writeSerializable and read back with a cast, so HomeConfig must implement
     * Serializable.
     */
    public HomeConfig homeConfig;
    public int defaultIconRes;//默认图

    /**
     * functionId is set only here and by the Parcel constructor. It has no setter, so it stays
     * fixed for the object's life.
     */
    public BaseItemInfo(String functionId) {
        this.functionId = functionId;
    }

    public int getDefaultIconRes() {
        return defaultIconRes;
    }

    public void setDefaultIconRes(int defaultIconRes) {
        this.defaultIconRes = defaultIconRes;
    }

    public String getParentFunctionId() {
        return parentFunctionId;
    }

    public void setParentFunctionId(String parentFunctionId) {
        this.parentFunctionId = parentFunctionId;
    }

    public String getFunctionId() {
        return functionId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getLabelImage() {
        return labelImage;
    }

    public void setLabelImage(String labelImage) {
        this.labelImage = labelImage;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReddotflag() {
        return reddotflag;
    }

    public void setReddotflag(int reddotflag) {
        this.reddotflag = reddotflag;
    }

    public long getReddotversion() {
        return reddotversion;
    }

    public void setReddotversion(long reddotversion) {
        this.reddotversion = reddotversion;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel constructor reads in exactly the same
        // order, so inserting, removing or reordering one write without the matching read shifts
        // every later field.
        dest.writeString(this.parentFunctionId);
        dest.writeString(this.functionId);
        dest.writeString(this.labelName);
        dest.writeString(this.labelImage);
        dest.writeString(this.mUrl);
        dest.writeString(this.content);
        dest.writeInt(this.reddotflag);
        dest.writeLong(this.reddotversion);
        dest.writeString(this.next);
        dest.writeSerializable(this.homeConfig);
        dest.writeInt(this.defaultIconRes);
    }

    /**
     * Protected so that subclass Parcel constructors can call it first and then read their own
     * fields. Null strings written by writeString come back as null.
     */
    protected BaseItemInfo(Parcel in) {
        this.parentFunctionId = in.readString();
        this.functionId = in.readString();
        this.labelName = in.readString();
        this.labelImage = in.readString();
        this.mUrl = in.readString();
        this.content = in.readString();
        this.reddotflag = in.readInt();
        this.reddotversion = in.readLong();
        this.next = in.readString();
        // readSerializable returns null when null was written. The cast throws ClassCastException
        // if the stream holds another type.
        this.homeConfig = (HomeConfig) in.readSerializable();
        this.defaultIconRes = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild instances. newArray supplies typed arrays
     * for bulk reads.
     */
    public static final Creator<BaseItemInfo> CREATOR = new Creator<BaseItemInfo>() {
        @Override
        public BaseItemInfo createFromParcel(Parcel source) {
            return new BaseItemInfo(source);
        }

        @Override
        public BaseItemInfo[] newArray(int size) {
            return new BaseItemInfo[size];
        }
    };
}
