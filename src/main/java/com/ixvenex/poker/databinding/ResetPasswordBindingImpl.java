/*
 * Binds a reset-password screen to a ResetPasswordViewModel in both directions. The model's
 * new-password and confirm-password ObservableFields fill two EditTexts, and typing writes back
 * into those fields and calls the model's change handlers. Changes are recorded as bits in
 * mDirtyFlags by onFieldChange, setViewModel and invalidateAll, each of which leads to a rebind
 * request. executeBindings then consumes the bits and refreshes only the views they affect. Every
 * read and write of the flags happens inside synchronized(this), so setting and consuming bits
 * cannot interleave.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvenex.poker.BR;
import com.ixvenex.poker.R;
import com.ixvenex.poker.viewmodel.ResetPasswordViewModel;

/**
 *class reset password binding
 */
public class ResetPasswordBindingImpl extends ResetPasswordBinding  {

    /**
     * There are no included sub-layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This maps layout ids to slots in the bindings array, using indices 3 to 21. Indices 0 to
        // 2 (the root and the two EditTexts) are absent because mapBindings locates those bound
        // views through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 3);
        sViewsWithIds.put(R.id.tvLoginTitle, 4);
        sViewsWithIds.put(R.id.tvNewPassword, 5);
        sViewsWithIds.put(R.id.clNewPassword, 6);
        sViewsWithIds.put(R.id.ivEyeIconNP, 7);
        sViewsWithIds.put(R.id.tvError, 8);
        sViewsWithIds.put(R.id.tvConfirmPassword, 9);
        sViewsWithIds.put(R.id.clConfirmPassword, 10);
        sViewsWithIds.put(R.id.ivEyeIconCP, 11);
        sViewsWithIds.put(R.id.tvErrorPass, 12);
        sViewsWithIds.put(R.id.tvSubmit, 13);
        sViewsWithIds.put(R.id.tvPasswordShould, 14);
        sViewsWithIds.put(R.id.llLayoutSug1, 15);
        sViewsWithIds.put(R.id.tvSuggestion, 16);
        sViewsWithIds.put(R.id.llLayoutSug2, 17);
        sViewsWithIds.put(R.id.tvSuggestion2, 18);
        sViewsWithIds.put(R.id.llLayoutSug3, 19);
        sViewsWithIds.put(R.id.tvSuggestion3, 20);
        sViewsWithIds.put(R.id.pbLoader, 21);
    }
    /**
     * bindings[0] is the root of the inflated layout. It is held here because the base binding has
     * no public field for it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    // callbacks
    private androidx.databinding.InverseBindingListener newPasswordCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The inverse binding for the new-password EditText. It copies the current text into
            // the model's new-password field, but only if both the model and that field exist.
            // Writing the field notifies onFieldChange, which sets bit 0x1 and schedules a rebind
            // that pushes the value back into the view.
            String newPasswordValue = TextViewBindingAdapter.getTextString(etNewPassword);
            // Set the value to the attribute
            ResetPasswordViewModel model = viewModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> modelNewPassword = null;
            boolean modelNewPasswordJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelNewPassword = model.getNewPasswordField();

                modelNewPasswordJavaLangObjectNull = (modelNewPassword) != (null);
            }
            if (modelNewPasswordJavaLangObjectNull) {
                modelNewPassword.set(newPasswordValue);
            }
        }
    };
    private androidx.databinding.InverseBindingListener confirmPasswordCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // This mirrors the new-password callback for the confirm-password EditText and the
            // model's confirm-password field. A change here reaches onFieldChange as bit 0x2.
            String confirmPasswordValue = TextViewBindingAdapter.getTextString(etConfirmPassword);
            // Set the value to the attribute
            ResetPasswordViewModel model = viewModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> modelConfirmPassword = null;
            boolean modelConfirmPasswordJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelConfirmPassword = model.getConfirmPasswordField();

                modelConfirmPasswordJavaLangObjectNull = (modelConfirmPassword) != (null);
            }
            if (modelConfirmPasswordJavaLangObjectNull) {
                modelConfirmPassword.set(confirmPasswordValue);
            }
        }
    };

    /**
     * Both watchers are created lazily in executeBindings and reused across rebinds. They are
     * re-pointed at the current model instead of being rebuilt.
     */
    private NewPasswordTextWatcher newPasswordWatcher;
    private ConfirmPasswordTextWatcher confirmPasswordWatcher;

