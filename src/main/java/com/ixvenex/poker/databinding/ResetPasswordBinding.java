/*
 * Abstract base for the reset-password screen binding. It holds final references to the form's
 * containers, two password inputs, icons, action rows, progress bar and text labels, plus a view
 * model slot. A subclass passes the views to the constructor and implements setViewModel. Nothing
 * here reads or writes view state.
 */
package com.ixvenex.poker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.viewmodel.ResetPasswordViewModel;

public abstract class ResetPasswordBinding extends ViewDataBinding {

    /**
     * Starts null; assigned only through code in subclasses, such as their setViewModel.
     */
    protected ResetPasswordViewModel viewModel;
    @NonNull
    public final ConstraintLayout layoutForm;
    @NonNull
    public final ConstraintLayout layoutContainer;
    @NonNull
    public final EditText etNewPassword;
    @NonNull
    public final EditText etConfirmPassword;
    @NonNull
    public final AppCompatImageView ivShowPassword;
    @NonNull
    public final AppCompatImageView ivHidePassword;
    @NonNull
    public final AppCompatImageView ivInfo;
    @NonNull
    public final LinearLayoutCompat llSubmit;
    @NonNull
    public final LinearLayoutCompat llCancel;
    @NonNull
    public final LinearLayoutCompat llProgress;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvTimer;
    @NonNull
    public final TextView tvResend;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvFooter;

    /**
     * The parameter order differs from field order: layoutContainer comes before layoutForm. A
     * subclass must pass views in this constructor's order, and because the two ConstraintLayouts
     * share a type, a swap would still compile.
     */
    protected ResetPasswordBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount
            , ConstraintLayout layoutContainer, ConstraintLayout layoutForm, EditText etNewPassword, EditText etConfirmPassword,
                                   AppCompatImageView ivShowPassword, AppCompatImageView ivHidePassword, AppCompatImageView ivInfo, LinearLayoutCompat llSubmit,
                                   LinearLayoutCompat llCancel, LinearLayoutCompat llProgress, ProgressBar progressBar, TextView tvHeader, TextView tvSubtitle,
                                   TextView tvError, TextView tvHint, TextView tvTimer, TextView tvResend, TextView tvSubmit, TextView tvCancel,
                                   TextView tvMessage, TextView tvFooter) {
        // _localFieldCount goes to ViewDataBinding, which sizes its table of observed local fields
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
        this.layoutForm = layoutForm;
        this.etNewPassword = etNewPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.ivShowPassword = ivShowPassword;
        this.ivHidePassword = ivHidePassword;
        this.ivInfo = ivInfo;
        this.llSubmit = llSubmit;
        this.llCancel = llCancel;
        this.llProgress = llProgress;
        this.progressBar = progressBar;
        this.tvHeader = tvHeader;
        this.tvSubtitle = tvSubtitle;
        this.tvError = tvError;
        this.tvHint = tvHint;
        this.tvTimer = tvTimer;
        this.tvResend = tvResend;
        this.tvSubmit = tvSubmit;
        this.tvCancel = tvCancel;
        this.tvMessage = tvMessage;
        this.tvFooter = tvFooter;
    }

    /**
     * Concrete subclasses define how the model is stored in viewModel and applied to the views.
     */
    public abstract void setViewModel(
            ResetPasswordViewModel viewModel);


}
