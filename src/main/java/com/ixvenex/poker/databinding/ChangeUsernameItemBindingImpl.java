/*
 * Concrete binding for the username item. Each setter stores its value, marks a dirty bit and
 * requests a rebind; executeBindings then snapshots and clears the bits and applies only what
 * changed. Text edits flow back into setUsername through an inverse listener, and a click on the
 * root view reaches handleClick through a ViewClickListener, which passes the current username to
 * the listener.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvenex.poker.BR;
import com.ixvenex.poker.generated.callback.ViewClickListener;

public class ChangeUsernameItemBindingImpl extends ChangeUsernameItemBinding implements ViewClickListener.ClickHandler {

    /**
     * There are no included layouts and no views found only by id, so mapBindings locates both
     * views, the root at 0 and nameView at 1, through their tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Writes text typed into nameView back into the username variable
    private InverseBindingListener nameViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String usernameValue = TextViewBindingAdapter.getTextString(nameView);
            ChangeUsernameItemBindingImpl binding = ChangeUsernameItemBindingImpl.this;
            String previousUsername = binding.mUsername;
            if (binding != null) {
                // This marks bit 0x2 and requests a rebind, so executeBindings writes the same
                // text back; TextViewBindingAdapter.setText skips unchanged text, which keeps the
                // round trip from looping.
                binding.setUsername(usernameValue);
            }
        }
    };
    // dirty flags: 0x1L listener, 0x2L username, 0x4L full rebind
    private long dirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1, which is the id handleClick receives.
     */
    private final View.OnClickListener mCallback1;

    public ChangeUsernameItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setUsername(String Username) {
        this.mUsername = Username;
        synchronized (this) {
            // Bit 0x2 marks only the username, so the next pass updates the text without
            // reattaching the listeners.
            dirtyFlags |= 0x2L;
        }
        // BR.username is the username variable id
        notifyPropertyChanged(BR.username);
        super.requestRebind();
    }

    @Override
    public void setListener(com.ixvenex.poker.interfaces.ResultListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // Bit 0x1 triggers no view update, because the listener is read only when a click
            // arrives.
            dirtyFlags |= 0x1L;
        }
        // BR.listener is the listener variable id
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The cast is not checked against the variable id, so a value of the wrong type throws
        // ClassCastException; an unknown id returns false.
        if (BR.listener == variableId) {
            setListener((com.ixvenex.poker.interfaces.ResultListener) variable);
        } else if (BR.username == variableId) {
            setUsername((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Both variables are read at click time, so a click always uses the latest values. The
        // username may be null if it was never set, and with a null listener the click is ignored;
        // sourceId goes unchecked because 1 is the only callback.
        com.ixvenex.poker.interfaces.ResultListener listener = mListener;
        String username = mUsername;
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onResult(username);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock and then touches views outside it, so a
        // setter called during the pass sets fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String username = mUsername;
        // The mask 0x6 selects the username bit and the full-rebind bit. Example: flags 0x2 give
        // 0x2, so only the text is set; flags 0x4 run both blocks; flags 0x1 alone run neither.
        long usernameDirtyFlags = 0x6L & dirtyFlags;
        // Only a full rebind attaches the click listener and the text watcher, so they are set
        // after invalidateAll and not on every username change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.nameView, null, null, null, nameViewandroidTextAttrChanged);
        }
        if (usernameDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.nameView, username);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone makes executeBindings redo both the one-time
            // setup and the text.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private ChangeUsernameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, so onFieldChange never
        // has work to do.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        mCallback1 = new ViewClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x4 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
