/*
 * Exposes the views of a forgot-password screen as final fields and declares the view model a
 * concrete binding binds them to. The constructor stores views that the subclass resolved under
 * the root. setViewModel is the single entry point for attaching the model; the subclass
 * implements it to store the model and schedule a rebind of the username field and its text
 * watcher.
 */
package com.ixvenex.poker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.viewmodel.ForgetPasswordViewModel;

public abstract class AbstractForgetPasswordBinding extends ViewDataBinding {

    @NonNull
    public final EditText usernameInput;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final ProgressBar loader;
    @NonNull
    public final TextView backText;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView getOtpText;
    @NonNull
    public final TextView loginTitleText;
    @NonNull
    public final TextView newToText;
    @NonNull
    public final TextView signUpText;
    @NonNull
    public final TextView userNameText;
    /**
     * Written only through setViewModel and read in ForgetPasswordBinding.executeBindings and its
     * inverse text listener; either may see null before a model is set.
     */
    protected ForgetPasswordViewModel viewModel;

    protected AbstractForgetPasswordBinding(Object bindingComponent, View root, int localFieldCount,
                                            EditText usernameInput, AppCompatImageView logoImage,
                                            ProgressBar loader, TextView backText, TextView errorText,
                                            TextView getOtpText, TextView loginTitleText, TextView newToText,
                                            TextView signUpText, TextView userNameText) {
        super(bindingComponent, root, localFieldCount);
        this.usernameInput = usernameInput;
        this.logoImage = logoImage;
        this.loader = loader;
        this.backText = backText;
        this.errorText = errorText;
        this.getOtpText = getOtpText;
        this.loginTitleText = loginTitleText;
        this.newToText = newToText;
        this.signUpText = signUpText;
        this.userNameText = userNameText;
    }

    /**
     * Implementations must store the model and mark it dirty so the next executeBindings
     * reconnects the username text and watcher; ForgetPasswordBinding also routes setVariable with
     * BR.viewModel through here.
     */
    public abstract void setViewModel(ForgetPasswordViewModel viewModel);
}
