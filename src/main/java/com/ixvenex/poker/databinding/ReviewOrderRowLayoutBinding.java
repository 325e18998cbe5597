/*
 * Holds the two edit texts and the delete image of the review order row layout, and inflates that
 * layout through the data binding library. Both inflate overloads call inflateInternal with no
 * parent and attachToRoot false. The returned binding's root is therefore detached, and the caller
 * must add it to a parent.
 */
package com.ixvenex.poker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvenex.poker.R;

public abstract class ReviewOrderRowLayoutBinding extends ViewDataBinding {

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final ImageView deleteImage;

  /**
   * The views are copied by position, so a concrete subclass must pass them in this order.
   */
  protected ReviewOrderRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstEditText, EditText secondEditText, ImageView deleteImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.deleteImage = deleteImage;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  @NonNull
  public static ReviewOrderRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit binding component; the cast holds because
   * inflateInternal returns the binding for this layout id.
   */
  @NonNull
  @Deprecated
  public static ReviewOrderRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (ReviewOrderRowLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.review_order_row_layout, null, false, component);
  }
}
