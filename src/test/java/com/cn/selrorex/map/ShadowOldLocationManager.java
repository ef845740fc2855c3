package com.cn.selrorex.map;

import android.location.GpsStatus;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

/** The GpsStatus listener a targetSdk 25 app may still add (Robolectric throws for it on SDK > 30). */
@Implements(LocationManager.class)
public class ShadowOldLocationManager extends ShadowLocationManager {
    @Implementation
    @Override
    protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
        return true;
    }
}
