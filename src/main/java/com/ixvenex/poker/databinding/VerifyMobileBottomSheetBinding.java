/*
 * Declares the binding type for the mobile-verification bottom sheet layout. It holds 24 final
 * view references, among them six code-entry fields, three ConstraintLayouts named first, second
 * and third, buttons, a timer text and a progress bar, plus a slot for a VerifyMobileViewModel. A
 * subclass supplies the views through the protected constructor. Callers get an instance through
 * inflate, which inflates R.layout.custom_profile_verify_mob_bs_layout and lets the data binding
 * runtime create the concrete binding for it.
 */
package com.ixvenex.poker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.R;
import com.ixvenex.poker.viewmodel.VerifyMobileViewModel;

public abstract class VerifyMobileBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final EditText codeInput1;

  @NonNull
  public final EditText codeInput2;

  @NonNull
  public final EditText codeInput3;

  @NonNull
  public final EditText codeInput4;

  @NonNull
  public final EditText codeInput5;

  @NonNull
  public final EditText codeInput6;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayoutCompat buttonsLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final TextView closeIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatTextView timerText;

  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView resendButton;

  @NonNull
  public final TextView labelText4;

  @NonNull
  public final TextView labelText5;

  /**
   * Held for subclasses that bind the view model. Nothing in this class assigns or reads it, so it
   * stays null until a subclass sets it.
   */
  protected VerifyMobileViewModel verifyMobileViewModel;

  /**
   * Views must be passed in this parameter order. Several share a type, such as the six EditText
   * code inputs, so a swapped pair still compiles but leaves fields pointing at the wrong views.
   */
  protected VerifyMobileBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeButton, AppCompatButton primaryButton,
      AppCompatButton secondaryButton, ConstraintLayout firstLayout,
      ConstraintLayout secondLayout, ConstraintLayout thirdLayout, EditText codeInput1,
      EditText codeInput2, EditText codeInput3, EditText codeInput4,
      EditText codeInput5, EditText codeInput6, AppCompatImageView iconImage,
      LinearLayoutCompat buttonsLayout, ConstraintLayout mainLayout,
      ContentLoadingProgressBar progressBar, TextView closeIcon, TextView subtitleText,
      AppCompatTextView timerText, TextView labelText1, TextView labelText2,
      TextView resendButton, TextView labelText4, TextView labelText5) {
    // The base binding is built first from the component, root and observed-field count, and then
    // each view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.codeInput1 = codeInput1;
    this.codeInput2 = codeInput2;
    this.codeInput3 = codeInput3;
    this.codeInput4 = codeInput4;
    this.codeInput5 = codeInput5;
    this.codeInput6 = codeInput6;
    this.iconImage = iconImage;
    this.buttonsLayout = buttonsLayout;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.closeIcon = closeIcon;
    this.subtitleText = subtitleText;
    this.timerText = timerText;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.resendButton = resendButton;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
  }

  /**
   * Uses the default binding component from DataBindingUtil. root and attachToRoot follow
   * LayoutInflater rules, so with attachToRoot false the root only supplies layout parameters.
   */
  @NonNull
  public static VerifyMobileBottomSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass its own binding component, which is forwarded unchanged to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static VerifyMobileBottomSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the fixed layout and returns the binding created for it. The cast
    // throws ClassCastException if that binding is not a VerifyMobileBottomSheetBinding.
    return (VerifyMobileBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_profile_verify_mob_bs_layout, root, attachToRoot, component);
  }
}
