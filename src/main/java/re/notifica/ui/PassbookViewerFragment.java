/*
 * Hosts a pass inside an activity. It takes the pass from saved state or the launching intent, or
 * fetches it by serial. It then either hands the pass off to a Google Pay save link or shows it in
 * a child fragment placed in R.id.frame_container. The PassbookCallback methods flip between the
 * front and back views or, on error, swap in an error fragment and hide the wallet menu items.
 * Screen brightness is forced to full while a shown pass is resumed and restored on pause, and the
 * add and remove menu actions close the activity once the passbook manager answers.
 */
package re.notifica.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.security.InvalidParameterException;

import re.notifica.Notificare;
import re.notifica.NotificareCallback;
import re.notifica.NotificareError;
import re.notifica.R;
import re.notifica.passbook.Passbook;
import re.notifica.passbook.PassbookCallback;
import re.notifica.util.Log;

/**
 * A wrapper fragment for viewing and managing Notificare passbooks.
 */

public class PassbookViewerFragment extends Fragment implements PassbookCallback {
    private static final String TAG = "PassbookViewerFragment";

    /**
     * After onCreate, either the pass itself or only its serial is known; with only a serial,
     * onCreateView fetches the pass.
     */
    private Passbook pass;
    private String serial;

    private MenuItem addToWalletItem;
    private MenuItem removeFromWalletItem;

    /**
     * Set once onError has run; from then on showHideWalletItems keeps both wallet items hidden.
     */
    private boolean errorThrown = false;

    /**
     * brightness records whether the window override is currently full. needsBrightness is true
     * only while the pass is rendered here rather than handed to a Google Pay link, and it gates
     * turning brightness on.
     */
    private boolean brightness = false;
    private boolean needsBrightness = false;

