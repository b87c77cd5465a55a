/*
 * Lets the user choose which deeplinked products to add to the shopping basket. onViewCreated
 * builds the list and starts loader 0, which searches all deeplink ids in one query. Each match
 * becomes a checkable product, checked unless it is optional or cannot be ordered. The adapter
 * reports check changes through onCheckedChanged, which keeps the add button enabled only while
 * some row is checked. A tap on the add button tracks the choice with the summed price and checks
 * basket space for the checked count. It then adds every checked product and tells the host
 * activity through SelectProductsListener.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.modules.ui.adapter.products.SelectProductsAdapter;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.classwiring.products.ProductClassWiring;
import com.obdalio.basketlegacy.domain.data.products.CheckableSLIProduct;
import com.obdalio.basketlegacy.domain.data.products.DeeplinkProduct;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.legacy.ui.R;
import com.obdalio.product.dao.result.ProductListResult;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.services.basket.errors.BasketErrorInfoFactory;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.services.product.data.QuantityUnit;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class SelectProductsFragment extends BaseAnalyticsFragment implements SelectProductsAdapter.SelectProductsAdapterListener, DetailToolbarProvider{

    /* ================================== **
     *             Attributes             *
     * ================================== */

    public static final String EXTRA_TITLE = "extra_title";
    /**
     * Key for the DeeplinkProduct list; initLoader loads nothing when it is missing.
     */
    private static final String EXTRA_PRODUCTS = "extra_products";

    /**
     * initLoader passes the literal 0, which equals this id, so the retry listener's
     * destroyLoader(LOADER_ID) clears that same loader.
     */
    private final int LOADER_ID = 0;

    /**
     * Used both as the toolbar text and in each added product's source label; onViewCreated sets
     * it from the arguments or from a resource fallback.
     */
    private String toolbarTitle;

    private SelectProductsAdapter adapter;
    private JumboContentStateInterface contentStateView;

    /**
     * The host activity, cast in onAttach; an activity that does not implement
     * SelectProductsListener makes that cast throw a ClassCastException.
     */
    private SelectProductsListener listener;

    /**
     * Koin's inject returns a lazy holder, so the basket is resolved on the first getValue() call,
     * not when the fragment is built.
     */
    private final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);
    private Lazy<BasketErrorInfoFactory> basketErrorInfoFactory = KoinJavaComponent.inject(BasketErrorInfoFactory.class);


    /* ================================== **
     *          Factory methods           *
     * ================================== */

    public static SelectProductsFragment newInstance(ArrayList<DeeplinkProduct> products, String externalTitle) {
        SelectProductsFragment selectProductsFragment = new SelectProductsFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_PRODUCTS, products);
        args.putString(EXTRA_TITLE, externalTitle);
        selectProductsFragment.setArguments(args);

        return selectProductsFragment;
    }


    public interface SelectProductsListener {
        void onProductsAdded();
    }


    /* ====================================== **
     *           Lifecycle methods            *
     * ====================================== */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.products_select_fragment, container, false);
        // The header is added here, before onViewCreated sets the adapter; older Android versions
        // only accept ListView headers added before setAdapter.
        View header = inflater.inflate(R.layout.products_select_header, null);
        ((ListView)root.findViewById(R.id.select_products_list)).addHeaderView(header);
        return root;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new SelectProductsAdapter(getActivity());
        adapter.setListener(this);

        contentStateView = (JumboContentStateInterface) view.findViewById(R.id.select_product_contentStateView);
        // The loader is destroyed first because initLoader with an existing id reuses that loader
        // and its result instead of searching again.
        contentStateView.setContentListener(() -> {
            getLoaderManager().destroyLoader(LOADER_ID);
            initLoader();
        });

        // Falls back to the resource title when the argument is null or empty.
        if (getArguments().getString(EXTRA_TITLE) == null || TextUtils.isEmpty(getArguments().getString(EXTRA_TITLE))) {
            toolbarTitle = getResources().getString(R.string.recipes_label_kokenMetAanbiedingen);
        } else {
            toolbarTitle = getArguments().getString(EXTRA_TITLE);
        }
        initLoader();

        ListView listView = (ListView) view.findViewById(R.id.select_products_list);
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        final TypefaceButton addSelectedProductsButton = (TypefaceButton) view.findViewById(R.id.add_selected_products);

        addSelectedProductsButton.setOnClickListener(v -> {

            // Blocks further taps while the products are added; the button becomes clickable again
            // only when the basket lacks space.
            addSelectedProductsButton.setClickable(false);

            int itemCount = getCheckedCount();
            // The loop runs from the last item to the first and adds up the prices of all checked
            // items.
            // For example, checked items at 0 (199) and 2 (349) give 548.
            long price = 0;
            for (int index = adapter.getList().size() - 1; index >= 0; index--) {
                if (adapter.getList().get(index).isChecked()) {
                    price += adapter.getList().get(index).getSliProduct().getPrice().getAmount();
                }
            }

            // Equal counts mean every row is checked. For example, 3 of 3 checked sends the
            // add-all action and 2 of 3 sends the add-some action.
            if (itemCount == adapter.getList().size()) {
                getTracker().trackEvent(new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList),
                        getString(R.string.shoppingList_action_addAllExternalProducts),
                        null,
                        price));
            } else {
                trackEvent(getString(R.string.shoppingList_category_shoppingList),
                        getString(R.string.shoppingList_action_addSomeExternalProducts),
                        null,
                        price);
            }

            // The check gets the number of checked rows, e.g. 2 for two checked products, not
            // their quantities.
            boolean enoughSpaceAvailable = shoppingBasket.getValue().checkEnoughBasketSpaceAvailable(itemCount);

            if (enoughSpaceAvailable) {
                showToastMessage();
                addCheckedProducts();
            } else {
                // When space is short, a basket error dialog is built from a client-side
                // BasketException and nothing is added.
                showShoppingListErrorDialog(new BasketException(IceException.IceExceptionType.CLIENT, 1));
                addSelectedProductsButton.setClickable(true);
            }
        });
    }


    public void initLoader() {
        // With no product list in the arguments no loader starts, and the content view keeps its
        // current state.
        final ArrayList<DeeplinkProduct> deeplinkProducts = getArguments().getParcelableArrayList(EXTRA_PRODUCTS);

        if (deeplinkProducts != null) {
            // An existing loader 0 is reused with its result, e.g. after a configuration change,
            // instead of searching again.
            getLoaderManager().initLoader(0, null, new JumboBaseLoaderResultHandler<ProductListResult>() {
                @Override
                public JumboBaseLoader<ProductListResult> onCreateBaseLoader() {
                    return new JumboBaseLoader<ProductListResult>(getActivity()) {
                        @Override
                        protected void onStartLoading(final ThreadingManager.CafTaskResultHandler<ProductListResult> handler) {
                            // The busy state is set when the search starts, which covers both the
                            // first load and a retry.
                            contentStateView.setBusyState();

                            ProductSearchOption productSearchOption = new ProductSearchOption();

                            // All ids go into one query, e.g. ids a1 and b2 become "a1,b2".
                            String[] ids = new String[deeplinkProducts.size()];
                            for (int i = 0; i < deeplinkProducts.size(); i++) {
                                ids[i] = deeplinkProducts.get(i).getId();
                            }
                            productSearchOption.setIdSearchQuery(TextUtils.join(",", ids));

                            ProductClassWiring.getProductFinderDao().searchProducts(productSearchOption, handler);
                        }
                    };
                }

                @Override
                public void onLoaderTaskSuccess(ProductListResult productListResult) {

                    List<CheckableSLIProduct> checkableSLIProducts = new ArrayList<>();


                    // An empty search result shows the empty state instead of a list.
                    if (productListResult.getProducts().getData().size() > 0) {
                        contentStateView.setContentState();

                        // The list follows the deeplink order. For each deeplink product the first
                        // result with the same id is used, then the inner loop breaks. Deeplink
                        // products without a matching result are left out.
                        for (DeeplinkProduct deeplinkProduct : deeplinkProducts) {
                            for (ProductListItem productListItem : productListResult.getProducts().getData()) {
                                if (deeplinkProduct.getId().contentEquals(productListItem.getId())) {
                                    SLIProduct sliProduct = new SLIProduct(productListItem);
                                    // The quantity is the result's quantity option scaled by the
                                    // deeplinked quantity; see getQuantityUnitForDeeplinkUnit.
                                    QuantityUnit finalUnit = getQuantityUnitForDeeplinkUnit(deeplinkProduct, productListItem);
                                    sliProduct.setQuantity(finalUnit);

                                    sliProduct.getAmountUnit();

                                    // Optional products start unchecked, as do products that cannot be ordered
                                    boolean isChecked = !deeplinkProduct.isOptional() && sliProduct.isOrderable();

                                    CheckableSLIProduct checkableSLIProduct = new CheckableSLIProduct(sliProduct, isChecked);

                                    checkableSLIProducts.add(checkableSLIProduct);

                                    break;
                                }
                            }
                        }

                        adapter.setList(checkableSLIProducts);

                        // Leaves the add button disabled when every product started unchecked.
                        updateAddButtonState();
                    } else {
                        contentStateView.setEmptyState(null);
                    }
                }

                @Override
                public void onLoaderTaskFailed(CafException exception) {
                    // A failed search shows the error state and opens a dialog; confirming or
                    // dismissing that dialog finishes the host activity.
                    contentStateView.setErrorState(exception);

                    final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage(getString(R.string.core_label_importKMA_error));
                    builder.setPositiveButton(getString(R.string.core_button_ok), (dialog, which) -> getActivity().finish());
                    builder.setOnDismissListener(dialog -> getActivity().finish());
                    builder.setCancelable(true);
                    builder.create();
                    builder.show();
                }
            });
        }
    }


    /**
     * Multiplies the product's amount step by the deeplinked quantity and returns qo.withAmount of
     * that value. For example, step 500 and quantity 3 give 1500.
     */
    private QuantityUnit getQuantityUnitForDeeplinkUnit(DeeplinkProduct deeplinkProduct, ProductListItem productListItem) {
        QuantityUnit qo = productListItem.getQuantityOption();
        return qo.withAmount(qo.getAmountStep() * deeplinkProduct.getQuantity());
    }


    /* ================================== **
     *          Business methods          *
     * ================================== */

    private void addCheckedProducts() {
        // Walks the list from last to first, as the price loop does, and passes each checked
        // product once to addIncreaseItem.
        for (int index = adapter.getList().size() - 1; index >= 0; index--) {
            if (adapter.getList().get(index).isChecked()) {
                SLIProduct sliProduct = adapter.getList().get(index).getSliProduct();
                // The source label is "deeplink|" followed by the toolbar title, e.g.
                // "deeplink|Pasta".
                sliProduct.setAddedRemovedFrom("deeplink|" + toolbarTitle);
                shoppingBasket.getValue().addIncreaseItem(sliProduct);
            }
        }

        // Called once, after every checked product has been handed to the basket.
        listener.onProductsAdded();
    }


    /**
     * Enables the button at the first checked row found; an empty or fully unchecked list disables
     * it. getView() must be non-null here, so this only works while the view exists.
     */
    private void updateAddButtonState() {
        View root = getView();
        TypefaceButton addButton = (TypefaceButton) root.findViewById(R.id.add_selected_products);

        for (CheckableSLIProduct sliProduct : adapter.getList()) {
            if (sliProduct.isChecked()) {
                addButton.setEnabled(true);
                return;
            }
        }

        addButton.setEnabled(false);
    }

    /**
     * Feeds both the add-all/add-some tracking choice and the basket space check.
     */
    private int getCheckedCount() {
        int count = 0;

        for (CheckableSLIProduct sliProduct : adapter.getList()) {
            if (sliProduct.isChecked()) {
                count++;
            }
        }

        return count;
    }

    private void showToastMessage() {
        // Inflated with a null parent, because the toast hosts this layout rather than a view
        // hierarchy.
        View toastView = getActivity().getLayoutInflater().inflate(R.layout.caf_toast_success, null);

        TextView toast = (TextView) toastView.findViewById(R.id.txt_toast);
        toast.setText(R.string.recipes_label_addedIngredientsNotification);

        Toast finalToast = new Toast(getActivity());
        finalToast.setDuration(Toast.LENGTH_SHORT);
        finalToast.setGravity(Gravity.CENTER, 0, 0);
        finalToast.setView(toastView);
        finalToast.show();
    }

    private void showShoppingListErrorDialog(CafException exception) {
        final JumboErrorDialogOkFragment alert = JumboErrorDialogOkFragment.newInstance(
                basketErrorInfoFactory.getValue().create(exception),
                (dialog, which) -> {});

        // The tag check keeps a second dialog from stacking on the first.
        // executePendingTransactions commits the show at once, so a quick second tap already finds
        // the tag.
        if(getFragmentManager().findFragmentByTag("errordialog") == null){
            alert.show(getFragmentManager(), "errordialog");
            getFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        listener = (SelectProductsListener) getActivity();
    }

    @Override
    public View getToolBarContent(Context context, ViewGroup container, View attachedView) {
        // Shows toolbarTitle, which onViewCreated sets.
        View toolBarTitle = LayoutInflater.from(context).inflate(R.layout.detail_navigation_toolbar_title, container, false);
        ((TextView)toolBarTitle.findViewById(R.id.toolbar_title)).setText(toolbarTitle);

        return toolBarTitle;
    }

    @Override
    public View getOverlayContent(Context context, ViewGroup container, View attachedView) {
        return null;
    }

    @Override
    public void onCheckedChanged() {
        // Redraws the rows to show the new check states, then re-evaluates the add button.
        adapter.notifyDataSetChanged();
        updateAddButtonState();
    }
}
