/*
 * Binds a layout whose root includes a toolbar layout and also holds a WebView and a text view; it
 * has no data variables of its own. The four-slot array filled by mapBindings goes to the parent
 * constructor. The toolbar binding is observed as local field 0, so a change on it sets a dirty
 * bit here, and executeBindings forwards the pass to the toolbar. A rebind is pending when this
 * binding's flags are set or the toolbar has pending work.
 */
package com.ixvenex.poker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvenex.poker.R;

public class AadharUploadBinding extends WebViewUploadBinding {

  /**
   * Sized 4 to match the bindings array: the root, the included toolbar and two views found by id.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

  private static final SparseIntArray sViewsWithIds;
  static {
    // The root in slot 0 includes common_toolbar_layout, and the toolbar's binding goes to slot 1.
    sIncludes.setIncludes(0, 
      new String[] {"common_toolbar_layout"},
      new int[] {1},
      new int[] {R.layout.common_toolbar_layout});
    // Views found only by id: the WebView goes to slot 2 and the error text view to slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wvAadharUpload, 2);
    sViewsWithIds.put(R.id.tvErrorMsg, 3);
  }
  // dirty flags: 0x1L toolbar, 0x2L full rebind
  private long mDirtyFlags = -0x1L;
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public AadharUploadBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AadharUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for observing the toolbar binding; array slot 3
    // becomes titleView and slot 2 becomes webView.
    super(bindingComponent, root, 1
        , (AbstractToolbarBinding) bindings[1]
        , (AppCompatTextView) bindings[3]
        , (WebView) bindings[2]
        );
    // Ties the included toolbar to this binding, so the toolbar's rebind requests go through this
    // one.
    setContainedBinding(this.toolbarBinding);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with flags 0x2 so the first pass binds everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the included toolbar too, so both bindings are fully rebound on the next pass.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar counts as pending here, even when this binding's own
    // flags are 0.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // The layout declares no variables; every id is reported as set and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the toolbar, is observed; any other id returns false.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeToolbar((AbstractToolbarBinding) object, fieldId);
  }
  private boolean onChangeToolbar(AbstractToolbarBinding toolbar, int fieldId) {
    // 0 is the id for "all properties"
    if (fieldId == 0) {
      // Example: after construction the flags are 0x2, and a toolbar change ORs in 0x1 to give
      // 0x3, which stays until executeBindings clears it.
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the toolbar's pending bindings; this binding sets no view values itself.
    ViewDataBinding.executeBindingsOn(this.toolbarBinding);
  }
}
