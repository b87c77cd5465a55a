/*
 * Lists the products of one collection in pages of PAGE_SIZE and lets the user change their
 * amounts in the shared shopping basket. newInstance stores the collection fields as arguments,
 * and onCreate reads them back. onViewCreated wires the adapter, the clickable disclaimer footer
 * and a basket observer; onActivityCreated resets offset and loads the first page. fetchData
 * searches by filter plus category when both exist, otherwise by the collection id as product tag,
 * then appends the results and advances offset. The adapter's next-page callback calls fetchData
 * again. The host activity must implement ICollectionDetails and SetButtonInteractionListener,
 * which onAttach checks.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.adapter.AbstractPageListAdapter;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboPagingAdapterContentState;
import com.eldevex.jumboclient.modules.ui.adapter.products.ProductsListAdapter;
import com.obdalio.basketlegacy.classwiring.products.ProductClassWiring;
import com.obdalio.basketlegacy.domain.data.products.Collection;
import com.obdalio.basketlegacy.domain.data.products.ProductCategory;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.manager.ShoppingListListener;
import com.obdalio.services.filter.FilterItem;
import com.obdalio.legacy.ui.R;
import com.obdalio.product.dao.result.ProductListResult;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.services.basket.errors.BasketErrorInfoFactory;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.services.product.data.QuantityUnit;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class CollectionDetailsFragment extends AbstractCollectionDetailsFragment implements
        AbstractPageListAdapter.PageListAdapterListener, ProductsListAdapter.OnAmountListener, ShoppingListListener, AdapterView.OnItemClickListener, ProductsListAdapter.SetButtonListener {
  private ProductsListAdapter productListAdapter;
  private ICollectionDetails  mListener;
  /**
   * Koin lazy injection; the basket is resolved on the first getValue call.
   */
  private final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);
  private SetButtonInteractionListener setButtonInteractionListener;
  private Lazy<BasketErrorInfoFactory> basketErrorInfoFactory = KoinJavaComponent.inject(BasketErrorInfoFactory.class);

  /**
   * Callbacks the host activity must provide for disclaimer taps and product selection.
   */
  public interface ICollectionDetails {
    void onPriceDisclaimerClicked();
    void onProductSelected(final ProductListItem aProductListItem, final int aPosition);
  }

  /**
   * Filter and category ids may be null, in which case fetchData falls back to the product-tag
   * search.
   */
  public static CollectionDetailsFragment newInstance(Collection aOffer) {

    CollectionDetailsFragment fragment = new CollectionDetailsFragment();
    Bundle bundle = new Bundle();
    bundle.putString(EXTRA_COLLECTION_ID, aOffer.getId());
    bundle.putString(EXTRA_COLLECTION_NAME, aOffer.getName());
    bundle.putString(EXTRA_COLLECTION_FILTER_ID, aOffer.getFilterId());
    bundle.putString(EXTRA_COLLECTION_CATEGORY_ID, aOffer.getCategoryId());
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Requires arguments set through newInstance; a fragment created without them fails here.
    collectionId = getArguments().getString(EXTRA_COLLECTION_ID);
    collectionTitle = getArguments().getString(EXTRA_COLLECTION_NAME);
    filterId = getArguments().getString(EXTRA_COLLECTION_FILTER_ID);
    categoryId = getArguments().getString(EXTRA_COLLECTION_CATEGORY_ID);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    collectionTotal = view.findViewById(R.id.tv_result);
    listView = view.findViewById(R.id.collection_product_list);
    listView.addFooterView(priceDisclaimerView);
    productListAdapter = new ProductsListAdapter(getActivity(), R.layout.product_list_row);
    // A retry re-requests the same page, because offset only moves forward after a successful
    // load.
    productListAdapter.setRetryListener(v -> fetchData());
    productListAdapter.setNextPageListener(this);
    productListAdapter.setAmountClickListener(this);
    productListAdapter.setSetButtonListener(this);
    listView.setAdapter(productListAdapter);
    listView.setOnItemClickListener(this);

    TextView priceDisclaimerTextView = priceDisclaimerView.findViewById(R.id.price_disclaimer);
    // The trailing space separates the disclaimer text from the appended link text.
    String priceText = priceDisclaimerTextView.getText().toString() + " ";
    String string = getString(R.string.core_label_linkReadMore);
    SpannableString spannableString = new SpannableString(priceText + string);
    // The link span runs from the end of the disclaimer to the end of the string. Example: 20
    // characters of disclaimer plus a 9-character link puts the span at 20 to 29.
    int index = priceText.length();

    spannableString.setSpan(new ClickableSpan() {
      @Override
      public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(true);
      }

      @Override
      public void onClick(View widget) {
        mListener.onPriceDisclaimerClicked();
      }
    }, index, spannableString.length(), 0);

    priceDisclaimerTextView.setText(spannableString);
    priceDisclaimerTextView.setMovementMethod(LinkMovementMethod.getInstance());

    // The observer is bound to the view lifecycle, so it stops with the view; any change in the
    // basket line count redraws the rows to show current amounts.
    shoppingBasket.getValue().getNumberOfLinesInBasketListener().observe(getViewLifecycleOwner(), integer -> {
      onShoppingListChanged();
    });
    // Built after the adapter exists because it wraps it; its content listener also calls
    // fetchData.
    contentStateView = new JumboPagingAdapterContentState(getView().findViewById(R.id.collection_details_contentStateView), productListAdapter);
    contentStateView.setContentListener(this::fetchData);
  }

  @Override
  public void onActivityCreated( Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Restarts paging at 0 to match the new, empty adapter created in onViewCreated.
    offset = 0;

    fetchData();

    // The page view is tracked only on first creation, not when the fragment is restored from
    // saved state.
    if (savedInstanceState == null) {
      getTracker().trackPage(getString(R.string.collections_view_collectionDetail) + "/" + collectionId);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that lacks the interface fails right away with a readable message, instead of failing
    // at the first callback.
    try {
      mListener = (ICollectionDetails) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString()
              + " must implement ICollectionDetails");
    }

    try {
      setButtonInteractionListener = (SetButtonInteractionListener) getActivity();
    } catch (ClassCastException e) {
      throw new ClassCastException(context.getClass().getSimpleName() + " must implement " +
              SetButtonInteractionListener.class.getSimpleName());
    }
  }

  public void fetchData() {
    contentStateView.setBusyState();
    ProductSearchOption searchOption = new ProductSearchOption();
    searchOption.setOffset(offset);
    searchOption.setPageSize(PAGE_SIZE);

    // Both ids are needed; if only one is present, the search falls back to the product tag.
    if(filterId != null && categoryId != null) {
      searchOption.addFilter(new FilterItem(filterId,""));
      searchOption.setSearchCategory(new ProductCategory(categoryId,""));
    }else {
      // Without a filter and category, search on the collection's product tag
      searchOption.setProductTag(collectionId);
    }

    ProductClassWiring.getProductFinderDao().searchProducts(searchOption,new ThreadingManager.CafTaskResultHandler<ProductListResult>() {
      @Override
      public void onTaskSuccess(ProductListResult aResult) {

        // Results arriving after the fragment is detached are dropped, because getResources and
        // the views would not be usable then.
        if(!isAdded()){return;}
        if (aResult != null) {
          contentStateView.setContentState();
          TextView productListTitle = toolbarTitle.findViewById(R.id.toolbar_title);
          productListTitle.setText(collectionTitle);
          // The total picks the plural form and also fills the format.
          collectionTotal.setText(getResources().getQuantityString(R.plurals.products_label_collectionProducts_format, aResult.getProducts().getTotal(), aResult.getProducts().getTotal()));
          productListAdapter.add(aResult.getProducts().getData());
          productListAdapter.setTotalResultCount(aResult.getProducts().getTotal());
          // Advances by the number of items actually returned. Example: with a total of 23 and
          // page size 10, offset goes 0, 10, 20, 23.
          offset += aResult.getProducts().getData().size();
        }else{
          contentStateView.setEmptyState(null);
        }
      }

      @Override public void onTaskFailed(CafException aException) {
        // The adapter is notified so its rows redraw after the error state is set.
        contentStateView.setErrorState(aException);
        productListAdapter.notifyDataSetChanged();
      }
    });
  }



  @Override
  public void loadNextResultPage() {
    fetchData();
  }

  private void showShoppingListErrorDialog(CafException aException) {
    // Pressing OK refreshes the adapter, so the rows show the basket's real amounts after a failed
    // change.
    JumboErrorDialogOkFragment errorFragment = JumboErrorDialogOkFragment.newInstance(basketErrorInfoFactory.getValue().create(aException),(dialog, which) -> productListAdapter.notifyDataSetChanged());

    if(!getActivity().isFinishing()) {
      // commitAllowingStateLoss lets the dialog appear even after the activity's state has been
      // saved; this is skipped once the activity is finishing.
      getActivity().getSupportFragmentManager().beginTransaction().add(errorFragment, "errordialog").commitAllowingStateLoss();
    }
  }

  @Override
  public void onIncreaseClick(ProductListItem aProduct) {
    // Tracking runs before the add, so getShoppingListItem still shows whether the product was
    // already in the basket. Null sends the first-add event; otherwise the add-quantity event is
    // sent.
    trackAddProduct(aProduct);
    try {
      shoppingBasket.getValue().addIncreaseItem(new SLIProduct(aProduct));
    } catch (ShoppingListException | BasketException aException) {
      //show error dialog
      closeAmount(true);
      showShoppingListErrorDialog(aException);
    }
  }

  private void trackAddProduct(ProductListItem aProduct) {
    long price = getPriceForAnalytics(aProduct);
    ShoppingListItem shoppingListItem = getShoppingListItem(aProduct);
    if(shoppingListItem == null){
      trackEvent(getString(R.string.shoppingList_category_shoppingList),
          getString(R.string.shoppingList_action_addToShoppingList_productList),
          aProduct.getId(),
          price);
    }else{
      trackEvent(getString(R.string.shoppingList_category_shoppingList),
          getString(R.string.shoppingList_action_addQuantity),
          aProduct.getId(),
          price);
    }
  }

  @Override
  public void onAmountChanged(ProductListItem aProduct, int amount, boolean isAdd) {
    if (isAdd) {
      onIncreaseClick(aProduct);
    } else {
      onDecreaseClick(aProduct);
    }
  }

  public void onDecreaseClick(ProductListItem aProduct) {
    long price = getPriceForAnalytics(aProduct);
    trackEvent(getString(R.string.shoppingList_category_shoppingList),
        getString(R.string.shoppingList_action_lowerQuantity),
        aProduct.getId(),
        price);
    // The amount view is closed only when decreaseItemAmount returns true.
    if (shoppingBasket.getValue().decreaseItemAmount(new SLIProduct(aProduct))) {
      listView.closeAmountView(true);
    }
  }

  @Override public void onAmountOpen(int position) {
    // Do nothing
  }

  public void onUnitChange(ProductListItem aProduct, QuantityUnit aUnit) {
    // A unit change is tracked with no label and a value of 0.
    trackEvent(getString(R.string.pageActions_category_pageActions),
        getString(R.string.pageActions_action_chooseDifferentUnit),
        null,
        0);
    SLIProduct sliProduct = new SLIProduct(aProduct);
    sliProduct.setQuantity(aUnit);
    shoppingBasket.getValue().updateItem(sliProduct);
  }

  @Override public void onShoppingListChanged() {
    productListAdapter.notifyDataSetChanged();
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    mListener.onProductSelected((ProductListItem) parent.getAdapter().getItem(position),position);
  }

  private ShoppingListItem getShoppingListItem(ProductListItem aProductListItem){
    return shoppingBasket.getValue().findShoppingListItem(aProductListItem.getId());
  }

  @Override
  public void onSetButtonClicked(ProductListItem aProduct) {
    try {
      // The retail-set analytics is recorded only if the host's handler returns without a basket
      // or shopping-list exception.
      setButtonInteractionListener.onSetButtonClicked(aProduct);
      analytics.trackAddRetailSet(aProduct);
    } catch (ShoppingListException | BasketException e) {
      showShoppingListErrorDialog(e);
    }
  }
}
