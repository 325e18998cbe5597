// Stand-in for the chat SDK's (Freshchat, not served) click listener that al sets on a time-slot
// row, written from al: reports the slot the row was last bound to.
package com.freshchat.consumer.sdk.a;

import android.view.View;

class an implements View.OnClickListener {
  final al.b holder;
  final com.freshchat.consumer.sdk.l.ad formatter;

  an(al.b holder, com.freshchat.consumer.sdk.l.ad formatter) {
    this.holder = holder;
    this.formatter = formatter;
  }

  @Override
  public void onClick(View view) {
    holder.listener().a(formatter.getTimeSlot());
  }
}
