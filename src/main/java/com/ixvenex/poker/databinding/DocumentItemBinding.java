/*
 * Binds one document row: a ConstraintLayout root with a single TextView that shows the model's
 * display name. setDocument, or setVariable with the document id, stores the model, sets a dirty
 * bit and requests a rebind. invalidateAll sets a different bit and does the same. executeBindings
 * later takes the bits under the lock and writes the text when either is set.
 */
package com.ixvenex.poker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvenex.poker.BR;
import com.ixvenex.poker.model.DocumentModel;

public class DocumentItemBinding extends DocumentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public void setDocument(DocumentModel document) {
        this.mDocument = document;
        synchronized (this) {
            // Bit 0x1 marks a new document; OR-ing keeps a pending invalidateAll bit 0x2.
            this.mDirtyFlags |= 0x1L;
        }
        // BR.document is the property id passed to notifyPropertyChanged.
        this.notifyPropertyChanged(BR.document);
        super.requestRebind();
    }

    public DocumentItemBinding(
            DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots, read back below as index 0 the root layout and index 1 the
        // TextView.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        2,
                        sIncludes,
                        sViewsWithIds));
    }

    private DocumentItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (android.widget.TextView) bindings[1]);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.documentText.setTag(null);
        this.setRootTag(root);
        // Ensures the first pass writes the text even if no document is ever set; the TextView
        // then gets null.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock lets setters running during the pass mark work
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String documentDispName = null;
        DocumentModel document = this.mDocument;

        // Mask 0x3 covers setDocument (0x1) and invalidateAll (0x2). For example, after
        // setDocument alone, 0x1 & 0x3 = 1, so the name is read and written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (document != null) {
                // read document.dispName
                documentDispName = document.getDispName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.documentText, documentDispName);
        }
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
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.document == variableId) {
            setDocument((DocumentModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