    /**
     * Bit meanings: 0x1 means the new-password field changed, 0x2 the confirm-password field
     * changed, 0x4 a model was set, and 0x8 a full invalidation was requested. The all-ones start
     * value is overwritten with 0x8 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array: slots 0 to 21, as laid out in sViewsWithIds plus
        // the three tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class it tracks two observable local fields. These match the
        // registration slots 0 and 1 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            );
        // Clearing the binding tags after mapping stops these views from being treated as
        // still-unmapped bound views.
        this.etNewPassword.setTag(null);
        this.etConfirmPassword.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first executeBindings passes every mask check and fills every view
        // and watcher.
        invalidateAll();
    }

    /**
     * Marks the binding dirty when one of the observed password fields changes.
     * @param localFieldId index of the observed field
     * @param object it is the observable object
     * @param fieldId id of the property
     * @return true if change false if not
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the new-password field and 1
        // for the confirm-password field. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNewPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewPassword(androidx.databinding.ObservableField<java.lang.String> NewPassword, int fieldId) {
        // ObservableField.set notifies with field id 0, meaning the whole value. Any other id is
        // ignored and returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmPassword(androidx.databinding.ObservableField<java.lang.String> ConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting 0x2 later selects the 0xe branch in executeBindings. That refreshes
                    // only the confirm-password view.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ResetPasswordViewModel ViewModel) {
        // A null model is accepted. executeBindings then unregisters both fields and attaches no
        // watchers.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Executes pending data bindings.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes that arrive during this pass
        // set fresh bits and cause another pass. They are not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResetPasswordViewModel viewModel = this.viewModel;
        NewPasswordTextWatcher viewModelNewPasswordWatcher = null;
        ConfirmPasswordTextWatcher viewModelConfirmPasswordWatcher = null;
        // viewModel.getNewPasswordField().get()
        java.lang.String viewModelNewPasswordGet = null;
        // viewModel.getConfirmPasswordField().get()
        java.lang.String viewModelConfirmPasswordGet = null;

        // 0xf covers all four bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xc means "model set" or "full invalidation". Watchers are only re-pointed then, and
            // only for a non-null model. Example: a lone field change gives 0x1, and 0x1 & 0xc is
            // 0, so the watchers are left alone.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                if (newPasswordWatcher == null) {
                    newPasswordWatcher = new NewPasswordTextWatcher();
                }
                viewModelNewPasswordWatcher = newPasswordWatcher.setWatcher(viewModel);
                if (confirmPasswordWatcher == null) {
                    confirmPasswordWatcher = new ConfirmPasswordTextWatcher();
                }
                viewModelConfirmPasswordWatcher = confirmPasswordWatcher.setWatcher(viewModel);
            }
            // 0xd means "new-password field changed", "model set" or "full invalidation". Example:
            // a confirm-only change gives 0x2, and 0x2 & 0xd is 0, so this branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelNewPassword = null;
                if (viewModel != null) {
                    viewModelNewPassword = viewModel.getNewPasswordField();
                }
                // Registering slot 0 with the current field replaces any earlier registration.
                // Passing null drops it when there is no model.
                updateRegistration(0, viewModelNewPassword);
                if (viewModelNewPassword != null) {
                    viewModelNewPasswordGet = viewModelNewPassword.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelConfirmPassword = null;
                if (viewModel != null) {
                    viewModelConfirmPassword = viewModel.getConfirmPasswordField();
                }
                // Slot 1 is kept in step with the confirm-password field in the same way as slot
                // 0.
                updateRegistration(1, viewModelConfirmPassword);
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.etNewPassword, viewModelNewPasswordGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The watchers are wired crosswise. etNewPassword gets ConfirmPasswordTextWatcher,
            // which calls onNewPasswordChanged, and etConfirmPassword gets NewPasswordTextWatcher,
            // which calls onConfirmPasswordChanged. The net routing therefore matches each field,
            // and any rename must keep these pairs together.
            TextViewBindingAdapter.setTextWatcher(this.etNewPassword, null, viewModelConfirmPasswordWatcher, null, newPasswordCallback);
            TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, null, viewModelNewPasswordWatcher, null, confirmPasswordCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.etConfirmPassword, viewModelConfirmPasswordGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x8 falls inside every mask used by executeBindings,
            // so it alone forces a full refresh.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public static class NewPasswordTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ResetPasswordViewModel model;
        /**
         * Returns null for a null model, so no watcher is attached. onTextChanged does not check
         * model, because it is only attached after a non-null one is stored.
         */
        public NewPasswordTextWatcher setWatcher(ResetPasswordViewModel viewModel) {
            this.model = viewModel;
            return (viewModel == null) ? null: this;
        }
        @Override
        public void onTextChanged(CharSequence newValuecom_ixvenex_poker_binding_TextChanged_watcher, int start, int before, int count) {
            // Although the class is named for the new password, this watcher is attached to
            // etConfirmPassword, and it forwards to the confirm-password handler.
            model.onConfirmPasswordChanged(newValuecom_ixvenex_poker_binding_TextChanged_watcher, start, before, count);
        }
    }
    public static class ConfirmPasswordTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ResetPasswordViewModel model;
        public ConfirmPasswordTextWatcher setWatcher(ResetPasswordViewModel viewModel) {
            this.model = viewModel;
            return (viewModel == null) ? null: this;
        }
        @Override
        public void onTextChanged(CharSequence newValuecom_ixvenex_poker_binding_TextChanged_watcher, int start, int before, int count) {
            // Although the class is named for the confirm password, this watcher is attached to
            // etNewPassword, and it forwards to the new-password handler.
            model.onNewPasswordChanged(newValuecom_ixvenex_poker_binding_TextChanged_watcher, start, before, count);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is recognised. Any other id returns false, and a value of the wrong
        // type throws ClassCastException from the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ResetPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
