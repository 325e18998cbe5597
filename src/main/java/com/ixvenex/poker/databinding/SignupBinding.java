/*
 * Binds a sign-up form's two edit texts to a SignupViewModel in both directions: etEmail to
 * getUserField() and etPassword to getSignupCodeField(), both ObservableField<String>. mapBindings
 * and the static id table put the views into an array, which the constructor casts into
 * SignupFormBinding's fields before calling invalidateAll. Observable changes, setViewModel and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then clears
 * the bits and refreshes only the views those bits cover. User edits flow back through the two
 * InverseBindingListeners, which write into the same fields, and through the text watchers, which
 * forward every change to the view model.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvenex.poker.BR;
import com.ixvenex.poker.R;
import com.ixvenex.poker.viewmodel.SignupViewModel;

public class SignupBinding extends SignupFormBinding  {
    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, filling slots 3 to 19; slots 0 to 2 are not
     * listed because they hold the root and the two bound edit texts, whose binding tags are
     * cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 3);
        sViewsWithIds.put(R.id.tvSignUp, 4);
        sViewsWithIds.put(R.id.tvMobNo, 5);
        sViewsWithIds.put(R.id.tvErrorMobNo, 6);
        sViewsWithIds.put(R.id.clEnterRefCode, 7);
        sViewsWithIds.put(R.id.clRefCodeClick, 8);
        sViewsWithIds.put(R.id.tvHaveRefCode, 9);
        sViewsWithIds.put(R.id.tvRefCode, 10);
        sViewsWithIds.put(R.id.tvRCErrorMsg, 11);
        sViewsWithIds.put(R.id.clReferralCode, 12);
        sViewsWithIds.put(R.id.cbRCTermCondition, 13);
        sViewsWithIds.put(R.id.tvRCTermMsg, 14);
        sViewsWithIds.put(R.id.tvRCShowTermCondition, 15);
        sViewsWithIds.put(R.id.btRCGetOtp, 16);
        sViewsWithIds.put(R.id.tvAlredyAccText, 17);
        sViewsWithIds.put(R.id.btLoginNow, 18);
        sViewsWithIds.put(R.id.pbLoader, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private MobNoTextWatcher mMobNoTextWatcher;
    /**
     * Both watchers are created lazily in executeBindings and then reused, so a new view model is
     * rebound into the same instance.
     */
    private RefCodeTextWatcher mRefCodeTextWatcher;
    /**
     * Called when etEmail's text changes; it copies the text into getUserField(), dropping the
     * edit if the model or the field is null. That set fires onChangeMobNoObservable, which sets
     * bit 0x1, and the next rebind writes the same text back, which TextViewBindingAdapter.setText
     * skips when the text is unchanged, so no loop forms.
     */
    private InverseBindingListener mMobNoChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobNo
            String mobNoVal = TextViewBindingAdapter.getTextString(etEmail);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mobNo != null
            boolean viewModelMobNoJavaLangObjectNull = false;
            // viewModel.mobNo
            ObservableField<String> viewModelMobNo = null;
            // viewModel
            SignupViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.mobNo
                viewModelMobNo = viewModel.getUserField();

                // viewModel.mobNo != null
                viewModelMobNoJavaLangObjectNull = (viewModelMobNo) != (null);
                if (viewModelMobNoJavaLangObjectNull) {
                    viewModelMobNo.set(((String) (mobNoVal)));
                }
            }
        }
    };
    /**
     * Same path for etPassword into getSignupCodeField(); the set ends in
     * onChangeRefCodeObservable and bit 0x2.
     */
    private InverseBindingListener mRefCodeChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.refCode
            String refCodeVal = TextViewBindingAdapter.getTextString(etPassword);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.refCode != null
            boolean viewModelRefCodeJavaLangObjectNull = false;
            // viewModel.refCode
            ObservableField<String> viewModelRefCode = null;
            // viewModel
            SignupViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.refCode
                viewModelRefCode = viewModel.getSignupCodeField();

                // viewModel.refCode != null
                viewModelRefCodeJavaLangObjectNull = (viewModelRefCode) != (null);
                if (viewModelRefCodeJavaLangObjectNull) {
                    viewModelRefCode.set(((String) (refCodeVal)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 user field changed, 0x2 signup code field changed, 0x4 view model replaced, 0x8
     * full invalidation; -1 sets every bit, so pending work shows even before the constructor's
     * invalidateAll replaces it with 8.
     */
    private long mDirtyFlags = -1;

    /**
     * 20 is the bindings array size, one slot for each index 0 to 19.
     */
    public SignupBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SignupBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 2 is the number of observable slots: 0 for the user field and 1 for the signup code
        // field, as used by updateRegistration and onFieldChange; each later argument is a
        // positional cast, so bindings[18] must land in the first parameter.
        super(bindingComponent, root, 2
                , (AppCompatImageButton) bindings[18]
                , (AppCompatImageButton) bindings[16]
                , (AppCompatCheckBox) bindings[13]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[12]
                , (EditText) bindings[1]
                , (EditText) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (ProgressBar) bindings[19]
                , (TextView) bindings[17]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
        );
        // The binding tags used to find these views are cleared once the views sit in their slots;
        // setRootTag then attaches this binding to the root.
        this.etEmail.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: any earlier bits are redundant because 0x8 falls in every
            // mask checked by executeBindings.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any id other than 0 or 1 reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMobNoObservable((ObservableField) object, fieldId);
            case 1 :
                return onChangeRefCodeObservable((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMobNoObservable(ObservableField<String> ViewModelMobNo, int fieldId) {
        // fieldId 0 is the whole-object notification that ObservableField.set sends; other ids
        // leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefCodeObservable(ObservableField<String> ViewModelRefCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SignupViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 lies in masks 0xd, 0xe and 0xc, so a new model re-reads both fields, moves both
            // registrations and rebuilds both watchers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while views are updated sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RefCodeTextWatcher viewModelRefCodeBindModelViewModelAndroidDatabindingAdaptersTextViewBindingAdapterTextWatcherViewModel = null;
        MobNoTextWatcher viewModelMobNoBindModelViewModelAndroidDatabindingAdaptersTextViewBindingAdapterTextWatcherViewModel = null;
        // viewModel
        SignupViewModel viewModel = mViewModel;
        // viewModel.refCode
        String viewModelRefCodeGet = null;
        // viewModel.mobNo
        String viewModelMobNoGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8. For example, setting only the user field gives 0x1: 0x1&0xd is
            // nonzero, so etEmail is refreshed, while 0x1&0xe and 0x1&0xc are zero, so etPassword
            // and the watchers are left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                // viewModel.mobNo
                ObservableField<String> viewModelMobNo = null;
                if (viewModel != null) {
                    // read viewModel.mobNo
                    viewModelMobNo = viewModel.getUserField();
                }
                // Moves the slot-0 listener to the current field, or to none when the model is
                // null, so later set() calls on the old field no longer mark this binding.
                updateRegistration(0, viewModelMobNo);
                if (viewModelMobNo != null) {
                    // read viewModel.mobNo.get()
                    viewModelMobNoGet = viewModelMobNo.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // viewModel.refCode
                ObservableField<String> viewModelRefCode1 = null;
                if (viewModel != null) {
                    // read viewModel.refCode
                    viewModelRefCode1 = viewModel.getSignupCodeField();
                }
                updateRegistration(1, viewModelRefCode1);
                if (viewModelRefCode1 != null) {
                    // read viewModel.refCode.get()
                    viewModelRefCodeGet = viewModelRefCode1.get();
                }
            }
            // With a null model both watcher variables stay null, so setTextWatcher below installs
            // no on-change callback but keeps the inverse listeners.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelMobNoBindModelViewModelAndroidDatabindingAdaptersTextViewBindingAdapterTextWatcherViewModel = (((mMobNoTextWatcher == null) ? (mMobNoTextWatcher = new MobNoTextWatcher()) : mMobNoTextWatcher).bindModel(viewModel));

                viewModelRefCodeBindModelViewModelAndroidDatabindingAdaptersTextViewBindingAdapterTextWatcherViewModel = (((mRefCodeTextWatcher == null) ? (mRefCodeTextWatcher = new RefCodeTextWatcher()) : mRefCodeTextWatcher).bindModel(viewModel));
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.etEmail, viewModelMobNoGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // etEmail receives the RefCodeTextWatcher, which forwards to onUserTextChanged, and
            // etPassword receives the MobNoTextWatcher, which forwards to onSignupCodeTextChanged,
            // so each edit text reaches the callback for its own field.
            TextViewBindingAdapter.setTextWatcher(this.etEmail, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelRefCodeBindModelViewModelAndroidDatabindingAdaptersTextViewBindingAdapterTextWatcherViewModel, (TextViewBindingAdapter.AfterTextChanged)null, mMobNoChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelMobNoBindModelViewModelAndroidDatabindingAdaptersTextViewBindingAdapterTextWatcherViewModel, (TextViewBindingAdapter.AfterTextChanged)null, mRefCodeChangedListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no model or no field, viewModelRefCodeGet stays null and etPassword is set from
            // null.
            TextViewBindingAdapter.setText(this.etPassword, viewModelRefCodeGet);
        }
    }



    public static class RefCodeTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private SignupViewModel model;

        /**
         * Returns null for a null model so executeBindings can hand the result straight to
         * setTextWatcher; otherwise it returns this same reused instance.
         */
        public RefCodeTextWatcher bindModel(SignupViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            model.onUserTextChanged(s, start, before, count);
        }

    }
    public static class MobNoTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private SignupViewModel model;

        public MobNoTextWatcher bindModel(SignupViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            model.onSignupCodeTextChanged(s, start, before, count);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable was not set.
        if (BR.viewModel == variableId) {
            setViewModel((SignupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
