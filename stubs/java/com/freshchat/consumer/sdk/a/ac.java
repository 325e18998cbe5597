// Stand-in for the chat SDK's (Freshchat, not served) click listener that ab sets on a quick-reply
// row, written from ab: reports the button's full label.
package com.freshchat.consumer.sdk.a;

import android.view.View;

class ac implements View.OnClickListener {
  final ab adapter;
  final String label;

  ac(ab adapter, String label) {
    this.adapter = adapter;
    this.label = label;
  }

  @Override
  public void onClick(View view) {
    adapter.jM.h(label);
  }
}
