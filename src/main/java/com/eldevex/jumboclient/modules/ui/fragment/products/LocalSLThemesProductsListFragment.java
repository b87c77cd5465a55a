/*
 * Shows the products tagged with one theme as a paged list whose rows reflect a shopping list, and
 * forwards row clicks, amount changes and the price-disclaimer link to a listener taken from the
 * parent fragment or the activity. onCreate takes the shopping list from the arguments and the
 * theme and search option from the arguments or saved state, registers as observer of the list and
 * of the e-commerce module, and builds an empty adapter. onViewCreated wires the list, footer and
 * content-state view, then calls fetchData, which searches by the theme's id with the shared
 * searchOption. loadNextResultPage advances that option's offset by one page size, and
 * onPickupPointChanged resets it to zero with a cleared adapter; onDestroy removes both observers.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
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

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.service.ResultListener;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter;
import com.eldevex.jumboclient.application.ui.resulthandler.VisibleFragmentResultHandler;
import com.eldevex.jumboclient.application.ui.views.amountview.AmountStateListView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboPagingAdapterContentState;
import com.eldevex.jumboclient.modules.ECommerceModule;
import com.eldevex.jumboclient.modules.ui.adapter.products.LocalSLProductListAdapter;
import com.eldevex.jumboclient.modules.ui.view.autosuggest.SearchTypefaceEditText;
import com.obdalio.base.utils.ResUtil;
import com.obdalio.basketlegacy.classwiring.products.ProductClassWiring;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.domain.data.products.Theme;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingList;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.manager.ShoppingListListener;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.EComManagerListener;
import com.obdalio.legacy.ui.R;
import com.obdalio.product.dao.result.ProductListResult;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.services.product.data.QuantityUnit;

/**
 * Fragment to display the list of products of a theme
 */
public class LocalSLThemesProductsListFragment extends BaseAnalyticsFragment implements DetailToolbarProvider, AbstractPageListAdapter.PageListAdapterListener, SearchTypefaceEditText.OnSearchQuery,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, LocalSLProductListAdapter.OnAmountListener, ShoppingListListener, EComManagerListener {

    /**
     * Shared by fetchData, loadNextResultPage, onPickupPointChanged and onSaveInstanceState; its
     * offset and page size select the page that fetchData asks for next.
     */
    private ProductSearchOption searchOption;
    private LocalSLProductListAdapter adapter;
    private ListView listView;
    private TypefaceTextView resultNumberText;
    private View priceDisclaimerView;
    private ECommerceModule ecomModule;

    /**
     * Set in onAttach, which throws when neither the parent fragment nor the activity supplies
     * one, so it is non-null from attach onward.
     */
    private QuickSelectProductListener productClickListener;

    private JumboContentStateInterface contentStateView;
    /**
     * Key for the theme in both the creation arguments and the saved state.
     */
    public static final String BUNDLE_PRODUCTS_THEME = "bundle_products_theme";
    public static final String SL_BUNDLE = "SL_BUNDLE";
    private Theme theme;
    private ShoppingList shoppingList;

    private static final String BUNDLE_SEARCHOPTION = "bundle_searchoption";

