/*
 * Holds final references to each widget of a personal-details screen plus a protected view-model
 * slot, as an abstract base that a concrete binding subclass fills in. The subclass passes the
 * binding component, the root view, an observable-field count and every widget to the constructor.
 * The constructor hands the first three to ViewDataBinding and then copies each widget into its
 * matching field. After construction the widget fields never change. The only mutable state is
 * viewModel, which implementations of setViewModel are meant to fill.
 */
package com.ixvenex.poker.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.view.fragments.PersonalDetailsViewModel;

/**
 * Abstract because setViewModel has no body here; this type fixes only the widget fields and the
 * constructor contract that a concrete binding must satisfy.
 */
public abstract class PersonalDetailsBinding extends ViewDataBinding {
    /**
     * The field types decide what a caller can do, not the prefixes: ibFour is an AppCompatButton,
     * while ibOne to ibThree are AppCompatImageButtons, so image calls such as setImageResource
     * exist on the latter three but not on ibFour.
     */
    @NonNull
    public final AppCompatButton ibFour;

    @NonNull
    public final AppCompatButton btSPSubmit;

    @NonNull
    public final AppCompatImageButton ibOne;

    @NonNull
    public final AppCompatImageButton ibThree;

    @NonNull
    public final AppCompatImageButton ibTwo;

    /**
     * The check boxes keep their checked state only in the widgets; nothing in this class mirrors
     * it into viewModel.
     */
    @NonNull
    public final AppCompatCheckBox cbTwo;

    @NonNull
    public final AppCompatCheckBox cbOne;

    /**
     * The declaration order here places clSection10 to clSection19 before clSection3, but the
     * constructor takes the layouts as clSection1, clChangePassword, clSection3 and upward, so the
     * field list is no guide to argument positions.
     */
    @NonNull
    public final ConstraintLayout clSection1;

    @NonNull
    public final ConstraintLayout clSection10;

    @NonNull
    public final ConstraintLayout clSection11;

    @NonNull
    public final ConstraintLayout clMobileEmailVerify;

    @NonNull
    public final ConstraintLayout clSection13;

    @NonNull
    public final ConstraintLayout clUserDetails;

    @NonNull
    public final ConstraintLayout clSection15;

    /**
     * ibFive is held as a ConstraintLayout, so only container calls such as setVisibility, addView
     * or setOnClickListener apply to it through this field.
     */
    @NonNull
    public final ConstraintLayout ibFive;

    @NonNull
    public final ConstraintLayout clSection17;

    @NonNull
    public final ConstraintLayout clSection18;

    @NonNull
    public final ConstraintLayout clSection19;

    @NonNull
    public final ConstraintLayout clChangePassword;

    @NonNull
    public final ConstraintLayout clSection3;

    /**
     * tvValueEighteen is also held as a ConstraintLayout, not a text view, so text setters are not
     * available on it.
     */
    @NonNull
    public final ConstraintLayout tvValueEighteen;

    @NonNull
    public final ConstraintLayout clSection5;

    @NonNull
    public final ConstraintLayout clSection6;

    @NonNull
    public final ConstraintLayout clSection7;

    @NonNull
    public final ConstraintLayout clSection8;

    @NonNull
    public final ConstraintLayout clSection9;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The AppCompatEditText fields hold user input; reading them returns the widget's current
     * text, since this base class sets up no binding that copies text to or from viewModel.
     */
    @NonNull
    public final AppCompatEditText etName;

    /**
     * Password inputs pair with error views by name only: etConfirmNewPassword, etNewPassword and
     * etOldPassword with the TextView fields tvConfirmNewPasswordError, tvNewPasswordError and
     * tvOldPasswordError, and etPassword and etConfirmPassword with AppCompatTextView error
     * fields; nothing here links an input to its error view.
     */
    @NonNull
    public final AppCompatEditText etConfirmNewPassword;

    @NonNull
    public final AppCompatEditText etNewPassword;

    @NonNull
    public final AppCompatEditText etConfirmPassword;

