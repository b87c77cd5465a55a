/*
 * Shows a paged list of product search results and forwards row actions to the hosting fragment or
 * activity. Each fetch asks ProductDao for one page described by searchOption, then either shows
 * an empty state or appends the page to the adapter and moves the offset forward. The
 * content-state view, the filter listener and the header are kept in step with every result.
 * onCreate must build the adapter before initViews binds it to the list, and onAttach must resolve
 * the listeners before any row is tapped. A generation counter makes sure only the newest of
 * several overlapping fetches changes the screen.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.content.Context;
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.service.ResultListener;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter;
import com.eldevex.jumboclient.application.ui.resulthandler.VisibleFragmentResultHandler;
import com.eldevex.jumboclient.application.ui.views.amountview.AmountStateListView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboPagingAdapterContentState;
import com.eldevex.jumboclient.modules.ui.adapter.products.ProductsListAdapter;
import com.eldevex.jumboclient.modules.ui.fragment.filter.FilterFragment;
import com.eldevex.jumboclient.modules.ui.fragment.filter.FilterHeaderTextProvider;
import com.eldevex.jumboclient.modules.ui.fragment.filter.interfaces.FilterFragmentListener;
import com.eldevex.jumboclient.modules.ui.view.autosuggest.SearchTypefaceEditText;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.base.utils.ResUtil;
import com.obdalio.basketlegacy.domain.dao.ecommerce.OrderDao;
import com.obdalio.basketlegacy.domain.data.products.BaseSearchOption;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.manager.ShoppingListListener;
import com.obdalio.basketlegacy.ui.activity.ecommerce.EComManagerListener;
import com.obdalio.legacy.ui.R;
import com.obdalio.product.dao.ProductDao;
import com.obdalio.product.dao.result.ProductListResult;
import com.obdalio.services.account.user.UserProfile;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.basket.errors.BasketErrorInfoFactory;
import com.obdalio.services.basket.errors.ErrorHandlingKt;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.shoppingmode.repository.ShoppingListRepository;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

/**
 * This class is used to manage the behavior of listViews.
 */
