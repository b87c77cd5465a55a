package re.notifica.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.security.InvalidParameterException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

import re.notifica.Notificare;
import re.notifica.R;
import re.notifica.passbook.Passbook;
import re.notifica.passbook.PassbookCallback;
import re.notifica.passbook.PassbookField;

/**
 * This {@link Fragment} shows the back fields of a pass, which contain additional information,
 * and when the pass was last updated.
 */
public class PassbookViewerBackFragment extends Fragment {

  // Passbook instance
  private Passbook pass;
  /**
   * Set only in newInstance and never saved. After the fragment is recreated it is false.
   */
  private boolean isInWallet;

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @return A new instance of fragment PassbookViewerBackFragment.
   */
  public static PassbookViewerBackFragment newInstance(Passbook pass) {

    PassbookViewerBackFragment fragment = new PassbookViewerBackFragment();

    fragment.pass = pass;
    // Fields are set directly instead of through arguments. Only pass survives recreation, through
    // onSaveInstanceState.
    fragment.isInWallet = Notificare.shared().getPassbookManager().isInWallet(pass);

    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Restore the pass if the fragment has been recreated

    if (savedInstanceState != null) {
      // A restored pass replaces the field only when present. Otherwise the instance passed to
      // newInstance stays.
      Passbook p = savedInstanceState.getParcelable("re.notifica.intent.extra.Passbook");
      if (p != null) {
        pass = p;
      }
    }

    // Inflate the layout for this fragment
    View mView = inflater.inflate(R.layout.notificare_passbook_viewer_back_fragment, container, false);

    // Get widgets
    ListView mListView = (ListView) mView.findViewById(R.id.listView);
    TextView mUpdatedTextView = (TextView) mView.findViewById(R.id.updatedTextView);

    // Make sure parent fragment implements the callback interface
    PassbookCallback mCallback = null;
    try {
      // A null parent yields a null callback. The null-pass and exception paths below then need
      // it, so this fragment expects a PassbookCallback parent.
      mCallback = (PassbookCallback) this.getParentFragment();
    } catch (ClassCastException e) {
      throw new ClassCastException(getParentFragment().toString()
          + " must implement PassbookCallback");
    }

    // Initialize our back fields adapter
    BackFieldsAdapter adapter = new BackFieldsAdapter(getActivity());
    mListView.setAdapter(adapter);

    // Check if Passbook is null
    if (pass == null) {
      // The inflated view is still returned, with an empty list.
      mCallback.onError(new InvalidParameterException("Notificare.INTENT_EXTRA_PASSBOOK value can not be null."));
    } else {
      try {
        // Update last updated view
        if (pass.getLastUpdated() != null) {
          mUpdatedTextView.setText(getResources().getString(
              R.string.notificare_passbook_last_updated,
              DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(pass.getLastUpdated())));
        } else {
          mUpdatedTextView.setText(R.string.notificare_passbook_never_updated);
        }

        // Populate Back Fields
        if (pass.getBackFields() != null && !pass.getBackFields().isEmpty()) {
          // Suspends per-add refreshes so the list is notified once after all fields are added.
          adapter.setNotifyOnChange(false);
          for (final PassbookField field : pass.getBackFields()) {
            adapter.add(field);
          }
          adapter.notifyDataSetChanged();
        }
      } catch (Exception e) {
        // Any exception while filling the views goes to the parent instead of propagating.
        mCallback.onError(e);
      }
    }

    return mView;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {

    // Save our Passbook
    outState.putParcelable("re.notifica.intent.extra.Passbook", pass);

    super.onSaveInstanceState(outState);
  }

  /**
   * Simple array adapter which populate Back Fields views.
   */
  class BackFieldsAdapter extends ArrayAdapter<PassbookField> {

    private LayoutInflater inflater;
    /**
     * The same list given to ArrayAdapter, so add() fills it and getView reads from it.
     */
    private List<PassbookField> items;

    BackFieldsAdapter(Context context) {
      this(context, new ArrayList<PassbookField>());
    }

    BackFieldsAdapter(Context context, List<PassbookField> items) {
      super(context, 0, items);

      inflater = LayoutInflater.from(context);
      this.items = items;
    }

    /**
     * Always false, so a ListView empty view never replaces the list, even with no back fields.
     */
    @Override
    public boolean isEmpty() {
      // Prevent empty view to show if our list is empty
      return false;
    }

    @Override
    public View getView(int position, View mView, ViewGroup parent) {

      // Get item
      PassbookField item = items.get(position);

      // Create view if needed
      if (mView == null) {
        mView = inflater.inflate(R.layout.notificare_passbook_field_back, parent, false);
      }

      // We don't want this item to be clickable
      mView.setClickable(false);

      // Get widgets
      TextView mLabelView = (TextView) mView.findViewById(R.id.labelView);
      TextView mValueView = (TextView) mView.findViewById(R.id.valueView);

      // Adjust label aligment
      if (item.getTextAlignment() == PassbookField.TextAlignment.PKTextAlignmentLeft) {
        mLabelView.setGravity(Gravity.START);
        mValueView.setGravity(Gravity.START);
      } else if (item.getTextAlignment() == PassbookField.TextAlignment.PKTextAlignmentCenter) {
        mLabelView.setGravity(Gravity.CENTER_HORIZONTAL);
        mValueView.setGravity(Gravity.CENTER_HORIZONTAL);
      } else if (item.getTextAlignment() == PassbookField.TextAlignment.PKTextAlignmentRight) {
        mLabelView.setGravity(Gravity.END);
        mValueView.setGravity(Gravity.END);
      } else {
        mLabelView.setGravity(Gravity.START);
        mValueView.setGravity(Gravity.START);
      }

      // Set label
      mLabelView.setText(item.getLabel());
      mLabelView.setTypeface(mLabelView.getTypeface(), Typeface.BOLD);

      // Label color
      if (pass.getLabelColor() != null) {
        // Whenever the pass defines any label color, the fixed BACKFIELDS_COLOR is used rather
        // than the pass's value.
        mLabelView.setTextColor(Passbook.BACKFIELDS_COLOR);
      }

      // Populate value
      if (item.getAttributedValue() != null) {
        // The FROM_HTML_MODE_LEGACY overload exists only from API 24. Older releases use the
        // three-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
          mValueView.setText(Html.fromHtml(item.getAttributedValue(), Html.FROM_HTML_MODE_LEGACY, null, null));
        } else {
          mValueView.setText(Html.fromHtml(item.getAttributedValue(), null, null));
        }
        // Makes links inside the HTML value tappable.
        mValueView.setMovementMethod(LinkMovementMethod.getInstance());
      } else {
        mValueView.setText(item.getFormattedValue());

        // A null detector set links every type. A non-null set without link or phone entries adds
        // no links.
        if (item.getDataDetectorTypes() == null) {
          // If dataDetectorTypes is null, we automatically assume everything
          Linkify.addLinks(mValueView, Linkify.ALL);
        } else {
          int types = 0;

          if (item.getDataDetectorTypes().contains(PassbookField.DataDetectorTypes.PKDataDetectorTypeLink)) {
            types |= Linkify.WEB_URLS;
          }
          if (item.getDataDetectorTypes().contains(PassbookField.DataDetectorTypes.PKDataDetectorTypePhoneNumber)) {
            types |= Linkify.PHONE_NUMBERS;
          }

          // Skip linkifying when no supported detector type was requested.
          if (types > 0) {
            Linkify.addLinks(mValueView, types);
          }
        }
      }

      // Let's override foreground color
      if (pass.getForegroundColor() != null) {
        mValueView.setTextColor(Passbook.BACKFIELDS_COLOR);
      }

      return mView;
    }

  }

}
