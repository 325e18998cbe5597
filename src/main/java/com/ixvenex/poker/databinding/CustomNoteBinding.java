/*
 * Holds final references to the views of a custom-note form: three EditText fields and one
 * AppCompatSpinner. Each is set once in the constructor from arguments a subclass supplies, and
 * callers read them straight from the public fields.
 */
package com.ixvenex.poker.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

public abstract class CustomNoteBinding extends ViewDataBinding {
  @NonNull
  public final EditText customNoteInput;

  @NonNull
  public final EditText noteCategoryInput;

  @NonNull
  public final AppCompatSpinner noteCategorySpinner;

  @NonNull
  public final EditText customNoteValueInput;

  /**
   * The superclass is set up with the component, root and tracked-field count before any view
   * field is assigned.
   */
  protected CustomNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText customNoteInput, EditText noteCategoryInput, AppCompatSpinner noteCategorySpinner,
      EditText customNoteValueInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customNoteInput = customNoteInput;
    this.noteCategoryInput = noteCategoryInput;
    this.noteCategorySpinner = noteCategorySpinner;
    this.customNoteValueInput = customNoteValueInput;
  }
}
