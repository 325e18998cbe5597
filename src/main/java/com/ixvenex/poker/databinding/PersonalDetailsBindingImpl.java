/*
 * Wires the personal details layout: it fills a 79-slot bindings array from the inflated tree,
 * hands 78 of those views to the parent constructor by position, and keeps the root scroll view
 * itself. Each resource id in the static map points at a slot in that array, and the constructor's
 * cast list reads the slots in the order that the parent's parameters expect. setViewModel only
 * stores the model and executeBindings only clears the pending flags, so the flag word tracks
 * whether a pass is due but no view is written from data. setVariable accepts just the view model
 * id.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.BR;
import com.ixvenex.poker.R;
import com.ixvenex.poker.view.fragments.PersonalDetailsViewModel;

/**
 * PersonalDetailsBindingImpl class
 */
public class PersonalDetailsBindingImpl extends PersonalDetailsBinding {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Read only by mapBindings in the public constructor; being static, it is built once per class
     * load and shared by all instances.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the bindings array, not view order; a new view needs an unused
        // slot and a larger count passed to mapBindings in the constructor.
        sViewsWithIds.put(R.id.clUserDetailsContainer, 1);
        sViewsWithIds.put(R.id.clUserDetailsHeader, 2);
        sViewsWithIds.put(R.id.ivArrowUD, 3);
        sViewsWithIds.put(R.id.clModifyUserDetails, 4);
        sViewsWithIds.put(R.id.tvUserNameTitle, 5);
        sViewsWithIds.put(R.id.clChangeUserName, 6);
        sViewsWithIds.put(R.id.etUsername, 7);
        sViewsWithIds.put(R.id.tvChange, 8);
        sViewsWithIds.put(R.id.tvUserNameInsMsg, 9);
        sViewsWithIds.put(R.id.tvScreenName, 10);
        sViewsWithIds.put(R.id.etScreenName, 11);
        sViewsWithIds.put(R.id.tvNameAsPerPAN, 12);
        sViewsWithIds.put(R.id.etNameAsPerPAN, 13);
        sViewsWithIds.put(R.id.tvUserGender, 14);
        sViewsWithIds.put(R.id.etUserGender, 15);
        sViewsWithIds.put(R.id.tvUserDOB, 16);
        sViewsWithIds.put(R.id.etDOBAsPerPAN, 17);
        sViewsWithIds.put(R.id.tvAddress, 18);
        sViewsWithIds.put(R.id.etAddress, 19);
        sViewsWithIds.put(R.id.clMobEmailVerification, 20);
        sViewsWithIds.put(R.id.clMobEmailVeriHeader, 21);
        sViewsWithIds.put(R.id.ivArrowMEV, 22);
        sViewsWithIds.put(R.id.clMobEmailVerifyContainer, 23);
        sViewsWithIds.put(R.id.tvUserMobNo, 24);
        sViewsWithIds.put(R.id.clMobileNoVerification, 25);
        sViewsWithIds.put(R.id.etUserMobileNo, 26);
        sViewsWithIds.put(R.id.btVerify, 27);
        sViewsWithIds.put(R.id.clPreferredMobNo, 28);
        sViewsWithIds.put(R.id.cbPreferredNo, 29);
        sViewsWithIds.put(R.id.tvUserAlternateMobNo, 30);
        sViewsWithIds.put(R.id.clAlterMobileNoVerification, 31);
        sViewsWithIds.put(R.id.etAlternateMobNo, 32);
        sViewsWithIds.put(R.id.btVerifyAltMobNo, 33);
        sViewsWithIds.put(R.id.clVerifyAlternateNo, 34);
        sViewsWithIds.put(R.id.cbAlternateNo, 35);
        sViewsWithIds.put(R.id.tvUserEmailID, 36);
        sViewsWithIds.put(R.id.clEmailVerification, 37);
        sViewsWithIds.put(R.id.etUserEmail, 38);
        sViewsWithIds.put(R.id.btVerifyEmail, 39);
        sViewsWithIds.put(R.id.clChangePassword, 40);
        sViewsWithIds.put(R.id.clChangePasswordHeader, 41);
        sViewsWithIds.put(R.id.tvSetChangePwdTitle, 42);
        sViewsWithIds.put(R.id.ivArrowCP, 43);
        sViewsWithIds.put(R.id.clCPMainContainer, 44);
        sViewsWithIds.put(R.id.clSetPasswordContainer, 45);
        sViewsWithIds.put(R.id.tvEnterNewPassword, 46);
        sViewsWithIds.put(R.id.clEnterNewPassword, 47);
        sViewsWithIds.put(R.id.etEnterPassword, 48);
        sViewsWithIds.put(R.id.ivPasswordIcon, 49);
        sViewsWithIds.put(R.id.tvPasswordErrorMsg, 50);
        sViewsWithIds.put(R.id.tvConfirmNewPassword, 51);
        sViewsWithIds.put(R.id.clConfirmNewPassword, 52);
        sViewsWithIds.put(R.id.etConfirmPassword, 53);
        sViewsWithIds.put(R.id.ivConfirmPasswordIcon, 54);
        sViewsWithIds.put(R.id.tvConfirmPasswordError, 55);
        sViewsWithIds.put(R.id.btSPSubmit, 56);
        sViewsWithIds.put(R.id.tvPasswordShould, 57);
        sViewsWithIds.put(R.id.llPasswordLength, 58);
        sViewsWithIds.put(R.id.tvSuggestion, 59);
        sViewsWithIds.put(R.id.llUpperLowerCase, 60);
        sViewsWithIds.put(R.id.llAtleastSpecialChar, 61);
        sViewsWithIds.put(R.id.clChangePasswordContainer, 62);
        sViewsWithIds.put(R.id.tvCurrentPassword, 63);
        sViewsWithIds.put(R.id.etCurrentPassword, 64);
        sViewsWithIds.put(R.id.tvCurrentPasswordError, 65);
        sViewsWithIds.put(R.id.tvCPNewPassword, 66);
        sViewsWithIds.put(R.id.etCPNewPassword, 67);
        sViewsWithIds.put(R.id.tvNewPasswordError, 68);
        sViewsWithIds.put(R.id.tvCPConfrmNewPassword, 69);
        sViewsWithIds.put(R.id.etCPConfrmPassword, 70);
        sViewsWithIds.put(R.id.tvConfPasswordError, 71);
        sViewsWithIds.put(R.id.btCPSubmit, 72);
        sViewsWithIds.put(R.id.tvCPPasswordShould, 73);
        sViewsWithIds.put(R.id.llCPPasswordLength, 74);
        sViewsWithIds.put(R.id.tvCPSuggestion, 75);
        sViewsWithIds.put(R.id.llCPUpperLowerCase, 76);
        sViewsWithIds.put(R.id.llCPAtleastSpecialChar, 77);
        // 78 is the highest slot, which is why the array is sized 79: slot 0 is the root, found by
        // its tag, and slots 1 to 78 come from this map.
        sViewsWithIds.put(R.id.pbLoader, 78);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;

