/*
 * Holds the views of a long form as final fields: twenty EditText inputs, three AppCompatSpinner
 * pickers and one SwitchCompat. The class declares no binding variables, setters or inflate
 * methods; a subclass resolves each view and passes it to the constructor, and the base
 * ViewDataBinding handles rebinding.
 */
package com.ixvenex.poker.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class KycFormBinding extends ViewDataBinding {
  /**
   * Each field is final and set once by the constructor, so the views cannot be swapped after
   * binding.
   */
  @NonNull
  public final EditText addressInput;

  @NonNull
  public final EditText cityInput;

  @NonNull
  public final EditText stateInput;

  @NonNull
  public final EditText zipInput;

  @NonNull
  public final EditText countryInput;

  @NonNull
  public final EditText dobInput;

  @NonNull
  public final EditText aadharInput;

  /**
   * This is one of three spinners; the state appears both here and as the stateInput text field.
   */
  @NonNull
  public final AppCompatSpinner stateSpinner;

  @NonNull
  public final EditText panInput;

  @NonNull
  public final EditText bankNameInput;

  @NonNull
  public final EditText accountNumberInput;

  @NonNull
  public final AppCompatSpinner genderSpinner;

  @NonNull
  public final EditText ifscInput;

  @NonNull
  public final AppCompatSpinner idTypeSpinner;

  @NonNull
  public final EditText branchInput;

  @NonNull
  public final EditText nomineeInput;

  @NonNull
  public final EditText referralInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final EditText remarksInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText lastNameInput;

  /**
   * This is the only toggle in the form, and its checked state lives in the view because nothing
   * here observes it.
   */
  @NonNull
  public final SwitchCompat termsSwitch;

  @NonNull
  public final EditText firstNameInput;

  /**
   * Subclasses must pass the views in this exact order. Each argument is assigned to its field
   * without checks, so swapping two EditText arguments still compiles but binds the wrong views.
   */
  protected KycFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addressInput, EditText cityInput, EditText stateInput, EditText zipInput,
      EditText countryInput, EditText dobInput, EditText aadharInput,
      AppCompatSpinner stateSpinner, EditText panInput, EditText bankNameInput,
      EditText accountNumberInput, AppCompatSpinner genderSpinner, EditText ifscInput,
      AppCompatSpinner idTypeSpinner, EditText branchInput, EditText nomineeInput,
      EditText referralInput, EditText passwordInput, EditText remarksInput,
      EditText emailInput, EditText phoneInput, EditText lastNameInput,
      SwitchCompat termsSwitch, EditText firstNameInput) {
    // The local field count is passed through unchanged, and the base class uses it to size its
    // observable-field tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.stateInput = stateInput;
    this.zipInput = zipInput;
    this.countryInput = countryInput;
    this.dobInput = dobInput;
    this.aadharInput = aadharInput;
    this.stateSpinner = stateSpinner;
    this.panInput = panInput;
    this.bankNameInput = bankNameInput;
    this.accountNumberInput = accountNumberInput;
    this.genderSpinner = genderSpinner;
    this.ifscInput = ifscInput;
    this.idTypeSpinner = idTypeSpinner;
    this.branchInput = branchInput;
    this.nomineeInput = nomineeInput;
    this.referralInput = referralInput;
    this.passwordInput = passwordInput;
    this.remarksInput = remarksInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.lastNameInput = lastNameInput;
    this.termsSwitch = termsSwitch;
    this.firstNameInput = firstNameInput;
  }
}
