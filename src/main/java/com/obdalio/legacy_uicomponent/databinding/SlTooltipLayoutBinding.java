/*
 * Binds the tooltip layout, whose RelativeLayout root holds one ToolTipDynamicView. inflate builds
 * the tree without attaching it, attaches it to the parent only when asked, and passes the root to
 * bind. bind finds the tooltip view by ID and returns a binding that holds both views, or throws a
 * NullPointerException naming the ID it could not find.
 */
package com.obdalio.legacy_uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.application.ui.views.tooltip.ToolTipDynamicView;
import com.obdalio.legacy_uicomponent.R;

public final class SlTooltipLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolTipDynamicView slTooltipdynamicview;

  /**
   * Private, so every instance comes from bind with both views present.
   */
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
    // With no parent and no attach, the caller has to add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlTooltipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout's root rather than the parent; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.sl_tooltip_layout, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlTooltipLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // There is only one lookup, so a break always reports R.id.sl_tooltipdynamicview.
    missingId: {
      id = R.id.sl_tooltipdynamicview;
      ToolTipDynamicView slTooltipdynamicview = ViewBindings.findChildViewById(rootView, id);
      if (slTooltipdynamicview == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings in this package, this cast requires a
      // RelativeLayout root.
      return new SlTooltipLayoutBinding((RelativeLayout) rootView, slTooltipdynamicview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
