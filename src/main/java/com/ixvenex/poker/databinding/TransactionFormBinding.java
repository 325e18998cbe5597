/*
 * Holds eight final view references for a transaction entry form: four EditText inputs, a
 * checkbox, a progress bar, a text view and a process button. The constructor stores each view
 * once, and reading the inputs or toggling the progress bar is left to callers.
 */
package com.ixvenex.poker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TransactionFormBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox environmentCheckbox;

  @NonNull
  public final EditText midInput;

  @NonNull
  public final EditText orderInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView topText;

  @NonNull
  public final EditText txnAmountInput;

  @NonNull
  public final Button txnProcessButton;

  @NonNull
  public final EditText txnTokenInput;

  /**
   * Four arguments are EditText, so midInput, orderInput, txnAmountInput and txnTokenInput must be
   * passed in this exact order to land in the right fields.
   */
  protected TransactionFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox environmentCheckbox, EditText midInput, EditText orderInput, ProgressBar progressBar,
      TextView topText, EditText txnAmountInput, Button txnProcessButton, EditText txnTokenInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.environmentCheckbox = environmentCheckbox;
    this.midInput = midInput;
    this.orderInput = orderInput;
    this.progressBar = progressBar;
    this.topText = topText;
    this.txnAmountInput = txnAmountInput;
    this.txnProcessButton = txnProcessButton;
    this.txnTokenInput = txnTokenInput;
  }
}
