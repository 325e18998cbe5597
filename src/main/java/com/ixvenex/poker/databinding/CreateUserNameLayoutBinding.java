/*
 * Holds final, typed references to the views of the create-user-name layout, plus a slot for a
 * PersonalDetailsViewModel. It inflates that layout through the data binding library. Both static
 * inflate overloads end in ViewDataBinding.inflateInternal, which builds the view tree from
 * R.layout.custom_create_user_name_layout and returns the binding for that layout, cast to this
 * type. The constructor only copies the views it is handed into public fields, so callers read
 * them directly after inflation. Attaching a view model is left to a concrete subclass through
 * setViewModel.
 */
package com.ixvenex.poker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvenex.poker.R;
import com.ixvenex.poker.view.fragments.PersonalDetailsViewModel;

/**
 * Abstract, so instances always come from a concrete subclass that implements setViewModel and the
 * binding work; callers hold this type.
 */
public abstract class CreateUserNameLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ConstraintLayout layout5;

  @NonNull
  public final ConstraintLayout layout6;

  @NonNull
  public final ConstraintLayout layout7;

  @NonNull
  public final AppCompatEditText userNameEditText;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatImageView image4;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  /**
   * The view model last handed to the subclass. It is protected so the subclass can read it while
   * binding, and it is null until one is set.
   */
  protected PersonalDetailsViewModel mViewModel;

  /**
   * The view parameters are assigned by position. Passing two views of the same type in swapped
   * order would compile but wire the wrong widgets to these fields.
   */
  protected CreateUserNameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, AppCompatButton continueButton, CheckBox checkBox1,
      CheckBox checkBox2, CheckBox checkBox3, ConstraintLayout layout1, ConstraintLayout layout2,
      ConstraintLayout layout3, ConstraintLayout layout4, ConstraintLayout layout5,
      ConstraintLayout layout6, ConstraintLayout layout7, AppCompatEditText userNameEditText,
      AppCompatImageView image1, AppCompatImageView image2, AppCompatImageView image3,
      AppCompatImageView image4, ContentLoadingProgressBar progressBar, RecyclerView recyclerView,
      TextView titleText, AppCompatTextView text1, AppCompatTextView text2,
      AppCompatTextView text3) {
    // Hands the binding component, the root view and the count of observed local fields to
    // ViewDataBinding before the view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.userNameEditText = userNameEditText;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  /**
   * Abstract here; the concrete subclass decides how the model is stored and pushed into the
   * views.
   */
  public abstract void setViewModel(PersonalDetailsViewModel viewModel);

  /**
   * Convenience overload that uses the default binding component from DataBindingUtil.
   * attachToRoot decides whether the inflated tree is added to root.
   */
  @NonNull
  public static CreateUserNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component, marked deprecated. The cast holds because
   * inflateInternal returns the binding created for this layout id.
   */
  @NonNull
  @Deprecated
  public static CreateUserNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CreateUserNameLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_create_user_name_layout, root, attachToRoot, component);
  }
}
