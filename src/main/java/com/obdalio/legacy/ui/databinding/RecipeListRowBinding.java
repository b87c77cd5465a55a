/*
 * Wraps one inflated recipe list row and exposes its six child views (three images and three text
 * views) as public final fields, so callers reach them without repeated id lookups. Either inflate
 * overload builds the row from R.layout.recipe_list_row and hands it to bind. bind can also be
 * called on a row inflated elsewhere. It looks up each child by id and constructs the binding only
 * when all six are found. The root must be a FrameLayout. Otherwise a NullPointerException names
 * the first missing id.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.component.image.JumboFillWidthAsyncImageView;
import com.obdalio.legacy.ui.R;

public final class RecipeListRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgEaters;

  @NonNull
  public final JumboFillWidthAsyncImageView imgRecipe;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final TypefaceTextView txtEaters;

  @NonNull
  public final TypefaceTextView txtName;

  @NonNull
  public final TypefaceTextView txtTime;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private RecipeListRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgEaters,
      @NonNull JumboFillWidthAsyncImageView imgRecipe, @NonNull ImageView imgTime,
      @NonNull TypefaceTextView txtEaters, @NonNull TypefaceTextView txtName,
      @NonNull TypefaceTextView txtTime) {
    this.rootView = rootView;
    this.imgEaters = imgEaters;
    this.imgRecipe = imgRecipe;
    this.imgTime = imgTime;
    this.txtEaters = txtEaters;
    this.txtName = txtName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's LayoutParams from, so
    // whatever adds the row later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself rather than parent, while
    // parent still shapes its LayoutParams. attachToParent true therefore needs a non-null parent,
    // or addView fails.
    View root = inflater.inflate(R.layout.recipe_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeListRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    missingId: {
      id = R.id.img_eaters;
      ImageView imgEaters = ViewBindings.findChildViewById(rootView, id);
      if (imgEaters == null) {
        break missingId;
      }

      id = R.id.img_recipe;
      JumboFillWidthAsyncImageView imgRecipe = ViewBindings.findChildViewById(rootView, id);
      if (imgRecipe == null) {
        break missingId;
      }

      id = R.id.img_time;
      ImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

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

      // The cast throws ClassCastException if the root is not a FrameLayout, and it runs only
      // after all six lookups succeed.
      return new RecipeListRowBinding((FrameLayout) rootView, imgEaters, imgRecipe, imgTime,
          txtEaters, txtName, txtTime);
    }
    // If img_time were absent, the block breaks after the third lookup with id still set to
    // R.id.img_time. The message is then the prefix plus that id's full resource name, of the form
    // package:id/img_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
