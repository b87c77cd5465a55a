/*
 * Shows an overlay menu whose buttons tell the hosting activity how the user wants to add products
 * to an open order. Each choice stores a result code with setResult on the activity and then calls
 * MenuListener.onMenuItemClicked, which the host must implement because onAttach casts it. The
 * import-shopping-list button is enabled only when the shared shopping list has items and the
 * creator allowed it through newInstance. The close button and the overlay notify the listener
 * without setting a result code.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.AddProductsToOpenOrderMenuActivity;
import com.eldevex.jumboclient.modules.ui.classwiring.shoppinglist.SlClassWiring;

/**
 * Menu for adding products to an open order.
 * Each menu item sets a result code on the hosting activity and dismisses the menu.
 */
public class AddProductsToOpenOrderMenuFragment extends BaseAnalyticsFragment {

    /**
     * Bundle key under which newInstance stores the import flag that onViewCreated reads back.
     */
    private static final String ENABLE_IMPORT_BUTTON_KEY = "enable_import_button_key";
    /**
     * The hosting activity, set in onAttach; every click handler calls it, so it must be set
     * before any click arrives.
     */
    private MenuListener menuListener;

    /**
     * Passes the flag through setArguments rather than a constructor, so it is restored with the
     * fragment when the system re-creates it.
     */
    public static AddProductsToOpenOrderMenuFragment newInstance(boolean enableImportButton) {
        final Bundle bundle = new Bundle();
        bundle.putBoolean(ENABLE_IMPORT_BUTTON_KEY, enableImportButton);
        final AddProductsToOpenOrderMenuFragment addProductsToOpenOrderMenuFragment = new AddProductsToOpenOrderMenuFragment();
        addProductsToOpenOrderMenuFragment.setArguments(bundle);
        return addProductsToOpenOrderMenuFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.add_products_to_open_order_menu_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bar code scanner
        view.findViewById(R.id.add_to_order_menu_barcode_scanner).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The result code is set before the listener is notified, so the host can already
                // see it when it reacts to the click.
                getActivity().setResult(AddProductsToOpenOrderMenuActivity.ACTIVITY_RESULT_BARCODE_SCANNER, intent);
                menuListener.onMenuItemClicked();
            }
        });

        // Search products
        view.findViewById(R.id.add_to_order_menu_search_products).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                getActivity().setResult(AddProductsToOpenOrderMenuActivity.ACTIVITY_RESULT_SEARCH, intent);
                menuListener.onMenuItemClicked();
            }
        });

        int numberOfItemsOnShoppingList = SlClassWiring.getShoppingListManager().getShoppingList().getTotalItemsCount();
        TextView importSLTextView = (TextView) view.findViewById(R.id.add_to_order_menu_import_shoppinglist);

        // dont enable import shopping list button if activity does not want it enabled
        boolean canEditExistingShoppingList = getArguments().getBoolean(ENABLE_IMPORT_BUTTON_KEY);
        // Both conditions must hold: with three items on the list but the flag false the button is
        // disabled, and with the flag true but an empty list it is disabled too.
        importSLTextView.setEnabled( numberOfItemsOnShoppingList > 0 && canEditExistingShoppingList );

        // Import shopping list
        importSLTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The analytics event is tracked on every import click, before the import result
                // code is set.
                AnalyticsEvent analyticsEvent = new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList),
                        getString(R.string.ecommerce_action_amendOrder_addShoppingListItemsToOpenOrder),
                        null,
                        0L,
                        new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_edit)));

                getTracker().trackEvent(analyticsEvent);

                Intent intent = new Intent();
                getActivity().setResult(AddProductsToOpenOrderMenuActivity.ACTIVITY_RESULT_IMPORT_SHOPPINGLIST, intent);
                menuListener.onMenuItemClicked();
            }
        });

        // Close menu button
        view.findViewById(R.id.add_to_order_menu_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies the listener; no result code is set here.
                menuListener.onMenuItemClicked();
            }
        });

        // Touching anywhere on the overlay dismisses the menu
        View contentView = view.findViewById(R.id.add_products_to_open_order_menu_activity_layout);
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Removing the touch listener first means only the first touch event dismisses the
                // menu, and later events of the same gesture, such as move or up, no longer reach
                // it.
                view.findViewById(R.id.add_products_to_open_order_menu_activity_layout).setOnTouchListener(null);
                menuListener.onMenuItemClicked();
                // Returning true consumes the event, so the view's own touch handling does not
                // run.
                return true;
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement MenuListener.
        menuListener = (MenuListener) getActivity();
    }


    /**
     * Implemented by the hosting activity to react once a menu choice has been made.
     */
    public interface MenuListener {
        void onMenuItemClicked();
    }
}
