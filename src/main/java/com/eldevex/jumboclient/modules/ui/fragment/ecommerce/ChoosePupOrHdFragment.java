/*
 * Shows the checkout choice between home delivery (HD) and a pickup point (PUP) once the account's
 * home store is known. After the view is created, the fragment observes the account DAO and asks
 * for the home store. In onHomeStoreChanged it stops observing and starts a loader that fetches a
 * HomeDeliveryChoiceResult for that store. A successful load inflates both option cards into one
 * container, picks one HD card state from login, address and activation flags, records an
 * analytics dimension and fills the PUP card. A failed load shows the error state, which offers a
 * retry. Every user action is forwarded to the hosting activity, which must implement
 * ChooseHDorPupListener.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.modules.ui.classwiring.storefinder.SfClassWiring;
import com.obdalio.account.AccountModule;
import com.obdalio.account.domain.dao.listener.AccountDaoListener;
import com.obdalio.account.domain.data.myjumbo.UserProfile;
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.HomeDeliveryChoiceResult;
import com.obdalio.basketlegacy.domain.data.myjumbo.Address;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.legacy.ui.R;

/**
 * This fragment displays both options (HD AND PUP).
 * In the case of a failed load the content state view shows the error state.
 * In the case of a successful load the mListener.onDateLoadedSuccessfully() WILL be triggered.
 */

public class ChoosePupOrHdFragment extends BaseAnalyticsFragment implements AccountDaoListener {
    
    /**
     * Distinct ids let the delivery-choice loader and the profile loader exist side by side in
     * this fragment's LoaderManager.
     */
    private static final int LOADER_ID = 0;
    private static final int LOADER_GET_USER_PROFILE = 1;
    
    private JumboContentStateInterface contentStateView;
    /**
     * Progress dialog shown while the user profile loads; a new one replaces it on each fetch.
     */
    private CafProgressDialog dialog;
    /**
     * Host activity, set in onAttach; every card action and the load-complete signal goes through
     * it.
     */
    private ChooseHDorPupListener mListener;
    /**
     * Container into which displayContent inflates the HD and PUP cards; all card views are looked
     * up inside it.
     */
    private LinearLayout wrapperChooseContainer;
    
    public static ChoosePupOrHdFragment newInstance() {
        ChoosePupOrHdFragment fragment = new ChoosePupOrHdFragment();
        return fragment;
    }
    
    /**************************************************************************
     * Fragment Lifecycle
     *************************************************************************/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement the listener. A failed cast is rethrown with a message
            // naming the context, so a wrong host fails at attach time rather than on the first
            // callback.
            mListener = (ChooseHDorPupListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement ChooseHDorPupListener");
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Page view and checkout step are recorded every time the view is created, so recreating
        // the view records them again.
        getTracker().trackPage(R.string.ecommerce_view_selectOrderType);
        getTracker().measureCheckoutStep(
                getResources().getInteger(R.integer.analytics_checkout_stepChoosePupHd), null);
        View rootView = inflater.inflate(R.layout.choose_pup_or_hd_fragment, container, false);
        return rootView;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering before requesting the home store lets the answer reach onHomeStoreChanged.
        // That callback unregisters again, and onDestroy covers the case where no answer arrives.
        JumboClassWiring.getAccountDao().addObserver(this);
        JumboClassWiring.getAccountDao().getHomeStore();
        wrapperChooseContainer = (LinearLayout) view.findViewById(R.id.wrapper_choose_container);
        headerText = (TypefaceTextView) view.findViewById(R.id.hd_pup_header_text);
        contentStateView =
                (JumboContentStateInterface) view.findViewById(R.id.hdorpup_content_state_view_wrapper);
        // Retry: request the home store again and show the busy state
        contentStateView.setContentListener(() -> {
            // Registering again is needed because onHomeStoreChanged removed this observer after
            // the first answer.
            JumboClassWiring.getAccountDao().addObserver(ChoosePupOrHdFragment.this);
            JumboClassWiring.getAccountDao().getHomeStore();
            contentStateView.setBusyState();
        });
        // Stays busy until the home store arrives and the delivery-choice load either succeeds or
        // fails.
        contentStateView.setBusyState();
    }
    
