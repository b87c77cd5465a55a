/*
 * Wraps a child shopping list fragment with an entry field, a barcode scanner button, a badge and
 * price display, a reservation banner and a checkout button, all driven by the shared shopping
 * list manager. Text confirmed with Enter or Done, and taps in the autosuggest list, become custom
 * items passed to the child. An item goes in either as an autosuggest item or as a one-piece
 * product item, depending on whether its text exactly matches a loaded suggestion. The fragment
 * observes the shopping list from onActivityCreated until view teardown, and each change redraws
 * the badge, price, banner and checkout label from the list's current state. Several controls
 * first dismiss open amount rows or delete buttons in the child, and activity results are
 * forwarded to the child fragments before this fragment handles its own request codes.
 */
package com.eldevex.jumboclient.modules.ui.fragment.shoppinglist;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkRetrySettingsFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.service.ResultListener;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.resulthandler.VisibleFragmentResultHandler;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnitsHelper;
import com.eldevex.jumboclient.application.util.CurrencyHelper;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.eldevex.jumboclient.modules.AutosuggestListener;
import com.eldevex.jumboclient.modules.AutosuggestModule;
import com.eldevex.jumboclient.modules.domain.data.products.Price;
import com.eldevex.jumboclient.modules.domain.data.products.SLIProduct;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.AbstractSLI;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.SLICustom;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.error.ShoppingListException;
import com.eldevex.jumboclient.modules.domain.data.storefinder.TimeSlot;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListListener;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListManager;
import com.eldevex.jumboclient.modules.ui.activity.barcode.ShoppingListBarcodeScannerActivity;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.CheckoutHDSubUserActivity;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.ChoosePupOrHdActivity;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.PupSyncShoppingListActivity;
import com.eldevex.jumboclient.modules.ui.activity.shoppinglist.ShoppingListMenuActivity;
import com.eldevex.jumboclient.modules.ui.adapter.autosuggest.AutosuggestAdapter;
import com.eldevex.jumboclient.modules.ui.classwiring.shoppinglist.SlClassWiring;
import com.eldevex.jumboclient.modules.ui.view.CustomTextAppearanceSpan;
import com.eldevex.jumboclient.modules.ui.view.autosuggest.AutocompleteFlowTextView;
import com.eldevex.jumboclient.modules.ui.view.shoppinglist.ShoppingListButton;

import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;

/**
 * Wrapper for the {@link ShoppingListFragment}.<br>
 * In addition to the the shopping list contents, the shopping list activity shows a search input
 * field for adding items to the list.
 */
