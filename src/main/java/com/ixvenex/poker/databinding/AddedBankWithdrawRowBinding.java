/*
 * Declares the typed handle for the bank row layout: final references to its seven constraint
 * containers and eight text views, plus the bank details and listener variables that a subclass
 * binds. The static inflate methods inflate that layout and cast the result to this type, so
 * callers reach the views through fields instead of lookups.
 */
package com.ixvenex.poker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.R;
import com.ixvenex.poker.interfaces.StringListener;
import com.ixvenex.poker.model.BankListResponse;

/**
 * AddedBankWithdrawRowBinding abstract class
 */
public abstract class AddedBankWithdrawRowBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clAccountNo;

  @NonNull
  public final ConstraintLayout clAccountNoIfsc;

  @NonNull
  public final ConstraintLayout clBankContainer;

  @NonNull
  public final ConstraintLayout clBankName;

  @NonNull
  public final ConstraintLayout clBankStatus;

  @NonNull
  public final ConstraintLayout clBankStatusName;

  @NonNull
  public final ConstraintLayout clIfscCode;

  /**
   * Text views come in pairs such as tvAccountNo and tvAccountNoValue; the implementation writes
   * only the four *Value views from the bank details.
   */
  @NonNull
  public final AppCompatTextView tvAccountNo;

  @NonNull
  public final AppCompatTextView tvAccountNoValue;

  @NonNull
  public final AppCompatTextView tvAccountStatus;

  @NonNull
  public final AppCompatTextView tvAccountStatusValue;

  @NonNull
  public final AppCompatTextView tvBankName;

  @NonNull
  public final AppCompatTextView tvBankNameValue;

  @NonNull
  public final AppCompatTextView tvIfscCode;

  @NonNull
  public final AppCompatTextView tvIfscCodeValue;

  /**
   * Holds the last value given to setBankDetails; the implementation reads it in executeBindings,
   * and a null leaves all four value texts set to null.
   */
  protected BankListResponse mBankDetails;

  protected StringListener mListener;

  /**
   * Parameters must keep this exact order, because the implementation passes views by position
   * from its bindings array; swapping two parameters of the same type would still compile but bind
   * the wrong view.
   */
  protected AddedBankWithdrawRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAccountNo, ConstraintLayout clAccountNoIfsc,
      ConstraintLayout clBankContainer, ConstraintLayout clBankName,
      ConstraintLayout clBankStatus, ConstraintLayout clBankStatusName,
      ConstraintLayout clIfscCode, AppCompatTextView tvAccountNo,
      AppCompatTextView tvAccountNoValue, AppCompatTextView tvAccountStatus,
      AppCompatTextView tvAccountStatusValue, AppCompatTextView tvBankName,
      AppCompatTextView tvBankNameValue, AppCompatTextView tvIfscCode,
      AppCompatTextView tvIfscCodeValue) {

    super(_bindingComponent, _root, _localFieldCount);
    this.clAccountNo = clAccountNo;
    this.clAccountNoIfsc = clAccountNoIfsc;
    this.clBankContainer = clBankContainer;
    this.clBankName = clBankName;
    this.clBankStatus = clBankStatus;
    this.clBankStatusName = clBankStatusName;
    this.clIfscCode = clIfscCode;
    this.tvAccountNo = tvAccountNo;
    this.tvAccountNoValue = tvAccountNoValue;
    this.tvAccountStatus = tvAccountStatus;
    this.tvAccountStatusValue = tvAccountStatusValue;
    this.tvBankName = tvBankName;
    this.tvBankNameValue = tvBankNameValue;
    this.tvIfscCode = tvIfscCode;
    this.tvIfscCodeValue = tvIfscCodeValue;
  }

  public abstract void setBankDetails(BankListResponse bankDetails);

  public abstract void setListener(StringListener listener);

  @NonNull
  public static AddedBankWithdrawRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which is null unless one has
    // been set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddedBankWithdrawRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal returns the binding created for this layout; the cast throws
    // ClassCastException if the layout maps to a different binding class.
    return (AddedBankWithdrawRowBinding)inflateInternal(inflater, R.layout.added_bank_withdraw_row, root, attachToRoot, component);
  }
}
