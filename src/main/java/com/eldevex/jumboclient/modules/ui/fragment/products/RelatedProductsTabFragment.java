/*
 * Shows the related products for one product in a tab: up to two alternatives, up to two "others
 * also bought" products, a horizontal list of inspiration collections, and a price disclaimer with
 * a tappable read-more link. The product id comes in through the fragment arguments. A loader
 * fetches a RelatedProductsResult, and when it succeeds the result is stored and initViews builds
 * every section from it. Each product cell gets a quantity selector holder, kept in a map by cell
 * view, and increase or decrease taps go to the host activity through the listener interfaces cast
 * in onAttach. A change in the basket line count, or confirming an error dialog, runs initViews
 * again and keeps the selector state the user entered.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.component.image.JumboFillWidthAsyncImageView;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.ProductDetailBadgeView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.util.CurrencyHelper;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.eldevex.jumboclient.modules.ui.adapter.products.ProductInspirationListAdapter;
import com.eldevex.jumboclient.modules.ui.view.products.helper.AnimationHelper;
import com.obdalio.basketlegacy.classwiring.products.ProductClassWiring;
import com.obdalio.basketlegacy.domain.data.products.Collection;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.manager.ShoppingListListener;
import com.obdalio.legacy.ui.R;
import com.obdalio.product.dao.result.RelatedProductsResult;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.services.basket.errors.BasketErrorInfoFactory;
import com.obdalio.services.product.data.Price;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.services.product.data.UnavailabilityReason;
import com.obdalio.services.product.data.UnitOperations;
import com.obdalio.uicomponent.views.quantityselector.Quantity;
import com.obdalio.uicomponent.views.quantityselector.QuantityOption;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;
import com.obdalio.uicomponent.views.quantityselector.QuantityType;
import com.obdalio.uicomponent.views.quantityselector.compat.QuantitySelectorHelperKt;
import com.obdalio.uicomponent.views.quantityselector.mixin.BasicQuantitySelectorViewHolder;
import com.obdalio.uicomponent.views.quantityselector.mixin.QuantitySelectorViewHolder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

/**
 * Serves as the basket listener and as the collection click listener for the inspiration adapter,
 * so basket refreshes and collection taps both come into this class.
 */
