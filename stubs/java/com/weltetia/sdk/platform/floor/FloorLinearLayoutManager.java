// Stand-in for the floor platform's layout manager: a plain vertical LinearLayoutManager.
package com.weltetia.sdk.platform.floor;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class FloorLinearLayoutManager extends LinearLayoutManager {
    public FloorLinearLayoutManager(Context context) {
        super(context);
    }
}
