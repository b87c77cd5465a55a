/*
 * Binds the recipe details loading layout, whose root is itself a JumboContentStateView wrapping a
 * FrameLayout container. inflate builds the layout and passes the root to bind. bind searches only
 * for the container, then reuses the root as the content state view. As a result, rootView and
 * recipeLoadingContentState always refer to the same object. A missing container ends in a
 * NullPointerException naming its ID.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy.ui.R;

public final class RecipeDetailsLoadingFragmentBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  @NonNull
  public final FrameLayout recipeDetailsDataFragmentContainer;

  @NonNull
  public final JumboContentStateView recipeLoadingContentState;

  private RecipeDetailsLoadingFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull FrameLayout recipeDetailsDataFragmentContainer,
      @NonNull JumboContentStateView recipeLoadingContentState) {
    this.rootView = rootView;
    this.recipeDetailsDataFragmentContainer = recipeDetailsDataFragmentContainer;
    this.recipeLoadingContentState = recipeLoadingContentState;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeDetailsLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so nothing is attached and no container layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeDetailsLoadingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the returned view is the content state root, which bind casts.
    View root = inflater.inflate(R.layout.recipe_details_loading_fragment, parent, false);
    // A true attachToParent with a null parent fails at addView, so a parent is required when
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeDetailsLoadingFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the container is searched for. findChildViewById looks below the root, so it could
      // not return the root itself.
      id = R.id.recipe_details_data_fragment_container;
      FrameLayout recipeDetailsDataFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsDataFragmentContainer == null) {
        break missingId;
      }

      // The root view itself is the content state view.
      JumboContentStateView recipeLoadingContentState = (JumboContentStateView) rootView;

      // The same root object fills two fields, so getRoot and recipeLoadingContentState are
      // interchangeable. A root of another class fails the cast only after the container has been
      // found.
      return new RecipeDetailsLoadingFragmentBinding((JumboContentStateView) rootView,
          recipeDetailsDataFragmentContainer, recipeLoadingContentState);
    }
    // Reached only when the container lookup fails, with id holding its ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
