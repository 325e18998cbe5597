// Stand-in for the chat SDK's (Freshchat, not served) QuickReplyButtonFragment: a quick-reply choice.
package com.freshchat.consumer.sdk.beans.fragment;

public class QuickReplyButtonFragment extends MessageFragment {

  private final String label;

  private boolean selected;

  public QuickReplyButtonFragment(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }
}
