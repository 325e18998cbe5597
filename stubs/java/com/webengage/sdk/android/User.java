// Stand-in for the WebEngage SDK's user profile (not served): the push opt-in flag and the
// signed-in user's id.
package com.webengage.sdk.android;

public final class User {
    private boolean devicePushOptIn;
    private String userId;

    public void setDevicePushOptIn(boolean optIn) {
        devicePushOptIn = optIn;
    }

    public boolean isDevicePushOptIn() {
        return devicePushOptIn;
    }

    public void login(String userId) {
        this.userId = userId;
    }
}