    /**
     * Acts only on a change of state. Turning off resets the window to system brightness. Turning
     * on also needs needsBrightness, so an onResume before any pass is shown changes nothing.
     */
    private void setBrightness(boolean brightness) {

        if (this.brightness && !brightness) {
            this.brightness = false;
            if (getActivity() != null) {
                WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
                layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                getActivity().getWindow().setAttributes(layoutParams);
            }
        } else if (!this.brightness && brightness && needsBrightness) {
            this.brightness = true;
            if (getActivity() != null) {
                WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
                layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
                getActivity().getWindow().setAttributes(layoutParams);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // A pass saved by onSaveInstanceState takes precedence, so a recreated fragment neither
        // re-reads the intent nor refetches.
        if(savedInstanceState != null) {
            Passbook saved_pass = savedInstanceState.getParcelable("re.notifica.intent.extra.Passbook");
            if(saved_pass != null) {
                pass = saved_pass;
            }
        }

        // get the pass or its serial from the activity's intent
        if(getActivity() != null) {
            getActivity().setTitle(Notificare.shared().getApplicationName());
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // get intent
            Intent intent = getActivity().getIntent();

            // A serial parsed from the intent wins; the pass extra is read only when parsing gives
            // null, and that extra may itself be null.
            if(pass == null && intent != null) {
                String serial = Notificare.shared().parsePassbookIntent(intent);
                if (serial != null) {
                    this.serial = serial;
                } else {
                    pass = intent.getParcelableExtra("re.notifica.intent.extra.Passbook");
                }
            }
        }
    }

    /**
     * Expects pass to be non-null. A pass with a non-empty Google Pay save link that is not yet in
     * the wallet goes to that link with brightness dropped, and the activity finishes if the link
     * opens. Any other pass is rendered here at full brightness.
     */
    private void viewPass() {
        if (pass.getGooglePaySaveLink() != null && !pass.getGooglePaySaveLink().isEmpty() &&
                !Notificare.shared().getPassbookManager().isInWallet(pass)) {

            needsBrightness = false;
            setBrightness(false);

            openGooglePaySaveLink(pass.getGooglePaySaveLink());

        } else {

            needsBrightness = true;
            setBrightness(true);

            // A child fragment restored with this fragment already fills the container.
            if (getChildFragmentManager().findFragmentById(R.id.frame_container) == null) {
                // Legacy mode picks the native front fragment, otherwise the web fragment.
                // commitAllowingStateLoss does not throw when this runs from the async fetch
                // callback after state was saved.
                if(Notificare.shared().getPassbookLegacyMode()) {
                    getChildFragmentManager().beginTransaction().add(R.id.frame_container, PassbookViewerFrontFragment.newInstance(pass)).commitAllowingStateLoss();
                } else {
                    getChildFragmentManager().beginTransaction().add(R.id.frame_container, PassbookViewerWebFragment.newInstance(pass)).commitAllowingStateLoss();
                }
            }

            // The menu items may not exist yet; in that case this returns early and
            // onPrepareOptionsMenu applies the visibility later.
            showHideWalletItems();

            if (getActivity() != null) {
                ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.notificare_passbook_viewer_fragment, container, false);

        // With neither a pass nor a serial there is nothing to show. A serial is fetched
        // asynchronously and shown on success, unless the user has left the screen by then.
        if (pass == null) {
            if (serial == null) {
                onError(new InvalidParameterException("Notificare.INTENT_EXTRA_PASSBOOK value can not be null."));
            } else {
                Notificare.shared().getPassbookManager().fetchPassbook(serial, new NotificareCallback<Passbook>() {
                    @Override
                    public void onSuccess(Passbook result) {
                        pass = result;
                        // Guards against the fragment having been detached while the fetch was in
                        // flight, since viewPass and onError use the child fragment manager.
                        if (isAdded()) {
                            viewPass();
                        }
                    }

                    @Override
                    public void onError(NotificareError error) {
                        if (isAdded()) {
                            PassbookViewerFragment.this.onError(new Exception(error));
                        }
                    }
                });
            }
        } else {
            viewPass();
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Has no effect until viewPass has set needsBrightness, for example while a serial is
        // still being fetched.
        setBrightness(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // turn off brightness on paused state
        setBrightness(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.notificare_menu_passbook_viewer_fragment, menu);
    }

    /**
     * Add is visible only for a pass not in the wallet and without a save link; remove is visible
     * only when the pass is in the wallet. For example, a pass already in the wallet that has a
     * save link shows remove only, and after an error both items are hidden.
     */
    private void showHideWalletItems() {
        if (addToWalletItem == null || removeFromWalletItem == null) {
            return;
        }

        boolean inWallet = Notificare.shared().getPassbookManager().isInWallet(pass);

        if (errorThrown || pass == null) {
            addToWalletItem.setVisible(false);
            removeFromWalletItem.setVisible(false);
        } else {
            addToWalletItem.setVisible(!inWallet && (pass.getGooglePaySaveLink() == null || pass.getGooglePaySaveLink().isEmpty()));
            removeFromWalletItem.setVisible(inWallet);
        }
    }

    private void openGooglePaySaveLink(String url) {
        // NEW_TASK is needed because the application context, not the activity, starts the intent.
        // If no app handles the link, only a warning is logged and the activity stays open.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try {
            Notificare.shared().getApplicationContext().startActivity(intent);
            if (getActivity() != null) {
                getActivity().finish();
            }
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "could not launch activity to view passbook");
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The items are cached here because this runs after each invalidateOptionsMenu, such as
        // the one in onError, so visibility is recomputed against the current state.
        addToWalletItem = menu.findItem(R.id.action_add_to_wallet);
        removeFromWalletItem = menu.findItem(R.id.action_remove_from_wallet);
        showHideWalletItems();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        if (item.getItemId() == R.id.action_add_to_wallet) {
            // Both outcomes end the activity: success finishes it at once, and failure finishes it
            // after the user confirms the alert.
            Notificare.shared().getPassbookManager().addPass(pass, new NotificareCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                @Override
                public void onError(NotificareError error) {
                    if (getActivity() != null) {
                        new AlertDialog.Builder(getActivity())
                            .setTitle(Notificare.shared().getApplicationName())
                            .setMessage(R.string.notificare_passbook_error_adding_pass)
                            .setPositiveButton("OK", (dialog, id) -> getActivity().finish())
                            .show();
                    }
                }
            });
            return true;

        } else if (item.getItemId() == R.id.action_remove_from_wallet) {

            Notificare.shared().getPassbookManager().removePass(pass, new NotificareCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }

                @Override
                public void onError(NotificareError error) {
                    if (getActivity() != null) {
                        new AlertDialog.Builder(getActivity())
                            .setTitle(Notificare.shared().getApplicationName())
                            .setMessage(R.string.notificare_passbook_error_removing_pass)
                            .setPositiveButton("OK", (dialog, id) -> getActivity().finish())
                            .show();
                    }
                }
            });
            return true;
        } else if (item.getItemId() == android.R.id.home) {

            // Up first leaves the back view if it is on the child back stack, and closes the
            // activity only from the front view.
            if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                getChildFragmentManager().popBackStack();
            } else {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // save the pass in the bundle so it can be recreated on orientation changes
        outState.putParcelable("re.notifica.intent.extra.Passbook", pass);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFrontViewRequested() {
        // Pops the back view pushed by onBackViewRequested; does nothing when the front is already
        // shown.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public void onBackViewRequested() {
        // The back view replaces the front and is put on the back stack, so Up and
        // onFrontViewRequested can pop it; the last two animations play on that pop.
        getChildFragmentManager().beginTransaction()
            .setCustomAnimations(
                R.anim.notificare_slide_in_left,
                R.anim.notificare_slide_out_left,
                R.anim.notificare_slide_in_right,
                R.anim.notificare_slide_out_right)
            .addToBackStack(null)
            .replace(R.id.frame_container, PassbookViewerBackFragment.newInstance(pass))
            .commit();
    }

    /**
     * Show an error fragment when an error occurs
     * @param e The exception thrown by the failed action.
     */
    @Override
    public void onError(Exception e) {
        Log.e(TAG, "Error rendering the pass.", e);
        // Replaces whichever child is shown, then invalidates the menu so onPrepareOptionsMenu
        // hides both wallet items.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_container, PassbookViewerErrorFragment.newInstance()).commitAllowingStateLoss();
        errorThrown = true;
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }
}