    /**
     * The shopping list is cast to Parcelable to go into the bundle, so at runtime it must be a
     * Parcelable implementation or the cast throws ClassCastException.
     */
    public static LocalSLThemesProductsListFragment newInstance( Theme theme, ShoppingList shoppingList) {

        Bundle bundle = new Bundle();
        LocalSLThemesProductsListFragment productsListFragment = new LocalSLThemesProductsListFragment();
        bundle.putParcelable(BUNDLE_PRODUCTS_THEME, theme);
        bundle.putParcelable(SL_BUNDLE, (Parcelable) shoppingList);
        productsListFragment.setArguments(bundle);
        return productsListFragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The module lookup may return null; registration happens only when it exists, and
        // onDestroy mirrors that check.
        ecomModule = (ECommerceModule) CafClassWiring.getModuleProvider().getModule("ecommerce");
        if (ecomModule != null) {
            ecomModule.addObserver(this);
        }
        // The shopping list always comes from the arguments, even on restore, because
        // onSaveInstanceState stores only the search option and theme.
        shoppingList = getArguments().getParcelable(SL_BUNDLE);
        shoppingList.addObserver(this);
        if (savedInstanceState == null) {
            searchOption = new ProductSearchOption();
            //init theme from arguments
            theme = getArguments().getParcelable(BUNDLE_PRODUCTS_THEME);
            // Tracked only on first creation, so a recreated fragment does not count the page view
            // again.
            getTracker().trackPage(getString(R.string.myJumbo_view_themeProducts) + "/" + theme.getName());
        } else {
            // The restored option's offset is reset to 0, because the adapter created below
            // starts empty and must be refilled from the first page.
            searchOption = (ProductSearchOption) savedInstanceState.getParcelable(BUNDLE_SEARCHOPTION);
            searchOption.setOffset(0);
            //init theme from savedInstanceState
            theme = savedInstanceState.getParcelable(BUNDLE_PRODUCTS_THEME);
        }
        // A new adapter starts empty on every onCreate, which is why a restored offset must start
        // at the first page.
        adapter = new LocalSLProductListAdapter(getActivity(), R.layout.product_list_row, shoppingList);
        adapter.setNextPageListener(this);
        adapter.setAmountClickListener(this);
        // Taps handled inside a row go to the same listener as list item clicks; the delete
        // callback does nothing here.
        adapter.setClickedListener(new LocalSLProductListAdapter.LocalProductClickedListener() {
            @Override
            public void onProductClickedListener(ProductListItem item, int position) {
                if (productClickListener != null) {
                    productClickListener.onQuickSelectProductSelected(item, position);
                }
            }

            @Override
            public void onLocalFavoriteProductDeleteClickedListener(ProductListItem item) {

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.no_filter_products_list_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        priceDisclaimerView = LayoutInflater.from(getActivity()).inflate(R.layout.price_disclaimer_footer_view, null);
        resultNumberText = (TypefaceTextView) view.findViewById(R.id.tv_result);
        listView = (ListView) view.findViewById(R.id.products_list);
        listView.addFooterView(priceDisclaimerView);
        listView.setOnItemClickListener(this);

        TextView disclaimerText = (TextView) priceDisclaimerView.findViewById(R.id.price_disclaimer);
        String text = disclaimerText.getText().toString() + " ";

        String linkText = getString(R.string.core_label_linkReadMore);
        SpannableString ss = new SpannableString(text + linkText);

        // The link occupies the characters after the disclaimer and its added space; for a
        // 16-character disclaimer (17 with the space) and a 9-character link, the span covers 17
        // to 26.
        final int clickableStart = text.length();
        int clickableEnd = clickableStart + linkText.length();
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View view) {
                productClickListener.onQuickSelectPriceDisclaimerClicked();
            }
        };
        ss.setSpan(clickSpan, clickableStart, clickableEnd, 0);
        disclaimerText.setText(ss);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would not react.
        disclaimerText.setMovementMethod(LinkMovementMethod.getInstance());

        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);

        LocalSLThemesProductsListFragment self = this;
        // Wraps the layout's content-state view together with the adapter; its content listener
        // calls fetchData again, for example to reload after an error.
        contentStateView = new JumboPagingAdapterContentState((JumboContentStateInterface) view.findViewById(R.id.product_list_content_state), adapter);
        contentStateView.setContentListener(() -> self.fetchData());

        // An offset or page size of -1 is treated as unset; the page size then comes from the
        // product_default_page_size resource.
        if (searchOption != null && searchOption.getOffset() == -1) {
            searchOption.setOffset(0);
        }
        if (searchOption != null && searchOption.getPageSize() == -1) {
            searchOption.setPageSize(ResUtil.getInt(getActivity(), R.integer.product_default_page_size));
        }
        fetchData();
    }

