/*
 * Binds a connection-status layout whose root is a ConstraintLayout and which has no variables or
 * expressions. The constructor maps the layout's views into an array, passes four of them to the
 * parent and marks everything dirty. A later rebind only clears that mark.
 */
package com.ixvenex.poker.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixvenex.poker.R;

public class ConnectionStatusBindingImpl extends ConnectionStatusBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  // view id -> index in the bindings array
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // mapBindings fills a 5-slot array: slot 0 is the root, and slots 1 to 4 are the views listed
    // here.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivTick, 1);
    sViewsWithIds.put(R.id.tvNoConnection, 2);
    sViewsWithIds.put(R.id.tvStatus, 3);
    sViewsWithIds.put(R.id.tv_Okay, 4);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // non-zero while a rebind is pending
  private long mDirtyFlags;

  public ConnectionStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ConnectionStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: okayText takes slot 4
    // (tv_Okay) and statusText takes slot 3 (tvStatus).
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // -1 sets every bit before invalidateAll narrows it to 1, so hasPendingBindings reports true
    // either way until executeBindings runs.
    this.mDirtyFlags = -1;
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