public class ShoppingListWrapperFragment extends BaseAnalyticsFragment
        implements ShoppingListListener {

    /**
     * Request code given to requestPermissions for the camera; onRequestPermissionsResult matches
     * it to start the scanner once access is granted.
     */
    private static final int CAMERA_PERMISSION = 1;

    /**
     * Assigned in onCreate and read by every later callback, so it is set before the view and the
     * observer registration.
     */
    private ShoppingListManager slManager;

    private static final int REQUEST_REPLACE_VAGUETERM = 903;
    private static final int REQUEST_OPTIONS = 901;
    /**
     * Shares the value 901 with REQUEST_OPTIONS, so results from the timeslot screens arrive in
     * the same case of onActivityResult, where a missing "user_selected_delete" extra reads as
     * false and the list is left as is.
     */
    private static final int REQUEST_CHOOSE_TIMESLOT = REQUEST_OPTIONS;
    /**
     * Dutch formatters used only by setShoppingListView: the start shows weekday, day, month and
     * time, while the end and the order cut-off show just the time.
     */
    private static final SimpleDateFormat formatterReservationStartDateTime =
        DateFormatUtil.getDutchFormatter("EEEE d MMM HH:mm");
    private static final SimpleDateFormat formatterReservationEndDateTime =
        DateFormatUtil.getDutchFormatter("HH:mm");
    private static final SimpleDateFormat formatterReservationValidityTime =
        DateFormatUtil.getDutchFormatter("HH:mm");

    /**
     * Shown in place of the price text while the list reports its price information as not yet
     * updated.
     */
    private View priceBtnLoadingView;
    /**
     * Child fragment looked up in onActivityCreated; the click, key and focus handlers all
     * dereference it and only fire after that lookup.
     */
    private ShoppingListFragment shoppingListFragment;
    private TypefaceTextView reservationDateText;
    private AutocompleteFlowTextView edtItem;
    private AutosuggestAdapter autoSuggestAdapter;
    private TextView priceBtnText;
    private View menuText;
    private View optionsButton;
    private TypefaceTextView reservationValidityTimeText;
    private LinearLayout reservationHeader;
    private ShoppingListButton shoppingListButton;
    private ImageButton barcodeScannerButton;

    /**
     * SLI Add text listener
     */
    private final TextWatcher editWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Any edit to the entry field closes an open amount row in the list, before the text
        // actually changes.
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            shoppingListFragment.closeAmountRow();
        }

        public void afterTextChanged(Editable s) {
            // Strips a lone leading space so the field can't start with whitespace; the delete
            // fires afterTextChanged again with empty text, which then takes the else branch
            // below.
            if (s.length() == 1 && s.charAt(0) == ' ') {
                s.delete(0, 1);
            }
            // Non-empty text shows the clear icon in normal font; empty text hides the icon and
            // switches to the bold style.
            if (s.length() > 0) {
                setClearTextIconVisibility(true);
                edtItem.setFontStyle(getResources().getString(R.string.font_style_normal));
            } else {
                setClearTextIconVisibility(false);
                edtItem.setFontStyle(getResources().getString(R.string.font_style_bold));
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched before any view exists so onViewCreated can read list state at once.
        slManager = SlClassWiring.getShoppingListManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sl_popup_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        // Stops change callbacks before the views they update are torn down.
        slManager.getShoppingList().removeObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaches the watcher from the field and removes this observer again through the wiring
        // accessor.
        edtItem.removeTextChangedListener(editWatcher);
        SlClassWiring.getShoppingListManager().getShoppingList().removeObserver(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) view.findViewById(R.id.toolbar_title)).setText(getString(R.string.shoppingList_label_list));

        reservationHeader = (LinearLayout) view.findViewById(R.id.reserved_timeslot_banner_container);
        reservationDateText = (TypefaceTextView) view.findViewById(R.id.reserved_timeslot_date_text);
        reservationValidityTimeText =
            (TypefaceTextView) view.findViewById(R.id.reserved_timeslot_validity_time_text);

        // Tapping the banner records a change-reservation event carrying custom dimension 7, then
        // opens a timeslot screen whose result comes back under REQUEST_CHOOSE_TIMESLOT.
        reservationHeader.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                getTracker().trackEvent(new AnalyticsEvent(
                    getString(R.string.ecommerce_category_ecommerce),
                    getString(R.string.shoppingList_action_changeReservation), null, 0, new AnalyticsModule.Dimension(
                    7, getString(R.string.dimension_7_ordertype_new))));

                // When the account DAO reports isB2BSUB, CheckoutHDSubUserActivity opens with no
                // transition animation; otherwise ChoosePupOrHdActivity opens with the default
                // transition.
                if (JumboClassWiring.getAccountDao().isB2BSUB()) {
                    startActivityForResult(CheckoutHDSubUserActivity.getStartIntent(getActivity()),
                        REQUEST_CHOOSE_TIMESLOT);
                    getActivity().overridePendingTransition(0, 0);
                } else {
                    startActivityForResult(ChoosePupOrHdActivity.getStartIntent(getActivity()),
                        REQUEST_CHOOSE_TIMESLOT);
                }
            }
        });

        shoppingListButton = (ShoppingListButton) view.findViewById(R.id.shopping_list_button);

        // Created here so the entry field can be bound to it below; suggestions and rankings are
        // filled in later from onActivityCreated.
        autoSuggestAdapter = new AutosuggestAdapter(view.getContext());

        // Setup options button.
        optionsButton = view.findViewById(R.id.sl_options_button);
        optionsButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shoppingListFragment.closeAmountRow();
                // A first tap only closes swiped-open delete buttons; the menu opens only when
                // none are open.
                if (shoppingListFragment.hasOpenedtems()) {
                    shoppingListFragment.closeDeleteButtons();
                } else {
                    showMenu();
                }
            }
        });

        // Sets up barcode scanner
        barcodeScannerButton = (ImageButton) view.findViewById(R.id.barcode_scanner_button);
        barcodeScannerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Called only for its ShoppingListException: when it throws, tracking and the
                    // scanner are skipped and the error dialog in the catch is shown instead.
                    SlClassWiring.getShoppingListManager().getShoppingList().positionsAvailableOnShoppingList(1);
                    getTracker().trackEvent(new AnalyticsEvent(
                        getString(R.string.barcodescanner_category_barcodescanner),
                        getString(R.string.barcodescanner_action_openScanner), null, 0));

                    // Three outcomes: a held permission opens the scanner at once; a permission
                    // for which the system asks for a rationale shows a dialog whose OK opens the
                    // app's system settings; otherwise the system permission prompt is requested.
                    if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.CAMERA)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.core_dialog_barcodeScanner_camera_unauthorized_title)
                                .setMessage(R.string.core_dialog_barcodeScanner_camera_unauthorized_text)
                                .setNegativeButton(R.string.core_button_cancel, null)
                                .setPositiveButton(R.string.core_button_ok, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // A package: URI built from this app's package name makes
                                        // the settings screen open on this app's details page.
                                        Intent intent =
                                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.parse("package:"
                                            + getActivity().getApplicationContext().getPackageName()));
                                        startActivity(intent);
                                    }
                                });
                            builder.show();
                        } else {
                            // Uses the fragment's own requestPermissions so the answer is
                            // delivered to this fragment's onRequestPermissionsResult under
                            // CAMERA_PERMISSION.
                            requestPermissions(new String[] { Manifest.permission.CAMERA },
                                CAMERA_PERMISSION);
                        }
                    } else { //we can directly go to the scanner
                        startActivity(ShoppingListBarcodeScannerActivity.getIntentToStartActivity(getActivity()));
                    }

                } catch (ShoppingListException e) {
                    JumboErrorDialogOkRetrySettingsFragment fragment =
                        JumboErrorDialogOkRetrySettingsFragment.newInstance(new ErrorInfo(getActivity(), e),
                            new JumboErrorDialogOkRetrySettingsFragment.ErrorDialogListener() {

                                public void onRetry() {
                                    View view = getView();
                                    // Reruns the enclosing click handler, repeating the list check
                                    // and the permission flow from the start.
                                    onClick(view);
                                }

                                public void onOk(DialogInterface dialog, CafException exception) {
                                    dialog.dismiss();
                                }
                            });

                    // The tag check keeps repeated taps from stacking error dialogs; executing
                    // pending transactions at once makes the new dialog findable by its tag for
                    // the next tap.
                    Fragment existing = getFragmentManager().findFragmentByTag("errordialog");
                    if (existing == null) {
                        fragment.show(getFragmentManager(), "errordialog");
                        getFragmentManager().executePendingTransactions();
                    }
                }

            }
        });

        menuText = view.findViewById(R.id.txt_close);

        menuText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus hands over to the focus listener, which hides this text and
                // brings the scanner button back.
                if (edtItem.hasFocus()) {
                    edtItem.clearFocus();
                }
            }
        });

        // Sets up the item input field with its autosuggest list
        edtItem = (AutocompleteFlowTextView) view.findViewById(R.id.edt_item_name);
        edtItem.addTextChangedListener(editWatcher);
        edtItem.setAdapter(autoSuggestAdapter);
        setClearTextIconVisibility(false);
        edtItem.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus swaps the scanner button for the menu text and back, fading the newly
                // shown view in over 250 ms.
                if (hasFocus) { // edittext has focus; show the menu text
                    barcodeScannerButton.setVisibility(View.GONE);
                    // Fade in the menu text
                    menuText.setVisibility(View.VISIBLE);
                    ObjectAnimator searchButtonAlphaAnimator =
                        ObjectAnimator.ofFloat(menuText, "alpha", 0f, 1.0f).setDuration(250);
                    searchButtonAlphaAnimator.start();
                    // Entering the field closes open rows, delete buttons and the undo message in
                    // the list, then runs the same list check as the scanner button and shows the
                    // child's error dialog if it throws.
                    shoppingListFragment.closeAmountRow();
                    shoppingListFragment.closeDeleteButtons();
                    shoppingListFragment.dismissUndoMessage();
                    try {
                        slManager.getShoppingList().positionsAvailableOnShoppingList(1);
                    } catch (ShoppingListException e) {
                        shoppingListFragment.showShoppingListErrorDialog(getActivity(), e);
                    }
                } else { // edittext lost focus; show the barcode button and hide the menu text
                    barcodeScannerButton.setVisibility(View.VISIBLE);
                    // Fade in the barcode button
                    ObjectAnimator searchButtonAlphaAnimator =
                        ObjectAnimator.ofFloat(barcodeScannerButton, "alpha", 0f, 1.0f).setDuration(250);
                    searchButtonAlphaAnimator.start();
                    menuText.setVisibility(View.GONE);
                }
            }
        });
        edtItem.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down half of Enter so one press adds one item; returning
                // true consumes the key so no newline reaches the field.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String itemString = edtItem.getText().toString().trim();
                    // Blank input only leaves the field; otherwise the text goes straight to the
                    // autosuggest entry point as a custom item, skipping the suggestion-list
                    // check.
                    if (TextUtils.isEmpty(itemString)) {
                        edtItem.clearFocus();
                        return true;
                    }
                    AbstractSLI item = new SLICustom(itemString);
                    addItemToShoppingListFragment(item);
                    edtItem.clearFocus();
                    return true;
                }
                return false;
            }
        });

        edtItem.setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles the keyboard's Done action like the Enter key, then also tracks an event
                // with the typed text as label.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String itemString = edtItem.getText().toString().trim();
                    if (TextUtils.isEmpty(itemString)) {
                        edtItem.clearFocus();
                        return true;
                    }
                    AbstractSLI item = new SLICustom(itemString);
                    addItemToShoppingListFragment(item);
                    edtItem.clearFocus();
                    trackEvent(getString(R.string.shoppingList_category_shoppingList),
                        getString(R.string.shoppingList_action_enteredVagueTerm), itemString, 0);
                    return true;
                }
                return false;
            }
        });

        edtItem.setOnItemClickListener(new AutocompleteFlowTextView.OnItemClickListener() {

            @Override
            public void onItemClick(ViewGroup parent, View view, int position, long itemId) {
                // A real position adds that suggestion, bumps its ranking in the adapter and saves
                // the updated ranking map before tracking the tap; -1 falls back to the typed
                // text.
                if (position != -1) {
                    // string item
                    AbstractSLI item = new SLICustom(autoSuggestAdapter.getItem(position));
                    addItemToShoppingListFragment(item);
                    HashMap<String, Integer> updatedRankedItems =
                        autoSuggestAdapter.updateRankingValues(autoSuggestAdapter.getItem(position));
                    SlClassWiring.getAutosuggestRankingManager().saveAutosuggestRanking(updatedRankedItems);
                    edtItem.clearFocus();

                    trackEvent(getString(R.string.shoppingList_category_shoppingList),
                        getString(R.string.shoppingList_action_tappedVagueTerm),
                        autoSuggestAdapter.getItem(position), 0);
                } else {
                    // No suggestion selected, add the typed text as a generic item
                    addGenericItem();
                }
            }
        });

        // when the root view is clicked, close the amount row and the delete buttons
        // of the shoppinglist fragment
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping outside the controls dismisses an open amount row and any open delete
                // buttons in the list.
                shoppingListFragment.closeAmountRow();
                if (shoppingListFragment.hasOpenedtems()) {
                    shoppingListFragment.closeDeleteButtons();
                }
            }
        });

        // Setup checkout button
        view.findViewById(R.id.sl_checkout_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shoppingListFragment.closeAmountRow();
                // Again a first tap only closes open delete buttons; with none open,
                // shouldMoveToCheckoutFlow picks between starting checkout and an error dialog.
                if (shoppingListFragment.hasOpenedtems()) {
                    shoppingListFragment.closeDeleteButtons();
                } else if (shouldMoveToCheckoutFlow()) {
                    moveToCheckoutFlow();
                } else {
                    // Reached only when the list is empty and still holds a valid reserved
                    // timeslot.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(getString(R.string.shoppingList_dialog_error_noProducts_text));
                    builder.setTitle(getString(R.string.shoppingList_dialog_error_noProducts_title));
                    builder.setPositiveButton(getString(R.string.core_button_ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                    builder.create();
                    builder.show();
                }
            }
        });

        priceBtnText = (TextView) view.findViewById(R.id.sl_popup_price_button_text);
        priceBtnLoadingView = view.findViewById(R.id.sl_popup_price_button_loading);

        // Fills the badge, price, banner and checkout label once from the current list state;
        // onShoppingListChanged keeps them current afterwards.
        setShoppingListView();

    }

    private CharSequence getDisplayPrice(Price price) {
        // A null price shows as empty text; otherwise the formatted amount and its currency are
        // passed to the currency helper, which builds the superscript-styled spannable.
        return price == null ? "" : CurrencyHelper.getSuperScriptSpannablePrice(price.getFormattedString(),
            price.getFormattedString(), price.getCurrency());
    }

    /**
     * Opens the shopping list menu.
     */
    private void showMenu() {
        Intent intent = ShoppingListMenuActivity.getIntentToStartActivity(getActivity());
        // The result comes back in onActivityResult under REQUEST_OPTIONS, where a delete choice
        // clears the list.
        startActivityForResult(intent, REQUEST_OPTIONS);

        getActivity().overridePendingTransition(0, 0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registered here and removed in onDestroyView. onShoppingListChanged touches views, so it must
        // not be called after the view is gone.
        slManager.getShoppingList().addObserver(this);

        // The module is looked up by name and may be absent, in which case neither suggestions nor
        // rankings are loaded.
        AutosuggestModule asMod = (AutosuggestModule) CafClassWiring.getModuleProvider().getModule("AutosuggestModule");
        if (asMod != null) {
            asMod.getASforShoppingList(new AutosuggestListener() {
                @Override
                public void onGetAutosuggestFailed(CafException exception) {
                }

                @Override
                public void onGetAutosuggestSuccess(List<String> result) {
                    // After adding suggestions, the field's current text is assigned again so its
                    // listeners run with the new data, and the selection is then placed at the end
                    // of the text.
                    autoSuggestAdapter.add(result);
                    edtItem.setText(edtItem.getText());
                    edtItem.setSelection(edtItem.getText().length());
                }
            });

            // Hands the stored ranking map to the adapter; the item-click handler later updates
            // that map and saves it.
            SlClassWiring.getAutosuggestRankingManager().getAutosuggestRanking(
                new VisibleFragmentResultHandler<HashMap<String, Integer>>(this,
                    new ResultListener<HashMap<String, Integer>>() {
                        @Override
                        public void onFailure(CafException exception) {
                        }

                        @Override
                        public void onSuccess(HashMap<String, Integer> result) {
                            autoSuggestAdapter.setMapRankedItems(result);
                        }
                    }));

        }

        // Sets shoppingListFragment, which the view handlers rely on; the child is found by its
        // container id.
        loadShoppingListFragment();

        // Track page view on create.
        if(savedInstanceState == null) {
            // Only on first creation, so a recreation from saved state doesn't count a second page
            // view.
            getTracker().trackPage(R.string.shoppingList_view_main);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {

            case CAMERA_PERMISSION: {
                // An interrupted request gives an empty result array, so the length is checked
                // first; a denial does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //now we can safely start the scanner

                    startActivity(ShoppingListBarcodeScannerActivity.getIntentToStartActivity(getActivity()));
                }
                return;
            }
        }
    }

    /**
     * Adds the trimmed text as a one-piece custom product item without the suggestion-list check,
     * then tracks it as a generic term.
     */
    private void addStringItem() {
        String item = edtItem.getText().toString().trim();
        if (TextUtils.isEmpty(item)) { // shouldn't be possible, but just in case..
            edtItem.clearFocus();
        } else {
            addCustomStringItem(item);
            trackEvent(getString(R.string.shoppingList_category_shoppingList),
                getString(R.string.shoppingList_action_addGenericTerm), item, 0);
        }
    }

    /**
     * Used when the flow view reports a click without a suggestion: the trimmed text goes through
     * the suggestion-list check before it is added and tracked as a generic term.
     */
    private void addGenericItem() {
        String item = edtItem.getText().toString().trim();
        if (TextUtils.isEmpty(item)) { // shouldn't be possible, but just in case..
            edtItem.clearFocus();
        } else {
            addItemToShoppingListFragment(edtItem.getText().toString().trim());
            trackEvent(getString(R.string.shoppingList_category_shoppingList),
                getString(R.string.shoppingList_action_addGenericTerm), item, 0);
        }
    }

    /*
     * BEGIN CHECKOUT CODE
     */
    private boolean shouldMoveToCheckoutFlow() {
        // && binds tighter than ||, so this reads count > 0, or count == 0 with no valid
        // reservation. Example: 3 items gives true; 0 items with a valid reservation gives false
        // and the no-products dialog; 0 items without one gives true.
        return slManager.getShoppingList().getTotalItemsCount() > 0
            || slManager.getShoppingList().getTotalItemsCount() == 0
            && !slManager.getShoppingList().hasValidReservedTimeslot();
    }

    protected void moveToCheckoutFlow() {
        // Starts PupSyncShoppingListActivity with a fade-in, then records the start-ordering page
        // and an order event whose label is the item count, e.g. "5" for five items.
        startActivity(new Intent(getActivity(), PupSyncShoppingListActivity.class));
        getActivity().overridePendingTransition(0, android.R.anim.fade_in);
        getTracker().trackPage(R.string.ecommerce_view_startOrdering);
        trackEvent(getString(R.string.shoppingList_category_shoppingList),
            getString(R.string.shoppingList_action_order),
            String.valueOf(slManager.getShoppingList().getTotalItemsCount()), 0);
    }

    /*
     * END CHECKOUT CODE
     */

    private void loadShoppingListFragment() {
        // look up the child shopping list fragment
        this.shoppingListFragment =
            (ShoppingListFragment) getChildFragmentManager().findFragmentById(R.id.sl_fragment);
    }

    private void addItemToShoppingListFragment(String itemString) {
        // An exact, case-sensitive match against the suggestion list picks the route: typed
        // "apples" that is a loaded suggestion goes to the autosuggest entry point, while "Apples"
        // would become a one-piece custom product item.
        AbstractSLI sli = checkSLIWrappers(itemString);
        if (sli != null) { // the text matches an autosuggest entry
            addItemToShoppingListFragment(sli);
        } else {
            addCustomStringItem(itemString);
        }
    }

    private void addItemToShoppingListFragment(AbstractSLI item) {
        // Clearing the text fires the watcher, which resets the font and icon; the explicit icon
        // call keeps the icon hidden either way.
        edtItem.setText("");
        setClearTextIconVisibility(false);
        shoppingListFragment.addAbstractAutoSuggestItem(item);
    }

    /**
     * Adds a custom text item.
     */
    private void addCustomStringItem(final String customItem) {
        edtItem.setText("");
        setClearTextIconVisibility(false);

        // Unlike the autosuggest path, this item carries an explicit quantity and goes to the
        // child's product-item entry point.
        AbstractSLI item = createNewItem(customItem);
        if (item != null) {
            shoppingListFragment.addAbstractProductItem(item);
        }
    }

    private AbstractSLI createNewItem(String name) {
        SLICustom item = new SLICustom(name);
        // Each new custom item starts at quantity 1 in pieces and unmarked.
        item.setQuantity(new QuantityUnit(1, QuantityUnitsHelper.PIECES));
        item.setMarked(false);
        return item;
    }

    private AbstractSLI checkSLIWrappers(String title) {
        // A null full list returns null and sends the caller to the custom-item path; on a match,
        // a new item is built from the title rather than reusing the list entry.
        List<String> result = autoSuggestAdapter.getFullList();
        if (result != null) {
            for (String sli : result) {
                if (sli.contentEquals(title)) {
                    return new SLICustom(title);
                }
            }
        }
        return null;
    }

    public void onShoppingListChanged() {
        // A disabled price text means setShoppingListView last showed the loading state; if prices
        // are now updated, the text pops to 1.2x scale and back over 200 ms before
        // setShoppingListView refreshes it.
        if (!priceBtnText.isEnabled() && slManager.getShoppingList().isPriceInformationUpdated()) {
            ObjectAnimator scaleXAnim =
                ObjectAnimator.ofFloat(priceBtnText, "scaleX", 1f, 1.2f, 1f).setDuration(200);
            ObjectAnimator scaleYAnim =
                ObjectAnimator.ofFloat(priceBtnText, "scaleY", 1f, 1.2f, 1f).setDuration(200);
            AnimatorSet scalePop = new AnimatorSet();
            // Runs the X and Y scale animations together so the text grows evenly.
            scalePop.play(scaleXAnim).with(scaleYAnim);
            scalePop.start();
        }
        setShoppingListView();
    }

    private void setShoppingListView() {
        // The badge shows the list's total item count.
        shoppingListButton.setBadgeCount(slManager.getShoppingList().getTotalItemsCount());

        // Set from the current total first; the branches below may replace it with a zero price or
        // hide it.
        priceBtnText.setText(getDisplayPrice(slManager.getShoppingList().getTotalPrice()));

        // Purpose: Display zero (0) when the total price is not yet initialized.
        if (slManager.getShoppingList().getTotalPrice() == null) {

            // A list with no total yet shows 0 in euro; this branch leaves the text's visibility
            // and enabled flag as they were.
            Price price = new Price(0, Currency.getInstance("EUR"));
            priceBtnText.setText(getDisplayPrice(price));

        } else if (!slManager.getShoppingList().isPriceInformationUpdated()) {
            // A known but stale price hides and disables the text and shows the loading view, the
            // state onShoppingListChanged later checks for.
            priceBtnText.setVisibility(View.GONE);
            priceBtnText.setEnabled(false);
            priceBtnLoadingView.setVisibility(View.VISIBLE);
        } else {
            priceBtnText.setText(getDisplayPrice(slManager.getShoppingList().getTotalPrice()));
            priceBtnText.setVisibility(View.VISIBLE);
            priceBtnText.setEnabled(true);
            priceBtnLoadingView.setVisibility(View.GONE);
        }

        // Purpose: The reservation header is only shown for a PUP timeslot
        //          or when a home delivery timeslot is set.
        if (slManager.getShoppingList().getShoppingListData().getTimeSlot() != null
            && (slManager.getShoppingList().getShoppingListData().getTimeSlot().getType()
            == TimeSlot.Type.PUP || (slManager.getShoppingList().getShoppingListData()
            .getHomeDeliveryTimeSlot() != null))) {

            // Banner text is the slot start with weekday, date and time, then " - " and the end
            // time, each styled with the custom appearance span.
            reservationHeader.setVisibility(View.VISIBLE);
            String startDate =
                formatterReservationStartDateTime.format(slManager.getShoppingList()
                    .getShoppingListData().getTimeSlot().getStartDateTime());
            // Upper-cases the first letter, since Dutch weekday names are formatted in lower case.
            startDate = startDate.substring(0, 1).toUpperCase() + startDate.substring(1);
            SpannableString startDateSpanString = new SpannableString(startDate);
            startDateSpanString.setSpan(new CustomTextAppearanceSpan(getActivity(), 0), 0,
                startDateSpanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String endDate =
                formatterReservationEndDateTime.format(slManager.getShoppingList()
                    .getShoppingListData().getTimeSlot().getEndDateTime());
            SpannableString endDateSpanString = new SpannableString(endDate);
            endDateSpanString.setSpan(new CustomTextAppearanceSpan(getActivity(), 0), 0,
                endDateSpanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            reservationDateText.setText(TextUtils.concat(startDateSpanString, " - ", endDateSpanString),
                TextView.BufferType.SPANNABLE);

            // The cut-off time is put into the pickup or the delivery label, and the outer
            // condition ensures that one of the two branches below applies.
            String cutOffDate =
                formatterReservationValidityTime.format(slManager.getShoppingList()
                    .getShoppingListData().getTimeSlot().getOrderCutOffDateTime());
            String cutOffText = "";

            if (slManager.getShoppingList().getShoppingListData().getTimeSlot().getType() == TimeSlot.Type.PUP) {
                cutOffText = getString(R.string.shoppingList_label_pickUpReservation, cutOffDate);
            } else if(slManager.getShoppingList().getShoppingListData().getHomeDeliveryTimeSlot() != null) {
                cutOffText = getString(R.string.shoppingList_label_deliveryReservation, cutOffDate);
            }

            SpannableString spanStringCutOff = new SpannableString(cutOffText);
            // Styles the label from where the cut-off time appears through the end of the text.
            spanStringCutOff.setSpan(new CustomTextAppearanceSpan(getActivity(),
                0), cutOffText
                .indexOf(cutOffDate), spanStringCutOff.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            reservationValidityTimeText.setText(spanStringCutOff, TextView.BufferType.SPANNABLE);

        } else {
            reservationHeader.setVisibility(View.GONE);
        }

        TypefaceTextView checkoutButton =
            (TypefaceTextView) getView().findViewById(R.id.sl_checkout_button_text);
        // An empty list with a timeslot keeps the normal checkout label and one without a timeslot
        // gets the empty label; any items give the normal label.
        if (slManager.getShoppingList().getShoppingListData().getAllItems().isEmpty()) {
            if (slManager.getShoppingList().getShoppingListData().getTimeSlot() != null) {
                checkoutButton.setText(getString(R.string.shoppingList_button_checkout));
            } else {
                checkoutButton.setText(getString(R.string.shoppingList_button_checkout_empty));
            }
        } else {
            checkoutButton.setText(getString(R.string.shoppingList_button_checkout));
        }
    }

    /**
     * Conditionally shows (or hides) clear text ic in edit text.
     */
    private void setClearTextIconVisibility(boolean isVisible) {

        // getCompoundDrawables returns left, top, right and bottom in that order, so only the
        // right slot changes and the other three are kept.
        if (isVisible) {
            edtItem.setCompoundDrawablesWithIntrinsicBounds(
                edtItem.getCompoundDrawables()[0],
                edtItem.getCompoundDrawables()[1],
                getActivity().getResources().getDrawable(R.drawable.core_icon_clear_search_term),
                edtItem.getCompoundDrawables()[3]
            );
        } else {
            edtItem.setCompoundDrawablesWithIntrinsicBounds(
                edtItem.getCompoundDrawables()[0],
                edtItem.getCompoundDrawables()[1],
                null,
                edtItem.getCompoundDrawables()[3]
            );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for activities started here are delivered to this fragment, so each result is
        // first passed on to every child fragment.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

        switch (requestCode) {
            case REQUEST_OPTIONS:
                if (resultCode == Activity.RESULT_OK) {
                    // The menu screen reports a delete choice through this extra; if it is absent,
                    // false keeps the list.
                    boolean clearList = data.getBooleanExtra("user_selected_delete", false);
                    if (clearList) {
                        shoppingListFragment.deleteAllItems();
                    }
                }
                break;
            case REQUEST_REPLACE_VAGUETERM:
                if (resultCode == Activity.RESULT_OK) {
                    // A replacement product arrives as a parcelable under "product_sl_item" and is
                    // added through the child's product-item entry point.
                    SLIProduct shoppingListItem = data.getParcelableExtra("product_sl_item");
                    shoppingListFragment.addAbstractProductItem(shoppingListItem);
                }
                break;
        }
    }
}
