// Stand-in for the chat SDK's (Freshchat, not served) entry point that App calls: one instance per
// process holding the configuration, the notification settings, the user and the unread count.
package com.freshchat.consumer.sdk;

import android.content.Context;

public final class Freshchat {
    private static Freshchat instance;

    private final FreshchatUser user = new FreshchatUser();
    private FreshchatConfig config;
    private FreshchatNotificationConfig notificationConfig;
    private int unreadCount;

    /** Called back with the unread count. */
    public interface UnreadCountCallback {
        void onResult(FreshchatCallbackStatus status, int count);
    }

    private Freshchat() {
    }

    public static synchronized Freshchat getInstance(Context context) {
        if (instance == null) {
            instance = new Freshchat();
        }
        return instance;
    }

    public void init(FreshchatConfig config) {
        this.config = config;
    }

    public FreshchatConfig getConfig() {
        return config;
    }

    public void setNotificationConfig(FreshchatNotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
    }

    public FreshchatNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public FreshchatUser getUser() {
        return user;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /** Answers at once: not initialised, or the count held. */
    public void getUnreadCountAsync(UnreadCountCallback callback) {
        if (config == null) {
            callback.onResult(FreshchatCallbackStatus.STATUS_ERROR, 0);
        } else {
            callback.onResult(FreshchatCallbackStatus.STATUS_SUCCESS, unreadCount);
        }
    }
}
