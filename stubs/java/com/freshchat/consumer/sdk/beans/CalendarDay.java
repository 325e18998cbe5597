// Stand-in for the chat SDK's (Freshchat, not served) CalendarDay: the time slots offered on a day.
package com.freshchat.consumer.sdk.beans;

import java.util.List;

public class CalendarDay {

  private final List<TimeSlot> timeSlots;

  public CalendarDay(List<TimeSlot> timeSlots) {
    this.timeSlots = timeSlots;
  }

  public List<TimeSlot> getTimeSlots() {
    return timeSlots;
  }

  /** A bookable slot, from and to in epoch milliseconds. */
  public static class TimeSlot {

    private final long from;
    private final long to;

    public TimeSlot(long from, long to) {
      this.from = from;
      this.to = to;
    }

    public long getFrom() {
      return from;
    }

    public long getTo() {
      return to;
    }
  }
}
