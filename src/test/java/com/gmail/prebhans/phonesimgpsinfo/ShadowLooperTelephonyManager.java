package com.gmail.prebhans.phonesimgpsinfo;

import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;

/**
 * Robolectric calls a new PhoneStateListener's first callbacks inside listen(); a device posts
 * them to the listener's looper, so they arrive after the caller has returned. This shadow, named
 * in robolectric.properties, posts them as a device does.
 */
@Implements(TelephonyManager.class)
public class ShadowLooperTelephonyManager extends ShadowTelephonyManager {

    @Override
    protected void initListener(PhoneStateListener listener, int flags) {
        new Handler(Looper.getMainLooper()).post(() -> super.initListener(listener, flags));
    }
}
