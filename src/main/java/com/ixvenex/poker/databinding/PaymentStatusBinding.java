/*
 * Holds fourteen final view references for a payment-status screen: two image views, a
 * ConstraintLayout, a plain View named divider and ten AppCompatTextView fields. All are set once
 * by the constructor from arguments a subclass supplies. The class has no data fields, so screen
 * content is set directly on these views by callers.
 */
package com.ixvenex.poker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView paymentStatusImage;

  /**
   * Stored apart from the root view handed to the superclass.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Typed as View rather than a widget class, so only View methods are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView depositFundsText;

  @NonNull
  public final AppCompatTextView depositFundsTitle;

  @NonNull
  public final AppCompatTextView emailLink;

  @NonNull
  public final AppCompatTextView paymentMessage;

  @NonNull
  public final AppCompatTextView paymentStatusText;

  @NonNull
  public final AppCompatTextView playNowText;

  @NonNull
  public final AppCompatTextView queryText;

  @NonNull
  public final AppCompatTextView queryFailText;

  @NonNull
  public final AppCompatTextView yourBalanceText;

  @NonNull
  public final AppCompatTextView yourBalanceTitle;

  /**
   * Ten of the arguments share the AppCompatTextView type, so swapping two of them still compiles
   * but puts text on the wrong view; keep argument and field order matched.
   */
  protected PaymentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatImageView paymentStatusImage,
      ConstraintLayout mainLayout, View divider, AppCompatTextView depositFundsText,
      AppCompatTextView depositFundsTitle, AppCompatTextView emailLink,
      AppCompatTextView paymentMessage, AppCompatTextView paymentStatusText,
      AppCompatTextView playNowText, AppCompatTextView queryText,
      AppCompatTextView queryFailText, AppCompatTextView yourBalanceText,
      AppCompatTextView yourBalanceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.paymentStatusImage = paymentStatusImage;
    this.mainLayout = mainLayout;
    this.divider = divider;
    this.depositFundsText = depositFundsText;
    this.depositFundsTitle = depositFundsTitle;
    this.emailLink = emailLink;
    this.paymentMessage = paymentMessage;
    this.paymentStatusText = paymentStatusText;
    this.playNowText = playNowText;
    this.queryText = queryText;
    this.queryFailText = queryFailText;
    this.yourBalanceText = yourBalanceText;
    this.yourBalanceTitle = yourBalanceTitle;
  }
}
