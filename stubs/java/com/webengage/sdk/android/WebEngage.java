// Stand-in for the WebEngage analytics SDK's entry point (the SDK is not served): one instance
// holding the push registration id, the GAID-tracking switch, the user and the event log.
package com.webengage.sdk.android;

public final class WebEngage {
    private static final WebEngage INSTANCE = new WebEngage();

    private final Analytics analytics = new Analytics();
    private final User user = new User();
    private String registrationId;
    private boolean gaidTracking;
    private WebEngageConfig config;

    public static WebEngage get() {
        return INSTANCE;
    }

    public Analytics analytics() {
        return analytics;
    }

    public User user() {
        return user;
    }

    public void setRegistrationID(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getRegistrationID() {
        return registrationId;
    }

    public void startGAIDTracking() {
        gaidTracking = true;
    }

    public boolean isGAIDTracking() {
        return gaidTracking;
    }

    void engage(WebEngageConfig config) {
        this.config = config;
    }

    public WebEngageConfig getConfig() {
        return config;
    }
}
