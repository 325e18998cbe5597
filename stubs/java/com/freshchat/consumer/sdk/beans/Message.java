// Stand-in for a chat message of the chat SDK (Freshchat, not served): its text, and the quick
// replies or time slots it offers (each may be null).
package com.freshchat.consumer.sdk.beans;

public class Message {

  private final long id;
  private final String text;
  private final QuickReplyOptions quickReplyOptions;
  private final CalendarDay calendarDay;

  public Message(long id, String text, QuickReplyOptions quickReplyOptions, CalendarDay calendarDay) {
    this.id = id;
    this.text = text;
    this.quickReplyOptions = quickReplyOptions;
    this.calendarDay = calendarDay;
  }

  public long getId() {
    return id;
  }

  public String getText() {
    return text;
  }

  public QuickReplyOptions getQuickReplyOptions() {
    return quickReplyOptions;
  }

  public CalendarDay getCalendarDay() {
    return calendarDay;
  }
}
