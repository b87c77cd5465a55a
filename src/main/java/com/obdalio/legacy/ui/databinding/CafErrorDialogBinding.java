/*
 * Gives typed access to the caf_error_dialog layout: a LinearLayout root holding three buttons, a
 * title, a message and two LinearLayouts looked up by their own ids. Inflate creates the tree
 * unattached, optionally adds it to the parent, and passes it to bind. Bind looks up all seven
 * children in a fixed order and casts the root only after every lookup has succeeded. The first
 * missing child ends the lookups and is named in a NullPointerException.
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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class CafErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton btnNegative;

  @NonNull
  public final TypefaceButton btnNeutral;

  @NonNull
  public final TypefaceButton btnPositive;

  @NonNull
  public final TypefaceTextView txtDialogMessage;

  @NonNull
  public final TypefaceTextView txtDialogTitle;

  /**
   * A LinearLayout with its own id, looked up separately from btnNegative. Both must exist for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout wrapperBtnNegative;

  /**
   * Looked up separately from btnNeutral, in the same way as the negative wrapper.
   */
  @NonNull
  public final LinearLayout wrapperBtnNeutral;

  private CafErrorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton btnNegative, @NonNull TypefaceButton btnNeutral,
      @NonNull TypefaceButton btnPositive, @NonNull TypefaceTextView txtDialogMessage,
      @NonNull TypefaceTextView txtDialogTitle, @NonNull LinearLayout wrapperBtnNegative,
      @NonNull LinearLayout wrapperBtnNeutral) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnNeutral = btnNeutral;
    this.btnPositive = btnPositive;
    this.txtDialogMessage = txtDialogMessage;
    this.txtDialogTitle = txtDialogTitle;
    this.wrapperBtnNegative = wrapperBtnNegative;
    this.wrapperBtnNeutral = wrapperBtnNeutral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at this step. A non-null parent is needed if
    // attachToParent is true, because of the addView call.
    View root = inflater.inflate(R.layout.caf_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafErrorDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run from here in the order of the fields. If btn_negative and txt_dialog_title
      // were both absent, only btn_negative would be reported, since the first break skips the
      // rest.
      id = R.id.btn_negative;
      TypefaceButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_neutral;
      TypefaceButton btnNeutral = ViewBindings.findChildViewById(rootView, id);
      if (btnNeutral == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      TypefaceButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.txt_dialog_message;
      TypefaceTextView txtDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogMessage == null) {
        break missingId;
      }

      id = R.id.txt_dialog_title;
      TypefaceTextView txtDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTitle == null) {
        break missingId;
      }

      id = R.id.wrapper_btn_negative;
      LinearLayout wrapperBtnNegative = ViewBindings.findChildViewById(rootView, id);
      if (wrapperBtnNegative == null) {
        break missingId;
      }

      id = R.id.wrapper_btn_neutral;
      LinearLayout wrapperBtnNeutral = ViewBindings.findChildViewById(rootView, id);
      if (wrapperBtnNeutral == null) {
        break missingId;
      }

      // All seven children were found, so only the root cast is left to fail, with
      // ClassCastException if the root is not a LinearLayout.
      return new CafErrorDialogBinding((LinearLayout) rootView, btnNegative, btnNeutral, btnPositive,
          txtDialogMessage, txtDialogTitle, wrapperBtnNegative, wrapperBtnNeutral);
    }
    // Id holds the failing lookup's id, and getResourceName gives its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
