// Stand-in for the chat SDK's (Freshchat, not served) click listener that ad sets on a
// single-choice row, written from ad: reports the chosen button with the message it answers.
package com.freshchat.consumer.sdk.a;

import android.view.View;

import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.QuickReplyButtonFragment;

class ae implements View.OnClickListener {
  final ad adapter;
  final MessageFragment fragment;

  ae(ad adapter, MessageFragment fragment) {
    this.adapter = adapter;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    adapter.jS.a((QuickReplyButtonFragment) fragment, adapter.originalMessageId);
  }
}
