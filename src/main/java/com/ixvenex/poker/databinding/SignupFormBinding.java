/*
 * Declares the abstract base of a sign-up form binding, which exposes 19 non-null view references
 * as public final fields plus a protected view model field. A concrete subclass finds the views,
 * passes them up through the constructor and implements setViewModel. Callers then reach the
 * widgets and sections of the form directly through these fields.
 */
package com.ixvenex.poker.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.viewmodel.SignupViewModel;

/**
 * Left abstract so that the concrete subclass decides how the view model is stored and when views
 * are rebound.
 */
public abstract class SignupFormBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox cbTerms;

    @NonNull
    public final ConstraintLayout clFirstSection;

    @NonNull
    public final ConstraintLayout clSecondSection;

    @NonNull
    public final ConstraintLayout clThirdSection;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final AppCompatImageButton ibBack;

    @NonNull
    public final AppCompatImageButton ibClose;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final ProgressBar pbLoader;

    @NonNull
    public final TextView tvFifthLabel;

    @NonNull
    public final TextView tvFirstLabel;

    @NonNull
    public final TextView tvFourthLabel;

    @NonNull
    public final TextView tvSecondLabel;

    @NonNull
    public final TextView tvSeventhLabel;

    @NonNull
    public final TextView tvSixthLabel;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvThirdLabel;

    @NonNull
    public final TextView tvTitle;

    /**
     * Subclasses write this field from their setViewModel; this class never reads or sets it.
     */
    protected SignupViewModel mViewModel;

    /**
     * The parameter order differs from the field declaration order; for example ibBack and ibClose
     * come before cbTerms here. Subclasses must pass views in this order, because a mix-up between
     * two parameters of the same type compiles without error and binds the wrong widget.
     */
    protected SignupFormBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton ibBack, AppCompatImageButton ibClose, AppCompatCheckBox cbTerms, ConstraintLayout clFirstSection, ConstraintLayout clSecondSection, ConstraintLayout clThirdSection, EditText etEmail, EditText etPassword, AppCompatImageView ivLogo, ProgressBar pbLoader, TextView tvTitle, TextView tvSubTitle, TextView tvFirstLabel, TextView tvSecondLabel, TextView tvThirdLabel, TextView tvFourthLabel, TextView tvFifthLabel, TextView tvSixthLabel, TextView tvSeventhLabel) {
        
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.ibClose = ibClose;
        this.cbTerms = cbTerms;
        this.clFirstSection = clFirstSection;
        this.clSecondSection = clSecondSection;
        this.clThirdSection = clThirdSection;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.ivLogo = ivLogo;
        this.pbLoader = pbLoader;
        this.tvTitle = tvTitle;
        // The parameter tvSubTitle is stored in the field spelled tvSubtitle, and only the field
        // name is visible to callers.
        this.tvSubtitle = tvSubTitle;
        this.tvFirstLabel = tvFirstLabel;
        this.tvSecondLabel = tvSecondLabel;
        this.tvThirdLabel = tvThirdLabel;
        this.tvFourthLabel = tvFourthLabel;
        this.tvFifthLabel = tvFifthLabel;
        this.tvSixthLabel = tvSixthLabel;
        this.tvSeventhLabel = tvSeventhLabel;
    }

    /**
     * Takes the view model for this form; how it is stored and when views are refreshed is left to
     * each subclass.
     */
    public abstract void setViewModel(SignupViewModel viewModel);
}
