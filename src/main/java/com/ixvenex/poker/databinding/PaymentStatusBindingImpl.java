/*
 * Resolves the fourteen payment-status views from a ConstraintLayout root using a fixed id-to-slot
 * table and passes them to the base class in its constructor order. A single dirty flag records
 * whether a rebind is pending. It starts at -1, is set again by invalidateAll at the end of
 * construction, and is cleared by executeBindings, which binds no values.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.R;

public class PaymentStatusBindingImpl extends PaymentStatusBinding {
  private static final ViewDataBinding.IncludedLayouts includedViews = null;

  /**
   * Slot numbers run 1 to 14 in id order, and slot 0 is reserved for the root.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.lLayout, 1);
    viewIdMap.put(R.id.ivBack, 2);
    viewIdMap.put(R.id.tvPaymentStatus, 3);
    viewIdMap.put(R.id.ivPaymentStatusImg, 4);
    viewIdMap.put(R.id.tvPaymentMessage, 5);
    viewIdMap.put(R.id.tvDepositFundsTitle, 6);
    viewIdMap.put(R.id.tvDepositFunds, 7);
    viewIdMap.put(R.id.tvYourBalanceTitle, 8);
    viewIdMap.put(R.id.tvYourBalance, 9);
    viewIdMap.put(R.id.tvPlayNow, 10);
    viewIdMap.put(R.id.line, 11);
    viewIdMap.put(R.id.tvQuery, 12);
    viewIdMap.put(R.id.tvEmailLink, 13);
    viewIdMap.put(R.id.tvQueryFail, 14);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;
  public PaymentStatusBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots: fourteen mapped ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedViews, viewIdMap));
  }
  private PaymentStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments pick slots out of table order: backButton is slot 2 (ivBack), mainLayout is slot 1
    // (lLayout), divider is slot 11 (line) and yourBalanceTitle is slot 8.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.view.View) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    // Slot 0 is the root view itself, cast to ConstraintLayout.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Records this binding on the root view so the view can be traced back to it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2L;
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
    // The field count passed up is 0, so no observed field exists and no change triggers a rebind.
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
