/*
 * Shows product search results under a single row that repeats the searched term, so the user can
 * add either that generic term or a specific product to the shopping list. onAttach runs before
 * onCreate and resolves the listeners. onCreate registers with the ecommerce and shopping list
 * modules and builds a merged adapter from the term row plus the product adapter. onViewCreated
 * adds the price disclaimer footer, normalises the search option and starts the first fetch. Each
 * fetchData call searches at the current offset; on success it appends a page and advances the
 * offset, and the merged adapter asks for further pages through loadNextResultPage.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.service.ResultListener;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.adapter.MergePageListAdapter;
import com.eldevex.jumboclient.application.ui.resulthandler.VisibleFragmentResultHandler;
import com.eldevex.jumboclient.application.ui.views.amountview.AmountStateListView;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.application.ui.views.contentstate.ContentStateView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.ui.views.contentstate.ProductSearchPagingAdapterSLContentStateView;
import com.obdalio.base.utils.ResUtil;
import com.eldevex.jumboclient.modules.ECommerceModule;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.eldevex.jumboclient.modules.domain.dao.account.AccountDao;
import com.eldevex.jumboclient.modules.domain.dao.products.result.ProductListResult;
import com.eldevex.jumboclient.modules.domain.data.myjumbo.UserProfile;
import com.eldevex.jumboclient.modules.domain.data.products.Product;
import com.eldevex.jumboclient.modules.domain.data.products.ProductSearchOption;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.error.ShoppingListException;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListListener;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.EComManagerListener;
import com.eldevex.jumboclient.modules.ui.adapter.products.ProductsListAdapter;
import com.eldevex.jumboclient.modules.ui.classwiring.products.ProductClassWiring;
import com.eldevex.jumboclient.modules.ui.fragment.recipes.FilterFragmentListener;
import com.eldevex.jumboclient.modules.ui.view.autosuggest.SearchTypefaceEditText;

/*
Intended for use for when the user intends to add generic terms to their list -> hence adds footer / does changes with the clicks
 */
