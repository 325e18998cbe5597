/*
 * Shows quick-reply options as a list of buttons in a RecyclerView. onCreateViewHolder inflates
 * the button layout and wraps it in b, and onBindViewHolder casts the holder back to b before
 * setting the label. The click handler goes on the row's parent frame, not on the button itself.
 * ac receives this adapter together with the full label, and because jM is package-visible, ac can
 * reach it.
 */
package com.freshchat.consumer.sdk.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.freshchat.consumer.sdk.R;
import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;
import com.freshchat.consumer.sdk.beans.fragment.QuickReplyButtonFragment;

import java.util.List;

public class ab extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Rows in display order. Each position indexes straight into this list, so it must hold at least
   * getItemCount() entries.
   */
  private final List<MessageFragment> jL;

  final a_2 jM;

  private final Context context;

  public ab(@NonNull final Context context,
            @NonNull List<MessageFragment> fragments,
            @NonNull a_2 listener) {
    this.jL = fragments;
    this.jM = listener;
    this.context = context;
  }

  /**
   * A row is bound only when w.a accepts jL and the fragment is a QuickReplyButtonFragment; any
   * other row keeps whatever the inflated or recycled view already shows. A 35-character label
   * displays its first 30 characters plus "...", 33 characters in all, but the click handler still
   * gets all 35.
   */
  public void a(@NonNull b holder, int position) {
    final TextView button = holder.dC();
    if (com.freshchat.consumer.sdk.util.w.a(jL)) {
      MessageFragment fragment = jL.get(position);
      if (fragment instanceof QuickReplyButtonFragment) {
        QuickReplyButtonFragment quickReplyButtonFragment = (QuickReplyButtonFragment) fragment;
        String buttonText = quickReplyButtonFragment.getLabel();
        // Long labels are cut to 30 characters
        if (buttonText.length() > 30) {
          button.setText(buttonText.substring(0, 30) + "...");
        } else {
          button.setText(buttonText);
        }
        holder.dD().setOnClickListener(new ac(this, buttonText));
      }
    }
  }

  @NonNull
  public b e(@NonNull ViewGroup viewGroup, final int i) {
    final View view = LayoutInflater.from(context).inflate(R.layout.freshchat_quick_actions_button, viewGroup, false);
    return new b(view);
  }

  /**
   * Returns 0 whenever w.a rejects jL, and in that case no row is ever bound.
   */
  @Override
  public int getItemCount() {
    if (com.freshchat.consumer.sdk.util.w.a(jL)) {
      return jL.size();
    } else {
      return 0;
    }
  }

  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int i) {
    a((b) holder, i);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
    return e(viewGroup, i);
  }

  public class b extends RecyclerView.ViewHolder {

    private final FrameLayout jQ;

    private final Button jP;

    public b(@NonNull final View itemView) {
      super(itemView);
      jQ = itemView.findViewById(R.id.freshchat_quick_action_button_parent_view);
      jP = itemView.findViewById(R.id.freshchat_quick_action_button);
    }

    private Button dC() {
      return jP;
    }

    private FrameLayout dD() {
      return jQ;
    }
  }

  public interface a_2 {

    void h(@NonNull final String label);
  }
}
