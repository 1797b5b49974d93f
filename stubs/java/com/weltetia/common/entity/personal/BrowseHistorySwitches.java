// Stand-in for the app's browsing-history switches handed to the history screen as a Parcelable extra.
package com.weltetia.common.entity.personal;

import android.os.Parcel;
import android.os.Parcelable;

public class BrowseHistorySwitches implements Parcelable {

    public boolean showSelectAllButton;
    public boolean showCartFloatIcon;
    public boolean showSimilarProductIcon;
    public int browseHistorySource;

    public BrowseHistorySwitches() {
    }

    protected BrowseHistorySwitches(Parcel in) {
        showSelectAllButton = in.readInt() != 0;
        showCartFloatIcon = in.readInt() != 0;
        showSimilarProductIcon = in.readInt() != 0;
        browseHistorySource = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(showSelectAllButton ? 1 : 0);
        dest.writeInt(showCartFloatIcon ? 1 : 0);
        dest.writeInt(showSimilarProductIcon ? 1 : 0);
        dest.writeInt(browseHistorySource);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BrowseHistorySwitches> CREATOR = new Creator<BrowseHistorySwitches>() {
        @Override
        public BrowseHistorySwitches createFromParcel(Parcel in) {
            return new BrowseHistorySwitches(in);
        }

        @Override
        public BrowseHistorySwitches[] newArray(int size) {
            return new BrowseHistorySwitches[size];
        }
    };
}