    @NonNull
    public final AppCompatEditText etOldPassword;

    /**
     * tvValueSeven is an AppCompatTextView placed among the edit texts; in the constructor it sits
     * between etOldPassword and etPassword, and callers must match that slot.
     */
    @NonNull
    public final AppCompatTextView tvValueSeven;

    @NonNull
    public final AppCompatEditText etPassword;

    @NonNull
    public final AppCompatTextView tvLabelTwo;

    @NonNull
    public final AppCompatTextView tvLabelThree;

    @NonNull
    public final AppCompatEditText etDob;

    @NonNull
    public final AppCompatTextView tvLabelFour;

    @NonNull
    public final AppCompatEditText etField1;

    /**
     * tvValueNine is an AppCompatEditText, so it accepts input like the et fields and its getText
     * returns an Editable.
     */
    @NonNull
    public final AppCompatEditText tvValueNine;

    /**
     * tvValueEleven and tvValueFourteen are AppCompatImageViews grouped with the arrow icons, so
     * they take drawables rather than text.
     */
    @NonNull
    public final AppCompatImageView tvValueEleven;

    @NonNull
    public final AppCompatImageView ivArrowUD;

    @NonNull
    public final AppCompatImageView ivArrowMEV;

    @NonNull
    public final AppCompatImageView ivFive;

    @NonNull
    public final AppCompatImageView tvValueFourteen;

    /**
     * The six LinearLayoutCompat fields arrive in the constructor in numeric order llOne to llSix,
     * unlike this declaration order.
     */
    @NonNull
    public final LinearLayoutCompat llOne;

    @NonNull
    public final LinearLayoutCompat llThree;

    @NonNull
    public final LinearLayoutCompat llTwo;

    @NonNull
    public final LinearLayoutCompat llFour;

    @NonNull
    public final LinearLayoutCompat llFive;

    @NonNull
    public final LinearLayoutCompat llSix;

    @NonNull
    public final ProgressBar pbLoader;

    @NonNull
    public final AppCompatTextView tvValueOne;

    @NonNull
    public final AppCompatTextView tvValueThree;

    /**
     * Some text fields are plain TextView (tvValueFour, tvValueFive, the three password error
     * views and tvValueSixteen, tvValueNineteen) and the rest AppCompatTextView; all share
     * TextView's API, so the split shows up mainly in the constructor's argument types.
     */
    @NonNull
    public final TextView tvValueFour;

    @NonNull
    public final TextView tvValueFive;

    @NonNull
    public final AppCompatTextView tvValueTwelve;

    @NonNull
    public final TextView tvConfirmNewPasswordError;

    @NonNull
    public final AppCompatTextView tvValueEight;

    @NonNull
    public final AppCompatTextView tvConfirmPasswordError;

    @NonNull
    public final AppCompatTextView tvValueTwo;

    @NonNull
    public final AppCompatTextView tvValueTen;

    @NonNull
    public final TextView tvOldPasswordError;

    @NonNull
    public final AppCompatTextView tvLabelOne;

    @NonNull
    public final AppCompatTextView tvValueThirteen;

    @NonNull
    public final TextView tvNewPasswordError;

    @NonNull
    public final AppCompatTextView tvPasswordError;

    @NonNull
    public final TextView tvValueSixteen;

    @NonNull
    public final AppCompatTextView tvValueSeventeen;

    @NonNull
    public final AppCompatTextView tvValueSix;

    @NonNull
    public final TextView tvValueNineteen;

    @NonNull
    public final AppCompatTextView tvValueTwenty;

    @NonNull
    public final AppCompatTextView tvValueTwentyFive;

    @NonNull
    public final AppCompatTextView tvValueTwentyFour;

    @NonNull
    public final AppCompatTextView tvValueTwentyOne;

    @NonNull
    public final AppCompatTextView tvValueTwentySix;

    @NonNull
    public final AppCompatTextView tvValueTwentyThree;

    @NonNull
    public final AppCompatTextView tvValueTwentyTwo;

