// Stand-in for the chat SDK's (Freshchat, not served) user: the restore id it hands out.
package com.freshchat.consumer.sdk;

public final class FreshchatUser {
    private String restoreId;

    public String getRestoreId() {
        return restoreId;
    }

    public void setRestoreId(String restoreId) {
        this.restoreId = restoreId;
    }
}
