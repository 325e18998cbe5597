// Stand-in for the WebEngage SDK's user profile (not served): the push opt-in flag.
package com.webengage.sdk.android;

public final class User {
    private boolean devicePushOptIn;

    public void setDevicePushOptIn(boolean optIn) {
        devicePushOptIn = optIn;
    }

    public boolean isDevicePushOptIn() {
        return devicePushOptIn;
    }
}