    protected PersonalDetailsViewModel viewModel;

    /**
     * Parameters come in a different order from the field declarations (ibTwo before ibThree here,
     * ivArrowMEV before ivArrowUD, llTwo before llThree). Assignment goes by name, so the callers must
     * follow this parameter order exactly; a swap between two views of the same type compiles but
     * binds the wrong widget.
     */
    protected PersonalDetailsBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount,
                                     AppCompatButton ibFour, AppCompatButton btSPSubmit,
                                     AppCompatImageButton ibOne,
                                     AppCompatImageButton ibTwo,
                                     AppCompatImageButton ibThree,
                                     AppCompatCheckBox cbTwo, AppCompatCheckBox cbOne,
                                     ConstraintLayout clSection1, ConstraintLayout clChangePassword,
                                     ConstraintLayout clSection3, ConstraintLayout tvValueEighteen,
                                     ConstraintLayout clSection5, ConstraintLayout clSection6,
                                     ConstraintLayout clSection7, ConstraintLayout clSection8,
                                     ConstraintLayout clSection9, ConstraintLayout clSection10,
                                     ConstraintLayout clSection11,
                                     ConstraintLayout clMobileEmailVerify,
                                     ConstraintLayout clSection13,
                                     ConstraintLayout clUserDetails,
                                     ConstraintLayout clSection15,
                                     ConstraintLayout ibFive,
                                     ConstraintLayout clSection17,
                                     ConstraintLayout clSection18,
                                     ConstraintLayout clSection19,
                                     AppCompatTextView tvTitle,
                                     AppCompatEditText etName,
                                     AppCompatEditText etConfirmNewPassword,
                                     AppCompatEditText etNewPassword,
                                     AppCompatEditText etConfirmPassword, AppCompatEditText etOldPassword,
                                     AppCompatTextView tvValueSeven,
                                     AppCompatEditText etPassword,
                                     AppCompatTextView tvLabelTwo,
                                     AppCompatTextView tvLabelThree,
                                     AppCompatEditText etDob,
                                     AppCompatTextView tvLabelFour,
                                     AppCompatEditText etField1,
                                     AppCompatEditText tvValueNine,
                                     AppCompatImageView tvValueEleven,
                                     AppCompatImageView ivArrowMEV,
                                     AppCompatImageView ivArrowUD, AppCompatImageView ivFive,
                                     AppCompatImageView tvValueFourteen,
                                     LinearLayoutCompat llOne, LinearLayoutCompat llTwo,
                                     LinearLayoutCompat llThree, LinearLayoutCompat llFour,
                                     LinearLayoutCompat llFive, LinearLayoutCompat llSix,
                                     ProgressBar pbLoader,
                                     AppCompatTextView tvValueOne, AppCompatTextView tvValueTwo,
                                     AppCompatTextView tvValueThree,
                                     TextView tvValueFour,
                                     TextView tvValueFive,
                                     AppCompatTextView tvValueTwelve,
                                     TextView tvConfirmNewPasswordError,
                                     AppCompatTextView tvValueEight,
                                     AppCompatTextView tvConfirmPasswordError,
                                     AppCompatTextView tvValueTen,
                                     TextView tvOldPasswordError,
                                     AppCompatTextView tvLabelOne,
                                     AppCompatTextView tvValueThirteen,
                                     TextView tvNewPasswordError,
                                     AppCompatTextView tvPasswordError,
                                     TextView tvValueSixteen,
                                     AppCompatTextView tvValueSeventeen,
                                     AppCompatTextView tvValueSix,
                                     TextView tvValueNineteen,
                                     AppCompatTextView tvValueTwenty,
                                     AppCompatTextView tvValueTwentyFive,
                                     AppCompatTextView tvValueTwentyFour,
                                     AppCompatTextView tvValueTwentyOne,
                                     AppCompatTextView tvValueTwentySix,
                                     AppCompatTextView tvValueTwentyThree,
                                     AppCompatTextView tvValueTwentyTwo) {
        // The super call must come first; _localFieldCount tells ViewDataBinding how many
        // observable fields the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given, with no null check, so the @NonNull marks are a
        // promise from the caller and are not enforced here.
        this.ibFour = ibFour;
        this.btSPSubmit = btSPSubmit;
        this.ibOne = ibOne;
        this.ibTwo = ibTwo;
        this.ibThree = ibThree;
        this.cbTwo = cbTwo;
        this.cbOne = cbOne;
        this.clSection1 = clSection1;
        // clChangePassword is taken second among the layouts, matching the parameter list rather
        // than the declarations, where it follows clSection19.
        this.clChangePassword = clChangePassword;
        this.clSection3 = clSection3;
        this.tvValueEighteen = tvValueEighteen;
        this.clSection5 = clSection5;
        this.clSection6 = clSection6;
        this.clSection7 = clSection7;
        this.clSection8 = clSection8;
        this.clSection9 = clSection9;
        this.clSection10 = clSection10;
        this.clSection11 = clSection11;
        this.clMobileEmailVerify = clMobileEmailVerify;
        this.clSection13 = clSection13;
        this.clUserDetails = clUserDetails;
        this.clSection15 = clSection15;
        this.ibFive = ibFive;
        this.clSection17 = clSection17;
        this.clSection18 = clSection18;
        this.clSection19 = clSection19;
        this.tvTitle = tvTitle;
        this.etName = etName;
        this.etConfirmNewPassword = etConfirmNewPassword;
        this.etNewPassword = etNewPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etOldPassword = etOldPassword;
        this.tvValueSeven = tvValueSeven;
        this.etPassword = etPassword;
        this.tvLabelTwo = tvLabelTwo;
        this.tvLabelThree = tvLabelThree;
        this.etDob = etDob;
        this.tvLabelFour = tvLabelFour;
        this.etField1 = etField1;
        this.tvValueNine = tvValueNine;
        this.tvValueEleven = tvValueEleven;
        this.ivArrowMEV = ivArrowMEV;
        this.ivArrowUD = ivArrowUD;
        this.ivFive = ivFive;
        this.tvValueFourteen = tvValueFourteen;
        this.llOne = llOne;
        this.llTwo = llTwo;
        this.llThree = llThree;
        this.llFour = llFour;
        this.llFive = llFive;
        this.llSix = llSix;
        this.pbLoader = pbLoader;
        this.tvValueOne = tvValueOne;
        this.tvValueTwo = tvValueTwo;
        this.tvValueThree = tvValueThree;
        this.tvValueFour = tvValueFour;
        this.tvValueFive = tvValueFive;
        this.tvValueTwelve = tvValueTwelve;
        this.tvConfirmNewPasswordError = tvConfirmNewPasswordError;
        this.tvValueEight = tvValueEight;
        this.tvConfirmPasswordError = tvConfirmPasswordError;
        this.tvValueTen = tvValueTen;
        this.tvOldPasswordError = tvOldPasswordError;
        this.tvLabelOne = tvLabelOne;
        this.tvValueThirteen = tvValueThirteen;
        this.tvNewPasswordError = tvNewPasswordError;
        this.tvPasswordError = tvPasswordError;
        this.tvValueSixteen = tvValueSixteen;
        this.tvValueSeventeen = tvValueSeventeen;
        this.tvValueSix = tvValueSix;
        this.tvValueNineteen = tvValueNineteen;
        this.tvValueTwenty = tvValueTwenty;
        this.tvValueTwentyFive = tvValueTwentyFive;
        this.tvValueTwentyFour = tvValueTwentyFour;
        this.tvValueTwentyOne = tvValueTwentyOne;
        this.tvValueTwentySix = tvValueTwentySix;
        this.tvValueTwentyThree = tvValueTwentyThree;
        this.tvValueTwentyTwo = tvValueTwentyTwo;
    }

    public abstract void setViewModel(@Nullable
                                              PersonalDetailsViewModel viewModel);
}
