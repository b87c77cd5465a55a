package re.notifica.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import re.notifica.R;

/**
 * This {@link Fragment} shows an error view for a pass.
 */
public class PassbookViewerErrorFragment extends Fragment {

  /**
   * Use this factory method to create a new instance of
   * this fragment.
   *
   * @return A new instance of fragment PassbookViewerErrorFragment.
   */
  public static PassbookViewerErrorFragment newInstance() {

    // Takes no arguments and keeps no state. Its view is a fixed error layout.
    return new PassbookViewerErrorFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.notificare_passbook_viewer_error_fragment, container, false);
  }

}
