/*
 * Holds typed references to the views of a document-verification layout, so callers reach widgets
 * through named public fields instead of looking them up by id. The abstract class extends the
 * data-binding base ViewDataBinding. A subclass resolves the views and hands them to the protected
 * constructor, which stores each one in its final field in one fixed order. The only state that
 * can change afterwards is the protected viewModel reference. The way a model is attached is left
 * to each subclass through the abstract setViewModel.
 */
package com.ixvenex.poker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvenex.poker.view.fragments.DocumentVerificationViewModel;

/**
 * Being abstract, this type is never created directly. Every instance comes from a subclass that
 * calls the protected constructor with already-resolved views.
 */
public abstract class DocumentVerificationBinding extends ViewDataBinding {
    /**
     * Thirteen AppCompatButton fields, buttonOne to buttonThirteen, are filled from the first
     * thirteen button parameters in order. A fourteenth button, buttonFourteen, is a plain Button
     * and is declared much further down.
     */
    @NonNull
    public final AppCompatButton buttonOne;
    @NonNull
    public final AppCompatButton buttonTwo;
    @NonNull
    public final AppCompatButton buttonThree;
    @NonNull
    public final AppCompatButton buttonFour;
    @NonNull
    public final AppCompatButton buttonFive;
    @NonNull
    public final AppCompatButton buttonSix;
    @NonNull
    public final AppCompatButton buttonSeven;
    @NonNull
    public final AppCompatButton buttonEight;
    @NonNull
    public final AppCompatButton buttonNine;
    @NonNull
    public final AppCompatButton buttonTen;
    @NonNull
    public final AppCompatButton buttonEleven;
    @NonNull
    public final AppCompatButton buttonTwelve;
    @NonNull
    public final AppCompatButton buttonThirteen;
    /**
     * Forty-one ConstraintLayout fields, containerOne to containerFortyOne, take constraintLayout
     * to constraintLayout41 in the same order. They all share one type, so swapping two arguments
     * at the call site would still compile but would leave the fields pointing at the wrong views.
     */
    @NonNull
    public final ConstraintLayout containerOne;
    @NonNull
    public final ConstraintLayout containerTwo;
    @NonNull
    public final ConstraintLayout containerThree;
    @NonNull
    public final ConstraintLayout containerFour;
    @NonNull
    public final ConstraintLayout containerFive;
    @NonNull
    public final ConstraintLayout containerSix;
    @NonNull
    public final ConstraintLayout containerSeven;
    @NonNull
    public final ConstraintLayout containerEight;
    @NonNull
    public final ConstraintLayout containerNine;
    @NonNull
    public final ConstraintLayout containerTen;
    @NonNull
    public final ConstraintLayout containerEleven;
    @NonNull
    public final ConstraintLayout containerTwelve;
    @NonNull
    public final ConstraintLayout containerThirteen;
    @NonNull
    public final ConstraintLayout containerFourteen;
    @NonNull
    public final ConstraintLayout containerFifteen;
    @NonNull
    public final ConstraintLayout containerSixteen;
    @NonNull
    public final ConstraintLayout containerSeventeen;
    @NonNull
    public final ConstraintLayout containerEighteen;
    @NonNull
    public final ConstraintLayout containerNineteen;
    @NonNull
    public final ConstraintLayout containerTwenty;
    @NonNull
    public final ConstraintLayout containerTwentyOne;
    @NonNull
    public final ConstraintLayout containerTwentyTwo;
    @NonNull
    public final ConstraintLayout containerTwentyThree;
    @NonNull
    public final ConstraintLayout containerTwentyFour;
    @NonNull
    public final ConstraintLayout containerTwentyFive;
    @NonNull
    public final ConstraintLayout containerTwentySix;
    @NonNull
    public final ConstraintLayout containerTwentySeven;
    @NonNull
    public final ConstraintLayout containerTwentyEight;
    @NonNull
    public final ConstraintLayout containerTwentyNine;
    @NonNull
    public final ConstraintLayout containerThirty;
    @NonNull
    public final ConstraintLayout containerThirtyOne;
    @NonNull
    public final ConstraintLayout containerThirtyTwo;
    @NonNull
    public final ConstraintLayout containerThirtyThree;
    @NonNull
    public final ConstraintLayout containerThirtyFour;
    @NonNull
    public final ConstraintLayout containerThirtyFive;
    @NonNull
    public final ConstraintLayout containerThirtySix;
    @NonNull
    public final ConstraintLayout containerThirtySeven;
    @NonNull
    public final ConstraintLayout containerThirtyEight;
    @NonNull
    public final ConstraintLayout containerThirtyNine;
    @NonNull
    public final ConstraintLayout containerForty;
    @NonNull
    public final ConstraintLayout containerFortyOne;
    /**
     * The two AppCompatEditText fields come from appCompatEditText and appCompatEditText2 in that
     * order.
     */
    @NonNull
    public final AppCompatEditText inputOne;
    @NonNull
    public final AppCompatEditText inputTwo;
    /**
     * The four FrameLayout fields map one to one onto frameLayout to frameLayout4.
     */
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final FrameLayout frameThree;
    @NonNull
    public final FrameLayout frameFour;
    /**
     * imageOne is typed as a plain ImageView, not AppCompatImageView. Its constructor parameter is
     * separate from the run of icon parameters that follows it.
     */
    @NonNull
    public final ImageView imageOne;
    /**
     * Twenty-two AppCompatImageView fields, iconOne to iconTwentyTwo, are filled from
     * appCompatImageView to appCompatImageView22 in order. Because they share one type, only
     * parameter position tells them apart.
     */
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final AppCompatImageView iconFive;
    @NonNull
    public final AppCompatImageView iconSix;
    @NonNull
    public final AppCompatImageView iconSeven;
    @NonNull
    public final AppCompatImageView iconEight;
    @NonNull
    public final AppCompatImageView iconNine;
    @NonNull
    public final AppCompatImageView iconTen;
    @NonNull
    public final AppCompatImageView iconEleven;
    @NonNull
    public final AppCompatImageView iconTwelve;
    @NonNull
    public final AppCompatImageView iconThirteen;
    @NonNull
    public final AppCompatImageView iconFourteen;
    @NonNull
    public final AppCompatImageView iconFifteen;
    @NonNull
    public final AppCompatImageView iconSixteen;
    @NonNull
    public final AppCompatImageView iconSeventeen;
    @NonNull
    public final AppCompatImageView iconEighteen;
    @NonNull
    public final AppCompatImageView iconNineteen;
    @NonNull
    public final AppCompatImageView iconTwenty;
    @NonNull
    public final AppCompatImageView iconTwentyOne;
    @NonNull
    public final AppCompatImageView iconTwentyTwo;
    /**
     * This is the only LinearLayoutCompat in the binding.
     */
    @NonNull
    public final LinearLayoutCompat linearLayout;
    /**
     * The two NestedScrollView fields are taken in order from nestedScrollView and
     * nestedScrollView2.
     */
    @NonNull
    public final NestedScrollView scrollOne;
    @NonNull
    public final NestedScrollView scrollTwo;
    /**
     * The two ProgressBar fields, in order.
     */
    @NonNull
    public final ProgressBar progressOne;
    @NonNull
    public final ProgressBar progressTwo;
    /**
     * This is the only RecyclerView in the binding. Its adapter and layout manager are not set by
     * this class.
     */
    @NonNull
    public final RecyclerView recyclerList;
    /**
     * This is the only Spinner in the binding.
     */
    @NonNull
    public final Spinner spinnerOne;
    /**
     * textOne is the first AppCompatTextView parameter. Unlike the other text fields, it is
     * separated from textTwo by the Button parameter in the constructor list.
     */
    @NonNull
    public final AppCompatTextView textOne;
    /**
     * buttonFourteen is a plain android.widget.Button. Its parameter sits between the first and
     * second AppCompatTextView parameters, not with the other buttons. Moving it in the list would
     * shift every later text view by one.
     */
    @NonNull
    public final Button buttonFourteen;
    /**
     * textTwo to textThirtyOne take appCompatTextView2 to appCompatTextView31 in order, giving
     * thirty-one text view fields in all.
     */
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final AppCompatTextView textFour;
    @NonNull
    public final AppCompatTextView textFive;
    @NonNull
    public final AppCompatTextView textSix;
    @NonNull
    public final AppCompatTextView textSeven;
    @NonNull
    public final AppCompatTextView textEight;
    @NonNull
    public final AppCompatTextView textNine;
    @NonNull
    public final AppCompatTextView textTen;
    @NonNull
    public final AppCompatTextView textEleven;
    @NonNull
    public final AppCompatTextView textTwelve;
    @NonNull
    public final AppCompatTextView textThirteen;
    @NonNull
    public final AppCompatTextView textFourteen;
    @NonNull
    public final AppCompatTextView textFifteen;
    @NonNull
    public final AppCompatTextView textSixteen;
    @NonNull
    public final AppCompatTextView textSeventeen;
    @NonNull
    public final AppCompatTextView textEighteen;
    @NonNull
    public final AppCompatTextView textNineteen;
    @NonNull
    public final AppCompatTextView textTwenty;
    @NonNull
    public final AppCompatTextView textTwentyOne;
    @NonNull
    public final AppCompatTextView textTwentyTwo;
    @NonNull
    public final AppCompatTextView textTwentyThree;
    @NonNull
    public final AppCompatTextView textTwentyFour;
    @NonNull
    public final AppCompatTextView textTwentyFive;
    @NonNull
    public final AppCompatTextView textTwentySix;
    @NonNull
    public final AppCompatTextView textTwentySeven;
    @NonNull
    public final AppCompatTextView textTwentyEight;
    @NonNull
    public final AppCompatTextView textTwentyNine;
    @NonNull
    public final AppCompatTextView textThirty;
    @NonNull
    public final AppCompatTextView textThirtyOne;
    /**
     * The constructor does not assign this field, so it starts null. It stays null until a
     * subclass stores a model, typically from its setViewModel implementation. Code reading it
     * must allow for null.
     */
    protected DocumentVerificationViewModel viewModel;

