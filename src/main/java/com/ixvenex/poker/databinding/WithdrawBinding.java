/*
 * Holds final references to the views of one screen layout and a slot for its view model; a
 * subclass supplies every view through the constructor and implements setViewModel. The fields
 * cover grouping containers, text inputs named for passwords and search with their error texts,
 * two image views, a progress bar, a list, a scroll view, a toolbar, submit and cancel buttons,
 * and rule and hint texts. The class declares no inflate method, so instances come only from a
 * subclass constructor.
 */
package com.ixvenex.poker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvenex.poker.view.fragments.WithdrawViewModel;

/**
 * The class is abstract because setViewModel has no body here; only a subclass can be
 * instantiated.
 */
public abstract class WithdrawBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton btBack;

  @NonNull
  public final ConstraintLayout clTitleContainer;

  @NonNull
  public final ConstraintLayout clEditContainer;

  @NonNull
  public final ConstraintLayout clFormContainer;

  @NonNull
  public final ConstraintLayout clButtonContainer;

  @NonNull
  public final ConstraintLayout clProgressContainer;

  @NonNull
  public final ConstraintLayout clFooterContainer;

  /**
   * The inputs use the plain EditText and TextView types, so any subclass of those may be passed.
   */
  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final TextView tvCurrentPasswordError;

  @NonNull
  public final TextView tvNewPasswordError;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView ivPasswordToggle;

  @NonNull
  public final AppCompatImageView ivConfirmToggle;

  @NonNull
  public final ProgressBar pbLoader;

  /**
   * The list view is held only as a reference; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatButton btSubmit;

  @NonNull
  public final AppCompatTextView tvRule1;

  @NonNull
  public final AppCompatTextView tvRule2;

  @NonNull
  public final AppCompatTextView tvRule3;

  /**
   * btCancel is typed as a plain Button while btSubmit is an AppCompatButton, so the subclass must
   * cast each slot to the matching type.
   */
  @NonNull
  public final Button btCancel;

  @NonNull
  public final AppCompatTextView tvHint1;

  @NonNull
  public final AppCompatTextView tvHint2;

  @NonNull
  public final AppCompatTextView tvHint3;

  @NonNull
  public final AppCompatTextView tvHint4;

  @NonNull
  public final AppCompatTextView tvHint5;

  @NonNull
  public final AppCompatTextView tvHint6;


  /**
   * Set only through the subclass's setViewModel and null until then; this class never reads it.
   */
  protected WithdrawViewModel mViewModel;

  /**
   * The long positional parameter list must match the order in which the subclass passes its
   * arguments; adjacent parameters of the same type, such as tvHint1 to tvHint6, would swap
   * silently if reordered.
   */
  protected WithdrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton btBack, ConstraintLayout clTitleContainer,
      ConstraintLayout clEditContainer, ConstraintLayout clFormContainer,
      ConstraintLayout clButtonContainer, ConstraintLayout clProgressContainer,
      ConstraintLayout clFooterContainer,

      EditText etCurrentPassword, EditText etNewPassword, TextView tvCurrentPasswordError,
      TextView tvNewPasswordError, EditText etConfirmPassword,
      EditText etSearch, AppCompatImageView ivPasswordToggle,
      AppCompatImageView ivConfirmToggle, ProgressBar pbLoader, RecyclerView recyclerView,
      ScrollView svContent, Toolbar toolbar, AppCompatTextView tvTitle, AppCompatButton btSubmit,
      AppCompatTextView tvRule1, AppCompatTextView tvRule2, AppCompatTextView tvRule3,
      Button btCancel, AppCompatTextView tvHint1, AppCompatTextView tvHint2, AppCompatTextView tvHint3,
      AppCompatTextView tvHint4, AppCompatTextView tvHint5, AppCompatTextView tvHint6) {
    // The local field count goes to ViewDataBinding, which sizes its tracking of observable fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.clTitleContainer = clTitleContainer;
    this.clEditContainer = clEditContainer;
    this.clFormContainer = clFormContainer;
    this.clButtonContainer = clButtonContainer;
    this.clProgressContainer = clProgressContainer;
    this.clFooterContainer = clFooterContainer;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.tvCurrentPasswordError = tvCurrentPasswordError;
    this.tvNewPasswordError = tvNewPasswordError;
    this.etConfirmPassword = etConfirmPassword;
    this.etSearch = etSearch;
    this.ivPasswordToggle = ivPasswordToggle;
    this.ivConfirmToggle = ivConfirmToggle;
    this.pbLoader = pbLoader;
    this.recyclerView = recyclerView;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.btSubmit = btSubmit;
    this.tvRule1 = tvRule1;
    this.tvRule2 = tvRule2;
    this.tvRule3 = tvRule3;
    this.btCancel = btCancel;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvHint4 = tvHint4;
    this.tvHint5 = tvHint5;
    this.tvHint6 = tvHint6;
  }

  /**
   * Each subclass decides whether storing the model also schedules a rebind.
   */
  public abstract void setViewModel(WithdrawViewModel viewModel);

}
