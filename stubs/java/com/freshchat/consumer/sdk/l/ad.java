// Stand-in for the chat SDK's (Freshchat, not served) time-slot formatter, under the name its
// adapters call: holds one slot and gives its text in the device's time format.
package com.freshchat.consumer.sdk.l;

import android.content.Context;
import android.text.format.DateFormat;

import com.freshchat.consumer.sdk.beans.CalendarDay;

import java.util.Date;

public class ad {

  private final Context context;

  private CalendarDay.TimeSlot timeSlot;

  public ad(Context context) {
    this.context = context;
  }

  public void c(CalendarDay.TimeSlot timeSlot) {
    this.timeSlot = timeSlot;
  }

  public CalendarDay.TimeSlot getTimeSlot() {
    return timeSlot;
  }

  /** "from - to", e.g. "10:00 AM - 10:30 AM". */
  public CharSequence mw() {
    java.text.DateFormat format = DateFormat.getTimeFormat(context);
    return format.format(new Date(timeSlot.getFrom())) + " - " + format.format(new Date(timeSlot.getTo()));
  }
}
