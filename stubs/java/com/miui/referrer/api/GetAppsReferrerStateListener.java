// Stand-in for the Xiaomi GetApps install-referrer client (not served), which the served AppsFlyer
// SDK loads at init: the listener it implements.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
