/*
 * Binds the recipe list row layout: a LinearLayout root with two icon ImageViews, an async recipe
 * image and three typeface text views. inflate builds the row and passes its root to bind. bind
 * looks up all six children in a fixed order, images first, then text views. It constructs the
 * holder only when every one is found; otherwise it throws a NullPointerException naming the first
 * missing ID. The holder keeps no state beyond these final references.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.component.image.JumboFillWidthAsyncImageView;
import com.obdalio.legacy.ui.R;

public final class RecipeItemsListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Private, so instances arise only from bind, after every argument has been found non-null.
   */
  private RecipeItemsListRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgEaters,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeItemsListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeItemsListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so inflate returns the row root, which bind casts to LinearLayout,
    // rather than the parent.
    View root = inflater.inflate(R.layout.recipe_items_list_row, parent, false);
    // A true attachToParent with a null parent fails at addView, so attaching needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeItemsListRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step assigns id before searching, so a break leaves id on the failed view. If
      // img_time and txt_name were both missing, img_time would be reported because it is checked
      // earlier.
      id = R.id.img_eaters;
      ImageView imgEaters = ViewBindings.findChildViewById(rootView, id);
      if (imgEaters == null) {
        break missingId;
      }

      id = R.id.img_recipe;
      // The lookup result is cast to the declared async image type. A view with this ID but of
      // another class fails with ClassCastException, not the missing-ID error.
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

      // Reached only when all six lookups succeed. The cast requires a LinearLayout root.
      return new RecipeItemsListRowBinding((LinearLayout) rootView, imgEaters, imgRecipe, imgTime,
          txtEaters, txtName, txtTime);
    }
    // getResourceName turns the failed integer ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