    protected DocumentVerificationBinding(Object obj, View view, int i, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatButton appCompatButton3, AppCompatButton appCompatButton4, AppCompatButton appCompatButton5, AppCompatButton appCompatButton6, AppCompatButton appCompatButton7, AppCompatButton appCompatButton8, AppCompatButton appCompatButton9, AppCompatButton appCompatButton10, AppCompatButton appCompatButton11, AppCompatButton appCompatButton12, AppCompatButton appCompatButton13, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9, ConstraintLayout constraintLayout10, ConstraintLayout constraintLayout11, ConstraintLayout constraintLayout12, ConstraintLayout constraintLayout13, ConstraintLayout constraintLayout14, ConstraintLayout constraintLayout15, ConstraintLayout constraintLayout16, ConstraintLayout constraintLayout17, ConstraintLayout constraintLayout18, ConstraintLayout constraintLayout19, ConstraintLayout constraintLayout20, ConstraintLayout constraintLayout21, ConstraintLayout constraintLayout22, ConstraintLayout constraintLayout23, ConstraintLayout constraintLayout24, ConstraintLayout constraintLayout25, ConstraintLayout constraintLayout26, ConstraintLayout constraintLayout27, ConstraintLayout constraintLayout28, ConstraintLayout constraintLayout29, ConstraintLayout constraintLayout30, ConstraintLayout constraintLayout31, ConstraintLayout constraintLayout32, ConstraintLayout constraintLayout33, ConstraintLayout constraintLayout34, ConstraintLayout constraintLayout35, ConstraintLayout constraintLayout36, ConstraintLayout constraintLayout37, ConstraintLayout constraintLayout38, ConstraintLayout constraintLayout39, ConstraintLayout constraintLayout40, ConstraintLayout constraintLayout41, AppCompatEditText appCompatEditText, AppCompatEditText appCompatEditText2, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, ImageView imageView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, AppCompatImageView appCompatImageView8, AppCompatImageView appCompatImageView9, AppCompatImageView appCompatImageView10, AppCompatImageView appCompatImageView11, AppCompatImageView appCompatImageView12, AppCompatImageView appCompatImageView13, AppCompatImageView appCompatImageView14, AppCompatImageView appCompatImageView15, AppCompatImageView appCompatImageView16, AppCompatImageView appCompatImageView17, AppCompatImageView appCompatImageView18, AppCompatImageView appCompatImageView19, AppCompatImageView appCompatImageView20, AppCompatImageView appCompatImageView21, AppCompatImageView appCompatImageView22, LinearLayoutCompat linearLayoutCompat, NestedScrollView nestedScrollView, NestedScrollView nestedScrollView2, ProgressBar progressBar, ProgressBar progressBar2, RecyclerView recyclerView, Spinner spinner, AppCompatTextView appCompatTextView, Button button, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15, AppCompatTextView appCompatTextView16, AppCompatTextView appCompatTextView17, AppCompatTextView appCompatTextView18, AppCompatTextView appCompatTextView19, AppCompatTextView appCompatTextView20, AppCompatTextView appCompatTextView21, AppCompatTextView appCompatTextView22, AppCompatTextView appCompatTextView23, AppCompatTextView appCompatTextView24, AppCompatTextView appCompatTextView25, AppCompatTextView appCompatTextView26, AppCompatTextView appCompatTextView27, AppCompatTextView appCompatTextView28, AppCompatTextView appCompatTextView29, AppCompatTextView appCompatTextView30, AppCompatTextView appCompatTextView31) {
        // Java requires the base constructor to run before any field is assigned. The base class
        // keeps the root view and binding component that the rest of the data-binding machinery
        // uses.
        super(obj, view, i);
        // Each assignment below pairs the Nth parameter of a type with the Nth field of that type.
        // The exceptions are imageOne and buttonFourteen, which have single parameters of their
        // own types.
        this.buttonOne = appCompatButton;
        this.buttonTwo = appCompatButton2;
        this.buttonThree = appCompatButton3;
        this.buttonFour = appCompatButton4;
        this.buttonFive = appCompatButton5;
        this.buttonSix = appCompatButton6;
        this.buttonSeven = appCompatButton7;
        this.buttonEight = appCompatButton8;
        this.buttonNine = appCompatButton9;
        this.buttonTen = appCompatButton10;
        this.buttonEleven = appCompatButton11;
        this.buttonTwelve = appCompatButton12;
        this.buttonThirteen = appCompatButton13;
        this.containerOne = constraintLayout;
        this.containerTwo = constraintLayout2;
        this.containerThree = constraintLayout3;
        this.containerFour = constraintLayout4;
        this.containerFive = constraintLayout5;
        this.containerSix = constraintLayout6;
        this.containerSeven = constraintLayout7;
        this.containerEight = constraintLayout8;
        this.containerNine = constraintLayout9;
        this.containerTen = constraintLayout10;
        this.containerEleven = constraintLayout11;
        this.containerTwelve = constraintLayout12;
        this.containerThirteen = constraintLayout13;
        this.containerFourteen = constraintLayout14;
        this.containerFifteen = constraintLayout15;
        this.containerSixteen = constraintLayout16;
        this.containerSeventeen = constraintLayout17;
        this.containerEighteen = constraintLayout18;
        this.containerNineteen = constraintLayout19;
        this.containerTwenty = constraintLayout20;
        this.containerTwentyOne = constraintLayout21;
        this.containerTwentyTwo = constraintLayout22;
        this.containerTwentyThree = constraintLayout23;
        this.containerTwentyFour = constraintLayout24;
        this.containerTwentyFive = constraintLayout25;
        this.containerTwentySix = constraintLayout26;
        this.containerTwentySeven = constraintLayout27;
        this.containerTwentyEight = constraintLayout28;
        this.containerTwentyNine = constraintLayout29;
        this.containerThirty = constraintLayout30;
        this.containerThirtyOne = constraintLayout31;
        this.containerThirtyTwo = constraintLayout32;
        this.containerThirtyThree = constraintLayout33;
        this.containerThirtyFour = constraintLayout34;
        this.containerThirtyFive = constraintLayout35;
        this.containerThirtySix = constraintLayout36;
        this.containerThirtySeven = constraintLayout37;
        this.containerThirtyEight = constraintLayout38;
        this.containerThirtyNine = constraintLayout39;
        this.containerForty = constraintLayout40;
        this.containerFortyOne = constraintLayout41;
        this.inputOne = appCompatEditText;
        this.inputTwo = appCompatEditText2;
        this.frameOne = frameLayout;
        this.frameTwo = frameLayout2;
        this.frameThree = frameLayout3;
        this.frameFour = frameLayout4;
        this.imageOne = imageView;
        this.iconOne = appCompatImageView;
        this.iconTwo = appCompatImageView2;
        this.iconThree = appCompatImageView3;
        this.iconFour = appCompatImageView4;
        this.iconFive = appCompatImageView5;
        this.iconSix = appCompatImageView6;
        this.iconSeven = appCompatImageView7;
        this.iconEight = appCompatImageView8;
        this.iconNine = appCompatImageView9;
        this.iconTen = appCompatImageView10;
        this.iconEleven = appCompatImageView11;
        this.iconTwelve = appCompatImageView12;
        this.iconThirteen = appCompatImageView13;
        this.iconFourteen = appCompatImageView14;
        this.iconFifteen = appCompatImageView15;
        this.iconSixteen = appCompatImageView16;
        this.iconSeventeen = appCompatImageView17;
        this.iconEighteen = appCompatImageView18;
        this.iconNineteen = appCompatImageView19;
        this.iconTwenty = appCompatImageView20;
        this.iconTwentyOne = appCompatImageView21;
        this.iconTwentyTwo = appCompatImageView22;
        this.linearLayout = linearLayoutCompat;
        this.scrollOne = nestedScrollView;
        this.scrollTwo = nestedScrollView2;
        this.progressOne = progressBar;
        this.progressTwo = progressBar2;
        this.recyclerList = recyclerView;
        this.spinnerOne = spinner;
        // textOne is assigned before buttonFourteen, and textTwo after it, matching where the
        // Button parameter sits in the list.
        this.textOne = appCompatTextView;
        this.buttonFourteen = button;
        this.textTwo = appCompatTextView2;
        this.textThree = appCompatTextView3;
        this.textFour = appCompatTextView4;
        this.textFive = appCompatTextView5;
        this.textSix = appCompatTextView6;
        this.textSeven = appCompatTextView7;
        this.textEight = appCompatTextView8;
        this.textNine = appCompatTextView9;
        this.textTen = appCompatTextView10;
        this.textEleven = appCompatTextView11;
        this.textTwelve = appCompatTextView12;
        this.textThirteen = appCompatTextView13;
        this.textFourteen = appCompatTextView14;
        this.textFifteen = appCompatTextView15;
        this.textSixteen = appCompatTextView16;
        this.textSeventeen = appCompatTextView17;
        this.textEighteen = appCompatTextView18;
        this.textNineteen = appCompatTextView19;
        this.textTwenty = appCompatTextView20;
        this.textTwentyOne = appCompatTextView21;
        this.textTwentyTwo = appCompatTextView22;
        this.textTwentyThree = appCompatTextView23;
        this.textTwentyFour = appCompatTextView24;
        this.textTwentyFive = appCompatTextView25;
        this.textTwentySix = appCompatTextView26;
        this.textTwentySeven = appCompatTextView27;
        this.textTwentyEight = appCompatTextView28;
        this.textTwentyNine = appCompatTextView29;
        this.textThirty = appCompatTextView30;
        // This is the last of the thirty-one text view assignments. After it, every public view
        // field is set, and only viewModel remains unassigned.
        this.textThirtyOne = appCompatTextView31;
    }

    /**
     * Implementations decide how a model is stored and what rebinding it triggers. This base class
     * only declares the entry point.
     */
    public abstract void setViewModel(DocumentVerificationViewModel viewModel);
}
