/*
 * Binds the invoices fragment layout. Its root is a JumboContentStateView that is also exposed as
 * contentStateView, and bind finds the ListView for the invoices beneath it. bind casts the root
 * first, then looks up the list, and throws with the list's resource name when the list is
 * missing.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy.ui.R;

public final class InvoicesFragmentBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  @NonNull
  public final JumboContentStateView contentStateView;

  @NonNull
  public final ListView invoicesList;

  private InvoicesFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull JumboContentStateView contentStateView, @NonNull ListView invoicesList) {
    this.rootView = rootView;
    this.contentStateView = contentStateView;
    this.invoicesList = invoicesList;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done separately when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.invoices_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicesFragmentBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // even if invoices_list exists.
    JumboContentStateView contentStateView = (JumboContentStateView) rootView;

    int id;
    missingId: {
      // invoices_list is the only child looked up, so it is the only ID the error path can report.
      id = R.id.invoices_list;
      ListView invoicesList = rootView.findViewById(id);
      if (invoicesList == null) {
        break missingId;
      }

      // rootView and contentStateView end up as the same instance.
      return new InvoicesFragmentBinding((JumboContentStateView) rootView, contentStateView,
          invoicesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
