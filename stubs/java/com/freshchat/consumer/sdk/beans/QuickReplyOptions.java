// Stand-in for the chat SDK's (Freshchat, not served) QuickReplyOptions: the replies a message offers.
package com.freshchat.consumer.sdk.beans;

import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;

import java.util.List;

public class QuickReplyOptions {

  /** How the replies are shown: a row of buttons or a dropdown list. */
  public enum QuickReplyMessageType { BUTTONS, DROPDOWN }

  public enum DropdownType { SINGLE_SELECT, MULTI_SELECT }

  private final QuickReplyMessageType messageType;
  private final DropdownType dropdownType;
  private final List<MessageFragment> fragments;

  public QuickReplyOptions(QuickReplyMessageType messageType, DropdownType dropdownType,
                           List<MessageFragment> fragments) {
    this.messageType = messageType;
    this.dropdownType = dropdownType;
    this.fragments = fragments;
  }

  public QuickReplyMessageType getMessageType() {
    return messageType;
  }

  public DropdownType getDropdownType() {
    return dropdownType;
  }

  public List<MessageFragment> getFragments() {
    return fragments;
  }
}
