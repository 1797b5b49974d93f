// Stand-in for the app's location manager: answers the place that the server stand-in's state holds for the device ("devicePlace") through the caller's listener, later on the main looper.
package com.weltetia.common.lbs;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.weltetia.jdsdk.network.toolbox.ServerStandIn;

public class LocManager {
    /** Receives the name of the province the device is in. */
    public interface LocationQueryListener {
        void onLocationQueried(String provinceName);
    }

    private static final LocManager INSTANCE = new LocManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationQueryListener listener;
    private final Runnable answer = new Runnable() {
        @Override
        public void run() {
            LocationQueryListener l = listener;
            listener = null;
            if (l != null) {
                String place = ServerStandIn.getInstance().state().getString("devicePlace");
                Log.i("LocManager", "located: " + place);
                l.onLocationQueried(place);
            }
        }
    };

    public static LocManager getInstance() {
        return INSTANCE;
    }

    public void queryInfoByLocation(LocationQueryListener queryListener) {
        listener = queryListener;
        handler.removeCallbacks(answer);
        handler.post(answer);
    }

    /** Drops a pending answer. */
    public void removeUpdateLocation() {
        handler.removeCallbacks(answer);
    }

    /** Forgets the listener, so no answer reaches it. */
    public void unregisterLocationListener() {
        handler.removeCallbacks(answer);
        listener = null;
    }
}
