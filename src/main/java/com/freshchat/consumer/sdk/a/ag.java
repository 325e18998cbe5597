/*
 * Click listener for quick-reply rows outside SINGLE_SELECT mode; it flips the row's checkbox and
 * selected state together through ad.access$9600.
 */
package com.freshchat.consumer.sdk.a;

import android.view.View;
import android.widget.CheckBox;

class ag implements View.OnClickListener {
  final ad kb;
  final ad.e kc;
  final CheckBox kd;

  ag(ad adapter, ad.e dropdownViewHolder, CheckBox checkBox) {
    this.kb = adapter;
    this.kc = dropdownViewHolder;
    this.kd = checkBox;
  }

  @Override
  public void onClick(View view) {
    ad.access$9600(kb, kc, kd);
  }
}
