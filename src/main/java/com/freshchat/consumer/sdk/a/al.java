/*
 * Backs a list of calendar time slots, showing one TextView row per slot. getView either reuses a
 * recycled view with its holder b taken from the view tag, or inflates the slot layout and stores
 * a new b as the tag. Each bind builds an l.ad formatter from the slot. b then shows the
 * formatter's mw() text and installs an, built from the holder and the formatter, as the click
 * handler.
 */
package com.freshchat.consumer.sdk.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.CalendarDay;

import java.util.List;

public class al extends BaseAdapter {

  private final List<CalendarDay.TimeSlot> kl;

  final a_2 ko;

  public al(@NonNull final List<CalendarDay.TimeSlot> timeSlots,
            @NonNull final a_2 listener) {
    this.kl = timeSlots;
    this.ko = listener;
  }

  @Override
  public int getCount() {
    return com.freshchat.consumer.sdk.util.w.b(kl);
  }

  @Override
  public Object getItem(int position) {
    return t(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, final View convertView, final ViewGroup parent) {
    b holder;
    View view = convertView;
    // A recycled view carries its holder as its tag; if that tag is null, binding is skipped and
    // the view keeps what it showed before.
    if (view == null) {
      final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.freshchat_calendar_timeslot_view, parent, false);
      holder = new b(itemView);
      itemView.setTag(holder);
      view = itemView;
    } else {
      holder = (b) view.getTag();
    }

    final CalendarDay.TimeSlot slot = t(position);

    if (holder != null && slot != null) {
      com.freshchat.consumer.sdk.l.ad formatter = new com.freshchat.consumer.sdk.l.ad(parent.getContext());
      formatter.c(slot);
      holder.a(formatter);
    }
    return view;
  }

  /**
   * Returns null while w.isEmpty accepts kl; in every other case position must lie inside kl.
   */
  public CalendarDay.TimeSlot t(int position) {
    return com.freshchat.consumer.sdk.util.w.isEmpty(kl) ? null : kl.get(position);
  }

  public interface a_2 {

    void a(@NonNull final CalendarDay.TimeSlot timeSlot);
  }

  class b {

    private final TextView kq;

    private b(View itemView) {
      // The root view of the layout must be a TextView, or this cast throws.
      kq = (TextView) itemView;
    }

    private void a(@NonNull final com.freshchat.consumer.sdk.l.ad formatter) {
      kq.setText(formatter.mw());
      kq.setOnClickListener(new an(this, formatter));
    }

    /** The adapter's listener, for the row's click listener. */
    a_2 listener() {
      return ko;
    }
  }
}
