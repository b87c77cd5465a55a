/*
 * Hosts the pass viewer fragment declared in the layout and routes Back presses into that
 * fragment's child back stack, so inner pages close one at a time before the activity itself
 * finishes.
 */
package re.notifica.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import re.notifica.R;

/**
 * Activity which hosts a PassbookViewerFragment.
 */
public class PassbookActivity extends AppCompatActivity {

  private PassbookViewerFragment mPassbookViewerFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    setContentView(R.layout.notificare_passbook_activity);
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
    if (fragment instanceof PassbookViewerFragment) {
      mPassbookViewerFragment = (PassbookViewerFragment) fragment;
    }
  }

  @Override
  public void onBackPressed() {
    // Pops one child entry per press; the default Back handling runs only once the child stack is
    // empty or no viewer fragment was found.
    if (mPassbookViewerFragment != null && mPassbookViewerFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
      mPassbookViewerFragment.getChildFragmentManager().popBackStack();
      return;
    }
    super.onBackPressed();
  }

}
