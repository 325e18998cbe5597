// Stand-in for the chat SDK's (Freshchat, not served) callback result.
package com.freshchat.consumer.sdk;

public enum FreshchatCallbackStatus {
    STATUS_SUCCESS,
    STATUS_ERROR
}
