// Stand-in for the chat SDK's (Freshchat, not served) comparator that ad sorts the checked
// multi-select buttons with, written from ad: puts them in the order the list shows them.
package com.freshchat.consumer.sdk.a;

import com.freshchat.consumer.sdk.beans.fragment.MultiSelectCheckedButtonFragment;

import java.util.Comparator;

class aj implements Comparator<MultiSelectCheckedButtonFragment> {
  final ad adapter;

  aj(ad adapter) {
    this.adapter = adapter;
  }

  @Override
  public int compare(MultiSelectCheckedButtonFragment first, MultiSelectCheckedButtonFragment second) {
    return Integer.compare(adapter.getFragments().indexOf(first), adapter.getFragments().indexOf(second));
  }
}
