// Stand-in for the chat SDK's (Freshchat, not served) comparator that ad sorts its chosen quick
// replies with, written from ad: puts them in the order the list shows them.
package com.freshchat.consumer.sdk.a;

import com.freshchat.consumer.sdk.beans.fragment.QuickReplyButtonFragment;

import java.util.Comparator;

class ak implements Comparator<QuickReplyButtonFragment> {
  final ad adapter;

  ak(ad adapter) {
    this.adapter = adapter;
  }

  @Override
  public int compare(QuickReplyButtonFragment first, QuickReplyButtonFragment second) {
    return Integer.compare(adapter.getFragments().indexOf(first), adapter.getFragments().indexOf(second));
  }
}
