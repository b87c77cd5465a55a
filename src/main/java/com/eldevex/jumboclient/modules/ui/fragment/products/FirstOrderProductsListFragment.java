/*
 * Shows a paged list of products for a first order, fetched by product tag through the product
 * finder DAO, with a header row and a price-disclaimer footer. onCreate takes the search option
 * from the saved state or the arguments and builds the adapter. onViewCreated wires the list, the
 * content-state view and the disclaimer link, fills in an unset offset and page size, and starts
 * the first fetch. Each successful fetch moves the option's offset past the items received, and
 * the adapter asks for more through loadNextResultPage, which fetches again. Amount, increase and
 * set-button events go to the listeners found in onAttach, and shopping-list or basket failures
 * end in an error dialog.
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
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.service.ResultListener;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter;
import com.eldevex.jumboclient.application.ui.resulthandler.VisibleFragmentResultHandler;
import com.eldevex.jumboclient.application.ui.views.amountview.AmountStateListView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboPagingAdapterContentState;
import com.eldevex.jumboclient.modules.ECommerceModule;
import com.eldevex.jumboclient.modules.ui.adapter.products.ProductsListAdapter;
import com.eldevex.jumboclient.modules.ui.view.autosuggest.SearchTypefaceEditText;
import com.obdalio.base.utils.ResUtil;
import com.obdalio.basketlegacy.classwiring.products.ProductClassWiring;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.manager.ShoppingListListener;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.EComManagerListener;
import com.obdalio.legacy.ui.R;
import com.obdalio.product.dao.result.ProductListResult;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.basket.errors.BasketErrorInfoFactory;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.services.product.data.QuantityUnit;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class FirstOrderProductsListFragment extends BaseAnalyticsFragment implements DetailToolbarProvider, AbstractPageListAdapter.PageListAdapterListener, SearchTypefaceEditText.OnSearchQuery, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, ProductsListAdapter.OnAmountListener, ShoppingListListener, EComManagerListener, ProductsListAdapter.SetButtonListener {

    /**
     * The same key is used in the arguments and in the saved state, so onCreate can read the
     * option from either bundle.
     */
    private static final String BUNDLE_SEARCHOPTION = "bundle_searchoption";
    private ProductsListAdapter adapter;
    private IOnProductSelectedListener productClickListener;
    private ProductSearchOption searchOption;
    /**
     * Holds the last result received and is replaced on each successful fetch.
     */
    private ProductListResult listResult;
    private ECommerceModule ecomModule;
    private JumboContentStateInterface contentStateView;
    private View priceDisclaimerView;
    private SetButtonInteractionListener setButtonInteractionListener;
    private View listHeader;
    private ListView listView;
    /**
     * Resolved through Koin only when getValue is called, which happens when an error dialog is
     * built.
     */
    private Lazy<BasketErrorInfoFactory> basketErrorInfoFactory = KoinJavaComponent.inject(BasketErrorInfoFactory.class);

    /**
     * Creates a new instance of the first order products list fragment
     */
    public static FirstOrderProductsListFragment newInstance(final ProductSearchOption option) {
        Bundle args = new Bundle();
        FirstOrderProductsListFragment fragment = new FirstOrderProductsListFragment();
        args.putParcelable(BUNDLE_SEARCHOPTION, option);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The module may be null, so the observer is added only when it exists; onDestroy removes
        // it under the same check.
        ecomModule = (ECommerceModule) CafClassWiring.getModuleProvider().getModule("ecommerce");
        if (ecomModule != null) {
            ecomModule.addObserver(this);
        }

        // Saved state wins over the arguments. The restored option's offset is reset to 0 because
        // the recreated fragment starts with a new, empty adapter and fetches from the start.
        if (savedInstanceState == null) {
            searchOption = getArguments().getParcelable(BUNDLE_SEARCHOPTION);
        } else {
            searchOption = savedInstanceState.getParcelable(BUNDLE_SEARCHOPTION);
            searchOption.setOffset(0);
        }

        // The fragment is the adapter's listener for next-page requests, amount clicks and
        // set-button clicks, so paging and quantity changes all come back through this class.
        adapter = new ProductsListAdapter(getActivity(), R.layout.product_list_row);
        adapter.setNextPageListener(this);
        adapter.setAmountClickListener(this);
        adapter.setSetButtonListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent so that onViewCreated can add it as a ListView header; it must
        // exist before onViewCreated runs.
        listHeader = inflater.inflate(R.layout.first_order_product_list_header, null);
        return inflater.inflate(R.layout.first_order_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        priceDisclaimerView = LayoutInflater.from(getActivity()).inflate(R.layout.price_disclaimer_footer_view, null);

        listView = (ListView) view.findViewById(R.id.first_order_products_list);
        // The header shifts every adapter position by the header count, which onItemClick has to
        // account for.
        listView.addHeaderView(listHeader);
        listView.addFooterView(priceDisclaimerView);
        listView.setOnItemClickListener(this);

        // A trailing space is added to the text so it is set apart from the read-more label that
        // follows.
        final TextView priceDisclaimerText = priceDisclaimerView.findViewById(R.id.price_disclaimer);

        // Set a clickable span on just the read more text
        final String disclaimerString = priceDisclaimerText.getText().toString() + " ";
        final String stringReadMore = this.getString(R.string.core_label_linkReadMore);
        final SpannableString str = new SpannableString(disclaimerString + stringReadMore);

        // The span starts right after the disclaimer and the space, so only the read-more label is
        // clickable; for a disclaimer of 15 characters the span runs from index 16 to the end.
        final int spanStartIndex = disclaimerString.length();

        str.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(final View widget) {
                // onAttach throws when no IOnProductSelectedListener is found, so the listener is
                // set by the time the link can be clicked.
                productClickListener.onPriceDisclaimerClicked();
            }
        }, spanStartIndex, str.length(), 0);

        priceDisclaimerText.setText(str);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        priceDisclaimerText.setMovementMethod(LinkMovementMethod.getInstance());

        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        // The content-state view is tied to the adapter, and its content listener runs fetchData
        // again, for example on retry.
        contentStateView = new JumboPagingAdapterContentState((JumboContentStateInterface) view.findViewById(R.id.first_order_list_content_state),
                adapter);
        contentStateView.setContentListener(this::fetchData);

        //start fetching data
        if (searchOption != null && searchOption.getOffset() == -1) {
            searchOption.setOffset(0);
        }

        if (searchOption != null && searchOption.getPageSize() == -1) {
            searchOption.setPageSize(ResUtil.getInt(getActivity(), R.integer.product_default_page_size));
        }

        fetchData();
    }

    @Override
    public View getToolBarContent(Context context, ViewGroup identifier, View backgroundView) {
        ViewGroup toolbarContent = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.detail_navigation_toolbar_title, identifier, false);

        TextView textView = ((TextView) toolbarContent.findViewById(R.id.toolbar_title));

        textView.setText(context.getString(R.string.myJumbo_titel_firstOrderHeader));

        return toolbarContent;
    }

    @Override
    public View getOverlayContent(Context context, ViewGroup identifier, View backgroundView) {
        return null;
    }

    /**
     * With an empty product tag no request is made and the empty state is shown. Otherwise the
     * busy state is shown and the result comes back through a VisibleFragmentResultHandler that
     * wraps the listener together with this fragment.
     */
    protected void fetchData() {

        if (searchOption.getProductTag().isEmpty()){
            // Stop the call if a tag was not declared
            contentStateView.setEmptyState(getString(R.string.core_label_emptyState), R.drawable.product_empty_state);
        } else {

            triggerLoadingState();

            VisibleFragmentResultHandler<ProductListResult> listener = new VisibleFragmentResultHandler<ProductListResult>(this, new ResultListener<ProductListResult>() {
                @Override
                public void onSuccess(ProductListResult result) {
                    listResult = result;

                    // A null result, a total of 0 or a page with no items all lead to the empty
                    // state, on a later page as well as on the first.
                    if (listResult == null || listResult.getProducts().getTotal() == 0 || listResult.getProducts().getData().size() == 0) {

                        // Display empty state if the response object is empty or the called result returns a count of size equals/less zero
                        if (TextUtils.isEmpty(searchOption.getSearchQuery())) {
                            contentStateView.setEmptyState(getString(R.string.core_label_emptyState), R.drawable.product_empty_state);
                        } else {
                            contentStateView.setEmptyState(getString(R.string.core_label_noResults_format, searchOption.getSearchQuery()), R.drawable.product_empty_state);
                        }

                    } else {

                        // Valid data: dismiss the loading state and proceed with setting the adapter data.
                        dismissLoadingState();

                        // The next request starts after the items just received: offset 20 plus 20
                        // items gives offset 40.
                        searchOption.setOffset(listResult.getProducts().getOffset() + listResult.getProducts().getData().size());
                        // The total count is given to the adapter before the new page is appended.
                        adapter.setTotalResultCount(listResult.getProducts().getTotal());
                        adapter.add(listResult.getProducts().getData());

                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(CafException cause) {
                    // The error state replaces the busy state, and the adapter is refreshed so the
                    // list redraws.
                    contentStateView.setErrorState(cause);
                    adapter.notifyDataSetChanged();
                }
            });
            ProductClassWiring.getProductFinderDao().searchProducts(searchOption, listener);
        }
    }

    /**
     * The disclaimer footer is hidden while loading and shown again only once content arrives.
     */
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

        //Get product interaction listener
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof IOnProductSelectedListener) {
                productClickListener = (IOnProductSelectedListener) getParentFragment();
            }
        }

        //Try to get it from parent activity
        if (productClickListener == null) {
            if (getActivity() instanceof IOnProductSelectedListener) {
                productClickListener = (IOnProductSelectedListener) getActivity();
            }
        }

        if (productClickListener == null) {
            throw new ClassCastException(getActivity().toString() + " must implement IOnProductSelectedListener");
        }

        // The set-button listener must be the activity; a failed cast is rethrown with the
        // context's class name in the message.
        try {
            setButtonInteractionListener = (SetButtonInteractionListener) getActivity();
        } catch (final ClassCastException ignored) {
            throw new ClassCastException(context.getClass().getSimpleName() + " must implement " + SetButtonInteractionListener.class.getSimpleName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (ecomModule != null) {
            ecomModule.removeObserver(this);
        }
    }

    @Override
    public void onIncreaseClick(ProductListItem product) {
        // Shopping-list and basket errors are handled as CafException: the open amount view is
        // closed and an error dialog is shown.
        try {
            productClickListener.onIncreaseClick(product);
        } catch (ShoppingListException | BasketException e) {
            onErrorShoppingListUpdateQuantity(e);
        }
    }

    @Override
    public void onAmountChanged(ProductListItem product, int amount, boolean isAdd) {
        // Forwards the amount change and handles its failures in the same way as onIncreaseClick.
        try {
            productClickListener.onAmountChanged(product, amount, isAdd);
        } catch (ShoppingListException | BasketException e) {
            onErrorShoppingListUpdateQuantity(e);
        }
    }

    @Override
    public void onSearch(String query) {
        // not supported
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (productClickListener != null) {
            // Calculate the click position with the param position (index in adapter including the headerview) and substracting by the header items.
            if (position < adapter.getList().size() + listView.getHeaderViewsCount() && position > listView.getHeaderViewsCount() - 1) {
                // parent.getAdapter() returns the ListView's adapter, which wraps the headers, so
                // getItem takes the raw position; the listener also receives the raw position.
                productClickListener.onProductSelected(((ProductListItem) parent.getAdapter().getItem(position)), position);
            }
        }
    }

    @Override
    public void loadNextResultPage() {
        // Depends on onSuccess having moved the offset forward, so the next call fetches the
        // following page.
        fetchData();
    }

    @Override
    public void onShoppingListChanged() {
        // Redraws the rows so they show the changed shopping list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAmountOpen(int position) {
    }

    @Override
    public void onPause() {
        // Closes any open amount view, with animation, before the fragment pauses.
        closeAmount(true);
        super.onPause();
    }

    @Override
    public void onOrdersChanged() {
    }

    /**
     * Closes the amount view before showing the error, so the user does not keep editing a
     * quantity that failed.
     */
    public void onErrorShoppingListUpdateQuantity(CafException exception) {
        closeAmount(true);
        showShoppingListErrorDialog(exception);
    }

    private void showShoppingListErrorDialog(CafException e) {
        // The adapter is refreshed before the dialog is shown and again when it is dismissed.
        adapter.notifyDataSetChanged();
        final JumboErrorDialogOkFragment alertDialog = JumboErrorDialogOkFragment.newInstance(basketErrorInfoFactory.getValue().create(e),
                ((dialog, which) -> adapter.notifyDataSetChanged()));
        // No dialog is added while the activity is finishing; commitAllowingStateLoss lets it be
        // added even after state has been saved.
        if (!requireActivity().isFinishing()) {
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .add(alertDialog, "errordialog")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Close the current opened amount item
     *
     * @param animated whether closing the amount view is animated
     */
    public void closeAmount(boolean animated) {
        // The layout's list view must be an AmountStateListView, or this cast throws.
        AmountStateListView ambList = (AmountStateListView) listView;
        ambList.closeAmountView(animated);
    }

    @Override
    public void onPickupPointChanged() {
        // The offset is reset and the adapter cleared before fetching, so the new results replace
        // the old list instead of being appended to it.
        searchOption.setOffset(0);
        adapter.clear();
        fetchData();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The offset is left as is, so a fragment that keeps running after the save goes on with
        // the next page. It is reset to 0 on restore.
        outState.putParcelable(BUNDLE_SEARCHOPTION, searchOption);
    }

    @Override
    public void onSetButtonClicked(final ProductListItem productListItem) {
        try {
            setButtonInteractionListener.onSetButtonClicked(productListItem);
            // Tracking runs only when the listener call did not throw.
            analytics.trackAddRetailSet(productListItem);
        } catch (final ShoppingListException | BasketException e) {
            showShoppingListErrorDialog(e);
        }
    }
}
