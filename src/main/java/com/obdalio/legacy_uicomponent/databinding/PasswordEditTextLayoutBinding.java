/*
 * Holds typed references into password_edit_text_layout: a LinearLayout root with a
 * TextInputLayout, a TextInputEditText, two error texts, a passwordRules LinearLayout, and three
 * bullet texts and three bullet icons. inflate builds the tree, attaches it if asked and passes it
 * to bind. bind resolves the eleven children in a fixed order and stops at the first absent one to
 * report its id. Otherwise it wraps them all with the root, and fields are final and set once.
 */
package com.obdalio.legacy_uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy_uicomponent.R;

public final class PasswordEditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView currentPasswordError;

  @NonNull
  public final TypefaceTextView emptyPasswordError;

  /**
   * Each of the three bullets has a text field and a matching ImageView field, and these are
   * separate views found by separate ids.
   */
  @NonNull
  public final TypefaceTextView passwordFirstBullet;

  @NonNull
  public final ImageView passwordFirstBulletIcon;

  @NonNull
  public final LinearLayout passwordRules;

  @NonNull
  public final TypefaceTextView passwordSecondBullet;

  @NonNull
  public final ImageView passwordSecondBulletIcon;

  /**
   * The edit text and its TextInputLayout are bound as two fields, and both are looked up from the
   * root rather than one through the other.
   */
  @NonNull
  public final TextInputEditText passwordTextInputEditText;

  @NonNull
  public final TextInputLayout passwordTextInputLayout;

  @NonNull
  public final TypefaceTextView passwordThirdBullet;

  @NonNull
  public final ImageView passwordThirdBulletIcon;

  /**
   * Private: only bind constructs it, after every lookup returned non-null, and the eleven child
   * arguments come in the same order as the lookups.
   */
  private PasswordEditTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView currentPasswordError,
      @NonNull TypefaceTextView emptyPasswordError,
      @NonNull TypefaceTextView passwordFirstBullet,
      @NonNull ImageView passwordFirstBulletIcon,
      @NonNull LinearLayout passwordRules,
      @NonNull TypefaceTextView passwordSecondBullet,
      @NonNull ImageView passwordSecondBulletIcon,
      @NonNull TextInputEditText passwordTextInputEditText,
      @NonNull TextInputLayout passwordTextInputLayout,
      @NonNull TypefaceTextView passwordThirdBullet, @NonNull ImageView passwordThirdBulletIcon) {
    this.rootView = rootView;
    this.currentPasswordError = currentPasswordError;
    this.emptyPasswordError = emptyPasswordError;
    this.passwordFirstBullet = passwordFirstBullet;
    this.passwordFirstBulletIcon = passwordFirstBulletIcon;
    this.passwordRules = passwordRules;
    this.passwordSecondBullet = passwordSecondBullet;
    this.passwordSecondBulletIcon = passwordSecondBulletIcon;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.passwordThirdBullet = passwordThirdBullet;
    this.passwordThirdBulletIcon = passwordThirdBulletIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params are applied and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only sets layout params and attaching is manual below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.password_edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordEditTextLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // These ids are camelCase, unlike the snake_case ids of the other bindings here, and each
      // must match the layout's id exactly or the lookup returns null.
      id = R.id.currentPasswordError;
      TypefaceTextView currentPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordError == null) {
        break missingId;
      }

      id = R.id.emptyPasswordError;
      TypefaceTextView emptyPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (emptyPasswordError == null) {
        break missingId;
      }

      id = R.id.passwordFirstBullet;
      TypefaceTextView passwordFirstBullet = ViewBindings.findChildViewById(rootView, id);
      if (passwordFirstBullet == null) {
        break missingId;
      }

      id = R.id.passwordFirstBulletIcon;
      ImageView passwordFirstBulletIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordFirstBulletIcon == null) {
        break missingId;
      }

      // passwordRules is a LinearLayout, so a view of another class at this id makes the generic
      // lookup throw ClassCastException on assignment.
      id = R.id.passwordRules;
      LinearLayout passwordRules = ViewBindings.findChildViewById(rootView, id);
      if (passwordRules == null) {
        break missingId;
      }

      id = R.id.passwordSecondBullet;
      TypefaceTextView passwordSecondBullet = ViewBindings.findChildViewById(rootView, id);
      if (passwordSecondBullet == null) {
        break missingId;
      }

      id = R.id.passwordSecondBulletIcon;
      ImageView passwordSecondBulletIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordSecondBulletIcon == null) {
        break missingId;
      }

      // Looked up before its TextInputLayout, so if both are absent the message names
      // passwordTextInputEditText.
      id = R.id.passwordTextInputEditText;
      TextInputEditText passwordTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordThirdBullet;
      TypefaceTextView passwordThirdBullet = ViewBindings.findChildViewById(rootView, id);
      if (passwordThirdBullet == null) {
        break missingId;
      }

      id = R.id.passwordThirdBulletIcon;
      ImageView passwordThirdBulletIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordThirdBulletIcon == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, and the cast throws ClassCastException when
      // the root is not a LinearLayout.
      return new PasswordEditTextLayoutBinding((LinearLayout) rootView, currentPasswordError,
          emptyPasswordError, passwordFirstBullet, passwordFirstBulletIcon, passwordRules,
          passwordSecondBullet, passwordSecondBulletIcon, passwordTextInputEditText,
          passwordTextInputLayout, passwordThirdBullet, passwordThirdBulletIcon);
    }
    // Reached only by break, with id holding the first failed lookup, which becomes its full
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
