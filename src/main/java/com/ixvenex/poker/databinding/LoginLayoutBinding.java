/*
 * Declares the views of the login layout as final public fields, plus a protected LoginViewModel
 * slot for a concrete subclass to bind. The constructor receives every view already looked up by
 * the subclass, in a fixed parameter order, and copies each into its field without checks. The
 * fields are therefore only as correct as the order the subclass uses. LoginLayoutBindingImpl in
 * this document is such a subclass: it casts slots of its bindings array into these parameters and
 * implements setViewModel.
 */
package com.ixvenex.poker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.viewmodel.LoginViewModel;

/**
 * Extended by LoginLayoutBindingImpl, which supplies the views from mapBindings slots and does all
 * the binding work.
 */
public abstract class LoginLayoutBinding extends ViewDataBinding {

  /**
   * Like the other view fields, this is set once in the constructor and is never null afterwards.
   */
  @NonNull
  public final AppCompatCheckBox rememberPasswordCheckBox;

  @NonNull
  public final ConstraintLayout loginViaOtpLayout;

  @NonNull
  public final ConstraintLayout loginViaUserNameLayout;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final ConstraintLayout rememberPasswordLayout;

  /**
   * userNameEditText, passwordEditText and mobileNumberEditText are the three views the subclass
   * binds in both directions to the view model. The other fields are only plain references.
   */
  @NonNull
  public final EditText userNameEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final EditText mobileNumberEditText;

  @NonNull
  public final AppCompatImageView eyeIcon;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final TextView mobileErrorText;

  @NonNull
  public final TextView passwordErrorText;

  @NonNull
  public final TextView userNameErrorText;

  @NonNull
  public final TextView forgetPasswordText;

  @NonNull
  public final TextView getOtpText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView loginTitleText;

  @NonNull
  public final TextView loginViaOtpText;

  @NonNull
  public final TextView loginViaUserNameText;

  @NonNull
  public final TextView mobileNumberText;

  @NonNull
  public final TextView newToAppText;

  @NonNull
  public final TextView orText;

  @NonNull
  public final TextView passwordText;

  @NonNull
  public final AppCompatButton signUpButton;

  @NonNull
  public final TextView userNameText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Written by the subclass's setViewModel and read in its executeBindings and inverse listeners;
   * null until a model is set.
   */
  protected LoginViewModel mViewModel;

  /**
   * Parameters are taken by position. For example, LoginLayoutBindingImpl passes slot 24 first, so
   * it becomes rememberPasswordCheckBox, and slot 1 sixth, so it becomes userNameEditText.
   */
  protected LoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox rememberPasswordCheckBox, ConstraintLayout loginViaOtpLayout,
      ConstraintLayout loginViaUserNameLayout, ConstraintLayout passwordLayout,
      ConstraintLayout rememberPasswordLayout, EditText userNameEditText,
      EditText passwordEditText, EditText mobileNumberEditText, AppCompatImageView eyeIcon,
      AppCompatImageView logoImage, ConstraintLayout loginLayout, ProgressBar loader,
      TextView countryCodeText, TextView mobileErrorText, TextView passwordErrorText,
      TextView userNameErrorText, TextView forgetPasswordText, TextView getOtpText,
      TextView loginText, TextView loginTitleText, TextView loginViaOtpText,
      TextView loginViaUserNameText, TextView mobileNumberText, TextView newToAppText,
      TextView orText, TextView passwordText, AppCompatButton signUpButton, TextView userNameText,
      View divider) {
    // The subclass passes 3 here, one local field id for each string observable it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.rememberPasswordCheckBox = rememberPasswordCheckBox;
    this.loginViaOtpLayout = loginViaOtpLayout;
    this.loginViaUserNameLayout = loginViaUserNameLayout;
    this.passwordLayout = passwordLayout;
    this.rememberPasswordLayout = rememberPasswordLayout;
    this.userNameEditText = userNameEditText;
    this.passwordEditText = passwordEditText;
    this.mobileNumberEditText = mobileNumberEditText;
    this.eyeIcon = eyeIcon;
    this.logoImage = logoImage;
    this.loginLayout = loginLayout;
    this.loader = loader;
    this.countryCodeText = countryCodeText;
    this.mobileErrorText = mobileErrorText;
    this.passwordErrorText = passwordErrorText;
    this.userNameErrorText = userNameErrorText;
    this.forgetPasswordText = forgetPasswordText;
    this.getOtpText = getOtpText;
    this.loginText = loginText;
    this.loginTitleText = loginTitleText;
    this.loginViaOtpText = loginViaOtpText;
    this.loginViaUserNameText = loginViaUserNameText;
    this.mobileNumberText = mobileNumberText;
    this.newToAppText = newToAppText;
    this.orText = orText;
    this.passwordText = passwordText;
    this.signUpButton = signUpButton;
    this.userNameText = userNameText;
    this.divider = divider;
  }

  /**
   * In LoginLayoutBindingImpl this stores the model, marks bit 0x8 dirty and requests a rebind.
   */
  public abstract void setViewModel(LoginViewModel viewModel);
}
