/*
 * Binds the dialog_list_name layout, a ConstraintLayout root holding a TextInputEditText and a
 * TextInputLayout, to typed fields. Inflation never attaches through the inflater; bind looks up
 * both children by id and throws with the resource name of the first one it cannot find.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obdalio.uicomponent.R;

public final class DialogListNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etListName;

  @NonNull
  public final TextInputLayout inputListName;

  private DialogListNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etListName, @NonNull TextInputLayout inputListName) {
    this.rootView = rootView;
    this.etListName = etListName;
    this.inputListName = inputListName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.dialog_list_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListNameBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error message.
    int id;
    // Example: if only input_list_name is missing, et_list_name is found, the second lookup
    // breaks, and the error names input_list_name.
    missingId: {
      id = R.id.et_list_name;
      TextInputEditText etListName = ViewBindings.findChildViewById(rootView, id);
      if (etListName == null) {
        break missingId;
      }

      id = R.id.input_list_name;
      TextInputLayout inputListName = ViewBindings.findChildViewById(rootView, id);
      if (inputListName == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new DialogListNameBinding((ConstraintLayout) rootView, etListName, inputListName);
    }
    // Runs only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
