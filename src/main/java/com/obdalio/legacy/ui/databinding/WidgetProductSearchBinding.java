/*
 * Wraps the inflated product-search widget layout, whose root LinearLayout is the only exposed
 * view. inflate always inflates the view unattached and optionally adds it to the parent, and bind
 * wraps the root, which is stored twice: as rootView and as widgetProductSearchLayer.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class WidgetProductSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout widgetProductSearchLayer;

  private WidgetProductSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout widgetProductSearchLayer) {
    this.rootView = rootView;
    this.widgetProductSearchLayer = widgetProductSearchLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the widget root itself; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.widget_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetProductSearchBinding bind(@NonNull View rootView) {
    // An explicit null check, since there are no child lookups that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the exposed layer, so a root that is not a LinearLayout fails with a
    // ClassCastException.
    LinearLayout widgetProductSearchLayer = (LinearLayout) rootView;

    return new WidgetProductSearchBinding((LinearLayout) rootView, widgetProductSearchLayer);
  }
}
