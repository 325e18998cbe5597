/*
 * Binds the forgot-password layout's username field two ways to a ForgetPasswordViewModel's
 * user-input ObservableField and forwards text changes to the model. Dirty bits are 0x1 when the
 * observed field changes, 0x2 when a new view model is set and 0x4 on invalidateAll.
 * executeBindings registers the current field in observable slot 0, copies its value into the
 * EditText and, when the model or everything changed, installs the text watcher; user edits flow
 * back through the inverse listener into the same field. Every flag update is made under a lock on
 * this object, so changes made on any thread are merged before the rebind.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvenex.poker.BR;
import com.ixvenex.poker.viewmodel.ForgetPasswordViewModel;

public class ForgetPasswordBinding extends AbstractForgetPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * One watcher instance is created lazily and kept across rebinds; only its view model
     * reference is swapped.
     */
    private UsernameWatcher mWatcher;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is missing because the username input is found through its binding expression
        // rather than this id table; slots 2 to 10 are views used only as fields.
        sViewsWithIds.put(com.ixvenex.poker.R.id.ivLogo, 2);
        sViewsWithIds.put(com.ixvenex.poker.R.id.tvLoginTitle, 3);
        sViewsWithIds.put(com.ixvenex.poker.R.id.tvUserNameUserMobile, 4);
        sViewsWithIds.put(com.ixvenex.poker.R.id.tvError, 5);
        sViewsWithIds.put(com.ixvenex.poker.R.id.tvGetOTP, 6);
        sViewsWithIds.put(com.ixvenex.poker.R.id.tvBack, 7);
        sViewsWithIds.put(com.ixvenex.poker.R.id.tvNewToApp, 8);
        sViewsWithIds.put(com.ixvenex.poker.R.id.tvSignUp, 9);
        sViewsWithIds.put(com.ixvenex.poker.R.id.pbLoader, 10);
    }

    /**
     * Runs when the user edits the username field: it reads the current text and writes it into
     * the model's user-input field if a model and field exist. That set triggers onFieldChange for
     * slot 0, marks bit 0x1 and schedules a rebind that writes the text back into the view.
     * Without a model the edit is simply not stored.
     */
    private InverseBindingListener usernameInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameInput);
            ForgetPasswordViewModel viewModelUsername = viewModel;
            if (viewModelUsername != null) {
                ObservableField<String> viewModelUsernameGet = viewModelUsername.getUserInput();
                if (viewModelUsernameGet != null) {
                    viewModelUsernameGet.set(callbackArg_0);
                }
            }
        }
    };

    public ForgetPasswordBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is the root at slot 0, the username input at slot 1 and the nine listed
        // ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ForgetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, the one updateRegistration(0, ...) uses for the
        // user-input field; arguments follow the superclass's parameter order, not the slot order.
        super(bindingComponent, root, 1, (EditText) bindings[1], (AppCompatImageView) bindings[2],
                (ProgressBar) bindings[10], (TextView) bindings[7], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[4]);
        mDirtyFlags = -1L;
        // Clears the tag used to locate the bound input, now that the field holds it.
        usernameInput.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other id is ignored and reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUsername((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUsername(ObservableField<String> ViewModelUsername, int fieldId) {
        // Only a fieldId of 0 counts as a change; it sets bit 0x1, and the true result asks for a
        // rebind of the text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ForgetPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the viewModel property changed before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelUsernameGet = null;
        UsernameWatcher viewModelUsernameWatcher = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForgetPasswordViewModel viewModel = this.viewModel;
        // Mask 0x7 covers any of the three causes, so the field is reread and re-registered even
        // after a plain text change; for example, when only 0x1 is set this block runs but the
        // watcher step below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> viewModelUsername = null;
            if (viewModel != null) {
                // read viewModel.getUserInput()
                viewModelUsername = viewModel.getUserInput();
            }
            // Re-registering slot 0 moves observation to the current model's field and drops the
            // old one; passing null stops observing.
            updateRegistration(0, viewModelUsername);

            if (viewModelUsername != null) {
                // read viewModel.getUserInput().get()
                viewModelUsernameGet = viewModelUsername.get();
            }
            // The watcher is rebound only when the model changed (0x2) or everything was
            // invalidated (0x4), and only when a model exists; otherwise the watcher argument
            // stays null.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // the watcher instance is reused and rebound to the current view model
                UsernameWatcher watcher = mWatcher;
                if (watcher == null) {
                    watcher = new UsernameWatcher();
                    mWatcher = watcher;
                }
                viewModelUsernameWatcher = watcher.bind(viewModel);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for every dirty cause, so the EditText shows the field's current value, or null
            // when there is no model or field.
            TextViewBindingAdapter.setText(usernameInput, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Installs the model-backed on-change watcher and the inverse listener together; with
            // no model the on-change slot is null and only the inverse listener stays attached.
            TextViewBindingAdapter.setTextWatcher(
                    usernameInput, null, viewModelUsernameWatcher, null, usernameInputandroidTextAttrChanged);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-invalidation bit, which satisfies both the 0x7 and 0x6 checks, so
            // one pass sets the text and the watcher.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Adapts a view model into the on-text-changed callback and can be rebound to a new model
     * without creating a new listener.
     */
    public static class UsernameWatcher implements TextViewBindingAdapter.OnTextChanged {
        private ForgetPasswordViewModel value;

        public UsernameWatcher bind(ForgetPasswordViewModel value) {
            this.value = value;
            // Returning null for a null model keeps a watcher from being installed with nothing to
            // call.
            return (value == null) ? null : this;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Forwards every text change, with its offsets and counts, to the model bound most
            // recently.
            value.onUserInputChanged(s, start, before, count);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and goes through setViewModel, so it gets the same dirty
        // bit and notification; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((ForgetPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
