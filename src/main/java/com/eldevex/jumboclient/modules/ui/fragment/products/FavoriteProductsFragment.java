/*
 * Lists the user's favourite products with a price disclaimer footer and empty, content and error
 * states. The adapter is built once in onCreate. onCreateView attaches it and observes the
 * shopping list module. onViewCreated builds the content state and the disclaimer link, subscribes
 * to the favourite products DAO and syncs favourites for logged-in users. fetchData runs on
 * onStart, on retry and on next-page requests. Results arrive through onFavoriteChanged or
 * onFavoriteError and replace the adapter's contents. Row amount changes go to the host activity,
 * shopping list changes only redraw rows, and onDetach removes both observers.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter;
import com.eldevex.jumboclient.application.ui.views.amountview.AmountStateListView;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboPagingAdapterContentState;
import com.eldevex.jumboclient.modules.AccountModule;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.eldevex.jumboclient.modules.domain.dao.products.listener.FavoriteProductListener;
import com.eldevex.jumboclient.modules.domain.dao.products.result.FavouriteProducts;
import com.eldevex.jumboclient.modules.domain.data.products.Product;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.error.ShoppingListException;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListListener;
import com.eldevex.jumboclient.modules.ui.adapter.products.ProductsListAdapter;
import com.eldevex.jumboclient.modules.ui.classwiring.products.ProductClassWiring;

import java.util.List;

public class FavoriteProductsFragment extends BaseAnalyticsFragment implements AdapterView.OnItemClickListener,
        AbstractPageListAdapter.PageListAdapterListener, ProductsListAdapter.OnAmountListener, ShoppingListListener,
    FavoriteProductListener{

    protected AmountStateListView listView;
    private ProductsListAdapter adapter;
    private JumboPagingAdapterContentState contentState;
    private IOnProductSelectedListener productClickListener;
    private ShoppingListModule slModule;
    private TextView header;
    private View priceDisclamerView;
    /**
     * Holds the latest response from onFavoriteChanged.
     */
    private FavouriteProducts productFavourites;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter exists before any view, so the listeners set here last across calls to
        // onCreateView, which reuses the same adapter.
        adapter = new ProductsListAdapter(getActivity(), R.layout.product_list_row);
        adapter.setNextPageListener(this);
        adapter.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View content = inflater.inflate(R.layout.favorite_products_fragment, container, false);
        // Inflated without a parent so it can be added as a list footer; its text gets a link in
        // onViewCreated.
        priceDisclamerView = inflater.inflate(R.layout.price_disclaimer_footer_view, null);
        header = (TextView)content.findViewById(R.id.product_favorite_header);

        adapter.setAmountClickListener(this);
        listView = (AmountStateListView)content.findViewById(R.id.list_products);
        listView.setFooterDividersEnabled(true);
        listView.setFadingEdgeLength(0);
        listView.setOnItemClickListener(this);
        // The footer is added before setAdapter, which older ListView versions require.
        listView.addFooterView(priceDisclamerView);
        listView.setAdapter(adapter);

        // The module lookup may return null, in which case shopping list changes are not observed.
        slModule = (ShoppingListModule)CafClassWiring.getModuleProvider().getModule("ShoppingList");
        if( slModule != null)
            slModule.addObserver(this);

        return content;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView readMorePriceDisclaimer = (TextView) priceDisclamerView.findViewById(R.id.price_disclaimer);
        // The trailing space separates the disclaimer from the link text; e.g. a 16-character
        // disclaimer plus the space puts startTerms at 17, so the span covers from index 17 to the
        // end.
        String priceDisclaimerText = readMorePriceDisclaimer.getText().toString() + " ";
        String readMoreText = getString(R.string.core_label_linkReadMore);
        SpannableString priceDisclamerSpannable = new SpannableString(priceDisclaimerText+readMoreText);
        int startTerms = priceDisclaimerText.length();

        contentState = new JumboPagingAdapterContentState((JumboContentStateInterface)view.findViewById(R.id.favourite_products_content_state), adapter);
        contentState.setContentListener( new JumboContentStateInterface.ContentStateListener() {
            @Override
            public void onRetry() {
                fetchData();
            }
        });

        // Only the read-more part is clickable and underlined, and a click goes to the host
        // activity.
        priceDisclamerSpannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                productClickListener.onPriceDisclaimerClicked();
            }
        }, startTerms, priceDisclamerSpannable.length(), 0);

        readMorePriceDisclaimer.setText(priceDisclamerSpannable);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        readMorePriceDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());

        // The DAO observer is added here and removed in onDetach.
        ProductClassWiring.getFavouriteProductDao().addObserver(this);

        AccountModule accountModule = (AccountModule) CafClassWiring.getModuleProvider().getModule("Accounts");
        // Favourites are synced only for a logged-in account.
        if (accountModule.isLoggedIn()){
            ProductClassWiring.getFavouriteProductDao().syncFavourites();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated has created contentState; the adapter starts without items, so
        // this shows the empty state until data arrives.
        setEmptyState();
    }

    public void fetchData() {
        // Returns nothing; this fragment gets favourites only through the DAO observer callbacks.
        ProductClassWiring.getFavouriteProductDao().getFavourites();
    }

    @Override
    public void loadNextResultPage() {
        fetchData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fetching on every onStart refreshes the list whenever the screen becomes visible again.
        fetchData();
    }

    @Override
    public void onPause() {
        // An open amount editor is collapsed before the fragment pauses.
        closeAmount(true);
        super.onPause();
    }

    public void setEmptyState() {
        if (adapter.getCount() == 0){
            contentState.setEmptyState(getString(R.string.products_label_emptyStateFavorites),
                    R.drawable.myjumbo_view_emptystate_favorites_normal);
        }
        else
            contentState.setContentState();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (productClickListener != null){
            // The footer was added without data, so clicking it yields a null item and is ignored
            // here.
            Object item = parent.getAdapter().getItem(position);
            if (item != null) {
                productClickListener.onProductSelected((Product) item);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails at attach time with a message
            // naming the activity.
            productClickListener = (IOnProductSelectedListener) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement IOnProductSelectedListener");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Both observers added in onCreateView and onViewCreated are removed here.
        ProductClassWiring.getFavouriteProductDao().removeObserver(this);
        if(slModule != null) {
            slModule.removeObserver(this);        }
    }


    @Override
    public void onAmountOpen(int position) {
        // by now we don't need such a event
    }

    @Override
    public void onIncreaseClick(Product product) {
        try {
            // Only increase can throw ShoppingListException here; the editor is then collapsed and
            // an error dialog shown, while decrease and unit change are forwarded without
            // catching.
            productClickListener.onIncreaseClick(product);
        } catch(ShoppingListException e) {
            onErrorShoppingListUpdateQuantity(e);
        }
    }

    @Override
    public void onDecreaseClick(Product product) {
        productClickListener.onDecreaseClick(product);
    }

    @Override
    public void onUnitChange(Product product, QuantityUnit quantity) {
        productClickListener.onUnitChange(product, quantity);
    }

    @Override
    public void onShoppingListChanged() {
        // Rows are redrawn so their amounts follow shopping list changes.
        adapter.notifyDataSetChanged();
    }

    public void closeAmount(boolean animate) {
        listView.closeAmountView(animate);
    }

    private void showShoppingListErrorDialog(ShoppingListException exception) {
        // Pressing OK in the dialog redraws the rows.
        JumboErrorDialogOkFragment errorDialogFragment = slModule.getErrorDialogInfo(exception,
                new JumboErrorDialogOkFragment.ErrorDialogListener() {
                    @Override
                    public void onOk(DialogInterface dialog, CafException exception) {
                        adapter.notifyDataSetChanged();
                    }
                });

        // Skipped when the activity is finishing; commitAllowingStateLoss lets the dialog be added
        // even after the activity state has been saved.
        if (!getActivity().isFinishing()){
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .add(errorDialogFragment, "errordialog")
                    .commitAllowingStateLoss();
        }
    }

    public void onErrorShoppingListUpdateQuantity(ShoppingListException e) {
        // hiding expanded element.
        closeAmount(true);
        showShoppingListErrorDialog(e);
    }

    @Override
    public void onFavoriteChanged(FavouriteProducts response) {

        productFavourites = response;
        List<Product> products = productFavourites.getFavourites().getFavouriteData().getFavourites();
        // The adapter is cleared first, so each response replaces the list and does not add to it.
        adapter.clear();
        if (products.size() > 0) {
            contentState.setContentState();
            // The total is set to the number of loaded items, so the adapter sees every item as
            // already loaded; e.g. 12 favourites give a total of 12 and the plural header is
            // formatted with 12.
            adapter.setTotalResultCount(products.size());
            adapter.setList(products);
            adapter.notifyDataSetChanged();
            header.setText(getResources().getQuantityString(R.plurals.products_label_foundProducts_format, products.size(), products.size()));
        }
        else{
            // With the adapter just cleared, setEmptyState sees a count of zero and shows the
            // favourites empty state.
            setEmptyState();
        }
    }

    @Override
    public void onFavoriteError(CafException exception) {
        contentState.setErrorState(exception);
    }

    /**
     * Same as closeAmount(true).
     */
    public void closeAmountView(){
        listView.closeAmountView(true);
    }

}
