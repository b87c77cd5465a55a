/*
 * Binds the instruction row layout: a LinearLayout root holding a step-count text view and a
 * step-text view. inflate builds the row and passes its root to bind. bind finds both children,
 * checking the count view first, and builds the holder. If either is absent it throws with the
 * resource name of the first missing ID.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class RecipeDetailsInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView stepCount;

  @NonNull
  public final TypefaceTextView stepText;

  private RecipeDetailsInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView stepCount, @NonNull TypefaceTextView stepText) {
    this.rootView = rootView;
    this.stepCount = stepCount;
    this.stepText = stepText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeDetailsInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailsInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; leaving attach false makes inflate return the row
    // root for bind.
    View root = inflater.inflate(R.layout.recipe_details_instruction, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailsInstructionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // step_count is checked first. If both views were missing, the message would name step_count
      // and step_text would never be searched.
      id = R.id.step_count;
      TypefaceTextView stepCount = ViewBindings.findChildViewById(rootView, id);
      if (stepCount == null) {
        break missingId;
      }

      id = R.id.step_text;
      TypefaceTextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      // Only reached when both lookups succeed. The cast requires the root to be a LinearLayout.
      return new RecipeDetailsInstructionBinding((LinearLayout) rootView, stepCount, stepText);
    }
    // id still holds the ID whose lookup failed, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
