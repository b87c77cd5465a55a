/*
 * Binds the recipe details layout, a ScrollView root with fifteen required child views: an
 * add-to-list button, three LinearLayout containers, a divider image, a coloured frame, an async
 * image and eight typeface text views. Either inflate overload builds the layout and forwards its
 * root to bind. bind resolves the views one at a time in a fixed order and constructs the holder
 * only when all fifteen are found. The first missing view ends the chain at once with a
 * NullPointerException naming its ID, so later views are never searched.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.component.image.JumboFillWidthAsyncImageView;
import com.obdalio.legacy.ui.R;

public final class RecipeDetailsFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TypefaceButton btnAddToList;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final ImageView divider;

  @NonNull
  public final LinearLayout ingredientsContainer;

  @NonNull
  public final LinearLayout instructionsContainer;

  @NonNull
  public final TypefaceTextView recipeDetailTitle;

  @NonNull
  public final FrameLayout recipeDetailsColorBackground;

  @NonNull
  public final JumboFillWidthAsyncImageView recipeImage;

  @NonNull
  public final TypefaceTextView recipeIngredientsTitle;

  @NonNull
  public final TypefaceTextView txtCalories;

  @NonNull
  public final TypefaceTextView txtDifficulty;

  @NonNull
  public final TypefaceTextView txtDishtype;

  @NonNull
  public final TypefaceTextView txtInstructions;

  @NonNull
  public final TypefaceTextView txtPortions;

  @NonNull
  public final TypefaceTextView txtTime;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private RecipeDetailsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TypefaceButton btnAddToList, @NonNull LinearLayout cardContainer,
      @NonNull ImageView divider, @NonNull LinearLayout ingredientsContainer,
      @NonNull LinearLayout instructionsContainer, @NonNull TypefaceTextView recipeDetailTitle,
      @NonNull FrameLayout recipeDetailsColorBackground,
      @NonNull JumboFillWidthAsyncImageView recipeImage,
      @NonNull TypefaceTextView recipeIngredientsTitle, @NonNull TypefaceTextView txtCalories,
      @NonNull TypefaceTextView txtDifficulty, @NonNull TypefaceTextView txtDishtype,
      @NonNull TypefaceTextView txtInstructions, @NonNull TypefaceTextView txtPortions,
      @NonNull TypefaceTextView txtTime) {
    this.rootView = rootView;
    this.btnAddToList = btnAddToList;
    this.cardContainer = cardContainer;
    this.divider = divider;
    this.ingredientsContainer = ingredientsContainer;
    this.instructionsContainer = instructionsContainer;
    this.recipeDetailTitle = recipeDetailTitle;
    this.recipeDetailsColorBackground = recipeDetailsColorBackground;
    this.recipeImage = recipeImage;
    this.recipeIngredientsTitle = recipeIngredientsTitle;
    this.txtCalories = txtCalories;
    this.txtDifficulty = txtDifficulty;
    this.txtDishtype = txtDishtype;
    this.txtInstructions = txtInstructions;
    this.txtPortions = txtPortions;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so inflate returns the layout root itself; the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.recipe_details_fragment, parent, false);
    // Passing true with a null parent fails at addView, so attaching requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailsFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the error path after it can read the last ID tried.
    int id;
    // A break jumps past the return to the throw below. Leaving the block normally is impossible,
    // because its last statement returns.
    missingId: {
      // Lookups run in this order. If both btn_add_to_list and txt_time were absent, only
      // btn_add_to_list would be reported, because the first failure breaks out.
      id = R.id.btn_add_to_list;
      TypefaceButton btnAddToList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToList == null) {
        break missingId;
      }

      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ingredients_container;
      LinearLayout ingredientsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsContainer == null) {
        break missingId;
      }

      id = R.id.instructions_container;
      LinearLayout instructionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (instructionsContainer == null) {
        break missingId;
      }

      id = R.id.recipe_detail_title;
      TypefaceTextView recipeDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailTitle == null) {
        break missingId;
      }

      id = R.id.recipe_details_color_background;
      FrameLayout recipeDetailsColorBackground = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsColorBackground == null) {
        break missingId;
      }

      id = R.id.recipe_image;
      // The generic lookup's result is cast to the declared type. A view with this ID but of
      // another class fails with ClassCastException, not with the missing-ID error.
      JumboFillWidthAsyncImageView recipeImage = ViewBindings.findChildViewById(rootView, id);
      if (recipeImage == null) {
        break missingId;
      }

      id = R.id.recipe_ingredients_title;
      TypefaceTextView recipeIngredientsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeIngredientsTitle == null) {
        break missingId;
      }

      id = R.id.txt_calories;
      TypefaceTextView txtCalories = ViewBindings.findChildViewById(rootView, id);
      if (txtCalories == null) {
        break missingId;
      }

      id = R.id.txt_difficulty;
      TypefaceTextView txtDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (txtDifficulty == null) {
        break missingId;
      }

      id = R.id.txt_dishtype;
      TypefaceTextView txtDishtype = ViewBindings.findChildViewById(rootView, id);
      if (txtDishtype == null) {
        break missingId;
      }

      id = R.id.txt_instructions;
      TypefaceTextView txtInstructions = ViewBindings.findChildViewById(rootView, id);
      if (txtInstructions == null) {
        break missingId;
      }

      id = R.id.txt_portions;
      TypefaceTextView txtPortions = ViewBindings.findChildViewById(rootView, id);
      if (txtPortions == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TypefaceTextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The ScrollView cast assumes bind was given
      // this layout's root.
      return new RecipeDetailsFragmentBinding((ScrollView) rootView, btnAddToList, cardContainer,
          divider, ingredientsContainer, instructionsContainer, recipeDetailTitle,
          recipeDetailsColorBackground, recipeImage, recipeIngredientsTitle, txtCalories,
          txtDifficulty, txtDishtype, txtInstructions, txtPortions, txtTime);
    }
    // The resource name comes from whichever ID was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view yields the same exception type, so only the message tells which one was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
