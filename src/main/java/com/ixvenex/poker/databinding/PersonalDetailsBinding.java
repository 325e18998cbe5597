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
 * Abstract base for the personal details screen binding; a subclass supplies setViewModel and
 * wires the views, this class only holds them.
 */
public abstract class PersonalDetailsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnPrimary;

    @NonNull
    public final AppCompatButton btnSecondary;

    @NonNull
    public final AppCompatImageButton ibOne;

    @NonNull
    public final AppCompatImageButton ibThree;

    @NonNull
    public final AppCompatImageButton ibTwo;

    @NonNull
    public final AppCompatCheckBox cbOne;

    @NonNull
    public final AppCompatCheckBox cbTwo;

    @NonNull
    public final ConstraintLayout clSection1;

    @NonNull
    public final ConstraintLayout clSection10;

    @NonNull
    public final ConstraintLayout clSection11;

    @NonNull
    public final ConstraintLayout clSection12;

    @NonNull
    public final ConstraintLayout clSection13;

    @NonNull
    public final ConstraintLayout clSection14;

    @NonNull
    public final ConstraintLayout clSection15;

    @NonNull
    public final ConstraintLayout clSection16;

    @NonNull
    public final ConstraintLayout clSection17;

    @NonNull
    public final ConstraintLayout clSection18;

    @NonNull
    public final ConstraintLayout clSection19;

    @NonNull
    public final ConstraintLayout clSection2;

    @NonNull
    public final ConstraintLayout clSection3;

    @NonNull
    public final ConstraintLayout clSection4;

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

    /**
     * Views are reached by these names, not by their place on screen, so the numbered names do not
     * tell the visual order.
     */
    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatEditText etName;

    @NonNull
    public final AppCompatEditText etEmail;

    @NonNull
    public final AppCompatEditText etPhone;

    @NonNull
    public final AppCompatEditText etAddress;

    @NonNull
    public final AppCompatEditText etCity;

    @NonNull
    public final AppCompatTextView tvLabelOne;

    @NonNull
    public final AppCompatEditText etPostcode;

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

    @NonNull
    public final AppCompatEditText etField2;

    @NonNull
    public final AppCompatImageView ivOne;

    @NonNull
    public final AppCompatImageView ivThree;

    @NonNull
    public final AppCompatImageView ivTwo;

    @NonNull
    public final AppCompatImageView ivFour;

    @NonNull
    public final AppCompatImageView ivFive;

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

    @NonNull
    public final TextView tvValueFour;

    @NonNull
    public final TextView tvValueFive;

    @NonNull
    public final AppCompatTextView tvValueSix;

    @NonNull
    public final TextView tvValueSeven;

    @NonNull
    public final AppCompatTextView tvValueEight;

    @NonNull
    public final AppCompatTextView tvValueNine;

    @NonNull
    public final AppCompatTextView tvValueTwo;

    @NonNull
    public final AppCompatTextView tvValueTen;

    @NonNull
    public final TextView tvValueEleven;

    @NonNull
    public final AppCompatTextView tvValueTwelve;

    @NonNull
    public final AppCompatTextView tvValueThirteen;

    @NonNull
    public final TextView tvValueFourteen;

    @NonNull
    public final AppCompatTextView tvValueFifteen;

    @NonNull
    public final TextView tvValueSixteen;

    @NonNull
    public final AppCompatTextView tvValueSeventeen;

    @NonNull
    public final AppCompatTextView tvValueEighteen;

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

    /**
     * Set through setViewModel; null until then, so anything read through it must allow for a
     * missing model.
     */
    protected PersonalDetailsViewModel viewModel;

    /**
     * Parameters come in a different order from the field declarations (ibTwo before ibThree here,
     * ivTwo before ivThree, llTwo before llThree). Assignment goes by name, so the callers must
     * follow this parameter order exactly; a swap between two views of the same type compiles but
     * binds the wrong widget.
     */
    protected PersonalDetailsBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount,
                                     AppCompatButton btnPrimary, AppCompatButton btnSecondary,
                                     AppCompatImageButton ibOne,
                                     AppCompatImageButton ibTwo,
                                     AppCompatImageButton ibThree,
                                     AppCompatCheckBox cbOne, AppCompatCheckBox cbTwo,
                                     ConstraintLayout clSection1, ConstraintLayout clSection2,
                                     ConstraintLayout clSection3, ConstraintLayout clSection4,
                                     ConstraintLayout clSection5, ConstraintLayout clSection6,
                                     ConstraintLayout clSection7, ConstraintLayout clSection8,
                                     ConstraintLayout clSection9, ConstraintLayout clSection10,
                                     ConstraintLayout clSection11,
                                     ConstraintLayout clSection12,
                                     ConstraintLayout clSection13,
                                     ConstraintLayout clSection14,
                                     ConstraintLayout clSection15,
                                     ConstraintLayout clSection16,
                                     ConstraintLayout clSection17,
                                     ConstraintLayout clSection18,
                                     ConstraintLayout clSection19,
                                     AppCompatTextView tvTitle,
                                     AppCompatEditText etName,
                                     AppCompatEditText etEmail,
                                     AppCompatEditText etPhone,
                                     AppCompatEditText etAddress, AppCompatEditText etCity,
                                     AppCompatTextView tvLabelOne,
                                     AppCompatEditText etPostcode,
                                     AppCompatTextView tvLabelTwo,
                                     AppCompatTextView tvLabelThree,
                                     AppCompatEditText etDob,
                                     AppCompatTextView tvLabelFour,
                                     AppCompatEditText etField1,
                                     AppCompatEditText etField2,
                                     AppCompatImageView ivOne,
                                     AppCompatImageView ivTwo,
                                     AppCompatImageView ivThree, AppCompatImageView ivFour,
                                     AppCompatImageView ivFive,
                                     LinearLayoutCompat llOne, LinearLayoutCompat llTwo,
                                     LinearLayoutCompat llThree, LinearLayoutCompat llFour,
                                     LinearLayoutCompat llFive, LinearLayoutCompat llSix,
                                     ProgressBar pbLoader,
                                     AppCompatTextView tvValueOne, AppCompatTextView tvValueTwo,
                                     AppCompatTextView tvValueThree,
                                     TextView tvValueFour,
                                     TextView tvValueFive,
                                     AppCompatTextView tvValueSix,
                                     TextView tvValueSeven,
                                     AppCompatTextView tvValueEight,
                                     AppCompatTextView tvValueNine,
                                     AppCompatTextView tvValueTen,
                                     TextView tvValueEleven,
                                     AppCompatTextView tvValueTwelve,
                                     AppCompatTextView tvValueThirteen,
                                     TextView tvValueFourteen,
                                     AppCompatTextView tvValueFifteen,
                                     TextView tvValueSixteen,
                                     AppCompatTextView tvValueSeventeen,
                                     AppCompatTextView tvValueEighteen,
                                     TextView tvValueNineteen,
                                     AppCompatTextView tvValueTwenty,
                                     AppCompatTextView tvValueTwentyFive,
                                     AppCompatTextView tvValueTwentyFour,
                                     AppCompatTextView tvValueTwentyOne,
                                     AppCompatTextView tvValueTwentySix,
                                     AppCompatTextView tvValueTwentyThree,
                                     AppCompatTextView tvValueTwentyTwo) {
        // _localFieldCount is the number of observable slots the base class tracks for this
        // binding; it must match the registration ids a subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.ibOne = ibOne;
        this.ibTwo = ibTwo;
        this.ibThree = ibThree;
        this.cbOne = cbOne;
        this.cbTwo = cbTwo;
        this.clSection1 = clSection1;
        this.clSection2 = clSection2;
        this.clSection3 = clSection3;
        this.clSection4 = clSection4;
        this.clSection5 = clSection5;
        this.clSection6 = clSection6;
        this.clSection7 = clSection7;
        this.clSection8 = clSection8;
        this.clSection9 = clSection9;
        this.clSection10 = clSection10;
        this.clSection11 = clSection11;
        this.clSection12 = clSection12;
        this.clSection13 = clSection13;
        this.clSection14 = clSection14;
        this.clSection15 = clSection15;
        this.clSection16 = clSection16;
        this.clSection17 = clSection17;
        this.clSection18 = clSection18;
        this.clSection19 = clSection19;
        this.tvTitle = tvTitle;
        this.etName = etName;
        this.etEmail = etEmail;
        this.etPhone = etPhone;
        this.etAddress = etAddress;
        this.etCity = etCity;
        this.tvLabelOne = tvLabelOne;
        this.etPostcode = etPostcode;
        this.tvLabelTwo = tvLabelTwo;
        this.tvLabelThree = tvLabelThree;
        this.etDob = etDob;
        this.tvLabelFour = tvLabelFour;
        this.etField1 = etField1;
        this.etField2 = etField2;
        this.ivOne = ivOne;
        this.ivTwo = ivTwo;
        this.ivThree = ivThree;
        this.ivFour = ivFour;
        this.ivFive = ivFive;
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
        this.tvValueSix = tvValueSix;
        this.tvValueSeven = tvValueSeven;
        this.tvValueEight = tvValueEight;
        this.tvValueNine = tvValueNine;
        this.tvValueTen = tvValueTen;
        this.tvValueEleven = tvValueEleven;
        this.tvValueTwelve = tvValueTwelve;
        this.tvValueThirteen = tvValueThirteen;
        this.tvValueFourteen = tvValueFourteen;
        this.tvValueFifteen = tvValueFifteen;
        this.tvValueSixteen = tvValueSixteen;
        this.tvValueSeventeen = tvValueSeventeen;
        this.tvValueEighteen = tvValueEighteen;
        this.tvValueNineteen = tvValueNineteen;
        this.tvValueTwenty = tvValueTwenty;
        this.tvValueTwentyFive = tvValueTwentyFive;
        this.tvValueTwentyFour = tvValueTwentyFour;
        this.tvValueTwentyOne = tvValueTwentyOne;
        this.tvValueTwentySix = tvValueTwentySix;
        this.tvValueTwentyThree = tvValueTwentyThree;
        this.tvValueTwentyTwo = tvValueTwentyTwo;
    }

    /**
     * Null is allowed and clears the model from the binding.
     */
    public abstract void setViewModel(@Nullable
                                              PersonalDetailsViewModel viewModel);
}
