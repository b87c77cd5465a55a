/*
 * Wraps the change_password_fragment layout, a ScrollView root holding a forgot-password text
 * view, two JumboPasswordEditText fields and a save button. The inflate methods create the tree
 * and pass it to bind, which finds the four children by id and throws a NullPointerException
 * naming the first that is missing. A binding therefore always holds all four views together with
 * the root.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboPasswordEditText;
import com.obdalio.legacy.ui.R;

public final class ChangePasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TypefaceTextView forgotPasswordTxt;

  @NonNull
  public final JumboPasswordEditText newPasswordLayout;

  @NonNull
  public final JumboPasswordEditText oldPasswordLayout;

  @NonNull
  public final TypefaceButton passwordChangeSave;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private ChangePasswordFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TypefaceTextView forgotPasswordTxt, @NonNull JumboPasswordEditText newPasswordLayout,
      @NonNull JumboPasswordEditText oldPasswordLayout,
      @NonNull TypefaceButton passwordChangeSave) {
    this.rootView = rootView;
    this.forgotPasswordTxt = forgotPasswordTxt;
    this.newPasswordLayout = newPasswordLayout;
    this.oldPasswordLayout = oldPasswordLayout;
    this.passwordChangeSave = passwordChangeSave;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does any attaching, so bind gets the ScrollView root and not the parent.
    View root = inflater.inflate(R.layout.change_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is forgot-password text, new password, old password, save button; only the first gap
    // is reported.
    missingId: {
      id = R.id.forgot_password_txt;
      TypefaceTextView forgotPasswordTxt = rootView.findViewById(id);
      if (forgotPasswordTxt == null) {
        break missingId;
      }

      // The ids newPasswordLayout and oldPasswordLayout are written in camelCase, unlike the other
      // ids here, and the fields carry the same names.
      id = R.id.newPasswordLayout;
      JumboPasswordEditText newPasswordLayout = rootView.findViewById(id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.oldPasswordLayout;
      JumboPasswordEditText oldPasswordLayout = rootView.findViewById(id);
      if (oldPasswordLayout == null) {
        break missingId;
      }

      id = R.id.password_change_save;
      TypefaceButton passwordChangeSave = rootView.findViewById(id);
      if (passwordChangeSave == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other type throws ClassCastException here.
      return new ChangePasswordFragmentBinding((ScrollView) rootView, forgotPasswordTxt,
          newPasswordLayout, oldPasswordLayout, passwordChangeSave);
    }
    // getResourceName supplies the readable name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
