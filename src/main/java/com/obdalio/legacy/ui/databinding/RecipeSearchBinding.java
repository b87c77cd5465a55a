/*
 * Holds typed references to the thirteen views of the recipe_search layout, whose content is
 * inflated straight into a caller-supplied container. inflate attaches the layout to that parent
 * and then hands the parent itself to bind. bind looks up each view by ID beneath the parent and
 * builds the binding only when all are present. The stored root is that parent, so getRoot returns
 * the caller's container rather than a view defined by the layout.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceEditTextView;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class RecipeSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TypefaceButton btn10min;

  @NonNull
  public final TypefaceButton btn20min;

  @NonNull
  public final TypefaceButton btn30min;

  @NonNull
  public final TypefaceButton btnMinAll;

  @NonNull
  public final TypefaceButton btnShowRecipes;

  @NonNull
  public final TypefaceEditTextView edtIngrExcl;

  @NonNull
  public final TypefaceEditTextView edtIngrIncl;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TypefaceTextView txtBar;

  @NonNull
  public final TypefaceTextView txtIngrExcl;

  @NonNull
  public final TypefaceTextView txtIngrIncl;

  @NonNull
  public final LinearLayout wrapperAdvancedSearch;

  @NonNull
  public final LinearLayout wrapperBar;

  private RecipeSearchBinding(@NonNull View rootView, @NonNull TypefaceButton btn10min,
      @NonNull TypefaceButton btn20min, @NonNull TypefaceButton btn30min,
      @NonNull TypefaceButton btnMinAll, @NonNull TypefaceButton btnShowRecipes,
      @NonNull TypefaceEditTextView edtIngrExcl, @NonNull TypefaceEditTextView edtIngrIncl,
      @NonNull ImageView imgArrow, @NonNull TypefaceTextView txtBar,
      @NonNull TypefaceTextView txtIngrExcl, @NonNull TypefaceTextView txtIngrIncl,
      @NonNull LinearLayout wrapperAdvancedSearch, @NonNull LinearLayout wrapperBar) {
    this.rootView = rootView;
    this.btn10min = btn10min;
    this.btn20min = btn20min;
    this.btn30min = btn30min;
    this.btnMinAll = btnMinAll;
    this.btnShowRecipes = btnShowRecipes;
    this.edtIngrExcl = edtIngrExcl;
    this.edtIngrIncl = edtIngrIncl;
    this.imgArrow = imgArrow;
    this.txtBar = txtBar;
    this.txtIngrExcl = txtIngrExcl;
    this.txtIngrIncl = txtIngrIncl;
    this.wrapperAdvancedSearch = wrapperAdvancedSearch;
    this.wrapperBar = wrapperBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, there is no detached variant: parent is required because the
   * layout's content is added to it, and the returned binding is rooted at parent.
   */
  @NonNull
  public static RecipeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check fails fast before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated content to parent;
    // its return value is not needed because bind searches parent directly.
    inflater.inflate(R.layout.recipe_search, parent);
    // bind searches the whole parent subtree, and findViewById returns the first match. If parent
    // already held a view with one of these IDs, that view could be bound instead of the newly
    // inflated one.
    return bind(parent);
  }

  /**
   * Views are checked in a fixed order, and the first one absent stops the search. For example, if
   * btn_10min is found but btn_20min is not, id still holds R.id.btn_20min when the block is left,
   * and the exception names that resource.
   */
  @NonNull
  public static RecipeSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    // A break jumps to the code just after this labeled block, leaving id at the failing lookup.
    // The return inside the block is the only normal exit.
    missingId: {
      id = R.id.btn_10min;
      TypefaceButton btn10min = rootView.findViewById(id);
      if (btn10min == null) {
        break missingId;
      }

      id = R.id.btn_20min;
      TypefaceButton btn20min = rootView.findViewById(id);
      if (btn20min == null) {
        break missingId;
      }

      id = R.id.btn_30min;
      TypefaceButton btn30min = rootView.findViewById(id);
      if (btn30min == null) {
        break missingId;
      }

      id = R.id.btn_min_all;
      TypefaceButton btnMinAll = rootView.findViewById(id);
      if (btnMinAll == null) {
        break missingId;
      }

      id = R.id.btn_show_recipes;
      TypefaceButton btnShowRecipes = rootView.findViewById(id);
      if (btnShowRecipes == null) {
        break missingId;
      }

      id = R.id.edt_ingr_excl;
      TypefaceEditTextView edtIngrExcl = rootView.findViewById(id);
      if (edtIngrExcl == null) {
        break missingId;
      }

      id = R.id.edt_ingr_incl;
      TypefaceEditTextView edtIngrIncl = rootView.findViewById(id);
      if (edtIngrIncl == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = rootView.findViewById(id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.txt_bar;
      TypefaceTextView txtBar = rootView.findViewById(id);
      if (txtBar == null) {
        break missingId;
      }

      id = R.id.txt_ingr_excl;
      TypefaceTextView txtIngrExcl = rootView.findViewById(id);
      if (txtIngrExcl == null) {
        break missingId;
      }

      id = R.id.txt_ingr_incl;
      TypefaceTextView txtIngrIncl = rootView.findViewById(id);
      if (txtIngrIncl == null) {
        break missingId;
      }

      id = R.id.wrapper_advanced_search;
      LinearLayout wrapperAdvancedSearch = rootView.findViewById(id);
      if (wrapperAdvancedSearch == null) {
        break missingId;
      }

      id = R.id.wrapper_bar;
      LinearLayout wrapperBar = rootView.findViewById(id);
      if (wrapperBar == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views.
      return new RecipeSearchBinding(rootView, btn10min, btn20min, btn30min, btnMinAll,
          btnShowRecipes, edtIngrExcl, edtIngrIncl, imgArrow, txtBar, txtIngrExcl, txtIngrIncl,
          wrapperAdvancedSearch, wrapperBar);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, so the
    // error names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
