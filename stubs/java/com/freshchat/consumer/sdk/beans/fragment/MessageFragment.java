// Stand-in for the chat SDK's (Freshchat, not served) MessageFragment: one part of a chat message.
package com.freshchat.consumer.sdk.beans.fragment;

public class MessageFragment {
}
