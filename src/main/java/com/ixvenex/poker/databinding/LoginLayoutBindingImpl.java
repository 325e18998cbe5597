/*
 * Binds the login layout to a LoginViewModel in both directions. Three string ObservableFields on
 * the model (user name, password and the sign-up user value) drive the text of three edit texts.
 * Typing in those edit texts writes back into the same fields and also calls the model's change
 * callbacks. Pending work is tracked as bits in mDirtyFlags: setViewModel, invalidateAll and the
 * observable callbacks routed through onFieldChange each set a bit and request a rebind.
 * executeBindings later takes and clears the bits under a lock and updates only the views whose
 * bits were set. View lookup happens once, in the constructor, through mapBindings, which fills a
 * 30-slot array that the base class fields are cast from.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvenex.poker.BR;
import com.ixvenex.poker.R;
import com.ixvenex.poker.viewmodel.LoginViewModel;

public class LoginLayoutBindingImpl extends LoginLayoutBinding  {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 to 3 are not listed; the constructor
     * reads them as the root and the three bound edit texts.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root view from slot 0, held only so its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    // text watchers, created once and reused on every rebind
    private MobileNumberTextWatcher mobileNumberTextWatcher;
    private PasswordTextWatcher passwordTextWatcher;
    private UserNameTextWatcher userNameTextWatcher;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must agree with the cast at the same slot in the private constructor.
        // For example, R.id.cbRememberPassword goes to slot 24, which is cast to AppCompatCheckBox
        // and passed first.
        sViewsWithIds.put(R.id.lLayout, 9);
        sViewsWithIds.put(R.id.ivLogo, 4);
        sViewsWithIds.put(R.id.clLoginViaOTP, 7);
        sViewsWithIds.put(R.id.clLoginViaUserName, 16);
        sViewsWithIds.put(R.id.clPassword, 20);
        sViewsWithIds.put(R.id.clSwRemPassword, 23);
        sViewsWithIds.put(R.id.cbRememberPassword, 24);
        sViewsWithIds.put(R.id.vLine, 11);
        sViewsWithIds.put(R.id.tvOR, 14);
        sViewsWithIds.put(R.id.tvLogin, 26);
        sViewsWithIds.put(R.id.tvSignUp, 29);
        sViewsWithIds.put(R.id.tvMobileNumber, 8);
        sViewsWithIds.put(R.id.tvCountryCode, 10);
        sViewsWithIds.put(R.id.tvErrorMobile, 12);
        sViewsWithIds.put(R.id.tvGetOTP, 13);
        sViewsWithIds.put(R.id.tvLoginViaOTP, 27);
        sViewsWithIds.put(R.id.tvUserName, 17);
        sViewsWithIds.put(R.id.tvErrorUserName, 18);
        sViewsWithIds.put(R.id.tvPassword, 19);
        sViewsWithIds.put(R.id.tvErrorPass, 22);
        sViewsWithIds.put(R.id.ivEyeIcon, 21);
        sViewsWithIds.put(R.id.tvForgetPassword, 25);
        sViewsWithIds.put(R.id.tvLoginViaUserName, 15);
        sViewsWithIds.put(R.id.pbLoader, 6);
        sViewsWithIds.put(R.id.tvNewToApp, 28);
        sViewsWithIds.put(R.id.tvLoginTitle, 5);
    }

    /**
     * mapBindings walks the root tree once and fills slots 0 through 29 using the view tags and
     * the id table, then the array goes to the private constructor.
     */
    public LoginLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private LoginLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, giving the ids 0 to 2 used later with updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (AppCompatCheckBox) bindings[24]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[23]
            , (EditText) bindings[1]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (AppCompatImageView) bindings[21]
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[9]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[22]
            , (TextView) bindings[18]
            , (TextView) bindings[25]
            , (TextView) bindings[13]
            , (TextView) bindings[26]
            , (TextView) bindings[5]
            , (TextView) bindings[27]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[28]
            , (TextView) bindings[14]
            , (TextView) bindings[19]
            , (AppCompatButton) bindings[29]
            , (TextView) bindings[17]
            , (View) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root and the three bound edit texts lose their tags after lookup; from here on they
        // are reached through fields.
        this.mboundView0.setTag(null);
        this.userNameEditText.setTag(null);
        this.passwordEditText.setTag(null);
        this.mobileNumberEditText.setTag(null);
        // Associates this binding with the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Run last, after all fields are set, so the first executeBindings pass covers every
        // expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 alone is enough because every mask tested in
                // executeBindings (0x1a, 0x19, 0x1c, 0x18) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the flags; checked under
            // the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in every mask in executeBindings. A new model therefore re-reads and
            // re-registers all three observables and rebuilds the three watchers.
            mDirtyFlags |= 0x8L;
        }
        // binding variable id of viewModel
        notifyPropertyChanged(BR.viewModel);
        // Queues a later executeBindings pass instead of updating the views here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the one passed to updateRegistration: 0 is the sign-up user field,
        // 1 is the user name and 2 is the password. Any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeMobileNumberObservable((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeUserNameObservable((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangePasswordObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserNameObservable(ObservableField<String> UserNameObservable, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField.set sends, sets bit 0x2 and
        // returns true so a rebind follows. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMobileNumberObservable(ObservableField<String> MobileNumberObservable, int fieldId) {
        // Same rule, setting bit 0x1 for the field read by getSignUpUser.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePasswordObservable(ObservableField<String> PasswordObservable, int fieldId) {
        // Same rule, setting bit 0x4 for the password field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and zeroes the flags under the lock. A change that arrives during this
            // pass sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelUserNameObservable1 = null;
        LoginViewModel viewModel = mViewModel;
        String viewModelUserNameObservableViewModelUserNameGet = null;
        ObservableField<String> viewModelMobileNumberObservable = null;
        ObservableField<String> viewModelPasswordObservable = null;
        String viewModelMobileNumberObservableViewModelGet = null;
        String viewModelPasswordObservableGet = null;
        UserNameTextWatcher viewModelUserNameTextWatcher = null;
        PasswordTextWatcher viewModelPasswordTextWatcher = null;
        MobileNumberTextWatcher viewModelMobileNumberTextWatcher = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1a is 0x10 | 0x8 | 0x2. The user name is re-read on invalidate-all, on a new
            // model, or when its own observable changes, but not when the password or sign-up user
            // field changes.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUserName()
                        viewModelUserNameObservable1 = viewModel.getUserName();
                    }
                    // Registers the current observable under id 1, or clears the registration when
                    // it is null, so its later set calls reach onFieldChange(1, ...). Doing this
                    // on every pass lets a new model's observable take over.
                    updateRegistration(1, viewModelUserNameObservable1);


                    if (viewModelUserNameObservable1 != null) {
                        // read viewModel.getUserName().get()
                        viewModelUserNameObservableViewModelUserNameGet = viewModelUserNameObservable1.get();
                    }
            }
            // 0x19 is 0x10 | 0x8 | 0x1. The mobile number edit text is fed from getSignUpUser(),
            // registered under id 0.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSignUpUser()
                        viewModelMobileNumberObservable = viewModel.getSignUpUser();
                    }
                    updateRegistration(0, viewModelMobileNumberObservable);


                    if (viewModelMobileNumberObservable != null) {
                        // read viewModel.getSignUpUser().get()
                        viewModelMobileNumberObservableViewModelGet = viewModelMobileNumberObservable.get();
                    }
            }
            // 0x1c is 0x10 | 0x8 | 0x4, for the password, registered under id 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPassword()
                        viewModelPasswordObservable = viewModel.getPassword();
                    }
                    updateRegistration(2, viewModelPasswordObservable);


                    if (viewModelPasswordObservable != null) {
                        // read viewModel.getPassword().get()
                        viewModelPasswordObservableGet = viewModelPasswordObservable.get();
                    }
            }

                // Watchers are rebuilt only on invalidate-all or a new model (0x18). With a null
                // model all three stay null, so no on-change watcher is installed and none can
                // call into a missing model.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel::onUserNameChanged
                    if (userNameTextWatcher == null) {
                        userNameTextWatcher = new UserNameTextWatcher();
                    }
                    // Returns the same reused instance, now pointing at the current model.
                    viewModelUserNameTextWatcher = userNameTextWatcher.updateViewModel(viewModel);
                    // read viewModel::onPasswordChanged
                    if (passwordTextWatcher == null) {
                        passwordTextWatcher = new PasswordTextWatcher();
                    }
                    viewModelPasswordTextWatcher = passwordTextWatcher.updateViewModel(viewModel);
                    // read viewModel::onMobileNumberChanged
                    if (mobileNumberTextWatcher == null) {
                        mobileNumberTextWatcher = new MobileNumberTextWatcher();
                    }
                    viewModelMobileNumberTextWatcher = mobileNumberTextWatcher.updateViewModel(viewModel);
                }
        }
        // Example: typing in the user name field sets bit 0x2 through the inverse listener. On the
        // next pass only this mask matches, because 0x18, 0x1c and 0x19 do not, so only this view
        // is updated. TextViewBindingAdapter.setText leaves the text alone when it already equals
        // the value, so the write-back does not loop.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.userNameEditText, viewModelUserNameObservableViewModelUserNameGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Each edit goes first to the model's callback, then the inverse listener copies the
            // whole text into the observable. setTextWatcher replaces the watcher it installed on
            // that view earlier, so rebinds do not stack watchers.
            TextViewBindingAdapter.setTextWatcher(this.userNameEditText, null, viewModelUserNameTextWatcher, null, userNameInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, viewModelPasswordTextWatcher, null, passwordInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.mobileNumberEditText, null, viewModelMobileNumberTextWatcher, null, mobileNumberInverseListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.passwordEditText, viewModelPasswordObservableGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mobileNumberEditText, viewModelMobileNumberObservableViewModelGet);
        }
    }
    /**
     * Adapts LoginViewModel.onUserNameChanged to OnTextChanged. updateViewModel returns null for a
     * null model, which keeps the watcher from being installed.
     */
    public static class UserNameTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private LoginViewModel value;
        public UserNameTextWatcher updateViewModel(LoginViewModel value) {
            this.value = value;
            if (value != null) {
                return this;
            } else {
                return null;
            }
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // value is non-null here, because the watcher is installed only when updateViewModel
            // returned it.
            this.value.onUserNameChanged(s, start, before, count);
        }
    }

    /**
     * Same adapter for onPasswordChanged.
     */
    public static class PasswordTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private LoginViewModel value;
        public PasswordTextWatcher updateViewModel(LoginViewModel value) {
            this.value = value;
            if (value != null) {
                return this;
            } else {
                return null;
            }
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onPasswordChanged(s, start, before, count);
        }
    }

    /**
     * Attached to the mobile number edit text, but forwards to onSignUpUserChanged, matching
     * getSignUpUser as that view's text source.
     */
    public static class MobileNumberTextWatcher implements TextViewBindingAdapter.OnTextChanged {
        private LoginViewModel value;
        public MobileNumberTextWatcher updateViewModel(LoginViewModel value) {
            this.value = value;
            if (value != null) {
                return this;
            } else {
                return null;
            }
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onSignUpUserChanged(s, start, before, count);
        }
    }
    /**
     * Runs after each text change in userNameEditText and stores the text into
     * viewModel.getUserName(). If the model or the field is null, the text is dropped.
     */
    private InverseBindingListener userNameInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getUserName().get()
            //         is viewModel.getUserName().set((java.lang.String) enteredText)
            String enteredText = TextViewBindingAdapter.getTextString(userNameEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getUserName() != null
            boolean viewModelUserNameObservableJavaLangObjectNull = false;
            // viewModel.getUserName()
            ObservableField<String> viewModelUserNameObservable = null;
            // viewModel
            LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUserNameObservable = viewModel.getUserName();

                viewModelUserNameObservableJavaLangObjectNull = (viewModelUserNameObservable) != (null);
                if (viewModelUserNameObservableJavaLangObjectNull) {




                    // This set fires the observable, which returns through onFieldChange(1) as bit
                    // 0x2 and then a rebind.
                    viewModelUserNameObservable.set(((java.lang.String) (enteredText)));
                }
            }
        }
    };
    /**
     * Same write-back for passwordEditText into viewModel.getPassword(), returning as bit 0x4.
     */
    private InverseBindingListener passwordInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword().get()
            //         is viewModel.getPassword().set((java.lang.String) enteredText)
            String enteredText = TextViewBindingAdapter.getTextString(passwordEditText);
            // localize variables for thread safety
            // viewModel.getPassword()
            ObservableField<String> viewModelPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPassword() != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.set(((java.lang.String) (enteredText)));
                }
            }
        }
    };
    /**
     * Same write-back for mobileNumberEditText into viewModel.getSignUpUser(), returning as bit
     * 0x1.
     */
    private InverseBindingListener mobileNumberInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSignUpUser().get()
            //         is viewModel.getSignUpUser().set((java.lang.String) enteredText)
            String enteredText = TextViewBindingAdapter.getTextString(mobileNumberEditText);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSignUpUser() != null
            boolean viewModelMobileNumberObservableJavaLangObjectNull = false;
            // viewModel.getSignUpUser()
            ObservableField<String> viewModelMobileNumberObservable = null;
            // viewModel
            LoginViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMobileNumberObservable = viewModel.getSignUpUser();

                viewModelMobileNumberObservableJavaLangObjectNull = (viewModelMobileNumberObservable) != (null);
                if (viewModelMobileNumberObservableJavaLangObjectNull) {




                    viewModelMobileNumberObservable.set(((java.lang.String) (enteredText)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mobileNumberObservable
        flag 1 (0x2L): viewModel.userName
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. For any other id nothing changes and false is
        // returned.
        if (BR.viewModel == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
