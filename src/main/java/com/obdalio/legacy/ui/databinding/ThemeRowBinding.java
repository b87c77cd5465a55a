/*
 * Binds a theme row layout of four image views, a title and a subtitle under a LinearLayout root.
 * The root doubles as themeRowButton. bind resolves the children in a fixed order, and the first
 * absent one ends binding with an exception naming it; otherwise every field is set.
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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.component.image.JumboAsyncImageView;
import com.obdalio.legacy.ui.R;

public final class ThemeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JumboAsyncImageView themeImageBottomLeft;

  @NonNull
  public final JumboAsyncImageView themeImageBottomRight;

  @NonNull
  public final JumboAsyncImageView themeImageTopLeft;

  @NonNull
  public final JumboAsyncImageView themeImageTopRight;

  /**
   * Same object as rootView, so listeners set here apply to the whole row.
   */
  @NonNull
  public final LinearLayout themeRowButton;

  @NonNull
  public final TypefaceTextView themeSubtitle;

  @NonNull
  public final TypefaceTextView themeTitle;

  private ThemeRowBinding(@NonNull LinearLayout rootView,
      @NonNull JumboAsyncImageView themeImageBottomLeft,
      @NonNull JumboAsyncImageView themeImageBottomRight,
      @NonNull JumboAsyncImageView themeImageTopLeft,
      @NonNull JumboAsyncImageView themeImageTopRight, @NonNull LinearLayout themeRowButton,
      @NonNull TypefaceTextView themeSubtitle, @NonNull TypefaceTextView themeTitle) {
    this.rootView = rootView;
    this.themeImageBottomLeft = themeImageBottomLeft;
    this.themeImageBottomRight = themeImageBottomRight;
    this.themeImageTopLeft = themeImageTopLeft;
    this.themeImageTopRight = themeImageTopRight;
    this.themeRowButton = themeRowButton;
    this.themeSubtitle = themeSubtitle;
    this.themeTitle = themeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated detached and attached by addView only on request, which needs a non-null
   * parent.
   */
  @NonNull
  public static ThemeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.theme_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The images are looked up bottom-left, bottom-right, top-left, top-right, then subtitle and
    // title. The first one missing decides the reported id.
    missingId: {
      id = R.id.theme_image_bottom_left;
      JumboAsyncImageView themeImageBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (themeImageBottomLeft == null) {
        break missingId;
      }

      id = R.id.theme_image_bottom_right;
      JumboAsyncImageView themeImageBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (themeImageBottomRight == null) {
        break missingId;
      }

      id = R.id.theme_image_top_left;
      JumboAsyncImageView themeImageTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (themeImageTopLeft == null) {
        break missingId;
      }

      id = R.id.theme_image_top_right;
      JumboAsyncImageView themeImageTopRight = ViewBindings.findChildViewById(rootView, id);
      if (themeImageTopRight == null) {
        break missingId;
      }

      // This cast sits between lookups but does not touch id. If theme_subtitle is missing next,
      // id holds R.id.theme_subtitle, because that assignment comes after the cast. A
      // non-LinearLayout root throws a ClassCastException before the text views are checked.
      LinearLayout themeRowButton = (LinearLayout) rootView;

      id = R.id.theme_subtitle;
      TypefaceTextView themeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (themeSubtitle == null) {
        break missingId;
      }

      id = R.id.theme_title;
      TypefaceTextView themeTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      // rootView and themeRowButton are passed as separate arguments but refer to the same view.
      return new ThemeRowBinding((LinearLayout) rootView, themeImageBottomLeft,
          themeImageBottomRight, themeImageTopLeft, themeImageTopRight, themeRowButton,
          themeSubtitle, themeTitle);
    }
    // For example, with the title absent, the message ends in ":id/theme_title", from
    // getResourceName on the stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
