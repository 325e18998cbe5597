// Stand-in for the chat SDK's (Freshchat, not served) check listener that ad sets on a multi-select
// quick-reply row, written from ad: keeps the button in or out of ad's chosen lists, redraws the
// row in its style and tells the selection listener.
package com.freshchat.consumer.sdk.a;

import android.widget.CompoundButton;

import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.QuickReplyButtonFragment;

class af implements CompoundButton.OnCheckedChangeListener {
  final ad adapter;
  final MessageFragment fragment;
  final ad.e holder;

  af(ad adapter, MessageFragment fragment, ad.e holder) {
    this.adapter = adapter;
    this.fragment = fragment;
    this.holder = holder;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    QuickReplyButtonFragment quickReply = (QuickReplyButtonFragment) fragment;
    quickReply.setSelected(isChecked);
    adapter.jW.remove(quickReply);
    adapter.jR.remove(fragment);
    if (isChecked) {
      adapter.jW.add(quickReply);
      adapter.jR.add(fragment);
    }
    // With a payload the row is rebound in place, in the style of its new state.
    adapter.notifyItemChanged(holder.getBindingAdapterPosition(), fragment);
    adapter.jV.a(adapter.jR, fragment, false, false);
  }
}