public class RelatedProductsTabFragment extends BaseAnalyticsFragment implements ShoppingListListener,
        ProductInspirationListAdapter.OnCollectionItemClickListener {

    /**
     * Id of the only loader this fragment uses. It is destroyed after every success or failure and
     * before each retry, so the next initLoader call creates a new loader and starts a fresh
     * request instead of returning the finished one.
     */
    public static final int LOADER_RELATED_PRODUCTS = 0;
    /**
     * Argument key that newInstance writes the product id under and onViewCreated reads it back
     * from.
     */
    private static final String PRODUCT_ID = "product_id";
    /**
     * Looked up by name from the module provider in onCreate.
     */
    private ShoppingListModule slModule;
    /**
     * Switches the screen between busy, content, empty and error states, and its content listener
     * is the retry path. Assigned in onViewCreated.
     */
    private JumboContentStateInterface contentStateView;

    /**
     * Taken from the host context in onAttach and stays null if the host does not implement the
     * interface.
     */
    private OnRelatedProductAmountListener relatedProductAmountListener;

    /**
     * Receives the navigation events: taps on a product cell, on a collection and on the price
     * read-more link.
     */
    private OnRelatedProductItemListener relatedProductItemListener;

    /**
     * Called by ProductInspirationListAdapter when a collection is tapped, because
     * populateInspirationList registers this fragment as its listener; the collection is passed on
     * to the host unchanged.
     */
    @Override
    public void onItemClick(Collection curant) {
        relatedProductItemListener.onCollectionSelected(curant);
    }

    /**
     * Implemented by the host activity to change basket amounts for the related products shown in
     * the cells.
     */
    public interface OnRelatedProductAmountListener {
        /**
         * The delta adapter in populateProductCell catches this ShoppingListException, and also
         * BasketException, and shows an error dialog for it.
         */
        void onIncreaseRelatedProductClick(ProductListItem relatedProductListItem) throws ShoppingListException;

        void onDecreaseRelatedProductClick(ProductListItem relatedProductListItem);

        /**
         * Returns the basket line for a product, or null when it is not in the basket. Null makes
         * updateAmountView start the selector at zero and makes a decrease hide the checkmark.
         */
        ShoppingListItem getRelatedProductShoppingListItem(ProductListItem relatedProductListItem);
    }

    /**
     * Implemented by the host activity for navigation out of this tab.
     */
    public interface OnRelatedProductItemListener {
        /**
         * localPositionItem is 0 for the first cell and 1 for the second.
         */
        void onOtherChoiceSelected(String productId, int localPositionItem);

        void onOtherBoughtChoiceSelected(String productId, int localPositionItem);

        void onCollectionSelected(Collection curant);

        void onPriceReadMoreClicked();

        void onReletedProductSeeMore(String categoryId, String categoryTitle);
    }

    //keeping track of all QS viewholders that require autoclose
    private final Set<QuantitySelectorViewHolder> qsRegistry = new HashSet<>();
    /**
     * Keyed by cell view, so each of the four product cells gets one holder that is reused each
     * time initViews redraws. Emptied in onDestroyView.
     */
    private Map<View, BasicQuantitySelectorViewHolder> viewHolders = new HashMap<>();

    /**
     * Null until the first successful load. onShoppingListChanged checks it so that basket updates
     * arriving before data is available do nothing.
     */
    private RelatedProductsResult relatedProduct;
    /**
     * Injected lazily through Koin. It is used to observe the basket line count and to find the
     * basket line for each product.
     */
    private final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);
    /**
     * Turns a shopping list or basket exception into the content of the error dialog.
     */
    private Lazy<BasketErrorInfoFactory> basketErrorInfoFactory = KoinJavaComponent.inject(BasketErrorInfoFactory.class);


    /**
     * Puts the product id in the arguments Bundle, which Android keeps when the fragment is
     * recreated, so onViewCreated can always read it back.
     */
    public static RelatedProductsTabFragment newInstance(String productId) {
        RelatedProductsTabFragment fragment = new RelatedProductsTabFragment();
        Bundle args = new Bundle();
        args.putString(PRODUCT_ID, productId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the shopping list module by its registered name and casts it to
        // ShoppingListModule.
        slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The observation is tied to the view lifecycle owner, so it stops when the view is
        // destroyed. Each emitted count calls onShoppingListChanged to redraw the cells with the
        // new basket contents.
        shoppingBasket.getValue().getNumberOfLinesInBasketListener().observe(getViewLifecycleOwner(), integer -> onShoppingListChanged());
        return inflater.inflate(R.layout.related_products_tab_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the fragment was created through newInstance; without arguments getArguments()
        // would return null here.
        final String productId = getArguments().getString(PRODUCT_ID);
        fetchData(productId);

        contentStateView = (JumboContentStateInterface) view.findViewById(R.id.related_product_content_state);
        contentStateView.setContentListener(() -> {
            // Destroying first makes the following initLoader start a new request instead of
            // handing back the loader that already finished.
            getLoaderManager().destroyLoader(LOADER_RELATED_PRODUCTS);
            fetchData(productId);
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host implements only the amount interface, this assignment succeeds, the next
            // cast throws, and relatedProductItemListener stays null.
            relatedProductAmountListener = (OnRelatedProductAmountListener) context;
            relatedProductItemListener = (OnRelatedProductItemListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The holders wrap views from the layout being destroyed, so each one is released and the
        // map is emptied. A new view then builds new holders.
        for (BasicQuantitySelectorViewHolder vh: viewHolders.values()) {
            vh.onDestroy();
        }
        viewHolders.clear();
        // The auto-close registry is emptied too, so it no longer refers to holders of the old
        // view.
        qsRegistry.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Holders are released when the view is destroyed, and again here for any that remain.
        for (BasicQuantitySelectorViewHolder vh: viewHolders.values()) {
            vh.onDestroy();
        }
        viewHolders.clear();
    }

    @Override
    public void onShoppingListChanged() {
        // Passing true keeps the selector state the user entered while the cells are refreshed
        // from the new basket contents.
        if (relatedProduct != null) {
            initViews(true);
        }
    }

    private void fetchData(final String productId) {
        // A null Bundle is passed because the product id is captured by the closure instead.
        getLoaderManager().initLoader(LOADER_RELATED_PRODUCTS, null,
                                      new JumboBaseLoaderResultHandler<RelatedProductsResult>() {
                                          @Override
                                          public JumboBaseLoader<RelatedProductsResult> onCreateBaseLoader() {
                                              return new JumboBaseLoader<RelatedProductsResult>(getActivity()) {
                                                  @Override
                                                  protected void onStartLoading(ThreadingManager.CafTaskResultHandler<RelatedProductsResult> handler) {
                                                      // The busy state is shown before the request. The
                                                      // DAO reports back through the handler, which leads
                                                      // to onLoaderTaskSuccess or onLoaderTaskFailed.
                                                      contentStateView.setBusyState();
                                                      ProductClassWiring.getProductFinderDao().getRelatedProducts(productId, handler);
                                                  }
                                              };
                                          }

                                          @Override
                                          public void onLoaderTaskSuccess(RelatedProductsResult result) {
                                              // The loader is destroyed first so that a later
                                              // fetchData or retry starts a new request.
                                              getLoaderManager().destroyLoader(LOADER_RELATED_PRODUCTS);
                                              // A null result counts as empty rather than as an
                                              // error: the empty state shows the generic error
                                              // text, and relatedProduct keeps its previous value.
                                              if (result != null) {
                                                  contentStateView.setContentState();
                                                  relatedProduct = result;
                                                  // false resets each selector's view model state,
                                                  // because this is a fresh load.
                                                  initViews(false);
                                              } else {
                                                  contentStateView.setEmptyState(getString(R.string.core_dialog_errorGenericText));
                                              }
                                          }

                                          @Override
                                          public void onLoaderTaskFailed(CafException error) {
                                              getLoaderManager().destroyLoader(LOADER_RELATED_PRODUCTS);
                                              // The error state receives the exception itself.
                                              contentStateView.setErrorState(error);
                                          }
                                      });
    }

    private void initViews(boolean keepState) {
        // Returns early when the view is gone or the fragment is not resumed. In that case the
        // cells keep their current contents until the next call.
        if (getView() == null || !isResumed()) {
            // we need a view and a resumed fragment to do this
            return;
        }

        final View view = getView();
        // For a null or empty alternatives list the section is hidden. With one item only the
        // first cell is filled; with two items both cells are filled; any items after the second
        // are not shown.
        if (relatedProduct.getAlternatives() == null ||
                relatedProduct.getAlternatives().size() == 0) {
            view.findViewById(R.id.other_choice_container).setVisibility(View.GONE);
        } else {
            View otherChoicesLayout = view.findViewById(R.id.other_choice_container);
            otherChoicesLayout.setVisibility(View.VISIBLE);
            if (relatedProduct.getAlternatives().get(0) != null) {
                final ProductListItem first = relatedProduct.getAlternatives().get(0);
                populateProductCell(first, otherChoicesLayout.findViewById(R.id.other_choice_first_cell), keepState);
                // The second cell is hidden here and shown again in the next block only when a
                // second item exists. Because of this order, a list that shrinks from two items to
                // one does not leave a stale second cell on screen.
                otherChoicesLayout.findViewById(R.id.other_choice_second_cell).setVisibility(View.GONE);

                // The click reads the list again when tapped and reports the first alternative's
                // id with position 0.
                otherChoicesLayout.findViewById(R.id.other_choice_first_cell).setOnClickListener(v -> relatedProductItemListener.onOtherChoiceSelected(relatedProduct.getAlternatives().get(0).getId(), 0));
            }

            // The size is checked before get(1), so a one-item list never reaches that index.
            if (relatedProduct.getAlternatives().size() > 1 &&
                    relatedProduct.getAlternatives().get(1) != null) {
                otherChoicesLayout.findViewById(R.id.other_choice_second_cell)
                        .setVisibility(View.VISIBLE);
                final ProductListItem second = relatedProduct.getAlternatives().get(1);
                populateProductCell(second, otherChoicesLayout.findViewById(R.id
                                .other_choice_second_cell), keepState);
                otherChoicesLayout.findViewById(R.id.other_choice_second_cell).setOnClickListener(v -> relatedProductItemListener.onOtherChoiceSelected(relatedProduct.getAlternatives().get(1).getId(), 1));
            }
        }

        // Same rules as the alternatives section: a null or empty list hides the section, and at
        // most two items fill the two cells.
        if (relatedProduct.getOthersAlsoBought() == null ||
                relatedProduct.getOthersAlsoBought().size() == 0) {
            view.findViewById(R.id.also_bought_container).setVisibility(View.GONE);
        } else {
            View othersBoughtAlsoChoicesLayout = view.findViewById(R.id.also_bought_container);
            othersBoughtAlsoChoicesLayout.setVisibility(View.VISIBLE);
            if (relatedProduct.getOthersAlsoBought().get(0) != null) {
                final ProductListItem first = relatedProduct.getOthersAlsoBought().get(0);
                populateProductCell(first, othersBoughtAlsoChoicesLayout.findViewById(R.id
                        .also_both_first_cell), keepState);
                othersBoughtAlsoChoicesLayout.findViewById(R.id.also_both_second_cell).setVisibility
                        (View.GONE);
                // Reports the first "also bought" product's id with position 0 through its own
                // callback, separate from the one used for alternatives.
                othersBoughtAlsoChoicesLayout.findViewById(R.id.also_both_first_cell).setOnClickListener(v -> relatedProductItemListener.onOtherBoughtChoiceSelected(relatedProduct.getOthersAlsoBought().get(0).getId(), 0));
            }

            if (relatedProduct.getOthersAlsoBought().size() > 1 &&
                    relatedProduct.getOthersAlsoBought().get(1) != null) {
                othersBoughtAlsoChoicesLayout.findViewById(R.id.also_both_second_cell)
                        .setVisibility(View
                                .VISIBLE);
                final ProductListItem second = relatedProduct.getOthersAlsoBought().get(1);
                populateProductCell(second, othersBoughtAlsoChoicesLayout.findViewById(R.id
                        .also_both_second_cell), keepState);
                othersBoughtAlsoChoicesLayout.findViewById(R.id.also_both_second_cell).setOnClickListener(v -> relatedProductItemListener.onOtherBoughtChoiceSelected(relatedProduct.getOthersAlsoBought().get(1).getId(), 1));
            }
        }

        // A null list leaves the inspiration container as it is; an empty list hides it inside
        // populateInspirationList.
        if (relatedProduct.getInspirationLists() != null) {
            populateInspirationList(relatedProduct.getInspirationLists());
        }
        // The disclaimer is rebuilt on every initViews call, including refreshes.
        fillPriceDisclaimer(view);

    }

    /**
     * Fill the content of a product cell view.
     *
     * @param product : the product to show in the cell.
     * @param cell    : the cell to fill.
     * @param keepState whether to preserve user entered state
     */
    private void populateProductCell(final ProductListItem product, final View cell, boolean keepState) {
        //init
        TextView txtTitle;
        JumboFillWidthAsyncImageView imgProduct;
        ImageView imageCheckMark;
        TextView txtQuantity;
        TextView txtPriceOld;
        TextView txtPrice;
        TextView txtQuantityDetails;
        View contentRow;
        View contentRowPriceQuantity;
        TextView contentRowUnavailable;

        // The first bind of a cell creates the holder, sets up its dimmer and registers it in
        // qsRegistry for auto-close. Later binds of the same cell recycle the holder already
        // stored instead of creating another one.
        BasicQuantitySelectorViewHolder viewHolder = viewHolders.get(cell);
        if (viewHolder == null) {
            viewHolder = new BasicQuantitySelectorViewHolder((QuantitySelectorView) cell.findViewById(R.id.qsv_main),
                                                             cell.findViewById(R.id.qs_dimmer),
                                                             0);
            QuantitySelectorHelperKt.setupDimmer(viewHolder);
            QuantitySelectorHelperKt.setupAutoClose(viewHolder, qsRegistry);
            viewHolders.put(cell, viewHolder);
        } else {
            QuantitySelectorHelperKt.recycleView(viewHolder, 0);
        }

        txtTitle = (TextView) cell.findViewById(R.id.txt_title);
        imgProduct = (JumboFillWidthAsyncImageView) cell.findViewById(R.id.img_product);
        imageCheckMark = (ImageView) cell.findViewById(R.id.img_checkmark);
        txtQuantity = (TextView) cell.findViewById(R.id.txt_quantity);
        txtPriceOld = (TextView) cell.findViewById(R.id.txt_price_old);
        txtPrice = (TextView) cell.findViewById(R.id.txt_price);
        txtQuantityDetails = (TextView) cell.findViewById(R.id.txt_quantity_details);
        contentRow = cell.findViewById(R.id.content_row);
        contentRowPriceQuantity = cell.findViewById(R.id.product_list_row_price_quantity_wrapper);
        contentRowUnavailable = (TextView) cell.findViewById(R.id.product_list_row_unavailable);

        //default settings
        txtTitle.setText(product.getTitle());

        // With no image info the image is cleared, so a reused cell does not keep showing the
        // previous product's picture.
        if (product.getImageInfo() != null) {
            imgProduct.setImageInfoList(product.getImageInfo().getPrimaryImage());
        } else {
            imgProduct.clearImage();
        }

        // Available products show price, pack size and selector. Unavailable products hide all
        // three and show an unavailability text instead.
        if (product.getAvailability().isAvailable()) {
            contentRowPriceQuantity.setVisibility(View.VISIBLE);
            contentRowUnavailable.setVisibility(View.GONE);
            viewHolder.getQuantitySelectorView().setVisibility(View.VISIBLE);

            // Pack size is shown only when the product has a quantity, formatted through a string
            // resource.
            txtQuantity.setVisibility(product.getQuantity() != null ? View.VISIBLE : View.GONE);
            if (product.getQuantity() != null) {
                txtQuantity.setText(getContext().getResources()
                                                .getString(R.string.products_label_packsize_format,
                                                           product.getQuantity()));
            }

            Price price = product.getPrices().getPrice();
            Price promoPrice = product.getPrices().getPromotionalPrice();
            // Example: promo 1.99 and price 2.49 shows 1.99 as the main price and 2.49 as the old
            // price. A price of 2.49 without a promo shows 2.49 and hides the old price. With
            // neither, both price views are hidden.
            if (price == null && promoPrice == null) {
                txtPriceOld.setVisibility(View.GONE);
                txtPrice.setVisibility(View.GONE);
            } else {
                txtPrice.setVisibility(View.VISIBLE);
                if (promoPrice != null) {
                    txtPrice.setText(getDisplayPrice(promoPrice));
                    if (price != null) {
                        txtPriceOld.setVisibility(View.VISIBLE);
                        txtPriceOld.setText(price.getFormattedStringWithoutCurrencySymbol());
                    } else {
                        txtPriceOld.setVisibility(View.GONE);
                    }
                } else {
                    txtPrice.setText(getDisplayPrice(price));
                    txtPriceOld.setVisibility(View.GONE);
                }
            }

            // The unit price line needs both a unit price and its price. The unit chooses the
            // string resource and the price fills in the formatted amount.
            if (product.getPrices().getUnitPrice() != null && product.getPrices().getUnitPrice().getPrice() != null) {
                txtQuantityDetails.setText(getContext().getResources().getString(
                        UnitOperations.INSTANCE.getStringResource(product.getPrices().getUnitPrice().getUnit()),
                        product.getPrices().getUnitPrice().getPrice() == null ? "" : product.getPrices().getUnitPrice().getPrice().getFormattedStringWithoutCurrencySymbol()));
                txtQuantityDetails.setVisibility(View.VISIBLE);
            } else {
                txtQuantityDetails.setVisibility(View.GONE);
            }
        } else {
            contentRowPriceQuantity.setVisibility(View.GONE);
            contentRowUnavailable.setVisibility(View.VISIBLE);
            viewHolder.getQuantitySelectorView().setVisibility(View.GONE);
            // Out-of-assortment products get their own text; every other unavailable product gets
            // the generic unavailable text.
            if (product.getAvailability() .isOutOfAssortment()) {
                contentRowUnavailable.setText(R.string.shoppingList_label_productOutOfAssortment);
            } else {
                contentRowUnavailable.setText(R.string.shoppingList_label_ProductUnavailable);
            }
        }

        ProductDetailBadgeView badgeView = (ProductDetailBadgeView) cell.findViewById(R.id.pdbv_badgeImage);
        badgeView.showBadgeIfExist(product);

        viewHolder.getQuantitySelectorView().setVisibility(!product.getAvailability().isAvailable() ? View.GONE : View.VISIBLE);

        // Whether the product is in the basket is read straight from ShoppingBasket, and that
        // decides whether the checkmark is shown.
        final ShoppingListItem matchingShoppingListItem = shoppingBasket.getValue().findShoppingListItem(product.getId());
        imageCheckMark.setVisibility(matchingShoppingListItem != null ? View.VISIBLE : View.GONE);

        Quantity quantity;

        // A product not in the basket starts at zero in the product's own unit. A basket line of 3
        // pieces starts the selector at 3 in the unit of that line.
        if (matchingShoppingListItem == null) {
            quantity = new Quantity(QuantityType.forType(product.getQuantityOption().getUnit()), 0);
        } else {
            quantity = new Quantity(QuantityType.forType(matchingShoppingListItem.getQuantity().getUnit()), matchingShoppingListItem.getQuantity().getAmount());
        }

        // The lambda turns a product quantity option into the selector's QuantityOption by copying
        // its unit type, step, minimum and maximum.
        QuantitySelectorHelperKt.initializeQuantitySelector(viewHolder, product.getQuantityOption(), quantity, unit -> new QuantityOption(QuantityType.forType(unit.getUnit()),
                                                                                                                                            unit.getAmountStep(),
                                                                                                                                            unit.getMinimumAmount(),
                                                                                                                                            unit.getMaximumAmount()));

        QuantitySelectorHelperKt.setupDeltaAdapter(viewHolder,
                                                   (value, isPositive) -> {
            // isPositive is true for an increase and false for a decrease.
            if (isPositive) {
                                                       // The tracked value is the regular price amount, or
                                                       // the promo amount when there is no regular price.
                                                       trackEvent(getString(R.string.shoppingList_category_shoppingList),
                                                                  getString(R.string.shoppingList_action_productDetailsMoreProductsAddShoppingList),
                                                                  product.getId(),
                                                                  (product.getPrices().getPrice() != null ? product.getPrices().getPrice() : product.getPrices().getPromotionalPrice()).getAmount());
                                                       // The checkmark is shown and animated before the
                                                       // host is called. If that call fails, confirming the
                                                       // error dialog redraws the cells from the basket.
                                                       imageCheckMark.setVisibility(View.VISIBLE);
                                                       AnimationHelper.overshootCheckmark(imageCheckMark, -1, null);
                                                       try {
                                                           // A ShoppingListException or BasketException is
                                                           // handed to the error dialog.
                                                           relatedProductAmountListener.onIncreaseRelatedProductClick(product);
                                                       } catch (ShoppingListException | BasketException e) {
                                                           // shows an error dialog; the views are refreshed when it is confirmed
                                                           onErrorShoppingListUpdateQuantity(e);
                                                       }
                                                       return Unit.INSTANCE;
                                                   }
            else {
                                                       // Unlike the increase path, a decrease does nothing
                                                       // when no amount listener was attached.
                                                       if (relatedProductAmountListener != null) {
                                                           relatedProductAmountListener.onDecreaseRelatedProductClick(product);

                                                           // After the decrease the host is asked again. No
                                                           // remaining basket line hides the checkmark;
                                                           // otherwise the checkmark is animated.
                                                           final ShoppingListItem sli = relatedProductAmountListener
                                                                   .getRelatedProductShoppingListItem(product);
                                                           if (sli == null) {
                                                               imageCheckMark.setVisibility(View.GONE);
                                                           } else {
                                                               AnimationHelper.overshootCheckmark(imageCheckMark, -1, null);
                                                           }
                                                       }
                                                       return Unit.INSTANCE;
                                                   }
        });

        // Only a fresh load resets the selector's view model state. Refreshes after basket changes
        // or dialogs keep it.
        if (!keepState) {
            viewHolder.getQuantitySelectorView().getViewModel().resetState();
        }

        // Finally the selector amount is initialized a second time, this time from the host's
        // basket line.
        updateAmountView(product, cell);
    }

    /**
     * Does nothing for a cell that has no holder yet. Otherwise it asks the amount listener for
     * the product's basket line and uses it to set the selector's starting quantity.
     */
    private void updateAmountView(ProductListItem product, View cell) {
        BasicQuantitySelectorViewHolder viewHolder = viewHolders.get(cell);
        if (viewHolder == null) {
            return;
        }
        ShoppingListItem matchingProductItem = relatedProductAmountListener.getRelatedProductShoppingListItem(product);

        Quantity quantity;

        // The same rule as in populateProductCell: zero in the product's unit when there is no
        // basket line, otherwise the line's unit and amount.
        if (matchingProductItem == null) {
            quantity = new Quantity(QuantityType.forType(product.getQuantityOption().getUnit()), 0);
        } else {
            quantity = new Quantity(QuantityType.forType(matchingProductItem.getQuantity().getUnit()), matchingProductItem.getQuantity().getAmount());
        }

        QuantitySelectorHelperKt.initializeQuantitySelector(viewHolder,
                                                            product.getQuantityOption(),
                                                            quantity, unit -> new QuantityOption(QuantityType.forType(unit.getUnit()),
                                                                                                 unit.getAmountStep(),
                                                                                                 unit.getMinimumAmount(),
                                                                                                 unit.getMaximumAmount()));
    }

    private void populateInspirationList(List<Collection> collection) {
        // An empty list hides the whole inspiration container instead of showing an empty row.
        if (collection.size() > 0) {
            RecyclerView inspirationList = (RecyclerView) getView().findViewById(R.id.inspiration_list_recycler_view);
            // The collections scroll horizontally in their normal order (reverseLayout is false).
            inspirationList.setLayoutManager(new LinearLayoutManager(getActivity(),
                                                                     LinearLayoutManager.HORIZONTAL,
                                                                     false));
            // A new adapter is built and set on every call, including refreshes.
            ProductInspirationListAdapter productInspirationListAdapter = new ProductInspirationListAdapter(getActivity(), collection);
            inspirationList.setAdapter(productInspirationListAdapter);
            // Registering this fragment sends collection taps to onItemClick.
            productInspirationListAdapter.setAmountClickListener(this);
        } else {
            //no collections: hide the inspiration list container
            getView().findViewById(R.id.inspiration_list_container).setVisibility(View.GONE);
        }
    }

    private void fillPriceDisclaimer(View view) {
        // The trailing space separates the disclaimer from the link label, and it is counted in
        // the span start below.
        String priceDisclaimer = getString(R.string.products_label_disclaimerPrice) + " ";
        String readMoreLabel = getString(R.string.core_label_linkReadMore);
        SpannableString str = new SpannableString(priceDisclaimer + readMoreLabel);
        ClickableSpan clickableText = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View view) {
                relatedProductItemListener.onPriceReadMoreClicked();
            }
        };
        // The span starts right after the disclaimer and its space and runs to the end, so it
        // covers only the read-more label. For example, a 15-character disclaimer plus the space
        // puts the start at 16, and a 9-character label puts the end at 25.
        str.setSpan(clickableText,
                    priceDisclaimer.length(),
                    str.length(),
                    0);
        TypefaceTextView priceDisclaimerView = (TypefaceTextView) view.findViewById(R.id
                .price_disclaimer);
        priceDisclaimerView.setText(str);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        priceDisclaimerView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Sends the caught exception to the error dialog.
     */
    private void onErrorShoppingListUpdateQuantity(CafException error) {
        showShoppingListErrorDialog(error);
    }

    private void showShoppingListErrorDialog(CafException e) {
        // Confirming the dialog runs initViews(true), which redraws the cells from the basket and
        // replaces the checkmark that was shown before the failed call.
        final JumboErrorDialogOkFragment dialogFragment = JumboErrorDialogOkFragment.newInstance(basketErrorInfoFactory.getValue().create(e), (dialog, which) -> {
            initViews(true);
        });

        // No dialog is added while the activity is finishing. commitAllowingStateLoss lets the add
        // go through even after the activity state has been saved.
        if (!getActivity().isFinishing()) {
            final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.add(dialogFragment, "errordialog");
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Passes the price's formatted string without currency symbol, twice, along with its currency
     * type, to CurrencyHelper, which builds the superscript spannable shown in the price view.
     */
    private CharSequence getDisplayPrice(Price productItemPrice) {
        return CurrencyHelper.getSuperScriptSpannablePrice(productItemPrice
                                                                   .getFormattedStringWithoutCurrencySymbol(),
                                                           productItemPrice
                                                                   .getFormattedStringWithoutCurrencySymbol(),
                                                           productItemPrice
                                                                   .getCurrencyType());
    }
}
