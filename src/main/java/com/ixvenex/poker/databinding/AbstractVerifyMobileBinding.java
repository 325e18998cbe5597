/*
 * Declares an abstract data binding for a mobile-number verification screen. It exposes the
 * screen's views as public final fields and leaves view model wiring to a subclass. A concrete
 * subclass locates the views and passes them all through the protected constructor. It also
 * implements setViewModel to supply the VerifyMobileViewModel, which it can keep in the protected
 * mViewModel field. The fields are assigned once in the constructor, so the set of views is fixed
 * for the binding's lifetime.
 */
package com.ixvenex.poker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.viewmodel.VerifyMobileViewModel;

public abstract class AbstractVerifyMobileBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.EditText otpDigit1;
    @NonNull
    public final android.widget.EditText otpDigit2;
    @NonNull
    public final android.widget.EditText otpDigit3;
    @NonNull
    public final android.widget.EditText otpDigit4;
    @NonNull
    public final android.widget.EditText otpDigit5;
    @NonNull
    public final android.widget.EditText otpDigit6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView successIcon;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout otpContainer;
    @NonNull
    public final android.widget.ProgressBar loader;
    @NonNull
    public final android.widget.TextView changeLink;
    @NonNull
    public final android.widget.TextView didNotReceiveOtpText;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.TextView otpErrorText;
    @NonNull
    public final android.widget.TextView passMessageText;
    @NonNull
    public final android.widget.TextView resendText;
    @NonNull
    public final android.widget.TextView timerText;
    @NonNull
    public final android.widget.TextView verifyHeaderText;
    @NonNull
    public final android.widget.TextView titleText;
    // variables
    protected VerifyMobileViewModel mViewModel;

    /**
     * The three leading parameters go straight to ViewDataBinding, and _localFieldCount is the
     * number of observable slots the subclass will register. The view arguments must come in
     * exactly the declared order because each is matched to its field by position. Several share a
     * type, such as the six EditText digits, so swapping two of them still compiles.
     */
    protected AbstractVerifyMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText otpDigit1
        , android.widget.EditText otpDigit2
        , android.widget.EditText otpDigit3
        , android.widget.EditText otpDigit4
        , android.widget.EditText otpDigit5
        , android.widget.EditText otpDigit6
        , androidx.appcompat.widget.AppCompatImageView successIcon
        , androidx.appcompat.widget.LinearLayoutCompat linearLayout
        , androidx.constraintlayout.widget.ConstraintLayout otpContainer
        , android.widget.ProgressBar loader
        , android.widget.TextView changeLink
        , android.widget.TextView didNotReceiveOtpText
        , android.widget.TextView messageText
        , android.widget.TextView otpErrorText
        , android.widget.TextView passMessageText
        , android.widget.TextView resendText
        , android.widget.TextView timerText
        , android.widget.TextView verifyHeaderText
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each reference is stored as given with no null check, so the @NonNull contract relies on
        // the caller passing real views.
        this.otpDigit1 = otpDigit1;
        this.otpDigit2 = otpDigit2;
        this.otpDigit3 = otpDigit3;
        this.otpDigit4 = otpDigit4;
        this.otpDigit5 = otpDigit5;
        this.otpDigit6 = otpDigit6;
        this.successIcon = successIcon;
        this.linearLayout = linearLayout;
        this.otpContainer = otpContainer;
        this.loader = loader;
        this.changeLink = changeLink;
        this.didNotReceiveOtpText = didNotReceiveOtpText;
        this.messageText = messageText;
        this.otpErrorText = otpErrorText;
        this.passMessageText = passMessageText;
        this.resendText = resendText;
        this.timerText = timerText;
        this.verifyHeaderText = verifyHeaderText;
        this.titleText = titleText;
    }
    /**
     * Abstract hook for supplying the view model; how and when the views react to it is left
     * entirely to the implementing subclass.
     */
    public abstract void setViewModel(VerifyMobileViewModel viewModel);
}
