/*
 * Binds the recipe search layout, whose root FrameLayout is itself the container a fragment is
 * placed into. No child lookup happens, and inflation goes through bind like the other bindings.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class RecipeSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout recipeSearchFragmentContainer;

  private RecipeSearchFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout recipeSearchFragmentContainer) {
    this.rootView = rootView;
    this.recipeSearchFragmentContainer = recipeSearchFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recipe_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeSearchFragmentBinding bind(@NonNull View rootView) {
    // The explicit check is needed because @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container field is the root itself, so both fields hold one view. A root of another
    // class fails here with ClassCastException.
    FrameLayout recipeSearchFragmentContainer = (FrameLayout) rootView;

    return new RecipeSearchFragmentBinding((FrameLayout) rootView,
        recipeSearchFragmentContainer);
  }
}
