/*
 * Collects forty-eight final references for a long settings and details form: buttons, ten
 * EditText inputs, a spinner, radio controls, three relative layouts, a list, eleven switches,
 * nine TextInputLayout wrappers and two text views. Two of the fields, customNoteInclude and
 * headerInclude, hold other binding objects instead of views, so their views are reached one level
 * deeper. The constructor assigns every argument to the field of the same name. The class adds no
 * behaviour, leaving all reading and writing of input values to callers.
 */
package com.ixvenex.poker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

public abstract class SettingsFormBinding extends ViewDataBinding {
  /**
   * saveButton, cancelButton and submitButton are three distinct Button fields; what each one does
   * is left to the code that uses this binding.
   */
  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  /**
   * A nested CustomNoteBinding: its inputs are read as customNoteInclude.customNoteInput and so
   * on, not from this class.
   */
  @NonNull
  public final CustomNoteBinding customNoteInclude;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final EditText bankNameInput;

  @NonNull
  public final EditText accountNumberInput;

  @NonNull
  public final EditText ifscInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final EditText pinInput;

  /**
   * This is the only spinner held directly here; the note category spinner lives inside
   * customNoteInclude.
   */
  @NonNull
  public final AppCompatSpinner stateSpinner;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText nameInput;

  /**
   * Another binding object, typed KycFormBinding, held the same way as customNoteInclude.
   */
  @NonNull
  public final KycFormBinding headerInclude;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AppCompatRadioButton firstRadio;

  @NonNull
  public final AppCompatRadioButton secondRadio;

  /**
   * Stored apart from firstRadio and secondRadio; this class records no link between the group and
   * the buttons.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  /**
   * No adapter or layout manager is set here, so whoever uses the binding must attach them.
   */
  @NonNull
  public final RecyclerView listRecycler;

  /**
   * Each of the eleven SwitchCompat fields is independent, and this class neither reads nor stores
   * their checked states.
   */
  @NonNull
  public final SwitchCompat notifyToggle;

  @NonNull
  public final SwitchCompat smsToggle;

  @NonNull
  public final SwitchCompat emailToggle;

  @NonNull
  public final SwitchCompat pushToggle;

  @NonNull
  public final SwitchCompat twoFactorToggle;

  @NonNull
  public final SwitchCompat rememberToggle;

  @NonNull
  public final SwitchCompat autoRenewToggle;

  @NonNull
  public final SwitchCompat marketingToggle;

  @NonNull
  public final SwitchCompat biometricToggle;

  @NonNull
  public final SwitchCompat darkModeToggle;

  @NonNull
  public final SwitchCompat privacyToggle;

  /**
   * The nine TextInputLayout fields are separate from the EditText inputs above, for example
   * emailLayout and emailInput. Nothing here ties a wrapper to an input, so error text set on one
   * does not touch the other.
   */
  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout zipLayout;

  /**
   * Plain TextView fields; text set on them is not kept anywhere in this class.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * With forty-eight positional arguments, many of the same type, a swapped pair (two EditTexts or
   * two switches) compiles and silently binds the wrong view, so subclasses must pass views in
   * exactly this order.
   */
  protected SettingsFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, Button cancelButton, CoordinatorLayout rootCoordinator,
      CustomNoteBinding customNoteInclude, EditText amountInput, EditText bankNameInput,
      EditText accountNumberInput, EditText ifscInput, EditText addressInput, EditText cityInput,
      EditText pinInput, AppCompatSpinner stateSpinner, EditText phoneInput, EditText emailInput,
      EditText nameInput, KycFormBinding headerInclude, LinearLayout topLayout,
      LinearLayout bottomLayout, Button submitButton, AppCompatRadioButton firstRadio,
      AppCompatRadioButton secondRadio, RadioGroup radioGroup, RelativeLayout firstRelativeLayout,
      RelativeLayout secondRelativeLayout, RelativeLayout thirdRelativeLayout,
      RecyclerView listRecycler, SwitchCompat notifyToggle, SwitchCompat smsToggle,
      SwitchCompat emailToggle, SwitchCompat pushToggle, SwitchCompat twoFactorToggle,
      SwitchCompat rememberToggle, SwitchCompat autoRenewToggle, SwitchCompat marketingToggle,
      SwitchCompat biometricToggle, SwitchCompat darkModeToggle, SwitchCompat privacyToggle,
      TextInputLayout firstNameLayout, TextInputLayout lastNameLayout, TextInputLayout emailLayout,
      TextInputLayout phoneLayout, TextInputLayout passwordLayout, TextInputLayout confirmLayout,
      TextInputLayout addressLayout, TextInputLayout cityLayout, TextInputLayout zipLayout,
      TextView titleText, TextView subtitleText) {
    // The superclass is set up with the component, root and tracked-field count before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.rootCoordinator = rootCoordinator;
    this.customNoteInclude = customNoteInclude;
    this.amountInput = amountInput;
    this.bankNameInput = bankNameInput;
    this.accountNumberInput = accountNumberInput;
    this.ifscInput = ifscInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.pinInput = pinInput;
    this.stateSpinner = stateSpinner;
    this.phoneInput = phoneInput;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.headerInclude = headerInclude;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.submitButton = submitButton;
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.radioGroup = radioGroup;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.listRecycler = listRecycler;
    this.notifyToggle = notifyToggle;
    this.smsToggle = smsToggle;
    this.emailToggle = emailToggle;
    this.pushToggle = pushToggle;
    this.twoFactorToggle = twoFactorToggle;
    this.rememberToggle = rememberToggle;
    this.autoRenewToggle = autoRenewToggle;
    this.marketingToggle = marketingToggle;
    this.biometricToggle = biometricToggle;
    this.darkModeToggle = darkModeToggle;
    this.privacyToggle = privacyToggle;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.passwordLayout = passwordLayout;
    this.confirmLayout = confirmLayout;
    this.addressLayout = addressLayout;
    this.cityLayout = cityLayout;
    this.zipLayout = zipLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
