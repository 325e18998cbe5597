/*
 * Resolves the eight transaction-form views from a ConstraintLayout root by id, through a static
 * table of slot numbers, and passes them to the base class. A dirty flag guarded by the object's
 * lock tracks pending rebinds. It is set by invalidateAll at the end of construction and cleared
 * by executeBindings, which writes nothing to the views.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.R;

public class TransactionFormBindingImpl extends TransactionFormBinding {
  private static final ViewDataBinding.IncludedLayouts includedViews = null;

  /**
   * Slots 1 to 8 come from these ids, and slot 0 is the root.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.progressBar, 1);
    viewIdMap.put(R.id.topText, 2);
    viewIdMap.put(R.id.txnAmountId, 3);
    viewIdMap.put(R.id.txnTokenId, 4);
    viewIdMap.put(R.id.orderId, 5);
    viewIdMap.put(R.id.txnProcessBtn, 6);
    viewIdMap.put(R.id.environmentCheckbox, 7);
    viewIdMap.put(R.id.midId, 8);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;
  public TransactionFormBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: eight mapped ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedViews, viewIdMap));
  }
  private TransactionFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are picked by id, not by order: midInput is slot 8 (midId), orderInput is slot 5
    // (orderId), txnAmountInput is slot 3 and txnTokenInput is slot 4.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[7]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[5]
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.Button) bindings[6]
        , (android.widget.EditText) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, including the starting -1, counts as pending.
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
    boolean variableSet = true;
    return variableSet;
  }
}
