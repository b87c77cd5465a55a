/*
 * Binds the recipe list layout, whose root is a JumboContentStateView holding a ListView. inflate
 * builds the layout and passes its root to bind. bind searches only for the list and then reuses
 * the root as the content state view. As a result, rootView and recipeListContentState always
 * refer to the same object. A missing list ends in a NullPointerException naming its ID.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy.ui.R;

public final class RecipeListFragmentBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  @NonNull
  public final ListView listRecipes;

  @NonNull
  public final JumboContentStateView recipeListContentState;

  private RecipeListFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull ListView listRecipes, @NonNull JumboContentStateView recipeListContentState) {
    this.rootView = rootView;
    this.listRecipes = listRecipes;
    this.recipeListContentState = recipeListContentState;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so nothing is attached and no container layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so inflate returns the content state root, which bind then casts.
    View root = inflater.inflate(R.layout.recipe_list_fragment, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the ListView is searched for. The lookup scans below the root, so the root itself is
      // taken by cast instead.
      id = R.id.list_recipes;
      ListView listRecipes = ViewBindings.findChildViewById(rootView, id);
      if (listRecipes == null) {
        break missingId;
      }

      // The root view itself is the content state view.
      JumboContentStateView recipeListContentState = (JumboContentStateView) rootView;

      // The root fills both fields, so getRoot and recipeListContentState are the same view. A
      // root of another class fails this cast only after the list was found.
      return new RecipeListFragmentBinding((JumboContentStateView) rootView, listRecipes,
          recipeListContentState);
    }
    // Reached only when the list lookup fails, with id still holding list_recipes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
