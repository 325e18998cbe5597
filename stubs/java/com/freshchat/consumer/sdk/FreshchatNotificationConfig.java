// Stand-in for the chat SDK's (Freshchat, not served) notification settings, set in a chain.
package com.freshchat.consumer.sdk;

import android.net.Uri;

public final class FreshchatNotificationConfig {
    private boolean notificationSoundEnabled;
    private Uri notificationSound;
    private int importance;

    public FreshchatNotificationConfig setNotificationSoundEnabled(boolean enabled) {
        notificationSoundEnabled = enabled;
        return this;
    }

    public FreshchatNotificationConfig setNotificationSound(Uri sound) {
        notificationSound = sound;
        return this;
    }

    public FreshchatNotificationConfig setImportance(int importance) {
        this.importance = importance;
        return this;
    }

    public boolean isNotificationSoundEnabled() {
        return notificationSoundEnabled;
    }

    public Uri getNotificationSound() {
        return notificationSound;
    }

    public int getImportance() {
        return importance;
    }
}