    /**
     * Starts the delivery-choice load for the given store: the loader asks the store finder
     * manager in onStartLoading and reports back through the handler. Both outcomes destroy the
     * loader, so a later call, for example after a retry, builds a new loader for the new store
     * instead of reusing the finished one.
     */
    private void initLoader(final Store store) {
        getLoaderManager().initLoader(LOADER_ID, null,
                new JumboBaseLoaderResultHandler<HomeDeliveryChoiceResult>() {
                    @Override
                    public JumboBaseLoader<HomeDeliveryChoiceResult> onCreateBaseLoader() {
                        return new JumboBaseLoader<HomeDeliveryChoiceResult>(getActivity()) {
                            @Override
                            protected void onStartLoading(
                                    ThreadingManager.CafTaskResultHandler<HomeDeliveryChoiceResult> cafTaskResultHandler) {
                                SfClassWiring.getStoreFinderManager()
                                        .getHomeDeliveryChoice(store, cafTaskResultHandler);
                            }
                        };
                    }
                    
                    @Override
                    public void onLoaderTaskSuccess(
                            HomeDeliveryChoiceResult homeDeliveryChoiceResult) {
                        // Destroying the loader first means the next initLoader with LOADER_ID
                        // creates a fresh loader rather than returning this finished one.
                        ChoosePupOrHdFragment.this.getLoaderManager().destroyLoader(LOADER_ID);
                        contentStateView.setContentState();
                        // The host is told about success only after displayContent has built and
                        // filled both cards.
                        displayContent(homeDeliveryChoiceResult);
                        mListener.onDateLoadedSuccessfully();
                    }
                    
                    @Override
                    public void onLoaderTaskFailed(CafException cafException) {
                        // Destroyed here as on success, so the retry path through
                        // onHomeStoreChanged can start a new load.
                        ChoosePupOrHdFragment.this.getLoaderManager().destroyLoader(LOADER_ID);
                        //TODO report to analytics parameter the error log (i.e. the specific $) so problems can be tracked
                        contentStateView.setErrorState(cafException);
                    }
                });
    }
    
    @Override
    public void onHomeStoreChanged(Store store) {
        // Only the first home store report is used; later changes are ignored until the retry
        // listener registers again.
        JumboClassWiring.getAccountDao().removeObserver(this);
        initLoader(store);
    }

    @Override public void onLoggedIn() {
        //Not interested
    }

    @Override public void onLoggedOut() {
        //Not interested
    }

    /**
     * No-op, like the login callbacks above.
     */
    @Override public void onProfileEdited() {
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also removes the observer when no home store ever arrived, since otherwise
        // onHomeStoreChanged is the only place it is removed.
        JumboClassWiring.getAccountDao().removeObserver(this);
    }
    
