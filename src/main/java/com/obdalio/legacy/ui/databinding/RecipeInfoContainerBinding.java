/*
 * Binds the recipe info layout: a LinearLayout root with three typeface text views for eaters,
 * name and time. inflate builds the layout and hands its root to bind. bind looks the views up in
 * that order and builds the holder only when all three exist. Otherwise it throws with the
 * resource name of the first one missing.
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

public final class RecipeInfoContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView txtEaters;

  @NonNull
  public final TypefaceTextView txtName;

  @NonNull
  public final TypefaceTextView txtTime;

  private RecipeInfoContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView txtEaters, @NonNull TypefaceTextView txtName,
      @NonNull TypefaceTextView txtTime) {
    this.rootView = rootView;
    this.txtEaters = txtEaters;
    this.txtName = txtName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent, so it gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attach stays false so inflate returns the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.recipe_info_container, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeInfoContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for error reporting: with txt_eaters present but txt_name and txt_time
      // missing, the message names txt_name and txt_time is never searched.
      id = R.id.txt_eaters;
      TypefaceTextView txtEaters = ViewBindings.findChildViewById(rootView, id);
      if (txtEaters == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TypefaceTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TypefaceTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires a LinearLayout root.
      return new RecipeInfoContainerBinding((LinearLayout) rootView, txtEaters, txtName, txtTime);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
