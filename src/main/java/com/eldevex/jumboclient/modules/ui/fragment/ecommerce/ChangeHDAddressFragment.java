/*
 * Replaces the checkout home-delivery address with one the user looks up through a manual address
 * entry child fragment. When the child reports a lookup request, a loader runs the account lookup
 * in the background while a progress dialog is shown. A found address gets the entered house
 * number addition and is passed to the host's ChangeHDAddressInterface with tracking calls. A
 * result without an address, or a failed call, ends in an error dialog, and both outcomes are
 * logged remotely. onAttach takes the listener by casting the host context, and the attributes map
 * carries screen, component and postal code into the success log.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.modules.ui.fragment.account.AccountManualAddressEntryFragment;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.account.domain.data.AddressLookup;
import com.obdalio.base.logger.RemoteLogger;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.account.user.Address;
import com.obdalio.services.checkout.storefinder.HomeDeliveryLookupResult;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Fragment that is responsible to update the address for Home Delivery delivery method during checkout
 */

public class ChangeHDAddressFragment extends BaseAnalyticsFragment implements AccountManualAddressEntryFragment.AddressListener {

    /**
     * These key/value pairs are put into attributes in onCreate and sent with every remote success
     * log to tag the screen and component.
     */
    private static final String COMPONENT_KEY = "component";
    private static final String COMPONENT = "checkout";
    private static final String SCREEN_KEY = "screen";
    private static final String SCREEN = "HdAddressUpdate";
    /**
     * Attribute key holding the postal code of the confirmed address, or an empty string when the
     * lookup found none.
     */
    private static final String POSTAL_CODE = "postalCode";
    private static final String UPDATE_ADDRESS_SUCCESS = "UPDATE_ADDRESS_SUCCESS";
    private static final String UPDATE_ADDRESS_ERROR = "UPDATE_ADDRESS_ERROR";

    /**
     * The same id is used for every lookup. restartLoader starts a fresh loader under it, and both
     * result callbacks destroy it under the same id.
     */
    private final static int LOADER_LOOKUP_ADDRESS = 0;

    /**
     * Resolved from Koin only on the first getValue call.
     */
    private final Lazy<RemoteLogger> remoteLogger = KoinJavaComponent.inject(RemoteLogger.class);

    /**
     * Tag of the child entry fragment, used in onViewCreated to find it again after the fragment
     * is recreated.
     */
    public static final String ENTRY_FRAGMENT = "ENTRY_FRAGMENT";
    private CafProgressDialog dialog;
    private ChangeHDAddressInterface listener;
    /**
     * Kept for the life of this instance, so the postal code entry is overwritten by each lookup
     * instead of being reset.
     */
    private Map<String, String> attributes = new HashMap<>();

    /**
     * Implemented by the host activity; lookup results and tracking events leave this fragment
     * only through these callbacks.
     */
    public interface ChangeHDAddressInterface {
        void onAddressSelected(HomeDeliveryLookupResult result);
        void onTrackUnknownAlternativePostalCode(String postalCode);
        void onTrackConfirmAlternativeAddress(String postalCode);
    }

