/*
 * Holds typed references into name_inputs_layout: a LinearLayout root with two radio buttons,
 * three JumboValidationEditText fields, and label and error texts for name, insertion and last
 * name. inflate builds the tree, attaches it if asked and passes it to bind. bind resolves the
 * eleven children one by one in a fixed order, writing each id into one local first so that a
 * break can report the one that failed. It then wraps them with the root, and all fields are final
 * and set once.
 */
package com.obdalio.legacy_uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText;
import com.obdalio.legacy_uicomponent.R;

public final class NameInputsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRadioButton femaleRadioButton;

  /**
   * The three validation fields share one type and are told apart only by id: input_insertion,
   * input_name and input_surname.
   */
  @NonNull
  public final JumboValidationEditText inputInsertion;

  @NonNull
  public final JumboValidationEditText inputName;

  @NonNull
  public final JumboValidationEditText inputSurname;

  @NonNull
  public final TypefaceTextView insertionError;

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
   * Private: reached only from bind, with every argument already checked non-null, and the
   * argument order must match the call at the end of bind.
   */
  private NameInputsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRadioButton femaleRadioButton,
      @NonNull JumboValidationEditText inputInsertion, @NonNull JumboValidationEditText inputName,
      @NonNull JumboValidationEditText inputSurname, @NonNull TypefaceTextView insertionError,
      @NonNull TypefaceTextView insertionLabel, @NonNull TypefaceTextView lastNameError,
      @NonNull TypefaceTextView lastnameLabel, @NonNull AppCompatRadioButton maleRadioButton,
      @NonNull TypefaceTextView nameError, @NonNull TypefaceTextView nameLabel) {
    this.rootView = rootView;
    this.femaleRadioButton = femaleRadioButton;
    this.inputInsertion = inputInsertion;
    this.inputName = inputName;
    this.inputSurname = inputSurname;
    this.insertionError = insertionError;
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
    // No parent and no attaching, so the caller adds getRoot to a container and supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameInputsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only provides layout params; attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.name_inputs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameInputsLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The order of lookups decides which id is reported. With both the female and male buttons
      // absent, the message names female_radio_button, since the chain stops at the first miss.
      id = R.id.female_radio_button;
      AppCompatRadioButton femaleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadioButton == null) {
        break missingId;
      }

      id = R.id.input_insertion;
      JumboValidationEditText inputInsertion = ViewBindings.findChildViewById(rootView, id);
      if (inputInsertion == null) {
        break missingId;
      }

      id = R.id.input_name;
      JumboValidationEditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_surname;
      JumboValidationEditText inputSurname = ViewBindings.findChildViewById(rootView, id);
      if (inputSurname == null) {
        break missingId;
      }

      id = R.id.insertion_error;
      TypefaceTextView insertionError = ViewBindings.findChildViewById(rootView, id);
      if (insertionError == null) {
        break missingId;
      }

      id = R.id.insertion_label;
      TypefaceTextView insertionLabel = ViewBindings.findChildViewById(rootView, id);
      if (insertionLabel == null) {
        break missingId;
      }

      id = R.id.last_name_error;
      TypefaceTextView lastNameError = ViewBindings.findChildViewById(rootView, id);
      if (lastNameError == null) {
        break missingId;
      }

      // Uses lastname_label, spelled without the underscore that last_name_error uses just above,
      // and the field names follow the same split.
      id = R.id.lastname_label;
      TypefaceTextView lastnameLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastnameLabel == null) {
        break missingId;
      }

      id = R.id.male_radio_button;
      AppCompatRadioButton maleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (maleRadioButton == null) {
        break missingId;
      }

      id = R.id.name_error;
      TypefaceTextView nameError = ViewBindings.findChildViewById(rootView, id);
      if (nameError == null) {
        break missingId;
      }

      id = R.id.name_label;
      TypefaceTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, and the root cast throws
      // ClassCastException for any root other than a LinearLayout.
      return new NameInputsLayoutBinding((LinearLayout) rootView, femaleRadioButton,
          inputInsertion, inputName, inputSurname, insertionError, insertionLabel, lastNameError,
          lastnameLabel, maleRadioButton, nameError, nameLabel);
    }
    // Reached only by break, with id set to the lookup that returned null, and getResourceName
    // gives the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
