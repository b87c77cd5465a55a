/*
 * Shows the order-success screen after checkout, reports the finished order to analytics, and then
 * leads the user through optional follow-up screens before returning to the shopping list. On
 * first creation it reads the Order from the launching intent, adds OrderSuccessFragment, and
 * sends one transaction hit plus one item hit per ordered product. Money is converted from whole
 * minor units to decimal amounts. The fragment drives the follow-up through the
 * FinishConfirmationListener callbacks: the push permission screen comes first, then the favourite
 * products helper if any products qualify, and each returns here through onActivityResult. The
 * favouritable products list is kept in a field across that round trip and in the saved instance
 * state across recreation.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.analytics.HitBuilders;
import com.eldevex.framework.logger.Log;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.obdalio.analytics.AnalyticsModule;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnitsHelper;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.eldevex.jumboclient.modules.domain.data.ecommerce.OrderProduct;
import com.eldevex.jumboclient.modules.domain.data.products.Price;
import com.eldevex.jumboclient.modules.domain.data.products.Prices;
import com.eldevex.jumboclient.modules.domain.data.products.Product;
import com.eldevex.jumboclient.modules.ui.activity.account.login.PushPermissionActivity;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.OrderSuccessFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OrderConfirmationActivity extends AbstractActivity implements OrderSuccessFragment.FinishConfirmationListener {

    public static final String ORDER_KEY = "order_id_key";
    private static final String SUCCESS_FRAGMENT_TAG = "payment_confirmation_success_fragment";
    public static final String BUNDLE_FAVORITABLE_PRODUCT_LIST = "BUNDLE_FAVORITABLE_PRODUCT_LIST";
    /**
     * Request codes that onActivityResult tells apart; they must differ so each result is routed
     * to its own step of the follow-up flow.
     */
    private final int REQUEST_PUSH_PREFERENCE = 1001;
    private final int REQUEST_FAVOURITE_PRODUCTS_HELPER = 1002;
    // Variable to store the transient state
    private List<Product> favouritableProductsList;

    /**
     * Callers should start the activity through this intent, since onCreate reads the order only
     * from the ORDER_KEY extra.
     */
    public static Intent getStartIntent(Context context, Order order) {
        Intent intent = new Intent(context, OrderConfirmationActivity.class);
        intent.putExtra(ORDER_KEY, order);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_confirmation_activity);

        TypefaceTextView toolbarTitle = (TypefaceTextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.checkout_screenTitle_confirmationPageSucces);

        // This runs only on first creation. After recreation the fragment manager restores the
        // success fragment itself, and skipping this block keeps the page view, checkout step and
        // transaction from being sent again.
        if (savedInstanceState == null) {
            Order order = getIntent().getParcelableExtra(ORDER_KEY);
            displaySuccessFragment(order);

            /* analytics */
            getTracker().trackPage(getString(R.string.ecommerce_view_thankYou), new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_new)));

            /* Fill the checkout measurement data */
            getTracker().measureCheckoutStep(getResources().getInteger(R.integer.analytics_checkout_stepConfirmationScreen), null);
        } else {
            // Restoring transient state
            favouritableProductsList = savedInstanceState.getParcelableArrayList(BUNDLE_FAVORITABLE_PRODUCT_LIST);
        }
    }

    private void displaySuccessFragment(Order order) {
        OrderSuccessFragment successFragment = OrderSuccessFragment.create(order);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, successFragment, SUCCESS_FRAGMENT_TAG)
                .commit();

        // Tracking runs together with the first add of the fragment, so one transaction is sent
        // per order shown.
        trackEcommerceTransaction(order, getTracker());
    }
    
    /**
     * Back pressed when user click on Android back button.
     */
    @Override
    public void onBackPressed() {
        backToShoppingList();
    }

    /**
     * Back pressed when user click on Android back view button. When is pressed will come back to
     * the shopping list
     */
    @Override
    public void backToShoppingList() {
        // The shopping list screen is looked up by the module name "ShoppingList". With
        // FLAG_ACTIVITY_CLEAR_TOP, if that activity is already in the task, the activities above
        // it are cleared. This screen is then finished so Back cannot return to the confirmation.
        ShoppingListModule slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
        Intent intent = slModule.getIntentToStartPopupActivity(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
        finish();
    }

    /**
     * Sets push preferences
     *
     * @param favouritableProductsList List of products that can be added to favorites.
     */
    @Override
    public void onSetPushPreferences(List<Product> favouritableProductsList) {
        // Saving them in the moment of memory crash to intent to get them back.
        this.favouritableProductsList = favouritableProductsList;

        // Start push permission activity.
        Intent intent = PushPermissionActivity.getIntentToStartActivity(this);
        // The result comes back in onActivityResult under REQUEST_PUSH_PREFERENCE. The flow then
        // continues from the stored field rather than from this parameter.
        startActivityForResult(intent, REQUEST_PUSH_PREFERENCE);
    }

    /**
     * Go to favorite products helper if it need and when there are not products will return to the
     * shopping list.
     *
     * @param favouritableProductsList List of products that can be added to favorites.
     */
    @Override
    public void goToFavoriteProductsHelper(List<Product> favouritableProductsList) {
        continueFlow(favouritableProductsList);
    }

    /**
     * Continue the flow after push preferences screen. Start go to the favorite products helper
     * activity.
     *
     * @param favouritableProductsList List of products that can be added to favorites.
     */
    private void continueFlow(List<Product> favouritableProductsList) {
        // The list must be non-null. A non-empty list opens the favourite products helper, whose
        // OK result leads back to the shopping list; an empty list goes back at once.
        if (favouritableProductsList.size() > 0) {
            Intent intent = FavouriteProductsHelperActivity.getStartIntent(this, favouritableProductsList);
            startActivityForResult(intent, REQUEST_FAVOURITE_PRODUCTS_HELPER);
        } else {
            backToShoppingList();
        }
    }

    /**
     * Nothing is sent when the tracker is null. The transaction hit carries the order id, the
     * pickup location name as affiliation (empty for orders without a pickup), total revenue,
     * combined VAT and pickup point cost. Each product then gets its own item hit tied to the same
     * order id.
     */
    private void trackEcommerceTransaction(Order order, AnalyticsModule.AnalyticsTracker tracker) {
        if (tracker != null) {
            tracker.setCurrency("EUR");

            HitBuilders.TransactionBuilder transactionBuilder = new HitBuilders.TransactionBuilder();
            transactionBuilder.setTransactionId(order.getId());
            String affiliation = "";
            if (order.getPickup() != null) {
                affiliation = order.getPickup().getLocation().getName();
            }
            transactionBuilder.setAffiliation(affiliation);

            transactionBuilder.setRevenue(getRevenue(order.getPrices()));
            transactionBuilder.setTax(getTax(order.getPrices().getTotalVat21(), order.getPrices().getTotalVat6()));

            transactionBuilder.setShipping(getShipping(order.getPrices()));
            transactionBuilder.setCurrencyCode("EUR");

            tracker.send(transactionBuilder.build());
            Log.d("GoogleAnalyticsTracker", "track standard ecommerce");

            for (OrderProduct item : order.getOrderProducts()) {
                HitBuilders.ItemBuilder itemBuilder = new HitBuilders.ItemBuilder();
                itemBuilder.setTransactionId(order.getId());
                itemBuilder.setName(item.getProduct().getTitle());
                itemBuilder.setSku(item.getProduct().getId());
                itemBuilder.setPrice(getProductPrice(item));
                itemBuilder.setCurrencyCode("EUR");
                // Only items counted in pieces report their amount as quantity; any other unit
                // reports 1. This matches getProductPrice, which divides the price only for
                // piece-counted lines.
                if (item.getQuantity().getUnit().equalsIgnoreCase(QuantityUnitsHelper.PIECES.getUnit())) {
                    itemBuilder.setQuantity(item.getQuantity().getAmount());
                } else {
                    itemBuilder.setQuantity(1);
                }
                tracker.send(itemBuilder.build());
                Log.d("GoogleAnalyticsTracker", "track product ecommerce: " + itemBuilder.toString());
            }
        }
    }

    /**
     * The stored price value is treated as the whole line's amount in minor units. For
     * piece-counted lines with more than one piece it is divided by the amount with long division,
     * which truncates. Example: 597 for 3 pieces gives 199, which becomes 1.99 with 2 fraction
     * digits; 500 for 3 gives 166, i.e. 1.66. A missing price yields 0.0.
     */
    private double getProductPrice(OrderProduct orderProduct) {
        double productPrice = 0.0;
        if (orderProduct.getProduct().getPrices() != null && orderProduct.getProduct().getPrices().getPrice() != null) {
            long productValue = orderProduct.getProduct().getPrices().getPrice().getValue();
            if (orderProduct.getQuantity().getUnit().equalsIgnoreCase(QuantityUnitsHelper.PIECES.getUnit()) && orderProduct.getQuantity().getAmount() > 1) {
                productValue = productValue / orderProduct.getQuantity().getAmount();
            }
            BigDecimal totalOriginalPrice = BigDecimal.valueOf(productValue, orderProduct.getProduct().getPrices().getPrice().getCurrency().getDefaultFractionDigits());
            productPrice = totalOriginalPrice.doubleValue();
        }
        return productPrice;
    }

    /**
     * Adds both VAT amounts in minor units and scales the sum by tax6's currency digits, so both
     * amounts are assumed to share a currency. If either is null the tax is reported as 0.0.
     * Example: 210 + 60 = 270, which becomes 2.70 with 2 fraction digits.
     */
    private double getTax(Price tax21, Price tax6) {
        double result = 0.0;
        if (tax21 != null && tax6 != null) {
            long tax = tax21.getValue() + tax6.getValue();
            BigDecimal totalValue = BigDecimal.valueOf(tax, tax6.getCurrency().getDefaultFractionDigits());
            result = totalValue.doubleValue();
        }
        return result;
    }

    /**
     * The total in minor units is shifted by the currency's fraction digits, e.g. 4599 with 2
     * digits gives 45.99; null prices give 0.0.
     */
    private double getRevenue(Prices prices) {
        double result = 0.0;
        if (prices != null) {
            BigDecimal totalValue = BigDecimal.valueOf(prices.getTotal().getValue(), prices.getTotal().getCurrency().getDefaultFractionDigits());
            result = totalValue.doubleValue();
        }
        return result;
    }

    private double getShipping(Prices prices) {
        double result = 0.0;
        if (prices != null) {
            // Without a pickup point cost this becomes BigDecimal.valueOf(0, 0), i.e. 0.0
            // shipping; otherwise the cost is scaled the same way as the revenue.
            BigDecimal totalValue = BigDecimal.valueOf((prices.getPickupPointCost() == null ? 0 : prices.getPickupPointCost().getValue()),
                    (prices.getPickupPointCost() == null ? 0 : prices.getPickupPointCost().getCurrency().getDefaultFractionDigits()));
            result = totalValue.doubleValue();
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK moves on, and any other result leaves the user on the confirmation
        // screen. The field is used because it survives recreation through onSaveInstanceState
        // while this activity was in the background.
        if (requestCode == REQUEST_PUSH_PREFERENCE) {
            if (resultCode == RESULT_OK) {
                continueFlow(favouritableProductsList);
            }
        }
        if (requestCode == REQUEST_FAVOURITE_PRODUCTS_HELPER) {
            if (resultCode == RESULT_OK) {
                backToShoppingList();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast requires the stored list to be an ArrayList or null; a null list is saved as
        // null and restored as null in onCreate.
        outState.putParcelableArrayList(BUNDLE_FAVORITABLE_PRODUCT_LIST, (ArrayList<Product>) favouritableProductsList);
    }
}
