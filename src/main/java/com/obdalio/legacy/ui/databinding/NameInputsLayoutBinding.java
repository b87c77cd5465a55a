/*
 * Wraps a name-entry layout: a LinearLayout root holding two AppCompatRadioButtons, three
 * JumboValidationEditText inputs and five TypefaceTextViews used as labels and error texts. Both
 * inflate overloads inflate the layout and pass it to bind. bind resolves all ten children by ID
 * before creating the binding, and throws a NullPointerException naming the first one absent.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText;
import com.obdalio.legacy.ui.R;

public final class NameInputsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton femaleRadioButton;

  @NonNull
  public final JumboValidationEditText inputInsertion;

  @NonNull
  public final JumboValidationEditText inputName;

  @NonNull
  public final JumboValidationEditText inputSurname;

  @NonNull
  public final TypefaceTextView insertionLabel;

  @NonNull
  public final TypefaceTextView lastNameError;

  @NonNull
  public final TypefaceTextView lastnameLabel;

  @NonNull
  public final AppCompatRadioButton maleRadioButton;

  @NonNull
  public final TypefaceTextView nameError;

  @NonNull
  public final TypefaceTextView nameLabel;

  /**
   * Parameters follow the alphabetical order of the field names. Several share a type, so swapping
   * two same-typed arguments in the bind call below still compiles but binds views to the wrong
   * fields; adding a view means updating this list and that call in matching positions.
   */
  private NameInputsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton femaleRadioButton,
      @NonNull JumboValidationEditText inputInsertion,
      @NonNull JumboValidationEditText inputName, @NonNull JumboValidationEditText inputSurname,
      @NonNull TypefaceTextView insertionLabel, @NonNull TypefaceTextView lastNameError,
      @NonNull TypefaceTextView lastnameLabel, @NonNull AppCompatRadioButton maleRadioButton,
      @NonNull TypefaceTextView nameError, @NonNull TypefaceTextView nameLabel) {
    this.rootView = rootView;
    this.femaleRadioButton = femaleRadioButton;
    this.inputInsertion = inputInsertion;
    this.inputName = inputName;
    this.inputSurname = inputSurname;
    this.insertionLabel = insertionLabel;
    this.lastNameError = lastNameError;
    this.lastnameLabel = lastnameLabel;
    this.maleRadioButton = maleRadioButton;
    this.nameError = nameError;
    this.nameLabel = nameLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameInputsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameInputsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only provides layout parameters; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.name_inputs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameInputsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The ten IDs are checked alphabetically from female_radio_button to name_label, each stored
    // in id before its search. A break therefore reports the earliest missing one: if name_error
    // is absent while name_label exists, id equals R.id.name_error, and the later lookups are
    // never run.
    missingId: {
      id = R.id.female_radio_button;
      AppCompatRadioButton femaleRadioButton = rootView.findViewById(id);
      if (femaleRadioButton == null) {
        break missingId;
      }

      id = R.id.input_insertion;
      JumboValidationEditText inputInsertion = rootView.findViewById(id);
      if (inputInsertion == null) {
        break missingId;
      }

      id = R.id.input_name;
      JumboValidationEditText inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_surname;
      JumboValidationEditText inputSurname = rootView.findViewById(id);
      if (inputSurname == null) {
        break missingId;
      }

      id = R.id.insertion_label;
      TypefaceTextView insertionLabel = rootView.findViewById(id);
      if (insertionLabel == null) {
        break missingId;
      }

      id = R.id.last_name_error;
      TypefaceTextView lastNameError = rootView.findViewById(id);
      if (lastNameError == null) {
        break missingId;
      }

      id = R.id.lastname_label;
      TypefaceTextView lastnameLabel = rootView.findViewById(id);
      if (lastnameLabel == null) {
        break missingId;
      }

      id = R.id.male_radio_button;
      AppCompatRadioButton maleRadioButton = rootView.findViewById(id);
      if (maleRadioButton == null) {
        break missingId;
      }

      id = R.id.name_error;
      TypefaceTextView nameError = rootView.findViewById(id);
      if (nameError == null) {
        break missingId;
      }

      id = R.id.name_label;
      TypefaceTextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      return new NameInputsLayoutBinding((LinearLayout) rootView, femaleRadioButton, inputInsertion,
          inputName, inputSurname, insertionLabel, lastNameError, lastnameLabel, maleRadioButton,
          nameError, nameLabel);
    }
    // getResourceName converts the failing ID into the resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
