// Stand-in for the Xiaomi GetApps install-referrer client (not served), which the served AppsFlyer
// SDK calls at init: it answers as a device without the GetApps store does, that the service is
// not available, and so is never ready.
package com.miui.referrer.api;

import android.content.Context;

public final class GetAppsReferrerClient {
    /** The setup result for a device without the GetApps store. */
    public static final int SERVICE_UNAVAILABLE = 1;

    public static final Companion Companion = new Companion();

    private GetAppsReferrerClient() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Builder newBuilder(Context context) {
            return new Builder();
        }
    }

    public static final class Builder {
        private Builder() {
        }

        public GetAppsReferrerClient build() {
            return new GetAppsReferrerClient();
        }
    }

    public void startConnection(GetAppsReferrerStateListener listener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public boolean isReady() {
        return false;
    }

    public GetAppsReferrerDetails getInstallReferrer() {
        return new GetAppsReferrerDetails();
    }

    public void endConnection() {
    }
}
