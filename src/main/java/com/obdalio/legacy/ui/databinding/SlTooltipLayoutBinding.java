/*
 * Binds the shopping list tooltip layout: a RelativeLayout root with one required dynamic tooltip
 * child. inflate and bind follow the same rules as the other bindings in this package.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.application.ui.views.tooltip.ToolTipDynamicView;
import com.obdalio.legacy.ui.R;

public final class SlTooltipLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child view resolved; bind fails if it is absent.
   */
  @NonNull
  public final ToolTipDynamicView slTooltipdynamicview;

  private SlTooltipLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolTipDynamicView slTooltipdynamicview) {
    this.rootView = rootView;
    this.slTooltipdynamicview = slTooltipdynamicview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws on addView, after inflation has already
   * happened.
   */
  @NonNull
  public static SlTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sl_tooltip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlTooltipLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break can only mean sl_tooltipdynamicview was not found.
    missingId: {
      id = R.id.sl_tooltipdynamicview;
      ToolTipDynamicView slTooltipdynamicview = ViewBindings.findChildViewById(rootView, id);
      if (slTooltipdynamicview == null) {
        break missingId;
      }

      // Casting here means a root that is not a RelativeLayout throws a ClassCastException, even
      // though its child was found.
      return new SlTooltipLayoutBinding((RelativeLayout) rootView, slTooltipdynamicview);
    }
    // getResourceName resolves the stored id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