    @Override
    public View getToolBarContent(Context context, ViewGroup viewGroup, View view) {
        ViewGroup localFavoriteToolbarTitleView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.detail_navigation_toolbar_title, viewGroup, false);
        TextView titleText = (TextView) localFavoriteToolbarTitleView.findViewById(R.id.toolbar_title);
        // Relies on onCreate having set theme before the toolbar asks for its content.
        titleText.setText(theme.getName());
        return localFavoriteToolbarTitleView;
    }

    @Override
    public View getOverlayContent(Context context, ViewGroup viewGroup, View view) {
        return null;
    }

    @Override
    public void onSearch(String query) {
        //disabled
    }

    private void fetchData() {
        // Skips the request when the adapter already holds rows past the current offset and knows
        // a total. Example: the view is recreated while the adapter still has 40 rows, offset 20
        // and total 55; no search is made and the text shows 55 products.
        if (adapter.getResultCount() > searchOption.getOffset() && adapter.getTotalResultCount() != -1) {
            resultNumberText.setText(getResources().getQuantityString(R.plurals.products_label_foundProducts_format, adapter.getTotalResultCount(), adapter.getTotalResultCount()));
            return;
        }

        VisibleFragmentResultHandler handler = new VisibleFragmentResultHandler<ProductListResult>(this, new ResultListener<ProductListResult>() {
            @Override
            public void onSuccess(ProductListResult data) {
                // A null result, a total of 0 or an empty page all show the empty state instead of
                // adding rows.
                if (data == null || data.getProducts().getTotal() == 0 || data.getProducts().getData().size() == 0) {
                    contentStateView.setEmptyState(getString(R.string.myJumbo_label_themes_content_emptyState), R.drawable.product_empty_state);
                } else {
                    dismissLoadingState();
                    // The total is stored before adding rows so the adapter can tell whether more
                    // pages remain.
                    adapter.setTotalResultCount(data.getProducts().getTotal());
                    adapter.add(data.getProducts().getData());
                    adapter.notifyDataSetChanged();
                }
                // Guards against a null result, which reports zero products.
                int total = data == null ? 0 : data.getProducts().getTotal();
                resultNumberText.setText(getResources().getQuantityString(R.plurals.products_label_foundProducts_format, total, total));
            }

            @Override
            public void onFailure(CafException exception) {
                    // A failed search shows the error state; its content listener can call
                    // fetchData again with the same offset.
                    contentStateView.setErrorState(exception);
                    adapter.notifyDataSetChanged();

                resultNumberText.setText(getResources().getQuantityString(R.plurals.products_label_foundProducts_format, 0, 0));
            }
        });

        // The theme's id is set as the product tag before every search, so each page is filtered
        // by this theme.
        searchOption.setProductTag(theme.getId());
        ProductClassWiring.getProductFinderDao().searchProducts(searchOption, handler);
        // Busy state hides the disclaimer footer until a successful page calls
        // dismissLoadingState.
        triggerLoadingState();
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is preferred; the activity is used only if the parent did not supply
        // a listener.
        if (getParentFragment() != null && getParentFragment() instanceof IOnProductSelectedListener) {
            productClickListener = (QuickSelectProductListener) getParentFragment();
        }
        if (productClickListener == null && getActivity() instanceof IOnProductSelectedListener) {
            productClickListener = (QuickSelectProductListener) getActivity();
        }
        if (productClickListener == null) {
            throw new ClassCastException(getActivity().toString() + " must implement IOnProductSelectedListener");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the observer registrations from onCreate; ecomModule may be null when the module
        // was not found.
        if (ecomModule != null) {
            ecomModule.removeObserver(this);
        }
        if (shoppingList != null){
            shoppingList.removeObserver(this);
        }
    }

    @Override
    public void onIncreaseClick(ProductListItem productItem) {

        try {
            // The listener may throw a shopping list or basket exception; both close the amount
            // view and refresh the rows.
            productClickListener.onQuickSelectIncreaseNewProductDetailsClick(productItem);
        } catch (ShoppingListException | BasketException e) {
            onErrorShoppingListUpdateQuantity(e);
        }
    }

    @Override
    public void onDecreaseClick(ProductListItem productItem) {
        productClickListener.onQuickSelectDecreaseClick(productItem);
    }

    @Override
    public void onUnitChange(ProductListItem productItem, QuantityUnit quantityUnit) {
        productClickListener.onQuickSelectUnitChange(productItem, quantityUnit);
    }

    @Override
    public void onAmountOpen(int position) {
        // no op
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions count header views and the disclaimer footer. Only adapter rows pass. With 1
        // header and 20 items, position from 1 to 20 is accepted and 21 (the footer) is ignored.
        if (productClickListener != null &&
                position<adapter.getList().size()+listView.getHeaderViewsCount() &&
                position>listView.getHeaderViewsCount()-1) {
            // The list wraps its adapter to account for header and footer views, so the wrapping
            // adapter maps position to the row item.
            ProductListItem item = (ProductListItem) adapterView.getAdapter().getItem(position);
            // The position passed on still counts header views.
            productClickListener.onQuickSelectProductSelected(item, position);
            getTracker().trackPage(getString(R.string.myJumbo_view_themeProductsDetail) + "/" + theme.getName() + "/" + item.getTitle());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // no op
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // no op
    }

    @Override
    public void loadNextResultPage() {
        // Moves to the next page and fetches it. Example: offset 0 with page size 20 becomes 20;
        // the adapter then holds 20 rows, which is not more than 20, so fetchData requests the
        // page.
        searchOption.setOffset(searchOption.getOffset() + searchOption.getPageSize());
        fetchData();
    }

    @Override
    public void onShoppingListChanged() {
        // Redraws rows so their amounts follow the shopping list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onOrdersChanged() {

    }

    @Override
    public void onPause() {
        // Closes any open amount view before the fragment pauses.
        closeAmount(true);
        super.onPause();
    }

    public void onErrorShoppingListUpdateQuantity(CafException e) {
        closeAmount(true);
        showShoppingListErrorDialog(e);
    }

    private void showShoppingListErrorDialog(CafException e){
        adapter.notifyDataSetChanged();
    }

    /**
     * Requires the products_list view in the layout to be an AmountStateListView, otherwise the
     * cast throws.
     */
    public void closeAmount(boolean animated) {
        ((AmountStateListView) listView).closeAmountView(animated);
    }

    @Override
    public void onPickupPointChanged() {
        // Restarts from the first page; clearing the adapter keeps fetchData from returning early
        // on rows from the old pickup point.
        searchOption.setOffset(0);
        adapter.clear();
        fetchData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The shopping list is not saved here because onCreate reads it from the arguments again.
        super.onSaveInstanceState(outState);
        // The offset is reset to 0 on restore because a recreated fragment starts with an empty
        // adapter.
        outState.putParcelable(BUNDLE_SEARCHOPTION, searchOption);
        outState.putParcelable(BUNDLE_PRODUCTS_THEME, theme);
    }
}
