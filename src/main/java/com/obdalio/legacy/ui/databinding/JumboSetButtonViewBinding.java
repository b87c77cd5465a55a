/*
 * Wraps an inflated button layout whose LinearLayout root also serves as containerView and holds
 * an ImageView icon and a TypefaceTextView label. Callers either inflate the layout through one of
 * the inflate overloads or pass an existing view to bind. Both paths end in bind, which looks up
 * each child by ID and throws on the first one that is absent.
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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class JumboSetButtonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root to LinearLayout for this field instead of looking
   * it up by ID.
   */
  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TypefaceTextView tvText;

  private JumboSetButtonViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerView, @NonNull ImageView ivIcon,
      @NonNull TypefaceTextView tvText) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JumboSetButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JumboSetButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters; attaching
    // happens through addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.jumbo_set_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JumboSetButtonViewBinding bind(@NonNull View rootView) {
    LinearLayout containerView = (LinearLayout) rootView;

    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the first child not found; the order is iv_icon, then tv_text.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TypefaceTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new JumboSetButtonViewBinding((LinearLayout) rootView, containerView, ivIcon, tvText);
    }
    // Turns the numeric ID into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
