/*
 * Binds the caf_list_dialog layout, a LinearLayout root with a ListView and a title text view.
 * Inflate builds the tree and passes it to bind. Bind treats the root as the wrapper field and
 * then looks up the two children by id. A missing child is reported by resource name in a
 * NullPointerException.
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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class CafListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root LinearLayout, not a separate child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout cafListDialogWrapper;

  @NonNull
  public final ListView dialogList;

  @NonNull
  public final TypefaceTextView txtDialogTitle;

  private CafListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cafListDialogWrapper, @NonNull ListView dialogList,
      @NonNull TypefaceTextView txtDialogTitle) {
    this.rootView = rootView;
    this.cafListDialogWrapper = cafListDialogWrapper;
    this.dialogList = dialogList;
    this.txtDialogTitle = txtDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params. Attaching is done
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.caf_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafListDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing id could be reported.
      LinearLayout cafListDialogWrapper = (LinearLayout) rootView;

      id = R.id.dialog_list;
      // The lookup searches under the root for the list. A null result means the layout has no
      // dialog_list id.
      ListView dialogList = ViewBindings.findChildViewById(rootView, id);
      if (dialogList == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      TypefaceTextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as the wrapper field.
      return new CafListDialogBinding((LinearLayout) rootView, cafListDialogWrapper, dialogList,
          txtDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