    public static ChangeHDAddressFragment newInstance() {
        return new ChangeHDAddressFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attributes.put(SCREEN_KEY, SCREEN);
        attributes.put(COMPONENT_KEY, COMPONENT);
        // The entry fragment is only added on first creation. After recreation the child fragment
        // manager restores it, and its listener is set again in onViewCreated.
        if (savedInstanceState == null) {
            AccountManualAddressEntryFragment entryFragment = AccountManualAddressEntryFragment.newInstance(null, true, false, getString(R.string.core_button_next));
            // Only this new instance gets the listener here; a restored instance is reconnected in
            // onViewCreated.
            entryFragment.setListener(this);
            getChildFragmentManager().beginTransaction().replace(R.id.manual_entry_fragment_holder, entryFragment, ENTRY_FRAGMENT).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.change_hd_address_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Re-register the listener on an entry fragment that was restored from a saved state
        AccountManualAddressEntryFragment accountManualAddressEntryFragment = (AccountManualAddressEntryFragment) getChildFragmentManager().findFragmentByTag(ENTRY_FRAGMENT);
        if(accountManualAddressEntryFragment != null) {
            accountManualAddressEntryFragment.setListener(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (ChangeHDAddressInterface) context;
        }catch (ClassCastException classCastException){
            classCastException.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog, then starts the loader. Its onStartLoading calls the DAO, and
     * exactly one of the two callbacks below dismisses the dialog and destroys the loader.
     */
    private void lookupAddress(AddressLookup addressLookup){
        showLoadingDialog();
        getLoaderManager().restartLoader(LOADER_LOOKUP_ADDRESS, null, new JumboBaseLoaderResultHandler<HomeDeliveryLookupResult>() {

            @Override
            public JumboBaseLoader<HomeDeliveryLookupResult> onCreateBaseLoader() {
                return new JumboBaseLoader<HomeDeliveryLookupResult>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<HomeDeliveryLookupResult> resultHandler)
                    {
                        AccountDao accountDao = KoinJavaComponent.get(AccountDao.class);
                        // Passes the loader itself as the callback, so the DAO's outcome reaches
                        // onLoaderTaskSuccess or onLoaderTaskFailed.
                        accountDao.lookupHomeDeliveryAddress(addressLookup, this);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(HomeDeliveryLookupResult result) {
                // Destroying the loader first stops the same result from being delivered again,
                // for example when the fragment is recreated.
                getLoaderManager().destroyLoader(LOADER_LOOKUP_ADDRESS);
                dismissLoadingDialog();
                // A successful call can still return no address. The entered postal code is
                // tracked as unknown, while the log attribute is set to an empty string.
                if (result.getAddress() == null) {
                    attributes.put(POSTAL_CODE,"");
                    listener.onTrackUnknownAlternativePostalCode(addressLookup.getPostalCode());
                    showDefaultErrorDialog();
                } else {
                    ((Address) result.getAddress().getData()).setHouseNumberAddition(addressLookup.getHouseNumberAddition());
                    listener.onTrackConfirmAlternativeAddress(((Address) result.getAddress().getData()).getPostalCode());
                    attributes.put(POSTAL_CODE, ((Address) result.getAddress().getData()).getPostalCode());
                    listener.onAddressSelected(result);
                }
                // Logged as a success in both branches, including when no address was found; the
                // postal code attribute tells them apart.
                remoteLogger.getValue().logInfo(UPDATE_ADDRESS_SUCCESS, null, attributes);
            }

            @Override
            public void onLoaderTaskFailed(CafException cafException) {
                getLoaderManager().destroyLoader(LOADER_LOOKUP_ADDRESS);
                dismissLoadingDialog();
                // The error log gets a new empty map, not attributes, so screen and component tags
                // are not sent with it.
                remoteLogger.getValue().logInfo(UPDATE_ADDRESS_ERROR, cafException, new HashMap<String, String>());

                // For example, error code 500 shows the generic dialog, while any other code, such
                // as 404, shows a dialog whose text ErrorInfo builds from the exception.
                if (cafException.getErrorCode() == 500) {
                    showDefaultErrorDialog();
                } else {
                    final JumboErrorDialogOkFragment dialogOk = JumboErrorDialogOkFragment
                            .newInstance(new ErrorInfo(getActivity(), cafException), (dialog, which) -> dialog.dismiss());
                    dialogOk.setCancelable(false);
                    // commitAllowingStateLoss lets the dialog be added even if the callback
                    // arrives after the activity saved its state, where commit would throw
                    // IllegalStateException.
                    requireActivity().getSupportFragmentManager().beginTransaction().add(dialogOk, "errordialog").commitAllowingStateLoss();
                }
            }
        });
    }

    @Override
    public void onLookupAddressSelected(AddressLookup addressLookup) {
        lookupAddress(addressLookup);
    }

    @Override
    public void onCompletedAddressSelected(Address address) {
    }

    /**
     * Generic error dialog whose OK button only closes it. It is used both for an empty lookup
     * result and for code 500.
     */
    private void showDefaultErrorDialog(){
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.myProfile_dialog_error_4016_title))
                .setMessage(getString(R.string.myProfile_dialog_error_4016_text))
                .setPositiveButton(R.string.core_button_ok, (dialog, which) -> {})
                .show();

    }

    /**
     * Creates a new dialog on each call and overwrites the field. It can be cancelled by the user,
     * but nothing here stops the loader when it is.
     */
    private void showLoadingDialog() {
        dialog = new CafProgressDialog(getActivity());
        dialog.setCancelable(true);
        dialog.show();
    }

    private void dismissLoadingDialog() {
        // The null check covers a dismiss before any lookup; isShowing covers a dialog the user
        // already cancelled.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
