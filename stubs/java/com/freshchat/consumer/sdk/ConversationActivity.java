// Stand-in for the chat SDK's (Freshchat, not served) conversation screen: shows the messages it
// holds and, under the latest one, the quick replies or time slots that message offers, through
// the SDK's adapters; the reply the user picks joins the conversation as a message of its own.
package com.freshchat.consumer.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.a.ab;
import com.freshchat.consumer.sdk.a.ad;
import com.freshchat.consumer.sdk.a.al;
import com.freshchat.consumer.sdk.beans.CalendarDay;
import com.freshchat.consumer.sdk.beans.Message;
import com.freshchat.consumer.sdk.beans.QuickReplyOptions;
import com.freshchat.consumer.sdk.beans.fragment.CallbackButtonFragment;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.MultiSelectCheckedButtonFragment;
import com.freshchat.consumer.sdk.beans.fragment.QuickReplyButtonFragment;
import com.freshchat.consumer.sdk.beans.fragment.SectionKey;
import com.freshchat.consumer.sdk.util.ds;

import java.util.ArrayList;
import java.util.List;

public class ConversationActivity extends Activity
    implements ab.a_2, ad.a_2, ad.b, ad.c, ad.d, al.a_2 {

  /** The conversation's messages, oldest first. */
  public static final List<Message> MESSAGES = new ArrayList<>();

  private TextView transcript;
  private LinearLayout options;
  private Button send;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    ScrollView scroll = new ScrollView(this);
    transcript = new TextView(this);
    scroll.addView(transcript);
    root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    options = new LinearLayout(this);
    options.setOrientation(LinearLayout.VERTICAL);
    root.addView(options);
    setContentView(root);
    show();
  }

  /** Shows every message's text, and the replies the latest message offers. */
  private void show() {
    StringBuilder text = new StringBuilder();
    for (Message message : MESSAGES) {
      text.append(message.getText()).append('\n');
    }
    transcript.setText(text.toString().trim());
    options.removeAllViews();
    Message last = MESSAGES.isEmpty() ? null : MESSAGES.get(MESSAGES.size() - 1);
    QuickReplyOptions quickReplies = last == null ? null : last.getQuickReplyOptions();
    if (quickReplies != null) {
      RecyclerView list = new RecyclerView(this);
      list.setLayoutManager(new LinearLayoutManager(this));
      options.addView(list);
      if (quickReplies.getMessageType() == QuickReplyOptions.QuickReplyMessageType.BUTTONS) {
        list.setAdapter(new ab(this, quickReplies.getFragments(), this));
      } else {
        ad dropdown = new ad(this, quickReplies.getFragments(), this, last.getId(),
            quickReplies.getDropdownType(), this, this, this, quickReplies.getMessageType());
        list.setAdapter(dropdown);
        if (quickReplies.getDropdownType() == QuickReplyOptions.DropdownType.MULTI_SELECT) {
          boolean checkedButtons = quickReplies.getFragments().get(0) instanceof MultiSelectCheckedButtonFragment;
          send = new Button(this);
          send.setText(R.string.freshchat_send);
          send.setEnabled(false);
          send.setOnClickListener(v -> {
            if (checkedButtons) {
              dropdown.dE();
            } else {
              dropdown.ag();
            }
          });
          options.addView(send);
        }
      }
    }
    CalendarDay day = last == null ? null : last.getCalendarDay();
    if (day != null) {
      ListView slots = new ListView(this);
      slots.setAdapter(new al(day.getTimeSlots(), this));
      options.addView(slots);
    }
  }

  /** Adds the user's reply to the conversation and shows it. */
  private void reply(String text) {
    MESSAGES.add(new Message(MESSAGES.size(), text, null, null));
    show();
  }

  @Override
  public void h(@NonNull String label) {
    reply(label);
  }

  @Override
  public void a(@NonNull QuickReplyButtonFragment quickReplyOptionModel, long originalMessageId) {
    reply(quickReplyOptionModel.getLabel());
  }

  @Override
  public void a(@NonNull List<QuickReplyButtonFragment> sortedFragments, long originalMessageId) {
    List<String> labels = new ArrayList<>();
    for (QuickReplyButtonFragment fragment : sortedFragments) {
      labels.add(fragment.getLabel());
    }
    reply(String.join(", ", labels));
  }

  @Override
  public void b(@NonNull List<MultiSelectCheckedButtonFragment> sortedFragments, long originalMessageId) {
    List<String> labels = new ArrayList<>();
    for (MultiSelectCheckedButtonFragment fragment : sortedFragments) {
      String label = "";
      for (MessageFragment part : fragment.getFragmentsForSection(SectionKey.BUTTON_CALLBACK)) {
        // As the dropdown shows it: the last non-empty callback label, as plain text.
        if (part instanceof CallbackButtonFragment && !ds.isEmpty(((CallbackButtonFragment) part).getLabel())) {
          label = ds.fromHtml(((CallbackButtonFragment) part).getLabel()).toString().trim();
        }
      }
      labels.add(label);
    }
    // The sent choices leave the shared store of checked buttons.
    com.freshchat.consumer.sdk.b.j.fA().fC().clear();
    reply(String.join(", ", labels));
  }

  /** The send button is live while something is chosen. */
  @Override
  public void a(List<MessageFragment> quickReplyButtonFragments, MessageFragment fragment,
                boolean shouldSelectAll, boolean shouldUnSelectAll) {
    send.setEnabled(!quickReplyButtonFragments.isEmpty());
  }

  @Override
  public void a(List<MultiSelectCheckedButtonFragment> quickReplyButtonFragments, MessageFragment fragment,
                boolean shouldSelectAll, boolean shouldUnSelectAll, boolean isPreviouslyAdded) {
    send.setEnabled(!quickReplyButtonFragments.isEmpty());
  }

  @Override
  public void a(@NonNull CalendarDay.TimeSlot timeSlot) {
    com.freshchat.consumer.sdk.l.ad formatter = new com.freshchat.consumer.sdk.l.ad(this);
    formatter.c(timeSlot);
    reply(formatter.mw().toString());
  }
}
