// Stand-in for the chat SDK's (Freshchat, not served) check listener that ad sets on a
// multi-select checked-button row, written from ad: keeps the button in or out of the shared store,
// redraws the row in its style and tells the selection listener.
package com.freshchat.consumer.sdk.a;

import android.widget.CompoundButton;

import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.MultiSelectCheckedButtonFragment;

import java.util.List;

class ah implements CompoundButton.OnCheckedChangeListener {
  final ad adapter;
  final MessageFragment fragment;
  final ad.e holder;

  ah(ad adapter, MessageFragment fragment, ad.e holder) {
    this.adapter = adapter;
    this.fragment = fragment;
    this.holder = holder;
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    MultiSelectCheckedButtonFragment checkedButton = (MultiSelectCheckedButtonFragment) fragment;
    checkedButton.setSelected(isChecked);
    List<MultiSelectCheckedButtonFragment> store = com.freshchat.consumer.sdk.b.j.fA().fC();
    boolean previouslyAdded = store.remove(checkedButton);
    if (isChecked) {
      com.freshchat.consumer.sdk.b.j.fA().b(checkedButton);
    }
    // With a payload the row is rebound in place, in the style of its new state.
    adapter.notifyItemChanged(holder.getBindingAdapterPosition(), fragment);
    adapter.jV.a(store, fragment, false, false, previouslyAdded);
  }
}
