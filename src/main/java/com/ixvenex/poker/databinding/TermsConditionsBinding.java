/*
 * Holds five final view references for a terms-and-conditions screen: a close image button, a
 * TextView held under the name btContinue, a header ConstraintLayout, a RecyclerView and a header
 * TextView. Each is set once by the constructor.
 */
package com.ixvenex.poker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TermsConditionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btClose;

  @NonNull
  public final TextView btContinue;

  @NonNull
  public final ConstraintLayout clTCInsHeader;

  @NonNull
  public final RecyclerView rvAvatarList;

  @NonNull
  public final TextView tvTermConditionHeader;

  /**
   * Both btContinue and tvTermConditionHeader are TextView arguments, so their order must match
   * the parameter list, or they are swapped without a compile error.
   */
  protected TermsConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btClose, TextView btContinue, ConstraintLayout clTCInsHeader,
      RecyclerView rvAvatarList, TextView tvTermConditionHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.btContinue = btContinue;
    this.clTCInsHeader = clTCInsHeader;
    this.rvAvatarList = rvAvatarList;
    this.tvTermConditionHeader = tvTermConditionHeader;
  }
}
