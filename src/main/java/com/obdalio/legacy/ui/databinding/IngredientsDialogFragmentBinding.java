/*
 * Holds typed references into the ingredients_dialog_fragment layout: its LinearLayout root, a
 * TypefaceButton and a ListView. bind resolves ingredients_dialog_add and then
 * ingredients_dialog_list, so if both are absent only the first is reported.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.obdalio.legacy.ui.R;

public final class IngredientsDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton ingredientsDialogAdd;

  @NonNull
  public final ListView ingredientsDialogList;

  private IngredientsDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton ingredientsDialogAdd, @NonNull ListView ingredientsDialogList) {
    this.rootView = rootView;
    this.ingredientsDialogAdd = ingredientsDialogAdd;
    this.ingredientsDialogList = ingredientsDialogList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IngredientsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The root stays detached, and its own layout_
    // attributes have no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IngredientsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ingredients_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IngredientsDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that lookup,
    // skipping the return.
    missingId: {
      id = R.id.ingredients_dialog_add;
      TypefaceButton ingredientsDialogAdd = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsDialogAdd == null) {
        break missingId;
      }

      id = R.id.ingredients_dialog_list;
      ListView ingredientsDialogList = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsDialogList == null) {
        break missingId;
      }

      // Reached only with both views non-null. The cast requires rootView to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new IngredientsDialogFragmentBinding((LinearLayout) rootView, ingredientsDialogAdd,
          ingredientsDialogList);
    }
    // getResourceName gives the full package:type/entry name. An id with no resource behind it
    // would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
