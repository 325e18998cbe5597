/*
 * Binds one string variable to a text view in both directions. setText stores the string, marks
 * bit 0x1 and schedules a rebind that copies it into the view; invalidateAll marks bit 0x2, which
 * also installs an inverse listener that writes user edits back through setText. With no id table,
 * mapBindings finds only the root layout at slot 0 and the text view at slot 1.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixvenex.poker.BR;

public class TextBinding extends AbstractTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * On each edit this reads the view's text and calls setText with it, so the variable follows
     * the user's input and a rebind writes the same text back to the view.
     */
    private InverseBindingListener textViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textView);
            String oldText = TextBinding.this.text;
            if (TextBinding.this != null) {
                TextBinding.this.setText(callbackArg_0);
            }
        }
    };

    public TextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, used here directly as rootLayout, so no separate private root
        // field is needed.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0], (TextView) bindings[1]);
        mDirtyFlags = -1L;
        // Clears the tags used to find the two views, now that the fields hold them.
        rootLayout.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bits are ORed in, so a pending full invalidation (0x2) survives a text change that comes
     * before the rebind.
     */
    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String androidTextTextViewandroidTextTextView = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidTextTextViewandroidTextTextView = this.text;

        // Mask 0x3 covers a new text (0x1) and a full invalidation (0x2); for example, after
        // setText only 0x1 is set, so the text is written but the listener is not reinstalled.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, androidTextTextViewandroidTextTextView);
        }
        // The inverse listener is attached only on a full invalidation; it stays on the view
        // afterwards, so it is not attached again for each text change.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.textView, null, null, null, textViewandroidTextAttrChanged);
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
            // Sets only bit 0x2, which also satisfies the 0x3 check, so the first pass sets the
            // text and the listener together.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.text is accepted and goes through setText to get the dirty bit and notification;
        // other ids return false.
        if (BR.text == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
