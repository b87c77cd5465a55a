/*
 * Binds the themes_list_fragment layout, whose root is a JumboContentStateView that contains a
 * ListView with id themes_list. inflate builds the tree and, if asked, attaches it to the parent
 * before passing it to bind. bind resolves the list and fails fast with a NullPointerException
 * naming the id when it is absent. The content state field and the root are the same object.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy.ui.R;

public final class ThemesListFragmentBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  @NonNull
  public final JumboContentStateView contentState;

  @NonNull
  public final ListView themesList;

  private ThemesListFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull JumboContentStateView contentState, @NonNull ListView themesList) {
    this.rootView = rootView;
    this.contentState = contentState;
    this.themesList = themesList;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so the returned view is
    // this layout's root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.themes_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemesListFragmentBinding bind(@NonNull View rootView) {
    // No lookup happens here: the root itself is the content state view, and a root of any other
    // type throws ClassCastException.
    JumboContentStateView contentState = (JumboContentStateView) rootView;

    int id;
    ListView themesList;
    id = R.id.themes_list;
    // Returns null rather than throwing when no view with this id is found. The check below turns
    // that into an exception carrying the full resource name of themes_list.
    themesList = (ListView) ViewBindings.findChildViewById(rootView, id);
    if (themesList == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ThemesListFragmentBinding((JumboContentStateView) rootView, contentState,
      themesList);
  }
}
