/*
 * Lists quick-reply choices in a dropdown, each row holding a label and a checkbox, for either
 * QuickReplyButtonFragment or MultiSelectCheckedButtonFragment rows. In SINGLE_SELECT mode a row
 * click goes to ae; in every other mode the checkbox and the row's selected state are kept in
 * step. an() toggles select-all for quick-reply rows using jW and jR, and dF() does the same for
 * multi-select rows through the list from j.fA().fC(). ag() and dE() sort those selections and
 * pass them, with originalMessageId, to the listeners c and b.
 */
package com.freshchat.consumer.sdk.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.QuickReplyOptions;
import com.freshchat.consumer.sdk.beans.fragment.CallbackButtonFragment;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.MultiSelectCheckedButtonFragment;
import com.freshchat.consumer.sdk.beans.fragment.QuickReplyButtonFragment;
import com.freshchat.consumer.sdk.beans.fragment.SectionKey;
import com.freshchat.consumer.sdk.util.ds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ad extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Style attribute for the row being bound. Each bind resets it to the normal item style, the
   * state helper may switch it, and the bind applies it to the text as its last step.
   */
  int jZ = 0;
  private final Context context;
  /**
   * Holds the same fragments as jW, typed as MessageFragments. an() hands it to d when the size of
   * jW differs from the size of dD.
   */
  final List<MessageFragment> jR = new ArrayList<>();
  public final QuickReplyOptions.QuickReplyMessageType jU;
  /**
   * Quick-reply options chosen through an(), which either fills it with every row or empties it;
   * ag() sorts it in place.
   */
  final List<QuickReplyButtonFragment> jW = new ArrayList<>();
  public final QuickReplyOptions.DropdownType jT;
  final a_2 jS;
  final d jV;
  private final LayoutInflater hq;
  final long originalMessageId;
  boolean isSelected;
  private final b jY;
  private final c jX;
  private List<MessageFragment> dD;

  public ad(@NonNull final Context context,
            @NonNull List<MessageFragment> fragments,
            @NonNull a_2 listener,
            long originalMessageId,
            @NonNull QuickReplyOptions.DropdownType dropdownType,
            @NonNull d selectionListener,
            @NonNull c quickReplySortListener,
            @NonNull b multiSelectSortListener,
            @NonNull QuickReplyOptions.QuickReplyMessageType messageType) {
    this.dD = fragments;
    this.jS = listener;
    this.hq = LayoutInflater.from(context);
    this.originalMessageId = originalMessageId;
    this.context = context;
    this.jT = dropdownType;
    this.jV = selectionListener;
    this.jX = quickReplySortListener;
    this.jY = multiSelectSortListener;
    this.jU = messageType;
  }

  /**
   * Sets the checkbox and the row's selected state to the same value and records textStyle for the
   * end of the bind. Callers detach the checkbox listener first, so this setChecked call does not
   * report back.
   */
  private void a(@NonNull final CheckBox checkBox, @NonNull final e holder, int textStyle, boolean isChecked) {
    checkBox.setChecked(isChecked);
    holder.kk.setSelected(isChecked);
    this.jZ = textStyle;
  }

  /**
   * Flips a row: if either the row or its checkbox counts as selected, both become unselected,
   * otherwise both become selected. For example, a selected row with a clear box ends with both
   * clear. This setChecked fires the checkbox listener installed by the last bind whenever the
   * state actually changes.
   */
  private void a(@NonNull final e holder, @NonNull final CheckBox checkBox) {
    final boolean isChecked = holder.dI().isSelected() || checkBox.isChecked();
    checkBox.setChecked(!isChecked);
    holder.dI().setSelected(!isChecked);
  }

  /**
   * Static bridge that lets the click listeners ag and ai run the private toggle.
   */
  static void access$9600(ad adapter, e holder, CheckBox checkBox) {
    adapter.a(holder, checkBox);
  }

  /** The rows' fragments, for the comparators that sort choices into list order. */
  List<MessageFragment> getFragments() {
    return dD;
  }

  /**
   * Returns null while w.isEmpty accepts dD. A null row matches neither fragment type in the bind,
   * so only the text style gets applied.
   */
  private MessageFragment s(int index) {
    return com.freshchat.consumer.sdk.util.w.isEmpty(dD) ? null : dD.get(index);
  }

  public void a(@NonNull final e dropdownViewHolder, int position) {
    TextView textView = dropdownViewHolder.dG();
    jZ = R.attr.freshchatDropDownItemTextStyle;
    CheckBox checkBox = dropdownViewHolder.dH();
    MessageFragment fragment = s(position);
    // Detaches the listener left behind by a recycled row before any setChecked below, so
    // restoring state does not fire it for the wrong fragment.
    checkBox.setOnCheckedChangeListener(null);
    if (fragment instanceof QuickReplyButtonFragment) {
      QuickReplyButtonFragment quickReplyButtonFragment = (QuickReplyButtonFragment) fragment;
      com.freshchat.consumer.sdk.l.z formattedMessageBuilder = new com.freshchat.consumer.sdk.l.z(context);
      formattedMessageBuilder.b(quickReplyButtonFragment);
      // Newlines in the parsed text become spaces and the ends are trimmed, so "Pick\nup " shows
      // as "Pick up".
      textView.setText(ds.fromHtml(formattedMessageBuilder.mr()).toString().replace("\n", " ").trim());
      if (jT == QuickReplyOptions.DropdownType.SINGLE_SELECT) {
        com.freshchat.consumer.sdk.b.o.d(checkBox);
        dropdownViewHolder.dI().setOnClickListener(new ae(this, fragment));
      } else {
        // Restores the checked state from the fragment. A recycled row still checked for an
        // unselected fragment is cleared, and an unchecked, unselected row is left untouched.
        if (quickReplyButtonFragment.isSelected()) {
          a(checkBox, dropdownViewHolder, R.attr.freshchatDropDownSelectedItemTextStyle, true);
        } else if (checkBox.isChecked()) {
          a(checkBox, dropdownViewHolder, R.attr.freshchatDropDownItemTextStyle, false);
        }
        checkBox.setOnCheckedChangeListener(new af(this, fragment, dropdownViewHolder));
        dropdownViewHolder.dI().setOnClickListener(new ag(this, dropdownViewHolder, checkBox));
      }
    } else if (fragment instanceof MultiSelectCheckedButtonFragment) {
      MultiSelectCheckedButtonFragment multiSelectCheckedButtonFragment = (MultiSelectCheckedButtonFragment) fragment;
      List<MessageFragment> messageFragments = multiSelectCheckedButtonFragment.getFragmentsForSection(SectionKey.BUTTON_CALLBACK);
      if (com.freshchat.consumer.sdk.util.w.a(messageFragments)) {
        // Each non-empty label overwrites the text, so the last one wins: labels "", "Red", "Blue"
        // display "Blue".
        for (MessageFragment messageFragment : messageFragments) {
          if (messageFragment instanceof CallbackButtonFragment) {
            CallbackButtonFragment callbackButtonFragment = (CallbackButtonFragment) messageFragment;
            String buttonText = callbackButtonFragment.getLabel();
            if (ds.isEmpty(buttonText)) {
              continue;
            }
            textView.setText(ds.fromHtml(buttonText).toString().replace("\n", " ").trim());
          }
        }
      }
      if (multiSelectCheckedButtonFragment.isSelected()) {
        a(checkBox, dropdownViewHolder, R.attr.freshchatDropDownSelectedItemTextStyle, true);
      } else if (checkBox.isChecked()) {
        a(checkBox, dropdownViewHolder, R.attr.freshchatDropDownItemTextStyle, false);
      }
      checkBox.setOnCheckedChangeListener(new ah(this, fragment, dropdownViewHolder));
      dropdownViewHolder.dI().setOnClickListener(new ai(this, dropdownViewHolder, checkBox));
    }
    if (textView != null) {
      com.freshchat.consumer.sdk.b.o.a(context, textView, jZ);
    }
  }

  /**
   * Sorts jW in place with ak before handing it to c, so jW keeps that sorted order afterwards.
   */
  public void ag() {
    Collections.sort(jW, new ak(this));
    jX.a(jW, originalMessageId);
  }

  /**
   * With nothing chosen, every row goes into jW and jR and d is told shouldSelectAll true; every
   * row must be a QuickReplyButtonFragment, or the cast throws. Otherwise d gets dD if all rows
   * were chosen and jR if not, with both flags false, and then both lists are emptied. With 4
   * rows, a first call chooses all 4, and a second call sends dD and clears them.
   */
  public void an() {
    if (jW.size() == 0) {
      jR.clear();
      for (MessageFragment fragment : dD) {
        jW.add((QuickReplyButtonFragment) fragment);
      }
      jR.addAll(dD);
      isSelected = true;
      jV.a(dD, null, true, false);
    } else {
      if (jW.size() == dD.size()) {
        isSelected = false;
        jV.a(dD, null, false, false);
      } else {
        isSelected = false;
        jV.a(jR, null, false, false);
      }
      jW.clear();
      jR.clear();
    }
  }

  /**
   * Sorts the list from j.fA().fC() in place with aj, then hands j.fA().fC() to b.
   */
  public void dE() {
    Collections.sort(com.freshchat.consumer.sdk.b.j.fA().fC(), new aj(this));
    jY.b(com.freshchat.consumer.sdk.b.j.fA().fC(), originalMessageId);
  }

  /**
   * The branch depends on whether j.fA().fC() is empty. If it is, each non-null row is cast to
   * MultiSelectCheckedButtonFragment and passed to j.fA().b, and d is told shouldSelectAll true.
   * If not, d is told shouldUnSelectAll true. isPreviouslyAdded is false in both branches.
   */
  public void dF() {
    if (com.freshchat.consumer.sdk.b.j.fA().fC().size() == 0) {
      for (MessageFragment fragment : dD) {
        if (fragment != null) {
          com.freshchat.consumer.sdk.b.j.fA().b((MultiSelectCheckedButtonFragment) fragment);
        }
      }
      isSelected = true;
      jV.a(com.freshchat.consumer.sdk.b.j.fA().fC(), null, true, false, false);
    } else {
      isSelected = false;
      jV.a(com.freshchat.consumer.sdk.b.j.fA().fC(), null, false, true, false);
    }
  }

  @NonNull
  public e f(@NonNull final ViewGroup viewGroup, final int i) {
    final View view = hq.inflate(R.layout.freshchat_listitem_dropdown, viewGroup, false);
    return new e(view);
  }

  /**
   * Replaces only the backing list and redraws every row; jW, jR and j.fA() are not touched.
   */
  public void f(@NonNull final List<MessageFragment> fragments) {
    this.dD = fragments;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return com.freshchat.consumer.sdk.util.w.b(dD);
  }

  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int i) {
    a((e) holder, i);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
    return f(viewGroup, i);
  }

  public interface a_2 {

    void a(@NonNull final QuickReplyButtonFragment quickReplyOptionModel, long originalMessageId);
  }

  /**
   * an() calls the four-argument form and dF() the five-argument form, and both pass a null
   * fragment.
   */
  public interface d {

    void a(List<MessageFragment> quickReplyButtonFragments, MessageFragment fragment, boolean shouldSelectAll, boolean shouldUnSelectAll);

    void a(List<MultiSelectCheckedButtonFragment> quickReplyButtonFragments, MessageFragment fragment, boolean shouldSelectAll, boolean shouldUnSelectAll, boolean isPreviouslyAdded);
  }

  public interface b {

    void b(@NonNull List<MultiSelectCheckedButtonFragment> sortedFragments, long originalMessageId);
  }

  public interface c {

    void a(@NonNull List<QuickReplyButtonFragment> sortedFragments, long originalMessageId);
  }

  /**
   * Holds one row's views. kk is package-visible, and the state helper sets its selected flag
   * directly rather than going through dI().
   */
  public class e extends RecyclerView.ViewHolder {

    private final TextView kf;

    private final CheckBox kj;

    final LinearLayoutCompat kk;

    public e(@NonNull final View itemView) {
      super(itemView);
      kf = itemView.findViewById(R.id.drop_down_list_item_text);
      kj = itemView.findViewById(R.id.freshchat_selection_checkbox);
      kk = itemView.findViewById(R.id.item_layout);
    }

    private TextView dG() {
      return kf;
    }

    private CheckBox dH() {
      return kj;
    }

    private LinearLayoutCompat dI() {
      return kk;
    }
  }
}
