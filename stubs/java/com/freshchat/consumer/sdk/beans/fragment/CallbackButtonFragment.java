// Stand-in for the chat SDK's (Freshchat, not served) CallbackButtonFragment: a labelled button.
package com.freshchat.consumer.sdk.beans.fragment;

public class CallbackButtonFragment extends MessageFragment {

  private final String label;

  public CallbackButtonFragment(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }
}
