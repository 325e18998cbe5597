/*
 * Two-way binding for a six-box OTP entry screen. Each box shows one of six
 * ObservableField<String> digits on VerifyMobileViewModel. Typing flows back two ways: an inverse
 * listener writes the box's text into that digit field, and a text watcher forwards onTextChanged
 * to the view model's per-digit handler. A single long of dirty bits, listed in the flag mapping
 * after the class, links these paths. Digit changes, a new view model and full invalidation each
 * set bits, and executeBindings refreshes only the boxes and watchers whose masks match the bits
 * set.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.BR;
import com.ixvenex.poker.R;
import com.ixvenex.poker.viewmodel.VerifyMobileViewModel;

public class VerifyMobileBindingImpl2 extends AbstractVerifyMobileBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 19 are looked up by id. Slots 1 to 6 are the OTP boxes found by their binding
        // tags, and slot 0 is the root, giving 20 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 7);
        sViewsWithIds.put(R.id.tvLoginTitle, 8);
        sViewsWithIds.put(R.id.layout, 9);
        sViewsWithIds.put(R.id.tvPassMsg, 10);
        sViewsWithIds.put(R.id.tvUserNameUserMobile, 11);
        sViewsWithIds.put(R.id.tvChange, 12);
        sViewsWithIds.put(R.id.tvOTPError, 13);
        sViewsWithIds.put(R.id.lLayout, 14);
        sViewsWithIds.put(R.id.tvDidNotReceiveOTP, 15);
        sViewsWithIds.put(R.id.tvResend, 16);
        sViewsWithIds.put(R.id.tvOTPVerify, 17);
        sViewsWithIds.put(R.id.tvBack, 18);
        sViewsWithIds.put(R.id.pbLoader, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // text watchers forwarding to the view model
    private OtpDigit5ChangedListener mOtpDigit5ChangedListener;
    /**
     * Each stub is created lazily in executeBindings when a non-null view model first arrives and
     * is reused afterwards. Only the view model it forwards to is swapped, through setValue.
     */
    private OtpDigit2ChangedListener mOtpDigit2ChangedListener;
    private OtpDigit3ChangedListener mOtpDigit3ChangedListener;
    private OtpDigit4ChangedListener mOtpDigit4ChangedListener;
    private OtpDigit1ChangedListener mOtpDigit1ChangedListener;
    private OtpDigit6ChangedListener mOtpDigit6ChangedListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener otpDigit1InverseListener = new androidx.databinding.InverseBindingListener() {
        // Called by the watcher installed in executeBindings after box 1's text changes. It pushes
        // the text into viewModel.otpDigit1; if the value differs, that field reports to
        // onFieldChange as slot 3 and sets bit 0x8 for the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.otpDigit1
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpDigit1);
            // localize variables for thread safety
            VerifyMobileViewModel viewModel = mViewModel;
            // If the view model or its digit field is missing, the typed text is dropped and
            // nothing is stored.
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelOtpDigit1 = viewModel.getOtpDigit1();
                if (viewModelOtpDigit1 != null) {
                    viewModelOtpDigit1.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener otpDigit2InverseListener = new androidx.databinding.InverseBindingListener() {
        // Same as box 1, for box 2: it writes to viewModel.otpDigit2, which is observed in slot 0
        // and sets bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.otpDigit2
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpDigit2);
            // localize variables for thread safety
            VerifyMobileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelOtpDigit2 = viewModel.getOtpDigit2();
                if (viewModelOtpDigit2 != null) {
                    viewModelOtpDigit2.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener otpDigit3InverseListener = new androidx.databinding.InverseBindingListener() {
        // Same as box 1, for box 3: it writes to viewModel.otpDigit3, which is observed in slot 4
        // and sets bit 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.otpDigit3
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpDigit3);
            // localize variables for thread safety
            VerifyMobileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelOtpDigit3 = viewModel.getOtpDigit3();
                if (viewModelOtpDigit3 != null) {
                    viewModelOtpDigit3.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener otpDigit4InverseListener = new androidx.databinding.InverseBindingListener() {
        // Same as box 1, for box 4: it writes to viewModel.otpDigit4, which is observed in slot 1
        // and sets bit 0x2.
        @Override
        public void onChange() {
            // Inverse of viewModel.otpDigit4
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpDigit4);
            // localize variables for thread safety
            VerifyMobileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelOtpDigit4 = viewModel.getOtpDigit4();
                if (viewModelOtpDigit4 != null) {
                    viewModelOtpDigit4.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener otpDigit5InverseListener = new androidx.databinding.InverseBindingListener() {
        // Same as box 1, for box 5: it writes to viewModel.otpDigit5, which is observed in slot 5
        // and sets bit 0x20.
        @Override
        public void onChange() {
            // Inverse of viewModel.otpDigit5
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpDigit5);
            // localize variables for thread safety
            VerifyMobileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelOtpDigit5 = viewModel.getOtpDigit5();
                if (viewModelOtpDigit5 != null) {
                    viewModelOtpDigit5.set(callbackArg_0);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener otpDigit6InverseListener = new androidx.databinding.InverseBindingListener() {
        // Same as box 1, for box 6: it writes to viewModel.otpDigit6, which is observed in slot 2
        // and sets bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.otpDigit6
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(otpDigit6);
            // localize variables for thread safety
            VerifyMobileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelOtpDigit6 = viewModel.getOtpDigit6();
                if (viewModelOtpDigit6 != null) {
                    viewModelOtpDigit6.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public VerifyMobileBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    View root) {
        // Scans the inflated tree once into 20 slots, which the private constructor then casts to
        // their view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private VerifyMobileBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, one per OTP digit observable, matching ids 0
        // to 5 used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 6
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (LinearLayoutCompat) bindings[14]
            , (ConstraintLayout) bindings[9]
            , (ProgressBar) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[17]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            );
        // The six boxes and the root were found by their binding tags. Clearing those tags and
        // then calling setRootTag leaves only the root tagged, with this binding. The named views
        // come from slots out of id order; for example, slot 19 is the progress bar and slot 12 is
        // tvChange.
        this.otpDigit1.setTag(null);
        this.otpDigit2.setTag(null);
        this.otpDigit3.setTag(null);
        this.otpDigit4.setTag(null);
        this.otpDigit5.setTag(null);
        this.otpDigit6.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass writes every box and attaches every
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit and every mask in executeBindings includes it, so
                // this bit alone makes every section run. Assigning rather than OR-ing also
                // discards the initial all-ones value.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is digit2, 1 is digit4, 2 is
        // digit6, 3 is digit1, 4 is digit3 and 5 is digit5. Any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeField0((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeField1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeField2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeField3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeField4((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeField5((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds viewModel.otpDigit2, as registered by updateRegistration(0, ...). fieldId 0
     * (BR._all) is what ObservableField.set reports, and returning true tells the base class to
     * schedule a rebind; other ids are ignored.
     */
    private boolean onChangeField0(androidx.databinding.ObservableField<java.lang.String> viewModelOtpDigit2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is viewModel.otpDigit4. It sets 0x2, which appears only in mask 0xc2, so only box 4's
     * text is refreshed.
     */
    private boolean onChangeField1(androidx.databinding.ObservableField<java.lang.String> viewModelOtpDigit4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is viewModel.otpDigit6. It sets 0x4, which appears only in mask 0xc4, so only box 6
     * is refreshed.
     */
    private boolean onChangeField2(androidx.databinding.ObservableField<java.lang.String> viewModelOtpDigit6, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is viewModel.otpDigit1. It sets 0x8, which appears only in mask 0xc8, so only box 1
     * is refreshed.
     */
    private boolean onChangeField3(androidx.databinding.ObservableField<java.lang.String> viewModelOtpDigit1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is viewModel.otpDigit3. It sets 0x10, which appears only in mask 0xd0, so only box 3
     * is refreshed.
     */
    private boolean onChangeField4(androidx.databinding.ObservableField<java.lang.String> viewModelOtpDigit3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is viewModel.otpDigit5. It sets 0x20, which appears only in mask 0xe0, so only box 5
     * is refreshed.
     */
    private boolean onChangeField5(androidx.databinding.ObservableField<java.lang.String> viewModelOtpDigit5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(VerifyMobileViewModel ViewModel) {

        // Replacing the view model sets 0x40, which is in every mask. All six digits are then
        // re-read and re-registered, and the watchers are rebound to the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // BR.viewModel is the id of the viewModel property, used to notify observers of this
        // binding.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. Bits set during this pass, for example by an
            // inverse listener writing a digit, stay set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModel
        VerifyMobileViewModel viewModel = mViewModel;
        // field currentViewModelOtpDigit2
        java.lang.String viewModelOtpDigit2 = null;
        // field currentViewModelOtpDigit4
        java.lang.String viewModelOtpDigit4 = null;
        // field currentViewModelOtpDigit6
        java.lang.String viewModelOtpDigit6 = null;
        // field currentViewModelOtpDigit1
        java.lang.String viewModelOtpDigit1 = null;
        // field currentViewModelOtpDigit3
        java.lang.String viewModelOtpDigit3 = null;
        // field currentViewModelOtpDigit5
        java.lang.String viewModelOtpDigit5 = null;
        // viewModel::onOtpDigit3Changed
        OtpDigit3ChangedListener viewModelOnOtpDigit3Changed = null;
        // viewModel::onOtpDigit1Changed
        OtpDigit1ChangedListener viewModelOnOtpDigit1Changed = null;
        // viewModel::onOtpDigit5Changed
        OtpDigit5ChangedListener viewModelOnOtpDigit5Changed = null;
        // viewModel::onOtpDigit4Changed
        OtpDigit4ChangedListener viewModelOnOtpDigit4Changed = null;
        // viewModel::onOtpDigit6Changed
        OtpDigit6ChangedListener viewModelOnOtpDigit6Changed = null;
        // viewModel::onOtpDigit2Changed
        OtpDigit2ChangedListener viewModelOnOtpDigit2Changed = null;

        // 0xff covers all eight bits; if none is set, nothing is read or written.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the digit 2 bit 0x1 combined with the view model bit 0x40 and the
            // full-refresh bit 0x80. For example, if only digit 4 changed, dirtyFlags is 0x2 and
            // 0x2 & 0xc1 is 0, so digit 2 is neither re-read nor re-registered.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.otpDigit2
                androidx.databinding.ObservableField<java.lang.String> observableOtpDigit2 = null;
                if (viewModel != null) {
                    observableOtpDigit2 = viewModel.getOtpDigit2();
                }
                // Registers slot 0 to observe the current observable, or drops the old one when
                // null, so later changes to digit 2 arrive through onFieldChange.
                updateRegistration(0, observableOtpDigit2);

                // A null view model or null field leaves the digit null, and that null still
                // reaches setText below.
                if (observableOtpDigit2 != null) {
                    // read viewModel.otpDigit2.get()
                    viewModelOtpDigit2 = observableOtpDigit2.get();
                }
            }
            // 0xc2 is digit 4 (bit 0x2, slot 1) plus the view model and full-refresh bits.
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.otpDigit4
                androidx.databinding.ObservableField<java.lang.String> observableOtpDigit4 = null;
                if (viewModel != null) {
                    observableOtpDigit4 = viewModel.getOtpDigit4();
                }
                updateRegistration(1, observableOtpDigit4);

                if (observableOtpDigit4 != null) {
                    // read viewModel.otpDigit4.get()
                    viewModelOtpDigit4 = observableOtpDigit4.get();
                }
            }
            // 0xc0 holds just the view model and full-refresh bits, so digit changes never rebuild
            // the watchers. With a null view model every listener local stays null, and the
            // watchers are installed with no onTextChanged callback.
            if ((dirtyFlags & 0xc0L) != 0) {
                // The six stubs are prepared together because they depend only on the view model.
                if (viewModel != null) {
                    // read viewModel::onOtpDigit5Changed
                    viewModelOnOtpDigit5Changed = (((mOtpDigit5ChangedListener == null) ? (mOtpDigit5ChangedListener = new OtpDigit5ChangedListener()) : mOtpDigit5ChangedListener)).setValue(viewModel);
                    // read viewModel::onOtpDigit1Changed
                    viewModelOnOtpDigit1Changed = (((mOtpDigit1ChangedListener == null) ? ((mOtpDigit1ChangedListener = new OtpDigit1ChangedListener())) : mOtpDigit1ChangedListener)).setValue(viewModel);
                    // read viewModel::onOtpDigit2Changed
                    viewModelOnOtpDigit2Changed = (((mOtpDigit2ChangedListener == null) ? (mOtpDigit2ChangedListener = new OtpDigit2ChangedListener()) : mOtpDigit2ChangedListener)).setValue(viewModel);
                    // read viewModel::onOtpDigit6Changed
                    viewModelOnOtpDigit6Changed = (((mOtpDigit6ChangedListener == null) ? (mOtpDigit6ChangedListener = new OtpDigit6ChangedListener()) : mOtpDigit6ChangedListener)).setValue(viewModel);
                    // read viewModel::onOtpDigit3Changed
                    viewModelOnOtpDigit3Changed = (((mOtpDigit3ChangedListener == null) ? (mOtpDigit3ChangedListener = new OtpDigit3ChangedListener()) : mOtpDigit3ChangedListener)).setValue(viewModel);
                    // read viewModel::onOtpDigit4Changed
                    viewModelOnOtpDigit4Changed = (((mOtpDigit4ChangedListener == null) ? (mOtpDigit4ChangedListener = new OtpDigit4ChangedListener()) : mOtpDigit4ChangedListener)).setValue(viewModel);
                }
            }
            // 0xc4 is digit 6 (bit 0x4, slot 2) plus the view model and full-refresh bits.
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.otpDigit6
                androidx.databinding.ObservableField<java.lang.String> observableOtpDigit6 = null;
                if (viewModel != null) {
                    observableOtpDigit6 = viewModel.getOtpDigit6();
                }
                updateRegistration(2, observableOtpDigit6);

                if (observableOtpDigit6 != null) {
                    // read viewModel.otpDigit6.get()
                    viewModelOtpDigit6 = observableOtpDigit6.get();
                }
            }
            // 0xc8 is digit 1 (bit 0x8, slot 3) plus the view model and full-refresh bits.
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.otpDigit1
                androidx.databinding.ObservableField<java.lang.String> observableOtpDigit1 = null;
                if (viewModel != null) {
                    observableOtpDigit1 = viewModel.getOtpDigit1();
                }
                updateRegistration(3, observableOtpDigit1);

                if (observableOtpDigit1 != null) {
                    // read viewModel.otpDigit1.get()
                    viewModelOtpDigit1 = observableOtpDigit1.get();
                }
            }
            // 0xd0 is digit 3 (bit 0x10, slot 4) plus the view model and full-refresh bits.
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.otpDigit3
                androidx.databinding.ObservableField<java.lang.String> observableOtpDigit3 = null;
                if (viewModel != null) {
                    observableOtpDigit3 = viewModel.getOtpDigit3();
                }
                updateRegistration(4, observableOtpDigit3);

                if (observableOtpDigit3 != null) {
                    // read viewModel.otpDigit3.get()
                    viewModelOtpDigit3 = observableOtpDigit3.get();
                }
            }
            // 0xe0 is digit 5 (bit 0x20, slot 5) plus the view model and full-refresh bits.
            if ((dirtyFlags & 0xe0L) != 0) {
                // read viewModel.otpDigit5
                androidx.databinding.ObservableField<java.lang.String> observableOtpDigit5 = null;
                if (viewModel != null) {
                    observableOtpDigit5 = viewModel.getOtpDigit5();
                }
                // Registering slot 5 replaces the previous digit 5 observable, so the field of a
                // replaced view model no longer triggers rebinds.
                updateRegistration(5, observableOtpDigit5);

                if (observableOtpDigit5 != null) {
                    // read viewModel.otpDigit5.get()
                    viewModelOtpDigit5 = observableOtpDigit5.get();
                }
            }
        }
        // Writes come after all reads, and each write uses the same mask as its read block, so a
        // box is written only when its value was just read. TextViewBindingAdapter.setText skips
        // the write when the box already shows that text, which keeps the inverse listener from
        // looping back.
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpDigit1, viewModelOtpDigit1);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Each box gets a watcher whose onTextChanged first calls the view model's per-digit
            // handler and then that box's inverse listener; the before and after callbacks are
            // null. setTextWatcher replaces any watcher it installed earlier on the same view.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpDigit1, null, viewModelOnOtpDigit1Changed, null, otpDigit1InverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpDigit2, null, viewModelOnOtpDigit2Changed, null, otpDigit2InverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpDigit3, null, viewModelOnOtpDigit3Changed, null, otpDigit3InverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpDigit4, null, viewModelOnOtpDigit4Changed, null, otpDigit4InverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpDigit5, null, viewModelOnOtpDigit5Changed, null, otpDigit5InverseListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpDigit6, null, viewModelOnOtpDigit6Changed, null, otpDigit6InverseListener);
        }
        // Box 2 is written under its read mask 0xc1.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpDigit2, viewModelOtpDigit2);
        }
        // Box 3 is written under its read mask 0xd0.
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpDigit3, viewModelOtpDigit3);
        }
        // Box 4 is written under its read mask 0xc2.
        if ((dirtyFlags & 0xc2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpDigit4, viewModelOtpDigit4);
        }
        // Box 5 is written under its read mask 0xe0.
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpDigit5, viewModelOtpDigit5);
        }
        // Box 6 is written under its read mask 0xc4.
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpDigit6, viewModelOtpDigit6);
        }
    }
    // Listener Stub Implementations
    public static class OtpDigit2ChangedListener implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model this stub forwards to, replaced on each rebind.
         */
        private VerifyMobileViewModel value;
        /**
         * Points the stub at a view model and returns the stub itself, or returns null for a null
         * view model so that no callback is installed.
         */
        public OtpDigit2ChangedListener setValue(VerifyMobileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
           // value is non-null whenever this watcher is installed, because setValue returns null
           // for a null view model.
           this.value.onOtpDigit2Changed(arg0, arg1, arg2, arg3);
        }
    }
    public static class OtpDigit3ChangedListener implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private VerifyMobileViewModel value;
        /**
         * Same as the digit 2 stub, for digit 3.
         */
        public OtpDigit3ChangedListener setValue(VerifyMobileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
           this.value.onOtpDigit3Changed(arg0, arg1, arg2, arg3);
        }
    }
    public static class OtpDigit5ChangedListener implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private VerifyMobileViewModel value;
        /**
         * Same as the digit 2 stub, for digit 5.
         */
        public OtpDigit5ChangedListener setValue(VerifyMobileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
           this.value.onOtpDigit5Changed(arg0, arg1, arg2, arg3);
        }
    }
    public static class OtpDigit4ChangedListener implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private VerifyMobileViewModel value;
        /**
         * Same as the digit 2 stub, for digit 4.
         */
        public OtpDigit4ChangedListener setValue(VerifyMobileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
           this.value.onOtpDigit4Changed(arg0, arg1, arg2, arg3);
        }
    }
    public static class OtpDigit6ChangedListener implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private VerifyMobileViewModel value;
        /**
         * Same as the digit 2 stub, for digit 6.
         */
        public OtpDigit6ChangedListener setValue(VerifyMobileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
           this.value.onOtpDigit6Changed(arg0, arg1, arg2, arg3);
        }
    }
    public static class OtpDigit1ChangedListener implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private VerifyMobileViewModel value;
        /**
         * Same as the digit 2 stub, for digit 1.
         */
        public OtpDigit1ChangedListener setValue(VerifyMobileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
           this.value.onOtpDigit1Changed(arg0, arg1, arg2, arg3);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((VerifyMobileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.otpDigit2
//   flag 1 (0x2L): viewModel.otpDigit4
//   flag 2 (0x4L): viewModel.otpDigit6
//   flag 3 (0x8L): viewModel.otpDigit1
//   flag 4 (0x10L): viewModel.otpDigit3
//   flag 5 (0x20L): viewModel.otpDigit5
//   flag 6 (0x40L): viewModel
//   flag 7 (0x80L): null
