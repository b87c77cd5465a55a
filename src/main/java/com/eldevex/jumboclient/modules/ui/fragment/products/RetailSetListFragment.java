/*
 * Shows the products of one retail set, passed in as a Parcelable argument, in a list whose height
 * is set to fit all its rows, with a price-disclaimer footer ending in a clickable "read more"
 * link. onAttach finds an IOnProductSelectedListener in the parent fragment or the activity, and
 * amount clicks, row clicks and the disclaimer link are all handed to it. onCreate builds the
 * adapter and registers with the ecommerce module, which onDestroy undoes. onViewCreated then
 * reads the argument, fills the adapter once and measures the list. Basket line-count changes and
 * shopping-list callbacks only redraw the rows, while basket or shopping-list errors from an
 * increase close the amount view and show an error dialog.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.content.Context;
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter;
import com.eldevex.jumboclient.application.ui.views.amountview.AmountStateListView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboPagingAdapterContentState;
import com.eldevex.jumboclient.modules.ECommerceModule;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.eldevex.jumboclient.modules.ui.adapter.products.ProductsListAdapter;
import com.obdalio.base.logger.Log;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.manager.ShoppingListListener;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.EComManagerListener;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.services.basket.errors.BasketErrorInfoFactory;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.services.product.data.QuantityUnit;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class RetailSetListFragment extends BaseAnalyticsFragment
        implements AbstractPageListAdapter.PageListAdapterListener, ProductsListAdapter.OnAmountListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, EComManagerListener, ShoppingListListener {
    /**
     * Set in onAttach, from the parent fragment first and the activity second; onAttach throws if
     * neither implements the interface, so it is non-null afterwards.
     */
    private IOnProductSelectedListener productClickListener;
    private ECommerceModule ecomModule;
    private ShoppingListModule slModule;
    private ProductsListAdapter adapter;
    /**
     * Filled in onViewCreated from the argument; null when the argument or the set is missing, and
     * then updateList shows nothing.
     */
    private List<ProductListItem> containedProducts;
    /**
     * Resolved by Koin on the first getValue call, not at construction.
     */
    private final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);
    private ListView listView;
    private Lazy<BasketErrorInfoFactory> basketErrorInfoFactory = KoinJavaComponent.inject(BasketErrorInfoFactory.class);


    /**
     * Stores the set under the key "Product", the same key onViewCreated reads back; arguments
     * survive fragment recreation, unlike constructor fields.
     */
    public static RetailSetListFragment newInstance(ProductListItem retailSet) {
        RetailSetListFragment f = new RetailSetListFragment();
        Bundle args = new Bundle();
        args.putParcelable("Product", retailSet);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The module lookup may return null, so registration is guarded; onDestroy removes the
        // same observer under the same check.
        ecomModule = (ECommerceModule) CafClassWiring.getModuleProvider().getModule("ecommerce");
        if (ecomModule != null) {
            ecomModule.addObserver(this);
        }

        slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
        // Created here, before any view exists, so onViewCreated and all callbacks can rely on a
        // non-null adapter.
        adapter = new ProductsListAdapter(getActivity(), R.layout.product_list_row);
        adapter.setNextPageListener(this);
        adapter.setAmountClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed; each
        // change of the basket line count only redraws the rows.
        shoppingBasket.getValue().getNumberOfLinesInBasketListener().observe(getViewLifecycleOwner(), quantity -> {
            onShoppingListChanged();
        });

        return inflater.inflate(R.layout.retailset_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments or a missing product give a null list, which updateList treats as
        // nothing to show.
        ProductListItem retailSet = getArguments() != null ? (ProductListItem) getArguments().getParcelable("Product") : null;
        containedProducts = retailSet != null ? retailSet.getRetailSetProducts() : null;

        //setup footer
        View footer = LayoutInflater.from(getActivity()).inflate(R.layout.price_disclaimer_footer_view, null);
        // The footer is added before the adapter is set below, the order that older ListView
        // versions require.
        listView = view.findViewById(R.id.contained_products_list);
        listView.addFooterView(footer);
        listView.setOnItemClickListener(this);
        TextView textView = footer.findViewById(R.id.price_disclaimer);
        String disclaimerText = textView.getText().toString() + " ";
        String linkText = getString(R.string.core_label_linkReadMore);
        SpannableString ss = new SpannableString(disclaimerText + linkText);
        // The span starts right after the disclaimer and its trailing space, so only the appended
        // link text is clickable; a 20-character disclaimer puts the link at index 21 through the
        // end.
        int startIndexOfLink = disclaimerText.length();
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                productClickListener.onPriceDisclaimerClicked();
            }
        }, startIndexOfLink, ss.length(), 0);

        textView.setText(ss);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        //setup views
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        // The content state wraps the same adapter, and its content listener refills the list
        // through updateList.
        JumboPagingAdapterContentState contentState = new JumboPagingAdapterContentState((JumboContentStateInterface) view.findViewById(R.id.contained_product_content_state), adapter);
        contentState.setContentListener(() -> updateList());
        updateList();
        // Run after the adapter is filled, so the computed height covers every product row plus
        // the footer.
        setListViewHeightBasedOnChildren(listView);
    }

    /**
     * Sets the total count to the set size and adds the products only while the adapter is empty,
     * so repeated calls from the content-state listener do not duplicate rows.
     */
    private void updateList() {
        if (containedProducts == null) {
            return;
        }
        adapter.setTotalResultCount(containedProducts.size());
        if (adapter.getList() == null || adapter.getList().isEmpty()) {
            adapter.add(containedProducts);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listening parent fragment takes precedence over the activity.
        if (getParentFragment() instanceof IOnProductSelectedListener) {
            productClickListener = (IOnProductSelectedListener) getParentFragment();
        }

        if (productClickListener == null) {
            if (getActivity() instanceof IOnProductSelectedListener) {
                productClickListener = (IOnProductSelectedListener) getActivity();
            }
        }

        if (productClickListener == null) {
            // The message names the activity even though the parent fragment was checked as well.
            throw new ClassCastException(getActivity().getClass().getSimpleName() + " must implement IOnProductSelectedListener");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ecomModule != null) {
            ecomModule.removeObserver(this);
        }
    }

    /**
     * Called by the adapter for further pages; left empty because all contained products are added
     * at once.
     */
    @Override
    public void loadNextResultPage() {
        //no paging for retailSet
    }

    @Override
    public void onIncreaseClick(final ProductListItem item) {
        // Only the increase path catches these checked exceptions; they close the open amount view
        // and show an error dialog.
        try {
            productClickListener.onIncreaseClick(item);
        } catch (ShoppingListException | BasketException e) {
            onErrorShoppingListUpdateQuantity(e);
        }
    }

    @Override
    public void onDecreaseClick(final ProductListItem item) {
        productClickListener.onDecreaseClick(item);
    }

    @Override
    public void onUnitChange(ProductListItem product, QuantityUnit quantityUnit) {
        productClickListener.onUnitChange(product, quantityUnit);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions include header views, so only the range from the header count up to headers
        // plus products is accepted, skipping headers and the footer; with no headers and 3
        // products, positions 0–2 pass and 3, the footer, is ignored.
        if (productClickListener != null && position < adapter.getList().size() + listView.getHeaderViewsCount() && position > listView.getHeaderViewsCount() - 1) {
            final ProductListItem item = (ProductListItem) adapterView.getAdapter().getItem(position);
            productClickListener.onProductSelected(item, position);
        }
    }

    /**
     * Closes the amount view first, then shows the error dialog built from the exception.
     */
    public void onErrorShoppingListUpdateQuantity(CafException e) {
        closeAmount(true);
        showShoppingListErrorDialog(e);

    }

    /**
     * Casts the list to AmountStateListView, so the layout's list must be of that type; the
     * announce flag is passed straight through.
     */
    public void closeAmount(boolean announce) {
        ((AmountStateListView) listView).closeAmountView(announce);
    }

    private void showShoppingListErrorDialog(CafException e) {
        // Rows are redrawn before the dialog is shown and again when its button is pressed.
        adapter.notifyDataSetChanged();
        JumboErrorDialogOkFragment fragment = JumboErrorDialogOkFragment.newInstance(
                basketErrorInfoFactory.getValue().create(e),
                (dialog, which) -> adapter.notifyDataSetChanged());

        // No dialog is added while the activity is finishing; commitAllowingStateLoss still adds
        // it after state has been saved.
        if (!getActivity().isFinishing()) {
            getActivity().getSupportFragmentManager().beginTransaction().add(fragment, "errordialog").commitAllowingStateLoss();
        }
    }

    @Override
    public void onPickupPointChanged() {
        //noop
    }

    @Override
    public void onShoppingListChanged() {
        // Shared by the basket line-count observer and the shopping-list callback; it only redraws
        // rows with the current data.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onOrdersChanged() {
        //noop
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        //noop
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //noop
    }

    @Override
    public void onAmountOpen(int position) {
        //noop
    }

    /**
     * Sums the measured height of each adapter row and adds one divider between each pair, then
     * sets that as the list height; 3 rows of 100 px with 2 px dividers give 300 + 2 × 2 = 304.
     * Since a footer was added, the list's adapter wraps the product adapter and its count
     * includes the footer row.
     */
    private void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            Log.w(RetailSetListFragment.class.getSimpleName(), "list adapter is null");
            return;
        }

        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // The previous row view is passed back as convertView, so the adapter may reuse one
            // view for every measurement.
            view = listAdapter.getView(i, view, listView);
            if (i == 0) {
                // Layout params are set only on the first view; later rows may be handed that same
                // view back and keep them.
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);

    }

}