public class ProductsListAddAutosuggestFragment extends BaseAnalyticsFragment implements MergePageListAdapter.PageListAdapterListener, SearchTypefaceEditText.OnSearchQuery, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, ProductsListAdapter.OnAmountListener,
        ShoppingListListener, EComManagerListener {

    /**
     * Key used both for the arguments bundle and for the saved instance state, so onViewCreated
     * can read the search option from either one.
     */
    public final static String BUNDLE_PRODUCTS_SEARCH_OPTION = "search_option";

    /**
     * Joins the one-row term adapter, which holds position 0, with the product adapter; this is
     * the adapter set on the list and the one that asks for more pages.
     */
    private MergePageListAdapter mainAdapter;
    private ProductsListAdapter productsListAdapter;

    /**
     * The current search. Its offset advances after each page and goes back to 0 on a restore or a
     * pickup point change, and every search call uses this field.
     */
    private ProductSearchOption searchOption;

    /**
     * Set in onAttach from the parent fragment or the host activity; onAttach throws if neither
     * provides it, so later uses take it as non-null.
     */
    private IOnProductSelectedListener productClickListener;
    /**
     * Taken only from the host activity; when it is absent, term row taps and the empty-state add
     * action do nothing.
     */
    private AutosuggestTermSelectedListener autosuggestTermSelectedListener;

    private ShoppingListModule slModule;
    private ECommerceModule ecomModule;

    private ContentStateView contentStateView;

    private ListView listView;
    private ProductSearchPagingAdapterSLContentStateView contentState;
    /**
     * Optional; it is told when a fetch starts, succeeds, returns nothing or fails.
     */
    private FilterFragmentListener filterFragmentListener;

    /**
     * Price disclaimer footer; it is hidden while a fetch is busy and shown again only when a
     * non-empty page arrives.
     */
    private View priceDisclaimerView;


    /**
     * @param searchOption initial search option
     */
    public static ProductsListAddAutosuggestFragment newInstance(ProductSearchOption searchOption) {
        Bundle bundle = new Bundle();
        ProductsListAddAutosuggestFragment productsListFragment = new ProductsListAddAutosuggestFragment();
        // Stored as a Parcelable under the shared key; onCreate and onViewCreated read it back
        // through getArguments.
        bundle.putParcelable(BUNDLE_PRODUCTS_SEARCH_OPTION, searchOption);
        productsListFragment.setArguments(bundle);
        return productsListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ecomModule = (ECommerceModule) CafClassWiring.getModuleProvider().getModule("ecommerce");
        if (ecomModule != null) {
            ecomModule.addObserver(this);
        }

        slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
        if (slModule != null) {
            slModule.addObserver(this);
        }

        mainAdapter = new MergePageListAdapter<Product>(getContext());
        productsListAdapter = new ProductsListAdapter(getActivity(), R.layout.product_list_add_autosuggest_row);



        // A local copy read from the arguments, separate from the field; the term row always shows
        // this query, even after a restored state.
        final ProductSearchOption searchOption = getArguments().getParcelable(BUNDLE_PRODUCTS_SEARCH_OPTION);
        // Header adapter with exactly one row, whose item is the query string; onItemClick casts
        // that item back to String.
        mainAdapter.addAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public Object getItem(int position) {
                return searchOption.getSearchQuery();
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflated with a null parent and without reusing convertView, so a new row is
                // built each time it is drawn.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.product_replace_vague_term_row, null);
                TextView title = (TextView) view.findViewById(R.id.txt_title);
                title.setText(searchOption.getSearchQuery());
                return view;
            }
        });
        mainAdapter.addAdapter(productsListAdapter);

        // The merged adapter calls loadNextResultPage when it wants another page, which fetches at
        // the current offset.
        mainAdapter.setNextPageListener(this);
        productsListAdapter.setAmountClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.products_list_add_autosuggest_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Inflated on its own so its disclaimer text can be made clickable before it is added as
        // the list footer.
        priceDisclaimerView = LayoutInflater.from(getActivity()).inflate(R.layout.price_disclaimer_footer_view, null);

        listView = (ListView) view.findViewById(R.id.products_list);
        listView.addFooterView(priceDisclaimerView);
        listView.setOnItemClickListener(this);

        TextView readMorePriceDisclaimer = (TextView) priceDisclaimerView.findViewById(R.id.price_disclaimer);
        // A trailing space separates the disclaimer from the link text. Example: "Prices may vary
        // " has 16 characters, so the link span runs from index 16 to the end of the combined
        // text.
        String disclaimerText = readMorePriceDisclaimer.getText().toString() + " ";
        String disclaimerReadMoreText = getString(R.string.core_label_linkReadMore);

        SpannableString disclaimerSpannable = new SpannableString(disclaimerText + disclaimerReadMoreText);

        int startTerms = disclaimerText.length();

        // Only the appended read-more text is underlined and clickable; a click is forwarded to
        // the product listener.
        disclaimerSpannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                productClickListener.onPriceDisclaimerClicked();
            }
        }, startTerms, disclaimerSpannable.length(), 0);

        readMorePriceDisclaimer.setText(disclaimerSpannable);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        readMorePriceDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());

        listView.setAdapter(mainAdapter);
        listView.setOnScrollListener(this);


        contentStateView = (ContentStateView) view.findViewById(R.id.product_list_content_state);
        // Ties the content state view to the product adapter for the busy, empty, error and
        // content states; retry repeats the fetch at the current offset.
        contentState = new ProductSearchPagingAdapterSLContentStateView(contentStateView, productsListAdapter);
        contentState.setContentListener(new JumboContentStateInterface.ContentStateListener() {
            @Override
            public void onRetry() {
                fetchData();
            }
        });

        // Saved state wins over the arguments, so the page size stored in onSaveInstanceState is
        // reused. The offset restarts at 0 because the product adapter starts empty.
        if (savedInstanceState != null) {
            searchOption = savedInstanceState.getParcelable(BUNDLE_PRODUCTS_SEARCH_OPTION);
        } else {
            searchOption = (ProductSearchOption) getArguments().getParcelable(BUNDLE_PRODUCTS_SEARCH_OPTION);
        }

        // A value of -1 means unset: the offset starts at 0 and the page size comes from the
        // integer resource. A restored offset also starts at 0.
        if (searchOption != null && (savedInstanceState != null || searchOption.getOffset() == -1)) {
            searchOption.setOffset(0);
        }
        if (searchOption != null && searchOption.getPageSize() == -1) {
            searchOption.setPageSize(ResUtil.getInt(getActivity(), R.integer.product_default_page_size));
        }

        // Fetches the first page each time the view is created, since the product adapter starts
        // empty.
        fetchData();

        productsListAdapter.setConvertToSKUMode(false);

        ((AmountStateListView) listView).setAmountAnimationsEnabled(true);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // We should have a parent fragment first
        if (getParentFragment() != null && getParentFragment() instanceof IOnProductSelectedListener) {
            productClickListener = (IOnProductSelectedListener) getParentFragment();
        }
        // Otherwise we take the host activity
        if (productClickListener == null && getActivity() instanceof IOnProductSelectedListener) {
            productClickListener = (IOnProductSelectedListener) getActivity();
        }

        // We should have a parent fragment first
        if (getParentFragment() != null && getParentFragment() instanceof FilterFragmentListener) {
            filterFragmentListener = (FilterFragmentListener) getParentFragment();
        }

        // Otherwise we take the host activity
        if (filterFragmentListener == null && getActivity() instanceof FilterFragmentListener) {
            filterFragmentListener = (FilterFragmentListener) getActivity();
        }

        // Unlike the other two listeners, this one is never taken from a parent fragment, and a
        // value set earlier is kept.
        if (autosuggestTermSelectedListener == null && getActivity() instanceof AutosuggestTermSelectedListener) {
            autosuggestTermSelectedListener = (AutosuggestTermSelectedListener) getActivity();
        }


        // Only the product listener is required; the filter and autosuggest listeners may stay
        // null.
        if (productClickListener == null) {
            throw new ClassCastException(activity.toString() + " must implement IOnProductSelectedListener");
        }
    }

    protected void triggerLoadingState() {
        // Used at the start of every fetch, including next-page fetches, so the footer disappears
        // while a page loads.
        contentState.setBusyState();
        priceDisclaimerView.setVisibility(View.GONE);
    }

    protected void dismissLoadingState() {
        // Called only for a non-empty result; empty and failed results leave the footer hidden.
        contentState.setContentState();
        priceDisclaimerView.setVisibility(View.VISIBLE);
    }

    protected void fetchData() {

        // The filter listener hears about the start before the busy state is shown.
        if (filterFragmentListener != null) {
            filterFragmentListener.onStartFetchData();
        }
        triggerLoadingState();

        VisibleFragmentResultHandler<ProductListResult> resultHandler = new VisibleFragmentResultHandler<>(this, new ResultListener<ProductListResult>() {
            @Override
            public void onSuccess(final ProductListResult productListResult) {

                // A total of zero shows an empty state instead of content, and the message depends
                // on whether a query is present.
                if (productListResult.getProducts().getTotal() == 0) {
                    if (TextUtils.isEmpty(searchOption.getSearchQuery())) {
                        AccountDao accountDao = JumboClassWiring.getAccountDao();
                        // With no query, B2BSUB users get their own empty message.
                        if (accountDao.getUserType() == UserProfile.UserType.B2BSUB) {
                            contentState.setEmptyState(getString(R.string.promotions_label_emptyStateB2BSub), R.drawable.product_empty_state, searchOption.getSearchQuery());
                        } else {
                            contentState.setEmptyState(getString(R.string.core_label_emptyState), R.drawable.product_empty_state, searchOption.getSearchQuery());
                        }
                    } else {
                        // A search with no results is tracked, with the query as the label and a
                        // value of 0, before the empty state shows the query in the formatted
                        // message.
                        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.pageActions_category_pageActions), getString(R.string.pageActions_action_no_search_results_products), searchOption.getSearchQuery(), 0L));
                        contentState.setEmptyState(getString(R.string.core_label_noResults_format, searchOption.getSearchQuery()), R.drawable.product_empty_state, searchOption.getSearchQuery());
                    }

                    if (filterFragmentListener != null) {
                        // Passes the returned filters and the number of filters now applied.
                        filterFragmentListener.onFetchDataEmptyResult(productListResult.getFilters().getData(), searchOption.getFilters().size());
                    }

                    // Sets the empty state's own title to the query so the add action below can
                    // read it back.
                    final TextView title = ((TextView) contentStateView.findViewById(R.id.txt_title));
                    title.setText(searchOption.getSearchQuery());

                    contentState.setAddVagueTermToSL(new ProductSearchPagingAdapterSLContentStateView.AddVagueTermToSL() {
                        @Override
                        public void selectVagueTermToAddToSL() {
                            // Reads the term from the title text at tap time; this is the query
                            // set above.
                            String item = title.getText().toString();
                            if (autosuggestTermSelectedListener != null) {
                                autosuggestTermSelectedListener.onAutosuggestTermSelected(item);
                            }
                        }
                    });
                } else {
                    dismissLoadingState();

                    // The next offset is the offset reported with the page plus the number of
                    // items received. Example: offset 20 with 20 products gives 40 for the next
                    // page.
                    searchOption.setOffset(productListResult.getProducts().getOffset() + productListResult.getProducts().getData().size());

                    // Pages are appended; only onPickupPointChanged clears the adapter.
                    productsListAdapter.add(productListResult.getProducts().getData());
                    productsListAdapter.notifyDataSetChanged();

                    // One is added for the term row at the top. Example: 45 products give 46 rows
                    // in the merged adapter.
                    mainAdapter.setTotalResultCount(productListResult.getProducts().getTotal() + 1);
                    mainAdapter.onPageSuccess();

                    if (filterFragmentListener != null) {
                        filterFragmentListener.onFetchDataSuccess(productListResult.getProducts().getTotal(), productListResult.getFilters().getData(), searchOption.getFilters().size());
                    }
                }
            }

            @Override
            public void onFailure(CafException exception) {
                // The error state offers retry, which calls fetchData again with the unchanged
                // offset.
                contentState.setErrorState(exception);
                if (filterFragmentListener != null) {
                    filterFragmentListener.onFetchDataFailed();
                }
                productsListAdapter.notifyDataSetChanged();
            }
        });

        // Searches with the field, whose offset has already moved past any pages loaded before.
        ProductClassWiring.getProductFinderDao().searchProducts(searchOption, resultHandler);
    }

    @Override
    public void loadNextResultPage() {
        // The same call as the first fetch; paging depends only on the offset kept in
        // searchOption.
        fetchData();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Unregisters from the modules joined in onCreate so they stop calling back into a
        // detached fragment.
        if (ecomModule != null) {
            ecomModule.removeObserver(this);
        }

        if (slModule != null) {
            slModule.removeObserver(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The offset is saved too, but onViewCreated resets it to 0 on restore; the page size and
        // the other fields carry over.
        outState.putParcelable(BUNDLE_PRODUCTS_SEARCH_OPTION, searchOption);
    }

    /* Button click listeners */

    @Override
    public void onIncreaseClick(Product product) {
        try {
            // Of the three amount callbacks, only increases are guarded; a ShoppingListException
            // closes the amount view and shows an error dialog.
            productClickListener.onIncreaseClick(product);
        } catch (ShoppingListException e) {
            onErrorShoppingListUpdateQuantity(e);
        }
    }

    @Override
    public void onDecreaseClick(Product product) {
        // Forwarded without a catch, unlike onIncreaseClick.
        productClickListener.onDecreaseClick(product);
    }

    @Override
    public void onUnitChange(Product product, QuantityUnit quantity) {
        productClickListener.onUnitChange(product, quantity);
    }

    @Override
    public void onAmountOpen(int position) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // View type 0 is the term row; its item is the query string from the header adapter, which
        // is sent on as a new list entry and then tracked.
        if (mainAdapter.getItemViewType(position) == 0 && autosuggestTermSelectedListener != null) { //if user clicks 'generic' header, it's considered a new item to add to SL
            String item = (String) mainAdapter.getItem(position);
            autosuggestTermSelectedListener.onAutosuggestTermSelected(item);

            //track which generic term the user tapped on
            trackEvent(getString(R.string.shoppingList_category_shoppingList),
                    getString(R.string.shoppingList_action_addGenericTerm),
                    item, 0L);

        } else if (mainAdapter.getItemViewType(position) == 1 && productClickListener != null) { //if item clicked is a product from the list, we take them to the detail
            // Example: with no list headers, position 3 maps to product index 2.
            int adjustedPosition = position - 1 - listView.getHeaderViewsCount(); // -1 is because we have a header item in the list
            productClickListener.onProductSelected(productsListAdapter.getItem(adjustedPosition));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onSearch(String query) {

    }

    @Override
    public void onShoppingListChanged() {
        // Redraws the product rows after the shopping list module reports a change.
        productsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOrdersChanged() {
        //unused
    }

    @Override
    public void onPause() {
        // Closes any open amount view, with animation, before the fragment pauses.
        closeAmount(true);
        super.onPause();
    }

    private void onErrorShoppingListUpdateQuantity(ShoppingListException e) {
        // Closes any open amount view before the dialog appears.
        closeAmount(true);
        showShoppingListErrorDialog(e);
    }

    @Override
    public void onPickupPointChanged() {
        // A new pickup point restarts paging: the offset goes back to 0 and the loaded products
        // are dropped before page one is fetched again.
        searchOption.setOffset(0);
        productsListAdapter.clear();
        fetchData();
    }

    private void showShoppingListErrorDialog(ShoppingListException exception) {
        // Rows are refreshed before the dialog is built and again when it is dismissed with OK.
        productsListAdapter.notifyDataSetChanged();

        JumboErrorDialogOkFragment errorDialogFragment = slModule.getErrorDialogInfo(exception, new JumboErrorDialogOkFragment.ErrorDialogListener() {
            @Override
            public void onOk(DialogInterface dialog, CafException e) {
                productsListAdapter.notifyDataSetChanged();
            }
        });
        // The dialog is skipped while the activity is finishing; commitAllowingStateLoss lets the
        // add go through even after the state has been saved.
        if (!getActivity().isFinishing()) {
            getActivity().getSupportFragmentManager().beginTransaction().add(errorDialogFragment, "errordialog").commitAllowingStateLoss();
        }
    }

    public void closeAmount(boolean animate) {
        ((AmountStateListView) listView).closeAmountView(animate);
    }

    /**
     * Interface notified when an autosuggest term is selected
     */
    public interface AutosuggestTermSelectedListener {
        /**
         * Receives the term text, either from a tap on the term row or from the empty-state add
         * action.
         */
        void onAutosuggestTermSelected(String autosuggestTerm);
    }
}
