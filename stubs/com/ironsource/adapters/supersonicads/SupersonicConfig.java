package com.ironsource.adapters.supersonicads;

import android.util.Log;

/** Stand-in for the IronSource mediation SDK's SupersonicConfig. */
public class SupersonicConfig {
    private static final SupersonicConfig CONFIG = new SupersonicConfig();

    public static SupersonicConfig getConfigObj() {
        return CONFIG;
    }

    /**
     * Only logs the flag; the SDK's config object keeps the setting.
     */
    public void setClientSideCallbacks(boolean clientSideCallbacks) {
        Log.d("IronSourceSDK", "setClientSideCallbacks " + clientSideCallbacks);
    }
}
