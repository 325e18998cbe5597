/*
 * Finds the custom-note views under a LinearLayout root through a static id-to-slot table, hands
 * them to the base class, and tracks a single dirty flag. Construction ends by marking the binding
 * dirty and requesting a rebind. executeBindings then only clears the flag, since no view here
 * takes a bound value.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.R;

public class CustomNoteBindingImpl extends CustomNoteBinding {
  private static final ViewDataBinding.IncludedLayouts includedViews = null;

  /**
   * Each id maps to a slot in the array mapBindings returns, and slot 0 is left for the root
   * layout.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.et_custom_note_category, 1);
    viewIdMap.put(R.id.et_custom_note_category_value, 2);
    viewIdMap.put(R.id.et_custom_note, 3);
    viewIdMap.put(R.id.et_custom_note_value, 4);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1L;
  public CustomNoteBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the four mapped ids plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedViews, viewIdMap));
  }
  private CustomNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the id table, not field order: customNoteInput comes from slot 3
    // (et_custom_note) and noteCategoryInput from slot 1.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[1]
        , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
        , (android.widget.EditText) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the binding with pending work, so hasPendingBindings reports true until
    // executeBindings has run.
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist (the field count passed up is 0), so no field change ever asks for
    // a rebind.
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
