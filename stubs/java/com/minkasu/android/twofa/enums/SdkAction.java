// Stand-in for the two-factor SDK's settings actions (SDK not served): the "action" extra of a
// settings launch.
package com.minkasu.android.twofa.enums;

public enum SdkAction {
    CHANGE_PAYPIN,
    ENABLE_BIOMETRICS,
    DISABLE_BIOMETRICS;

    /** The constant of that name, ignoring case, or null for an unknown action. */
    public static SdkAction fromString(String action) {
        for (SdkAction value : values()) {
            if (value.name().equalsIgnoreCase(action)) {
                return value;
            }
        }
        return null;
    }
}