    public PersonalDetailsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // With a count below 79, the casts below would read past the end of a smaller array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings, indexed as in sViewsWithIds.
     */
    private PersonalDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the parent's parameter order, which is not slot
        // order: the first argument is slot 72 and the second is slot 56. Each cast throws
        // ClassCastException if the inflated view at that slot has another type, for example if
        // slot 78 were not a ProgressBar.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[72]
            , (androidx.appcompat.widget.AppCompatButton) bindings[56]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[39]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[35]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[32]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[70]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[67]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[53]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[64]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[61]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[77]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[74]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[76]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[58]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[60]
            , (android.widget.ProgressBar) bindings[78]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[69]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[75]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[71]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (android.widget.TextView) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[68]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (android.widget.TextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (android.widget.TextView) bindings[59]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Slot 0 holds the root view, and the cast assumes the layout's root is a
        // NestedScrollView.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to find the root, now that it has been found.
        this.rootScrollView.setTag(null);
        // Records this binding on the root view so later lookups from that view return this
        // instance.
        setRootTag(root);
        // Runs after the mDirtyFlags initializer, so it replaces the all-ones starting value with
        // 0x2 and schedules a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any earlier value is replaced, not combined; only zero versus nonzero matters to
                // hasPendingBindings here.
                this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given zero local fields, so no observable is registered and there is
        // never a field change to handle.
        return false;
    }

    @Override
    public void setViewModel(PersonalDetailsViewModel viewModel) {
        // Stores the model in the parent's field without setting a flag or requesting a rebind, so
        // calling it alone schedules no binding pass.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound from the view model here; only the pending flags are cleared
        synchronized(this) {
            // Done under the same lock as invalidateAll and hasPendingBindings, so those never see
            // a half-written flag word; after this, hasPendingBindings returns false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; for example BR.bankDetails, which exists in BR, returns
        // false here and nothing is stored. A non-null value of another type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((PersonalDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
