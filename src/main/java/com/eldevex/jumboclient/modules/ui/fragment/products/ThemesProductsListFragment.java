/*
 * Shows a paged list of the products tagged with one theme, with a price disclaimer footer whose
 * "read more" link is forwarded to the host. onCreate sets up the search option, the theme and the
 * adapter, and registers with the ecommerce and shopping list modules. onViewCreated then builds
 * the list and its content-state view and starts the first fetch. Every fetch reuses the shared
 * searchOption, whose offset advances by each page's size, and the adapter asks for later pages
 * through loadNextResultPage. Product clicks and amount changes go to a host listener found in
 * onAttach, and a pickup point change restarts the list from the first page.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.service.ResultListener;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter;
import com.eldevex.jumboclient.application.ui.resulthandler.VisibleFragmentResultHandler;
import com.eldevex.jumboclient.application.ui.views.amountview.AmountStateListView;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboPagingAdapterContentState;
import com.obdalio.base.utils.ResUtil;
import com.eldevex.jumboclient.modules.ECommerceModule;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.obdalio.product.dao.result.ProductListResult;
import com.eldevex.jumboclient.modules.domain.data.products.Product;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.domain.data.products.Theme;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.basket.errors.ErrorHandlingKt;
import com.obdalio.services.product.data.ProductListItem;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListListener;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.EComManagerListener;
import com.eldevex.jumboclient.modules.ui.adapter.products.ProductsListAdapter;
import com.obdalio.basketlegacy.classwiring.products.ProductClassWiring;
import com.eldevex.jumboclient.modules.ui.view.autosuggest.SearchTypefaceEditText;

import kotlin.Unit;

public class ThemesProductsListFragment extends BaseAnalyticsFragment implements DetailToolbarProvider,
        AbstractPageListAdapter.PageListAdapterListener, SearchTypefaceEditText.OnSearchQuery,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, ProductsListAdapter.OnAmountListener,
        ShoppingListListener, EComManagerListener {

    /**
     * Bundle key for the search option; it is written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String BUNDLE_SEARCHOPTION = "bundle_searchoption";
    /**
     * Bundle key for the theme; both newInstance and onSaveInstanceState use it, so a fresh start
     * and a restore read the same key.
     */
    public static final String BUNDLE_PRODUCTS_THEME = "bundle_products_theme";

    private TypefaceTextView resultNumberText;

    private View priceDisclaimerView;
    private ListView listView;
    private ProductsListAdapter adapter;

    /**
     * Holds only the most recently received page, not the accumulated list, which lives in the
     * adapter.
     */
    private ProductListResult listResult;
    /**
     * Carries the offset, page size and product tag between fetches, so each call to fetchData
     * continues where the previous page ended.
     */
    private ProductSearchOption searchOption;

    /**
     * Set in onAttach; the disclaimer link, item clicks and amount changes all delegate to it.
     */
    private IOnProductSelectedListener productClickListener;
    private Theme theme;
    private JumboContentStateInterface contentStateView;

    private ECommerceModule ecomModule;
    private ShoppingListModule slModule;

    /**
     * The theme must be non-null, because onCreate and the toolbar read its name and fetchData
     * reads its id.
     */
    public static ThemesProductsListFragment newInstance(Theme theme) {
        Bundle bundle = new Bundle();
        ThemesProductsListFragment fragment = new ThemesProductsListFragment();
        bundle.putParcelable(BUNDLE_PRODUCTS_THEME, theme);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Either module lookup may return null, so each observer registration is guarded; onDetach
        // removes both with the same null checks.
        ecomModule = (ECommerceModule) CafClassWiring.getModuleProvider()
                .getModule("ecommerce");
        if (ecomModule != null) {
            ecomModule.addObserver(this);
        }
        slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule(
                "ShoppingList");
        if (slModule != null) {
            slModule.addObserver(this);
        }
        
        // On a fresh start the theme comes from the arguments and a page view is tracked; a
        // restore reads both objects from the saved state and tracks nothing.
        if (savedInstanceState == null) {
            searchOption = new ProductSearchOption();

            theme = getArguments().getParcelable(BUNDLE_PRODUCTS_THEME);
            getTracker().trackPage(getString(R.string.myJumbo_view_themeProducts) + "/" + theme.getName());
        } else {
            searchOption = savedInstanceState.getParcelable(BUNDLE_SEARCHOPTION);
            searchOption.setOffset(0);
            theme = savedInstanceState.getParcelable(BUNDLE_PRODUCTS_THEME);
        }

        // The adapter is created here, before any view exists, and the next-page and amount
        // callbacks both point back to this fragment.
        adapter = new ProductsListAdapter(getActivity(), R.layout.product_list_row);
        adapter.setNextPageListener(this);
        adapter.setAmountClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater
                .inflate(R.layout.no_filter_products_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The footer is inflated with a null parent because addFooterView attaches it to the list.
        priceDisclaimerView = LayoutInflater.from(getActivity())
                .inflate(R.layout.price_disclaimer_footer_view, null);

        resultNumberText = (TypefaceTextView) view.findViewById(R.id.result_numberof_text);

        listView = (ListView) view.findViewById(R.id.products_list);
        listView.addFooterView(priceDisclaimerView);
        listView.setOnItemClickListener(this);

        TextView readMorePriceDisclaimer = (TextView) priceDisclaimerView
                .findViewById(R.id.price_disclaimer);
        // The trailing space separates the disclaimer from the appended link text. For example, a
        // 40-character disclaimer gives startTerms 41, so the span covers only the "read more"
        // label.
        final String disclaimerText = readMorePriceDisclaimer.getText().toString() + " ";
        String disclaimerReadMoreText = getString(R.string.core_label_linkReadMore);
        SpannableString disclaimerSpannable = new SpannableString(disclaimerText
                + disclaimerReadMoreText);
        int startTerms = disclaimerText.length();
        ClickableSpan span = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                // The click goes to the listener resolved in onAttach, which has already
                // guaranteed it is non-null.
                productClickListener.onPriceDisclaimerClicked();
            }
        };
        disclaimerSpannable.setSpan(span, startTerms, disclaimerSpannable.length(), 0);
        readMorePriceDisclaimer.setText(disclaimerSpannable);
        readMorePriceDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());

        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);

        // Wrapping the adapter lets the content-state view switch between busy, empty, error and
        // content. Retry simply calls fetchData again with the current offset.
        contentStateView = new JumboPagingAdapterContentState(
                (JumboContentStateInterface) view.findViewById(R.id.product_list_content_state),
                adapter);
        contentStateView.setContentListener(new JumboContentStateInterface.ContentStateListener() {

            @Override
            public void onRetry() {
                fetchData();
            }
        });

        // A value of -1 in either field is replaced before the first fetch: the offset becomes 0
        // and the page size becomes the default page size resource.
        if (searchOption != null && searchOption.getOffset() == -1) {
            searchOption.setOffset(0);
        }
        if (searchOption != null && searchOption.getPageSize() == -1) {
            searchOption.setPageSize(ResUtil.getInt(getActivity(),
                    R.integer.product_default_page_size));
        }

        fetchData();
    }

    @Override
    public View getToolBarContent(Context context, ViewGroup containerView, View currContentView) {
        ViewGroup toolbar = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.detail_navigation_toolbar_title, containerView, false);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(theme.getName());
        return toolbar;
    }

    /**
     * Fetches the next page of products for the theme
     */
    protected void fetchData() {
        // Hiding the footer while loading keeps the disclaimer from showing under an empty or
        // partial list. dismissLoadingState shows it again only when products arrive.
        triggerLoadingState();

        VisibleFragmentResultHandler<ProductListResult> resultHandler = new VisibleFragmentResultHandler<ProductListResult>(
                this, new ResultListener<ProductListResult>() {

                    @Override
                    public void onSuccess(ProductListResult productListResult) {
                        listResult = productListResult;

                        // A page counts as content only when both the total and the page's own
                        // item count are non-zero; otherwise the empty state is shown and the
                        // adapter is left unchanged.
                        if (listResult != null && listResult.getProducts().getTotal() != 0
                                && listResult.getProducts().getData().size() != 0) {
                            dismissLoadingState();

                            // Moves the offset past the returned items. For example, offset 0 with
                            // 20 items gives 20, and the next page of 20 items at offset 20 gives
                            // 40.
                            searchOption.setOffset(listResult.getProducts().getData().size()
                                    + listResult.getProducts().getOffset());
                            // The total lets the adapter decide when to request another page
                            // through loadNextResultPage.
                            adapter.setTotalResultCount(listResult.getProducts().getTotal());
                            adapter.add(listResult.getProducts().getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            contentStateView
                                    .setEmptyState(
                                            getString(R.string.myJumbo_label_themes_content_emptyState),
                                            R.drawable.product_empty_state);
                        }
                        // The count text is updated in both branches. A null result shows the zero
                        // form of the plural.
                        int total = listResult != null ? listResult.getProducts().getTotal() : 0;
                        resultNumberText.setText(getResources().getQuantityString(
                                R.plurals.products_label_foundProducts_format,
                                total,
                                total));
                    }

                    @Override
                    public void onFailure(CafException exception) {
                        // The adapter is notified so the list redraws around the error state. The
                        // count text falls back to zero products.
                        contentStateView.setErrorState(exception);
                        adapter.notifyDataSetChanged();
                        resultNumberText.setText(getResources().getQuantityString(
                                R.plurals.products_label_foundProducts_format, 0, 0));
                    }
                });

        // The tag is set on every fetch, just before the search, so the query always targets the
        // current theme's id.
        searchOption.setProductTag(theme.getId());
        ProductClassWiring.getProductFinderDao().searchProducts(searchOption, resultHandler);
    }

    private void triggerLoadingState() {

        contentStateView.setBusyState();
        priceDisclaimerView.setVisibility(View.GONE);
    }

    private void dismissLoadingState() {
        contentStateView.setContentState();
        priceDisclaimerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // A parent fragment implementing the interface takes precedence over the activity. If
        // neither implements it, attaching fails with a ClassCastException.
        if (getParentFragment() != null
                && getParentFragment() instanceof IOnProductSelectedListener) {
            productClickListener = (IOnProductSelectedListener) getParentFragment();
        }
        if (productClickListener == null && getActivity() instanceof IOnProductSelectedListener) {
            productClickListener = (IOnProductSelectedListener) getActivity();
        }
        if (productClickListener == null) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement IOnProductSelectedListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Undoes the registrations made in onCreate, so the modules no longer call back into a
        // detached fragment.
        if (ecomModule != null) {
            ecomModule.removeObserver(this);
        }
        if (slModule != null) {
            slModule.removeObserver(this);
        }
    }

    @Override
    public void onIncreaseClick(ProductListItem product) {
        // A ShoppingListException from an increase closes the amount view and shows an error
        // dialog.
        try {
            productClickListener.onIncreaseClick(product);
        } catch (ShoppingListException | BasketException e) {
            onErrorShoppingListUpdateQuantity(e);
        }
    }

    @Override
    public void onAmountChanged(ProductListItem product, int amount, boolean isAdd) {
        // Errors from the host follow the same path as in onIncreaseClick: close the amount view,
        // then show the error dialog.
        try {
            productClickListener.onAmountChanged(product, amount, isAdd);
        } catch (ShoppingListException | BasketException e) {
            onErrorShoppingListUpdateQuantity(e);
        }
    }

    @Override
    public void onAmountOpen(int position) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks on headers and on the disclaimer footer are ignored. For example, with 0 headers
        // and 10 products, positions 0 to 9 are accepted and position 10, the footer, is rejected.
        if (productClickListener != null
                && position < adapter.getList().size() + listView.getHeaderViewsCount()
                && position > listView.getHeaderViewsCount() - 1) {
            ProductListItem product = (ProductListItem) parent.getAdapter().getItem(position);
            // The position is shifted by the header count so the listener receives an index into
            // the product list.
            productClickListener.onProductSelected(product, position - listView.getHeaderViewsCount());
            getTracker().trackPage(
                    getString(R.string.myJumbo_view_themeProductsDetail) + "/" + theme.getName()
                            + "/" + product.getTitle());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {

    }

    @Override
    public void onSearch(String value) {

    }

    @Override
    public void loadNextResultPage() {
        fetchData();
    }

    @Override
    public void onShoppingListChanged() {
        // Redraws the visible rows so their amounts match the changed shopping list; no data is
        // refetched.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onOrdersChanged() {
        //Don't care
    }

    @Override
    public void onPause() {
        // Closes any open amount view with animation before the fragment stops being in the
        // foreground.
        closeAmount(true);
        super.onPause();
    }

    public void onErrorShoppingListUpdateQuantity(CafException e) {
        closeAmount(true);
        showShoppingListErrorDialog(e);
    }

    private void showShoppingListErrorDialog(CafException exception) {
        // Rows are redrawn both before the dialog appears and again from its callback. The lambda
        // returns Unit.INSTANCE to satisfy the Kotlin function type.
        adapter.notifyDataSetChanged();
        ErrorHandlingKt.showShoppingListErrorDialog(this, exception, () -> {
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onPickupPointChanged() {
        // Resetting the offset and clearing the adapter makes the refetch start from the first
        // page instead of appending to stale rows.
        searchOption.setOffset(0);
        adapter.clear();

        fetchData();
    }

    /**
     * The cast requires the products_list view in the layout to be an AmountStateListView;
     * otherwise this throws ClassCastException.
     */
    public void closeAmount(boolean animated) {
        ((AmountStateListView) listView).closeAmountView(animated);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The offset is reset to 0 on restore because the adapter is rebuilt empty in onCreate. A
        // restored fragment then refetches from the first page instead of skipping the products it
        // no longer holds. The live searchOption keeps its offset.
        outState.putParcelable(BUNDLE_SEARCHOPTION, searchOption);
        // The theme is saved so that a restore can rebuild the toolbar and the product tag without
        // the original arguments.
        outState.putParcelable(BUNDLE_PRODUCTS_THEME, theme);
    }
}
