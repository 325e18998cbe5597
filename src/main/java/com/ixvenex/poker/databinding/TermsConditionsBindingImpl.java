/*
 * Looks up the five terms-screen views under a ConstraintLayout root through a static table and
 * passes them to the base class. Construction ends with invalidateAll, which sets a nonzero dirty
 * flag and asks for a rebind. executeBindings just resets the flag to zero, because nothing here
 * is bound to data.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.R;

public class TermsConditionsBindingImpl extends TermsConditionsBinding {
  private static final ViewDataBinding.IncludedLayouts includedViews = null;

  /**
   * Slot numbers run 1 to 5 in table order, and slot 0 belongs to the root.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.clTCInsHeader, 1);
    viewIdMap.put(R.id.tvTermConditionHeader, 2);
    viewIdMap.put(R.id.btClose, 3);
    viewIdMap.put(R.id.rvAvatarList, 4);
    viewIdMap.put(R.id.btContinue, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;
  public TermsConditionsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: five ids plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedViews, viewIdMap));
  }
  private TermsConditionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example, btClose comes from slot 3 and btContinue from slot 5, matching their table
    // entries.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 4L;
    }
    requestRebind();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id; no variable is kept, so the value passed in has no effect.
    boolean variableSet = true;
    return variableSet;
  }
}
