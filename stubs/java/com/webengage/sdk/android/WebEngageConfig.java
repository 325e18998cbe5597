// Stand-in for the WebEngage SDK's configuration (not served): the values App sets, built once.
package com.webengage.sdk.android;

public final class WebEngageConfig {
    public final String webEngageKey;
    public final boolean debugMode;
    public final int pushLargeIcon;
    public final int pushAccentColor;
    public final long sessionDestroyTime;

    private WebEngageConfig(Builder builder) {
        webEngageKey = builder.webEngageKey;
        debugMode = builder.debugMode;
        pushLargeIcon = builder.pushLargeIcon;
        pushAccentColor = builder.pushAccentColor;
        sessionDestroyTime = builder.sessionDestroyTime;
    }

    public static final class Builder {
        private String webEngageKey;
        private boolean debugMode;
        private int pushLargeIcon;
        private int pushAccentColor;
        private long sessionDestroyTime;

        public Builder setWebEngageKey(String key) {
            webEngageKey = key;
            return this;
        }

        public Builder setDebugMode(boolean debug) {
            debugMode = debug;
            return this;
        }

        public Builder setPushLargeIcon(int drawable) {
            pushLargeIcon = drawable;
            return this;
        }

        public Builder setPushAccentColor(int color) {
            pushAccentColor = color;
            return this;
        }

        public Builder setSessionDestroyTime(long seconds) {
            sessionDestroyTime = seconds;
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig(this);
        }
    }
}
