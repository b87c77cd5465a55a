/*
 * Binds the password_edit_text_layout view tree: a Material text input with its edit text, two
 * error labels, and a rules section of three bullet texts, each paired with an icon. inflate
 * creates the tree and passes it to bind, and bind can also be used on its own with a view
 * inflated elsewhere. bind resolves all eleven children in declaration order and fails with a
 * NullPointerException naming the first absent id, so a binding object exists only when every view
 * was found. The root must be a LinearLayout because bind casts it.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class PasswordEditTextLayoutBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind; getRoot returns it, and it is not exposed as a field of
   * its own.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView currentPasswordError;

  @NonNull
  public final TypefaceTextView emptyPasswordError;

  @NonNull
  public final TypefaceTextView passwordFirstBullet;

  @NonNull
  public final ImageView passwordFirstBulletIcon;

  /**
   * Found by id like the other children, so it may be any descendant of the root or the root
   * itself.
   */
  @NonNull
  public final LinearLayout passwordRules;

  @NonNull
  public final TypefaceTextView passwordSecondBullet;

  @NonNull
  public final ImageView passwordSecondBulletIcon;

  /**
   * Held alongside passwordTextInputLayout below; bind finds each by its own id, so the layout
   * must declare both ids.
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
   * Only bind calls this constructor, after every argument has passed a null check, which is what
   * makes the NonNull annotations hold.
   */
  private PasswordEditTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView currentPasswordError,
      @NonNull TypefaceTextView emptyPasswordError,
      @NonNull TypefaceTextView passwordFirstBullet,
      @NonNull ImageView passwordFirstBulletIcon, @NonNull LinearLayout passwordRules,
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

  /**
   * The layout is inflated without a parent, so it is not attached, and the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static PasswordEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, which lets the parent supply layout parameters,
   * then adds the root when attachToParent is true; a null parent with true throws at addView.
   */
  @NonNull
  public static PasswordEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.password_edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordEditTextLayoutBinding bind(@NonNull View rootView) {
    // Updated before every findViewById so the failure path knows which id was searched last.
    int id;
    // Each null result breaks to the end of this block; with eleven checks, a layout lacking
    // passwordRules, for example, stops at the fifth lookup and reports that id even if later
    // views are also missing.
    missingId: {
      id = R.id.currentPasswordError;
      // The generic findViewById casts to the declared type, so an id attached to a view of
      // another class fails with ClassCastException rather than the NullPointerException below.
      TypefaceTextView currentPasswordError = rootView.findViewById(id);
      if (currentPasswordError == null) {
        break missingId;
      }

      id = R.id.emptyPasswordError;
      TypefaceTextView emptyPasswordError = rootView.findViewById(id);
      if (emptyPasswordError == null) {
        break missingId;
      }

      id = R.id.passwordFirstBullet;
      TypefaceTextView passwordFirstBullet = rootView.findViewById(id);
      if (passwordFirstBullet == null) {
        break missingId;
      }

      id = R.id.passwordFirstBulletIcon;
      ImageView passwordFirstBulletIcon = rootView.findViewById(id);
      if (passwordFirstBulletIcon == null) {
        break missingId;
      }

      id = R.id.passwordRules;
      LinearLayout passwordRules = rootView.findViewById(id);
      if (passwordRules == null) {
        break missingId;
      }

      id = R.id.passwordSecondBullet;
      TypefaceTextView passwordSecondBullet = rootView.findViewById(id);
      if (passwordSecondBullet == null) {
        break missingId;
      }

      id = R.id.passwordSecondBulletIcon;
      ImageView passwordSecondBulletIcon = rootView.findViewById(id);
      if (passwordSecondBulletIcon == null) {
        break missingId;
      }

      id = R.id.passwordTextInputEditText;
      TextInputEditText passwordTextInputEditText = rootView.findViewById(id);
      if (passwordTextInputEditText == null) {
        break missingId;
      }

      id = R.id.passwordTextInputLayout;
      TextInputLayout passwordTextInputLayout = rootView.findViewById(id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordThirdBullet;
      TypefaceTextView passwordThirdBullet = rootView.findViewById(id);
      if (passwordThirdBullet == null) {
        break missingId;
      }

      id = R.id.passwordThirdBulletIcon;
      ImageView passwordThirdBulletIcon = rootView.findViewById(id);
      if (passwordThirdBulletIcon == null) {
        break missingId;
      }

      // The root is cast here, not checked, so a root of another type fails with
      // ClassCastException even after all lookups have succeeded.
      return new PasswordEditTextLayoutBinding((LinearLayout) rootView, currentPasswordError,
          emptyPasswordError, passwordFirstBullet, passwordFirstBulletIcon, passwordRules,
          passwordSecondBullet, passwordSecondBulletIcon, passwordTextInputEditText,
          passwordTextInputLayout, passwordThirdBullet, passwordThirdBulletIcon);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
