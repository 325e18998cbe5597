// Stand-in for the chat SDK's (Freshchat, not served) SectionKey: names a section of a fragment.
package com.freshchat.consumer.sdk.beans.fragment;

public enum SectionKey {
  BUTTON_CALLBACK
}
