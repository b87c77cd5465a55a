/*
 * Binds the myjumbo_webview_fragment layout, whose root is a JumboContentStateView wrapping a
 * WebView. Both inflate methods pass the root to bind, which requires the WebView child and throws
 * with its resource name if it is absent.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.myjumbo.R;

public final class MyjumboWebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  @NonNull
  public final WebView myjumboWebview;

  @NonNull
  public final JumboContentStateView myjumboWebviewContentState;

  private MyjumboWebviewFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull WebView myjumboWebview,
      @NonNull JumboContentStateView myjumboWebviewContentState) {
    this.rootView = rootView;
    this.myjumboWebview = myjumboWebview;
    this.myjumboWebviewContentState = myjumboWebviewContentState;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyjumboWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyjumboWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the content-state root for bind; addView then
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.myjumbo_webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyjumboWebviewFragmentBinding bind(@NonNull View rootView) {
    // Only one id is looked up, so a throw below always names myjumbo_webview.
    int id;
    missingId: {
      id = R.id.myjumbo_webview;
      WebView myjumboWebview = ViewBindings.findChildViewById(rootView, id);
      if (myjumboWebview == null) {
        break missingId;
      }

      // findChildViewById does not match rootView itself, so the root is cast, and a root of
      // another type throws ClassCastException.
      JumboContentStateView myjumboWebviewContentState = (JumboContentStateView) rootView;

      return new MyjumboWebviewFragmentBinding((JumboContentStateView) rootView, myjumboWebview,
          myjumboWebviewContentState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
