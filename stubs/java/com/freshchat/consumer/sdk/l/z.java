// Stand-in for the chat SDK's (Freshchat, not served) quick-reply text builder, under the name its
// adapters call: gives the HTML text shown for a quick-reply button.
package com.freshchat.consumer.sdk.l;

import android.content.Context;
import android.text.TextUtils;

import com.freshchat.consumer.sdk.beans.fragment.QuickReplyButtonFragment;

public class z {

  private QuickReplyButtonFragment fragment;

  public z(Context context) {
  }

  public void b(QuickReplyButtonFragment fragment) {
    this.fragment = fragment;
  }

  /** The button's label as HTML, its own markup escaped. */
  public String mr() {
    return fragment == null ? "" : TextUtils.htmlEncode(fragment.getLabel());
  }
}