    /**
     * set changeble values in the given xml.
     *
     * @param result of tab checkout
     */
    private void displayContent(final HomeDeliveryChoiceResult result) {
        // Both cards are always added, but their order depends on deliverability. When home
        // delivery is possible the HD card comes first; otherwise the PUP card is placed above it.
        if(result.isHomeDelivered()){
            LayoutInflater inflater2 = LayoutInflater.from(getActivity());

            View greenLayout = inflater2.inflate(R.layout.choose_hd_container, wrapperChooseContainer, false);
            wrapperChooseContainer.addView(greenLayout);

            View purpleLayout = inflater2.inflate(R.layout.choose_pup_container, wrapperChooseContainer, false);
            wrapperChooseContainer.addView(purpleLayout);

        }else
            {
            LayoutInflater inflaterHdFalse = LayoutInflater.from(getActivity());
            View purpleLayoutFalse = inflaterHdFalse.inflate(R.layout.choose_pup_container, wrapperChooseContainer, false);
            wrapperChooseContainer.addView(purpleLayoutFalse);

            LayoutInflater inflaterFalsePup = LayoutInflater.from(getActivity());
            View greenLayoutFalse = inflaterFalsePup.inflate(R.layout.choose_hd_container, wrapperChooseContainer, false);
            wrapperChooseContainer.addView(greenLayoutFalse);
        }

        // Card views are looked up only after both cards are added, since they live in the
        // inflated layouts. The display* and fill* methods below rely on these fields being set
        // here.
        selectHdWidget = (LinearLayout) wrapperChooseContainer.findViewById(R.id.select_hd_widget);
        selectHdContainer =(LinearLayout) wrapperChooseContainer.findViewById(R.id.select_hd_container);

        //HD CARD
        hdHeader = (TypefaceTextView) wrapperChooseContainer.findViewById(R.id.hd_header);
        primaryAddressBlacklistedText = (TypefaceTextView) wrapperChooseContainer.findViewById(R.id.hd_text_primary_address_blacklisted);
        primaryAddressFalseText = (TypefaceTextView) wrapperChooseContainer.findViewById(R.id.hd_text_primary_address_false);
        hdHeaderWarning = (TypefaceTextView) wrapperChooseContainer.findViewById(R.id.hd_header_warning);
        logoutWarning = (TypefaceTextView) wrapperChooseContainer.findViewById(R.id.hd_logout_warning);
        hdAddressWrapper = (LinearLayout) wrapperChooseContainer.findViewById(R.id.hd_address_wrapper);
        continueToHdBtn = (ImageView) wrapperChooseContainer.findViewById(R.id.button_continue_to_hd);

        enterManualHdAddressButton =
                (LinearLayout) wrapperChooseContainer.findViewById(R.id.button_enter_manual_hd_address);
        hdGoToLoginBtn = (LinearLayout) wrapperChooseContainer.findViewById(R.id.hd_button_go_to_login);
        editProfileButton = (LinearLayout) wrapperChooseContainer.findViewById(R.id.hd_button_edit_profile);

        //PUP CARD
        selectPupContainer = (LinearLayout) wrapperChooseContainer.findViewById(R.id.select_pup_container);
        View pupButton = wrapperChooseContainer.findViewById(R.id.button_select_pup);

        chooseHdPupSeparator = (LinearLayout) wrapperChooseContainer.findViewById(R.id.choose_hd_pup_separator);
        hdPupHeaderContainer = (LinearLayout) wrapperChooseContainer.findViewById(R.id.hd_pup_header_container);

        pupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking callback fires before the selection callback.
                mListener.onTrackSelectAlternativePup();
                mListener.onSelectPup();
            }
        });

        enterManualHdAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onEnterManualAddress(result);

            }
        });

        hdGoToLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onGotoLogin();
            }
        });

        editProfileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit profile first loads the current profile; the host receives it through
                // onEditProfile.
                fetchUserProfile();
            }
        });

        // This chain is checked in order and picks exactly one HD card state plus its dimension-4
        // value. Logged in without an address gives address-null; a logged-in blacklisted address
        // gives blacklisted; HD not activated hides the HD widget; logged out shows the login
        // prompt. Logged in, activated and not deliverable gives address-false; anything else
        // shows the address as selectable.
        if (isLoggedIn() && !result.haveAddress()) {
            displayHdAdressNull();
            getTracker().setDimension(4,
                    getString(R.string.dimension_4_address_validity_no_address));
        } else {
            // Short-circuiting means the Address cast runs only for a logged-in user, who at this
            // point has an address because the no-address case was taken above.
            if (isLoggedIn() && ((Address) result.getHomeAddress().getData())
                    .isBlacklisted()) {
                fillHdAddress(result);
                displayHdAdressBlacklisted();
                getTracker().setDimension(4,
                        getString(R.string.dimension_4_address_validity_blacklist));
            } else {
                if (!result.isHDActivated()) {
                    displayHdNotActivated();
                    getTracker().setDimension(4,
                            getString(R.string.dimension_4_address_validity_not_activated));
                } else {
                    // Reached only when HD is activated, so a logged-out user with HD switched off
                    // gets the hidden-widget state instead of the login prompt.
                    if (!isLoggedIn()) {
                        displayNotLoggedIn();
                        getTracker().setDimension(4,
                                getString(R.string.dimension_4_address_validity_not_logged_in));
                    } else {
                        if (!result.isHomeDelivered()) {
                            if (result.haveAddress()) {
                                fillHdAddress(result);
                                displayHdAdressFalse();
                                getTracker().setDimension(4,
                                        getString(R.string.dimension_4_address_validity_not_deliverable));
                            } else {
                                displayHdAdressNull();
                                getTracker().setDimension(4,
                                        getString(R.string.dimension_4_address_validity_no_address));
                            }
                        } else {
                            // No display* call here, so the HD card keeps the visibility it was
                            // inflated with; only the address and the click handler are filled in.
                            fillHdAddress(result);
                            getTracker().setDimension(4,
                                    getString(R.string.dimension_4_address_validity_deliverable));
                        }
                    }
                }
            }
        }
        // The PUP card is filled in every state, including when the HD widget is hidden.
        fillPupAddress(result);

    }

    private void fetchUserProfile() {
        // restartLoader rather than initLoader, so each tap discards any earlier profile loader
        // and starts a new load.
        getLoaderManager().restartLoader(LOADER_GET_USER_PROFILE, null,
                new JumboBaseLoaderResultHandler<UserProfile>() {
                    @Override public JumboBaseLoader<UserProfile> onCreateBaseLoader() {
                        return new JumboBaseLoader<UserProfile>(getActivity()) {
                            @Override protected void onStartLoading(
                                    ThreadingManager.CafTaskResultHandler<UserProfile> userProfileCafTaskResultHandler) {
                                // The dialog is shown when the load actually starts and is
                                // dismissed in both outcomes below.
                                showLoadingDialog();
                                // The loader itself (this) is handed to the DAO, not the handler
                                // parameter passed to onStartLoading.
                                JumboClassWiring.getAccountDao()
                                        .getUserProfile(this);
                            }
                        };
                    }

                    @Override public void onLoaderTaskSuccess(UserProfile userProfile) {
                        getLoaderManager().destroyLoader(LOADER_GET_USER_PROFILE);
                        dismissLoadingDialog();
                        mListener.onEditProfile(userProfile);
                    }

                    @Override public void onLoaderTaskFailed(CafException cafException) {
                        getLoaderManager().destroyLoader(LOADER_GET_USER_PROFILE);
                        dismissLoadingDialog();
                        // Failure shows a non-cancelable error dialog whose only action, OK,
                        // closes it.
                        JumboErrorDialogOkFragment okFragment =
                                JumboErrorDialogOkFragment.newInstance(
                                        new ErrorInfo(getActivity(), cafException),
                                        new JumboErrorDialogOkFragment.ErrorDialogListener() {
                                            @Override public void onOk(DialogInterface dialog,
                                                    CafException cafException) {
                                                dialog.dismiss();
                                            }
                                        });
                        okFragment.setCancelable(false);

                        // commitAllowingStateLoss lets the dialog be added even after the activity
                        // has saved its state; in that case the dialog is not restored.
                        getActivity().getSupportFragmentManager().beginTransaction()
                                .add(okFragment, "errordialog").commitAllowingStateLoss();
                    }
                });
    }

    private void showLoadingDialog() {
        // A new dialog is created on each call and overwrites the field, so dismissLoadingDialog
        // only reaches the latest one.
        dialog = new CafProgressDialog(getActivity());
        // Cancelling only hides the dialog; nothing here stops the profile load.
        dialog.setCancelable(true);
        dialog.show();
    }

    private void dismissLoadingDialog() {
        // The null check covers a result arriving when no dialog was ever shown, and isShowing
        // skips a dialog the user already cancelled.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    
    /**
     * Views of the two cards, set by displayContent (headerText by onViewCreated); the display*
     * and fill* methods assume they are set.
     */
    private LinearLayout selectPupContainer;
    private LinearLayout selectHdContainer;
    private TypefaceTextView hdHeader;
    private TypefaceTextView hdHeaderWarning;
    private TypefaceTextView logoutWarning;
    private TypefaceTextView primaryAddressFalseText;
    private TypefaceTextView primaryAddressBlacklistedText;
    private LinearLayout hdAddressWrapper;
    private LinearLayout enterManualHdAddressButton;
    private LinearLayout hdGoToLoginBtn;
    private LinearLayout editProfileButton;
    private ImageView continueToHdBtn;
    private LinearLayout chooseHdPupSeparator;
    private LinearLayout hdPupHeaderContainer;
    private LinearLayout selectHdWidget;
    private TypefaceTextView headerText;

    /**
     * method that fill adress text views
     *
     * @param result of tab checkout
     */
    private void fillPupAddress(final HomeDeliveryChoiceResult result) {
        // These views are searched in the activity's whole view tree rather than in
        // wrapperChooseContainer, so the cards must already be part of that tree.
        TypefaceTextView streetNameTv =
                (TypefaceTextView) getActivity().findViewById(R.id.pup_address_line_and_number);
        TypefaceTextView postCodeTv =
                (TypefaceTextView) getActivity().findViewById(R.id.pup_city_name);
        TypefaceTextView storeTitle =
                (TypefaceTextView) getActivity().findViewById(R.id.pup_store_name);
        // All values come from the suggested pickup point; the second line is built as zip code,
        // comma, city.
        String pupStoreName = result.getSuggestedPickupPoint().getData().getName();
        String pupAddress = result.getSuggestedPickupPoint().getData().getStreetAddress();
        String pupCity = result.getSuggestedPickupPoint().getData().getCityName();
        String pupZipCode = result.getSuggestedPickupPoint().getData().getZipCode();
        // Tapping the whole PUP card continues to pickup with the same result.
        selectPupContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onContinueToPup(result);
            }
        });
        storeTitle.setText(pupStoreName);
        streetNameTv.setText(pupAddress);
        postCodeTv.setText(pupZipCode + ", " + pupCity);

    }

    /**
     * method that fill address text views
     *
     * @param result of tab checkout
     */
    private void fillHdAddress(final HomeDeliveryChoiceResult result) {
        TypefaceTextView streetNameTv =
                (TypefaceTextView) getActivity().findViewById(R.id.hd_address_line_and_number);
        TypefaceTextView postCodeTv =
                (TypefaceTextView) getActivity().findViewById(R.id.hd_address_post_code_city);

        String street = result.getHomeAddress().getData().getAddressLine();
        String houseNumber = result.getHomeAddress().getData().getHouseNumber();
        String add_number = result.getHomeAddress().getData().getHouseNumberAddition();
        String zipCode = result.getHomeAddress().getData().getPostalCode();
        String city = result.getHomeAddress().getData().getCity();

        // The house number addition is joined with a dash only when it is non-empty. For example,
        // "Main", "12" and "A" give "Main 12-A", while a null or empty addition gives "Main 12".
        streetNameTv.setText(street + " " + houseNumber+(add_number == null || "".equals(add_number) ? "" : "-")+(add_number == null ? "" : add_number));
        postCodeTv.setText(zipCode + ", " + city);

        // Only states that call fillHdAddress get this handler. The address-null, not-logged-in
        // and not-activated states leave the container without one, and the address-false and
        // blacklisted states also disable it.
        selectHdContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onContinueToHd(result);
            }
        });
    }

    /**
     * State for a logged-in user without an address: the address is hidden, a warning and the
     * edit-profile button are shown, and the header asks the user to choose a pickup location.
     */
    private void displayHdAdressNull() {
        hdHeader.setVisibility(View.GONE);
        hdAddressWrapper.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the arrow's space in the card layout.
        continueToHdBtn.setVisibility(View.INVISIBLE);
        hdHeaderWarning.setVisibility(View.VISIBLE);
        primaryAddressFalseText.setVisibility(View.GONE);
        primaryAddressBlacklistedText.setVisibility(View.GONE);
        selectHdContainer.setClickable(false);
        selectHdContainer.setEnabled(false);
        hdGoToLoginBtn.setVisibility(View.GONE);
        enterManualHdAddressButton.setVisibility(View.GONE);
        editProfileButton.setVisibility(View.VISIBLE);
        headerText.setText(getText(R.string.checkout_header_chooseLocationPUP));

    }

    /**
     * State for a known but undeliverable address: the warning text and the manual-address button
     * are shown and the card is disabled.
     */
    private void displayHdAdressFalse() {
        hdHeader.setVisibility(View.GONE);
        enterManualHdAddressButton.setVisibility(View.VISIBLE);
        continueToHdBtn.setVisibility(View.INVISIBLE);
        primaryAddressFalseText.setVisibility(View.VISIBLE);
        primaryAddressBlacklistedText.setVisibility(View.GONE);
        selectHdContainer.setClickable(false);
        selectHdContainer.setEnabled(false);
        headerText.setText(getText(R.string.checkout_header_chooseLocationPUP));

    }

    /**
     * State for a blacklisted address: the blacklist text is shown, the card is disabled and the
     * header switches to its blacklist wording.
     */
    private void displayHdAdressBlacklisted() {
        hdHeader.setVisibility(View.GONE);
        enterManualHdAddressButton.setVisibility(View.VISIBLE);
        continueToHdBtn.setVisibility(View.INVISIBLE);
        primaryAddressFalseText.setVisibility(View.GONE);
        primaryAddressBlacklistedText.setVisibility(View.VISIBLE);
        enterManualHdAddressButton.setVisibility(View.GONE);
        selectHdContainer.setClickable(false);
        selectHdContainer.setEnabled(false);
        headerText.setText(getText(R.string.checkout_header_chooseLocationBL));

    }

    /**
     * State for a logged-out user: the address is hidden, the login button and the logout warning
     * are shown, and the card is disabled.
     */
    private void displayNotLoggedIn() {
        hdHeader.setVisibility(View.GONE);
        enterManualHdAddressButton.setVisibility(View.GONE);
        hdGoToLoginBtn.setVisibility(View.VISIBLE);
        hdAddressWrapper.setVisibility(View.GONE);
        continueToHdBtn.setVisibility(View.INVISIBLE);
        selectHdContainer.setClickable(false);
        selectHdContainer.setEnabled(false);
        logoutWarning.setVisibility(View.VISIBLE);
        headerText.setText(getText(R.string.checkout_header_chooseLocationPUP));

    }

    /**
     * State for HD switched off: the HD widget, the separator and the header container are hidden,
     * leaving only the PUP card.
     */
    private void displayHdNotActivated() {
        selectHdWidget.setVisibility(View.GONE);
        chooseHdPupSeparator.setVisibility(View.GONE);
        hdPupHeaderContainer.setVisibility(View.GONE);
    }

    /**
     * Asks the module registered as "Accounts" on each call, so every check in displayContent
     * reads the current login state.
     */
    private boolean isLoggedIn() {
        return ((AccountModule) CafClassWiring
                .getModuleProvider()
                .getModule("Accounts")).isLoggedIn();
    }

    /**************************************************************************
     * Listener
     *************************************************************************/
    public interface ChooseHDorPupListener {
        /**
         * Called once the delivery-choice result has been displayed.
         */
        void onDateLoadedSuccessfully();
        
        void onSelectPup();
        
        void onContinueToPup(HomeDeliveryChoiceResult result);
        
        void onContinueToHd(HomeDeliveryChoiceResult result);
        
        /**
         * Sent just before onSelectPup when the PUP button is pressed.
         */
        void onTrackSelectAlternativePup();
        
        void onEnterManualAddress(HomeDeliveryChoiceResult result);
        
        void onGotoLogin();
        
        /**
         * Receives the profile fetched for the edit-profile button.
         */
        void onEditProfile(UserProfile userProfile);

    }
}