public class ProductsListFragment extends BaseAnalyticsFragment implements AbstractPageListAdapter.PageListAdapterListener,
                SearchTypefaceEditText.OnSearchQuery, AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
                ProductsListAdapter.OnAmountListener, ProductsListAdapter.SetButtonListener,
                ShoppingListListener, EComManagerListener, FilterFragment.IFilteredListFragment {
    
    /**
     * Argument and saved-state key for the ProductSearchOption that drives every fetch.
     */
    public static final String BUNDLE_PRODUCTS_SEARCH_OPTION = "search_option";
    /**
     * Argument key for the flag that allows the unavailable-item header to be shown.
     */
    public static final String BUNDLE_IS_UNAVAILABLE_SEARCH_ACTIVE = "is_unavailable_search_active";
    
    /**
     * Created in onCreate through instantiateAdapter, which subclasses override to use another row
     * layout.
     */
    protected ProductsListAdapter adapter;
    protected ListView listView;
    protected JumboContentStateInterface contentStateView;
    /**
     * Taken from the parent fragment if it implements the interface, otherwise from the activity;
     * onAttach throws if neither does.
     */
    protected IOnProductSelectedListener productClickListener;
    private SetButtonInteractionListener setButtonListener;
    protected FilterFragmentListener filterFragmentListener;
    /**
     * Holds the paging state: its offset advances after each page and is reset to 0 on resume; it
     * is also written to the saved state.
     */
    protected ProductSearchOption searchOption;
    
    /** Information about prices are disclaim. */
    private View footer;
    
    /**
     * Read from the arguments in onCreate; the header is shown only when this is true and the
     * adapter has rows.
     */
    private boolean isUnAvailableSItemSearch = false;
    private View headerUnavailableItemSearch;
    
    /** Counts started fetches. Only the result of the latest fetch is applied. */
    private int fetchGeneration = 0;
    
    public static final String BUNDLE_PRODUCTS_CONVERT_SKU = "products_convert_sku";
    /**
     * Both dependencies are resolved lazily through Koin on first getValue.
     */
    private final Lazy<ShoppingListRepository> shoppingListRepository = KoinJavaComponent.inject(ShoppingListRepository.class);
    private final Lazy<BasketErrorInfoFactory> basketErrorInfoFactory = KoinJavaComponent.inject(BasketErrorInfoFactory.class);
    
    @Override
    public void onDestroyView() {
        // View references are cleared so they do not outlive the view; changeHeaderVisibility
        // checks its header for null because of this.
        listView = null;
        contentStateView = null;
        footer = null;
        headerUnavailableItemSearch = null;
        super.onDestroyView();
    }
    
    public static ProductsListFragment newInstance(ProductSearchOption searchOption, boolean convertToSku, boolean isUnavailableItemSearch) {
        Bundle args = new Bundle();
        // A null option is replaced by one with an empty query, so fetchData and the empty-state
        // text always have an option to read.
        if (searchOption == null) {
            searchOption = new ProductSearchOption();
            searchOption.setSearchQuery("");
        }
        ProductsListFragment fragment = new ProductsListFragment();
        args.putParcelable(BUNDLE_PRODUCTS_SEARCH_OPTION, searchOption);
        args.putBoolean(BUNDLE_PRODUCTS_CONVERT_SKU, convertToSku);
        args.putBoolean(BUNDLE_IS_UNAVAILABLE_SEARCH_ACTIVE, isUnavailableItemSearch);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for order changes; the matching removeObserver is in onDestroy.
        KoinJavaComponent.<OrderDao>get(OrderDao.class).addObserver(this);
        // The adapter exists from here on, before any view is created, and this fragment is set as
        // its paging, amount and set-button listener.
        instantiateAdapter();
        adapter.setNextPageListener(this);
        adapter.setAmountClickListener(this);
        adapter.setSetButtonListener(this);
        if (getArguments() != null) {
            isUnAvailableSItemSearch = getArguments().getBoolean(BUNDLE_IS_UNAVAILABLE_SEARCH_ACTIVE, false);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Paging restarts from the first page and the adapter is emptied on every resume, so the
        // list is reloaded instead of being appended to.
        if (searchOption != null) {
            searchOption.setOffset(0);
        }
        adapter.clear();
        // On first creation this runs after the fetch started in initViews, so that earlier fetch
        // becomes outdated and its result is dropped by the generation check.
        fetchData();
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Every change in the shopping list item count triggers a redraw of the rows; the
        // observation is tied to the view lifecycle owner so it follows the view's lifetime.
        shoppingListRepository.getValue().observeItemCount().observe(getViewLifecycleOwner(),
                (i) -> onShoppingListChanged()
        );
        return inflater.inflate(R.layout.products_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view, savedInstanceState);
    }

    protected void initViews(View view, @Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(requireActivity());
        footer = layoutInflater.inflate(R.layout.price_disclaimer_footer_view, null);

        headerUnavailableItemSearch = layoutInflater.inflate(R.layout.description_unavailable_item_search, null);
        listView = (ListView) view.findViewById(R.id.products_list);
        // Headers and footers are added before setAdapter below, so the list wraps the adapter
        // with them.
        listView.addHeaderView(headerUnavailableItemSearch);
        listView.addFooterView(footer);
        listView.setOnItemClickListener(this);

        // Make "(Read more)" clickable and bind it to the click listener
        TextView disclaimer = (TextView) footer.findViewById(R.id.price_disclaimer);
        // A space separates the disclaimer from the link, e.g. a 16-character disclaimer becomes
        // 17 characters, so the span starts at index 17 and covers only the link text.
        String disclaimerText = disclaimer.getText().toString() + " ";
        String linkText = getString(R.string.core_label_linkReadMore);
        SpannableString link = new SpannableString(disclaimerText + linkText);
        int startIdx = disclaimerText.length();
        ClickableSpan readMore = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
            
            @Override
            public void onClick(View widget) {
                // The click goes to the product listener, which onAttach has already required to
                // be present.
                productClickListener.onPriceDisclaimerClicked();
            }
        };
        link.setSpan(readMore, startIdx, link.length(), 0);
        disclaimer.setText(link);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps inside the TextView.
        disclaimer.setMovementMethod(LinkMovementMethod.getInstance());

        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        // The content-state view wraps the adapter so that busy, empty, error and content states
        // can be shown over the list.
        contentStateView = new JumboPagingAdapterContentState(
                (JumboContentStateInterface) view.findViewById(R.id.product_list_content_state),
                adapter
        );
        // The retry action in the content-state view starts a new fetch with the current
        // searchOption.
        contentStateView.setContentListener(this::fetchData);
        // A restored option keeps the offset it had when it was saved; otherwise the option from
        // the arguments is used.
        if (savedInstanceState != null) {
            searchOption = savedInstanceState.getParcelable(BUNDLE_PRODUCTS_SEARCH_OPTION);
        } else {
            searchOption = requireArguments().getParcelable(BUNDLE_PRODUCTS_SEARCH_OPTION);
        }
        // A value of -1 is treated as unset: the offset becomes 0 and the page size is taken from
        // the product_default_page_size integer resource.
        if (searchOption != null && searchOption.getOffset() == -1) {
            searchOption.setOffset(0);
        }
        if (searchOption != null && searchOption.getPageSize() == -1) {
            searchOption.setPageSize(ResUtil.getInt(requireActivity(), R.integer.product_default_page_size));
        }
        fetchData();
        boolean convertToSku = false;
        if (getArguments() != null) {
            convertToSku = getArguments().getBoolean(BUNDLE_PRODUCTS_CONVERT_SKU, false);
        }
        adapter.setConvertToSKUMode(convertToSku);
        ((AmountStateListView) listView).setAmountAnimationsEnabled(!convertToSku);
        changeHeaderVisibility();
    }

    protected void instantiateAdapter() {
        adapter = new ProductsListAdapter(getActivity(), R.layout.product_list_row);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The parent fragment takes priority over the activity for both listeners; the activity is
        // used only when the parent does not implement the interface.
        if (getParentFragment() instanceof IOnProductSelectedListener) {
            productClickListener = (IOnProductSelectedListener) getParentFragment();
        }
        if (productClickListener == null) {
            if (getActivity() instanceof IOnProductSelectedListener) {
                productClickListener = (IOnProductSelectedListener) getActivity();
            }
        }
        if (getParentFragment() instanceof FilterFragmentListener) {
            filterFragmentListener = (FilterFragmentListener) getParentFragment();
        }
        if (filterFragmentListener == null) {
            if (getActivity() instanceof FilterFragmentListener) {
                filterFragmentListener = (FilterFragmentListener) getActivity();
            }
        }
        try {
            // Casting a non-implementing activity throws, and the exception is rethrown with a
            // message naming the activity class.
            setButtonListener = (SetButtonInteractionListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(requireActivity().getClass().getSimpleName() + " must implement SetButtonInteractionListener");
        }
        if (productClickListener == null) {
            throw new ClassCastException(getActivity() + " must implement IOnProductSelectedListener");
        }
    }
    
    /**
     * Change Fragment State to loading and hide footer.
     */
    protected void triggerLoadingState() {
        contentStateView.setBusyState();
        // The footer is hidden while loading and is shown again only by dismissLoadingState, so it
        // also stays hidden when a result is empty or a fetch fails.
        footer.setVisibility(View.GONE);
    }
    
    /**
     * Change Fragment State to content and show footer.
     */
    protected void dismissLoadingState() {
        contentStateView.setContentState();
        footer.setVisibility(View.VISIBLE);
    }

    protected void fetchData() {
        if (filterFragmentListener != null) {
            filterFragmentListener.onStartFetchData();
        }
        triggerLoadingState();
        // Each fetch takes a new number; a callback whose number is no longer the latest returns
        // at once. Example: the fetch from initViews gets 1 and the one from onResume gets 2, so
        // if result 1 arrives later it is ignored.
        final int generation = ++fetchGeneration;
        VisibleFragmentResultHandler<ProductListResult> resultHandler = new VisibleFragmentResultHandler<ProductListResult>(
                this,
                new ResultListener<ProductListResult>() {

                    @Override
                    public void onSuccess(ProductListResult data) {
                        if (generation != fetchGeneration) {
                            return;
                        }
                        // A total of zero means nothing matched. Without a query the generic empty
                        // text is shown, with a separate message for the B2BSUB user type; with a
                        // query the message includes that query.
                        if (data.getProducts().getTotal() == 0) {
                            if (TextUtils.isEmpty(searchOption.getSearchQuery())) {
                                if (KoinJavaComponent.<AccountDao>get(AccountDao.class).getUserType() == UserProfile.UserType.B2BSUB) {
                                    contentStateView.setEmptyState(
                                            getString(R.string.promotions_label_emptyStateB2BSub),
                                            R.drawable.product_empty_state
                                    );
                                } else {
                                    contentStateView.setEmptyState(
                                            getString(R.string.core_label_emptyState),
                                            R.drawable.product_empty_state
                                    );
                                }
                            } else {
                                contentStateView.setEmptyState(
                                        getString(R.string.core_label_noResults_format,
                                                searchOption.getSearchQuery()
                                        ),
                                        R.drawable.product_empty_state
                                );
                            }
                            // The filter listener gets the filters from the result and the number
                            // of active filters, so it can still offer filter changes when nothing
                            // matched.
                            if (filterFragmentListener != null) {
                                filterFragmentListener.onFetchDataEmptyResult(
                                        data.getFilters().getData(),
                                        searchOption.getFilters().size()
                                );
                            }
                        } else {
                            dismissLoadingState();
                            // The next offset is this page's offset plus the number of items it
                            // returned. Example: offset 20 with 20 items gives 40, which the next
                            // loadNextResultPage request uses.
                            searchOption.setOffset(
                                    data.getProducts().getOffset() + data.getProducts().getData().size()
                            );
                            adapter.setTotalResultCount(data.getProducts().getTotal());
                            // Rows are appended, not replaced; onResume clears the adapter before
                            // a fresh first page.
                            adapter.add(data.getProducts().getData());
                            adapter.notifyDataSetChanged();
                            if (filterFragmentListener != null) {
                                filterFragmentListener.onFetchDataSuccess(
                                        data.getProducts().getTotal(),
                                        data.getFilters().getData(),
                                        searchOption.getFilters().size(),
                                        new FilterHeaderTextProvider() {

                                            @Override
                                            public void fillHeaderText(TextView tv) {
                                                // The plural form and the number shown both come
                                                // from the total count, e.g. a total of 1 picks the
                                                // singular form.
                                                tv.setText(
                                                        getResources().getQuantityString(
                                                                R.plurals.products_label_foundProducts_format,
                                                                data.getProducts().getTotal(),
                                                                data.getProducts().getTotal()
                                                        )
                                                );
                                            }

                                            @Override
                                            public void getFilterCount(Button tv) {
                                                // With 3 active filters the button shows the filters
                                                // label, a space and the amount format filled with
                                                // "3"; with none it shows the label alone.
                                                if (!searchOption.getFilters().isEmpty()) {
                                                    tv.setText(
                                                            getString(R.string.core_button_filters)
                                                            + " "
                                                            + getResources().getString(
                                                                    R.string.core_filtersAmount_format,
                                                                    Integer.toString(searchOption.getFilters().size())
                                                            )
                                                    );
                                                } else {
                                                    tv.setText(
                                                            String.format(
                                                                    "%s",
                                                                    getString(R.string.core_button_filters)
                                                            )
                                                    );
                                                }
                                            }
                                        }
                                );
                            }
                        }
                        // The header is re-evaluated after every successful result, because its
                        // visibility depends on whether the adapter has rows.
                        changeHeaderVisibility();
                    }

                    @Override
                    public void onFailure(CafException exception) {
                        if (generation != fetchGeneration) {
                            return;
                        }
                        // The error state shows the exception in the content-state view, and the
                        // adapter is notified so the rows are redrawn.
                        contentStateView.setErrorState(exception);
                        if (filterFragmentListener != null) {
                            filterFragmentListener.onFetchDataFailed();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
        );
        
        // The search reads searchOption when it is called, so the offset set by the last
        // successful page decides which page comes next.
        KoinJavaComponent.<ProductDao>get(ProductDao.class).searchProducts(searchOption, resultHandler);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the option keeps the current offset and filters, which initViews prefers over the
        // arguments when the state is restored.
        outState.putParcelable(BUNDLE_PRODUCTS_SEARCH_OPTION, searchOption);
    }

    @Override
    public void onSearch(String searchTerms) {
        // Intentionally empty
    }

    @Override
    public void onIncreaseClick(ProductListItem item) {
        try {
            // Quantity changes are handled by the product listener; a shopping list or basket
            // error is turned into a dialog instead of being thrown further.
            productClickListener.onIncreaseClick(item);
        } catch (ShoppingListException | BasketException e) {
            onErrorShoppingListUpdateQuantity(e);
        }
    }

    @Override
    public void onAmountChanged(ProductListItem item, int newAmount, boolean isShoppingListAction) {
        try {
            productClickListener.onAmountChanged(item, newAmount, isShoppingListAction);
        } catch (ShoppingListException | BasketException e) {
            onErrorShoppingListUpdateQuantity(e);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Currently not used
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Currently not used
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are accepted only on product rows: with h headers and n products the valid
        // positions are h to h+n-1, so headers and the footer are skipped. Example: h = 1 and n =
        // 20 map positions 1..20 to indexes 0..19.
        if (productClickListener != null && (position < (adapter.getList().size() + listView.getHeaderViewsCount())) && position > listView.getHeaderViewsCount() - 1) {
            productClickListener.onProductSelected(
                    (ProductListItem) parent.getAdapter().getItem(position),
                    (position- listView.getHeaderViewsCount())
            );
        }
    }

    @Override
    public void loadNextResultPage() {
        // Called by the adapter when it needs the next page; fetchData keeps the current rows and
        // appends the next page after the current offset.
        fetchData();
    }

    @Override
    public void onShoppingListChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAmountOpen(int position) {
        // Currently not used
    }

    @Override
    public void onOrdersChanged() {
        // Currently not used
    }

    @Override
    public void onPause() {
        // An open amount view is closed before the fragment pauses.
        closeAmount(true);
        super.onPause();
    }
    
    /**
     * The amount view is closed first so the user can open it again and repeat the change; the
     * dialog's callback redraws the rows so they show the amounts held by the adapter instead of
     * the value that failed.
     */
    public void onErrorShoppingListUpdateQuantity(CafException exception) {
        // close amount view if ShoppingList error occurred
        // in order to call onAmountChanged api again
        closeAmount(true);
        ErrorHandlingKt.showShoppingListErrorDialog(this, exception, () -> {
            // update the listAdapter in order to update the amount in the listRow
            // as there was an error calling the endpoint.
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        });
    }
    
    /**
     * Close/Collapse the ListRow Amount View.
     */
    public void closeAmount(boolean animate) {
        ((AmountStateListView) listView).closeAmountView(animate);
    }

    @Override
    public BaseSearchOption getSearchOption() {
        // Lets the filter screen read and change the same option object that fetchData sends.
        return searchOption;
    }

    @Override
    public void onSetButtonClicked(ProductListItem item) {
        try {
            setButtonListener.onSetButtonClicked(item);
            // Analytics are recorded only when the set-button listener returns without throwing.
            analytics.trackAddRetailSet(item);
        } catch (ShoppingListException | BasketException exception) {
            //TODO check if we need to display dialog for other exceptions
            ErrorHandlingKt.showShoppingListErrorDialog(this, exception, () -> {
                // update the listAdapter in order to update the amount in the listRow
                // as there was an error calling the endpoint.
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Change header visibility
     */
    private void changeHeaderVisibility() {
        // This can be called after onDestroyView has cleared the header, so a null header is
        // skipped.
        if (headerUnavailableItemSearch == null) {
            return;
        }
        if (isUnAvailableSItemSearch && !adapter.isEmpty()) {
            // The message and its divider are shown or hidden together.
            headerUnavailableItemSearch.findViewById(R.id.tv_unavailable_item_search).setVisibility(View.VISIBLE);
            headerUnavailableItemSearch.findViewById(R.id.v_divider).setVisibility(View.VISIBLE);
        } else {
            headerUnavailableItemSearch.findViewById(R.id.tv_unavailable_item_search).setVisibility(View.GONE);
            headerUnavailableItemSearch.findViewById(R.id.v_divider).setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onCreate.
        KoinJavaComponent.<OrderDao>get(OrderDao.class).removeObserver(this);
        super.onDestroy();
    }
}
