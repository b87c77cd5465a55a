/*
 * Shows one product's detail screen: it loads the product by the id in its arguments, then fills
 * an image carousel, a price and quantity cell, and child fragments for product info, related
 * products or a retail set's items. The lifecycle order matters: newInstance supplies arguments,
 * onAttach captures the host listener, onCreate registers with the ecommerce module, onViewCreated
 * wires the views and starts the load, and the loader's success path stores the product and calls
 * initViews. The in-page cell and a lazily inflated docked copy share the same setup methods. They
 * are kept in step through viewHolders, tabSelectionViewList and the isProductMoreInfoCellSelected
 * flag. Basket or shopping-list changes come back through onShoppingListChanged, which re-syncs
 * both quantity selectors and the in-basket checkmark.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeImageTransform;
import androidx.transition.ChangeTransform;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;
import androidx.viewpager.widget.ViewPager;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.framework.image.data.ImageDimensions;
import com.eldevex.framework.image.data.ImageInfo;
import com.eldevex.framework.image.data.handler.OnGetImageResultHandler;
import com.eldevex.framework.image.exception.GetImageException;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseDetailActivity;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.application.ui.component.image.AsyncImageInfo;
import com.eldevex.jumboclient.application.ui.component.image.JumboAsyncImageView;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.DockableHeaderScrollView;
import com.eldevex.jumboclient.application.ui.views.ProductDetailBadgeView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.util.CurrencyHelper;
import com.eldevex.jumboclient.modules.ECommerceModule;
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView;
import com.eldevex.jumboclient.modules.ui.view.navigation.AbstractCarouselPagerAdapter;
import com.eldevex.jumboclient.modules.ui.view.navigation.CarouselViewPager;
import com.eldevex.jumboclient.modules.ui.view.products.helper.AnimationHelper;
import com.obdalio.base.data.ImageInfoItem;
import com.obdalio.base.data.ImageInfoListExtensionsKt;
import com.obdalio.basketlegacy.classwiring.products.ProductClassWiring;
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingList;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.manager.ShoppingListListener;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.EComManagerListener;
import com.obdalio.legacy.ui.R;
import com.obdalio.product.dao.result.ProductDetailsResult;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.services.basket.errors.BasketErrorInfoFactory;
import com.obdalio.services.basket.legacy.BasketTrackingLegacyHelper;
import com.obdalio.services.product.data.Price;
import com.obdalio.services.product.data.Product;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.services.product.data.QuantityUnit;
import com.obdalio.services.product.data.UnavailabilityReason;
import com.obdalio.services.product.data.UnitOperations;
import com.obdalio.uicomponent.core.ViewExtensionsKt;
import com.obdalio.uicomponent.views.quantityselector.Quantity;
import com.obdalio.uicomponent.views.quantityselector.QuantityOption;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;
import com.obdalio.uicomponent.views.quantityselector.QuantityType;
import com.obdalio.uicomponent.views.quantityselector.compat.QuantitySelectorHelperKt;
import com.obdalio.uicomponent.views.quantityselector.mixin.BasicQuantitySelectorViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;
import org.koin.java.KoinJavaComponent;

/**
 * Acts as the ecommerce module observer, a shopping-list observer in amend-order mode, the toolbar
 * provider for the detail activity and the cross-cell listener of the info child fragment, so each
 * of those callbacks lands here.
 */
public class ProductDetailFragment extends BaseAnalyticsFragment
        implements EComManagerListener, DetailToolbarProvider, ShoppingListListener,
        ProductDetailsInfoFragment.ProductDetailInfoCrossCellListener {
    /**
     * Saved-state key for which tab is active. It is written in onSaveInstanceState and read back
     * only when onViewCreated receives a saved bundle.
     */
    private static final String BUNDLE_TAB_SELECTION = "bundle_tab_selection";
    /**
     * Optional replacement arguments, forwarded to the basket when a retail set is added. If
     * either one is non-null, the activity is finished once the add completes.
     */
    private static final String VAGUE_TERM_TO_REPLACE = "vague_term_to_replace";
    private static final String PRODUCT_SKU_TO_REPLACE = "product_sku_to_replace";
    /**
     * Also read lazily as the view model's constructor parameter, so it must be present in the
     * arguments before the view model is first used.
     */
    public static final String KEY_PRODUCT_ID = "key_product_id";
    /**
     * Optional list position. When absent, readers get the default -1 and pass that on to basket
     * tracking.
     */
    public static final String PRODUCT_INDEX = "PRODUCT_INDEX";
    /**
     * When set, the quantity selector and the tab selector are hidden, and the add-set button
     * raises an error instead of adding anything.
     */
    public static final String KEY_CONVERT_TO_SKU = "key_convert_to_sku";
    public static final String SCREEN_NAME = "SCREEN_NAME";
    /**
     * The presence of this parcelable shopping list switches the fragment into amend-order mode:
     * quantity changes are observed on that list instead of on the basket's line count.
     */
    public static final String SL_BUNDLE = "SL_BUNDLE";
    /**
     * Loader id used with the loader manager. The retry path destroys it first so that initLoader
     * builds a fresh loader instead of handing back the previous result.
     */
    public static final int LOADER_PRODUCT_DETAILS = 0;

    /**
     * Host activity cast in onAttach. It stays null when the host does not implement the
     * interface, and every call through it is null-checked.
     */
    private NewProductDetailsListener newProductDetailsListener;


    /**
     * Null until the loader succeeds. The view setup methods below dereference it without checks,
     * so they depend on a successful load having happened first.
     */
    private @Nullable Product product;
    private String productId;
    private boolean convertToSkuMode;
    private CarouselViewPager viewPager;
    private View zoomImageButton;
    private ViewPagerImageAdapter adapter;
    private JumboContentStateInterface contentStateView;
    /**
     * Lazily inflated copy of the product cell that the dockable scroll view shows when docked. It
     * is reset in onCreateView so that a recreated view hierarchy gets a new copy.
     */
    private View dockedCell;
    /**
     * Inflated once in getToolBarContent. It stays null until the host asks for toolbar content,
     * which is why most toolbar updates check for null.
     */
    private View toolBarView;
    private TypefaceTextView addSetButton;
    private String vagueTermToReplace;
    private String productSkuToReplace;

    /**
     * Resolved through Koin on the first getValue call, with the product id from the arguments as
     * its parameter. getArguments must therefore be non-null by then.
     */
    private final Lazy<ProductDetailViewModel> viewModel = KoinJavaComponent.inject(ProductDetailViewModel.class, null,
            () -> ParametersHolderKt.parametersOf(getArguments().getString(KEY_PRODUCT_ID)));

    /**
     * Holds the tab-button pair of every cell that was set up (the in-page cell and the docked
     * cell), so that setTabSelections can highlight the same tab in all of them.
     */
    private final List<TabSelectionViews> tabSelectionViewList = new ArrayList<>();

    private ECommerceModule ecomModule;
    /**
     * Once true, actionSelectMoreInfo no longer scrolls, so the automatic scroll to the docked
     * position happens at most once per fragment instance.
     */
    private boolean isScrollToDock = false;
    /**
     * Which tab is active: false means product info, true means related products. It is saved
     * across recreation and checked whenever containers are shown or hidden.
     */
    private boolean isProductMoreInfoCellSelected = false;
    /**
     * Carousel images built in the pre-draw listener in initViews. The zoom fragment receives this
     * same list together with the current page index.
     */
    private List<ImageInfoItem> images = new ArrayList<>();

    /**
     * One quantity-selector holder per cell view, keyed by the root view passed to initAmountView.
     * updateAmountView and setProductUnavailable look holders up here, and onDestroy destroys and
     * clears them.
     */
    private Map<View, BasicQuantitySelectorViewHolder> viewHolders = new HashMap<>();
    private ShoppingList shoppingList;
    /**
     * True exactly when a shopping list came in the arguments. It is set in onViewCreated.
     */
    private boolean inAmendOrderScreen;

    private final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);
    private final Lazy<BasketErrorInfoFactory> basketErrorInfoFactory = KoinJavaComponent.inject(BasketErrorInfoFactory.class);

    /**
     * Convenience overload for the replacement flow without a shopping list.
     */
    public static ProductDetailFragment newInstance(String productID, boolean convertToSkuMode, String screenName, Integer index,
                                                    String vagueTermToReplace, String productSkuToReplace) {
        return newInstance(productID, convertToSkuMode, screenName, index, vagueTermToReplace, productSkuToReplace, null);
    }

    /**
     * Convenience overload with no replacement terms and no shopping list.
     */
    public static ProductDetailFragment newInstance(String productID, boolean convertToSkuMode, String screenName, Integer index) {
        return newInstance(productID, convertToSkuMode, screenName, index, null, null ,null);
    }

    /**
     * Only non-null optional values are written into the bundle. Readers therefore see absent keys
     * as getString returning null and getInt returning its default.
     */
    public static ProductDetailFragment newInstance(String productID, boolean convertToSkuMode, String screenName, Integer index,
                                                    String vagueTermToReplace, String productSkuToReplace, ShoppingList shoppingList) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PRODUCT_ID, productID);
        bundle.putString(SCREEN_NAME, screenName);
        if (index != null) {
            bundle.putInt(PRODUCT_INDEX, index);
        }
        bundle.putBoolean(KEY_CONVERT_TO_SKU, convertToSkuMode);
        if (shoppingList != null) {
            // The cast requires the runtime ShoppingList object to be Parcelable. Otherwise a
            // ClassCastException is thrown here, before the fragment is even created.
            bundle.putParcelable(SL_BUNDLE, (Parcelable) shoppingList);
        }
        if (vagueTermToReplace != null) {
            bundle.putString(VAGUE_TERM_TO_REPLACE, vagueTermToReplace);
        }
        if (productSkuToReplace != null) {
            bundle.putString(PRODUCT_SKU_TO_REPLACE, productSkuToReplace);
        }
        ProductDetailFragment fragment = new ProductDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks the module up by name. If none is registered, the fragment simply receives no
        // ecommerce callbacks, and onDestroy skips removing the observer.
        ecomModule = (ECommerceModule) CafClassWiring.getModuleProvider().getModule("ecommerce");
        if (ecomModule != null) {
            ecomModule.addObserver(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_product_fragment, container, false);
        // Clears any docked cell from a previous view so that the dockable adapter inflates one
        // that belongs to the new hierarchy.
        dockedCell = null;
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            productId = getArguments().getString(KEY_PRODUCT_ID);
            convertToSkuMode = getArguments().getBoolean(KEY_CONVERT_TO_SKU);
            if (savedInstanceState != null) {
                // The tab choice is only restored from saved state. On a fresh creation it keeps
                // its default of false, which selects the info tab.
                isProductMoreInfoCellSelected = savedInstanceState.getBoolean(BUNDLE_TAB_SELECTION);
            }
            // Selects the source of quantity updates. Without a list, the basket's line-count
            // LiveData drives onShoppingListChanged, bound to the view lifecycle so it stops with
            // the view. With a list, the fragment registers as its observer, and onDestroy
            // unregisters it.
            shoppingList = getArguments().getParcelable(SL_BUNDLE);
            if (shoppingList == null) {
                inAmendOrderScreen = false;
                shoppingBasket.getValue().getNumberOfLinesInBasketListener().observe(getViewLifecycleOwner(),
                        (numberOfLines) -> onShoppingListChanged());
            } else {
                inAmendOrderScreen = true;
                shoppingList.addObserver(this);
            }
            vagueTermToReplace = getArguments().getString(VAGUE_TERM_TO_REPLACE);
            productSkuToReplace = getArguments().getString(PRODUCT_SKU_TO_REPLACE);
        }

        contentStateView = (JumboContentStateInterface) view.findViewById(R.id.new_product_content_state);
        // Retry handler for the content-state view. Destroying the loader before fetchData forces
        // a new network load instead of redelivering the cached failure.
        contentStateView.setContentListener(() -> {
            getLoaderManager().destroyLoader(LOADER_PRODUCT_DETAILS);
            fetchData();
        });

        zoomImageButton = view.findViewById(R.id.zoom_product_imagebutton);
        zoomImageButton.setOnClickListener(clickedView -> openProductZoomFragment(productId));

        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);

        // Tapping a carousel image opens the same zoom screen as the zoom button.
        adapter = new ViewPagerImageAdapter(clickedView -> openProductZoomFragment(productId));
        viewPager = view.findViewById(R.id.new_product_viewpager);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            // Keeps the blurred header background and the page indicator in step with the visible
            // page. The indicator's radio buttons are created in initViews, one per image.
            public void onPageSelected(int position) {
                setColoredBackground(position);
                radioGroup.check(radioGroup.getChildAt(position).getId());
            }
            public void onPageScrollStateChanged(int state) { }
        });

        addSetButton = view.findViewById(R.id.add_set_button);

        // Adds every product of a retail set. Convert-to-SKU mode is rejected, amend-order mode
        // goes to the shopping list, and otherwise the basket is used. Errors thrown synchronously
        // are caught at the end of this handler and shown in the error dialog.
        addSetButton.setOnClickListener((clickedView) -> {
            try {
                if(convertToSkuMode) {
                    // The exception is thrown on purpose so that it lands in the catch below and
                    // is shown through the same error dialog as other basket errors.
                    throw new BasketException(IceException.IceExceptionType.CLIENT, 3);
                } else if (shoppingList != null) {
                    // This branch runs only when a shopping list exists, which also makes
                    // inAmendOrderScreen true, so the flag passed here is false.
                    shoppingList.addIncreaseProducts(product.getRetailSetProducts(), !inAmendOrderScreen);
               } else {
                    // The basket call takes three callbacks. Success shows a toast with the number
                    // of products added. Failure always shows a fixed client BasketException,
                    // whatever the actual error was. Completion finishes the activity only in the
                    // replacement flow.
                    shoppingBasket.getValue().addRetailSetProducts(product.getRetailSetProducts(), basketErrorInfoFactory.getValue(),
                            BasketTrackingLegacyHelper.createRetailSetInfo("product detail", product),
                            getArguments().getInt(PRODUCT_INDEX, -1),
                            (size) -> {
                                this.showToastMessage(this.getString(R.string.set_items_add_to_shopping_list_verification_text, size));
                                return Unit.INSTANCE;
                            }, (exception) -> {
                                showShoppingListErrorDialog(
                                        new BasketException(IceException.IceExceptionType.CLIENT, 1));
                                return Unit.INSTANCE;
                            }, vagueTermToReplace, productSkuToReplace, (exception) -> {
                                // The activity is closed only in the replacement flow, after the
                                // view model has been told that the set was added.
                                if(vagueTermToReplace != null || productSkuToReplace != null) {
                                    viewModel.getValue().notifyRetailSetAdded();
                                    requireActivity().finish();
                                }
                                return Unit.INSTANCE;
                            });
                }
            } catch (ShoppingListException | BasketException e) {
                showShoppingListErrorDialog(e);
            }
        });

        DockableHeaderScrollView dockableHeaderScrollView = view.findViewById(R.id.dockable_scroll_view);
        // The scroll view asks this adapter for the docked header. The cell is inflated and its
        // tabs registered only the first time, but its details are refreshed on every request, so
        // the docked copy reflects the latest product and basket state.
        dockableHeaderScrollView.setDockableViewAdapterInterface(() -> {
            if (dockedCell == null) {
                dockedCell = View.inflate(getContext(), R.layout.product_details_docking_cell, null);
                tabSelectionViewList.add(new TabSelectionViews(dockedCell.findViewById(R.id.product_details_info_container),
                        dockedCell.findViewById(R.id.product_more_info_container)));
            }
            setDetailInformation(dockedCell);
            return dockedCell;
        });

        contentStateView.setContentState();

        // On a fresh start, or when the info tab was selected, the related-products fragment is
        // placed in its hidden container up front and the product load starts. When restored on
        // the related tab, only the container visibility is set here, and the load comes from
        // onResume.
        if (isProductMoreInfoCellSelected == false) {

            RelatedProductsTabFragment fragment = RelatedProductsTabFragment.newInstance(productId);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.product_more_info_fragment_container, fragment).commit();
            view.findViewById(R.id.product_more_info_fragment_container).setVisibility(View.GONE);
            view.findViewById(R.id.product_detail_fragment_container).setVisibility(View.VISIBLE);
            fetchData();
        } else {
            view.findViewById(R.id.product_more_info_fragment_container).setVisibility(View.VISIBLE);
            view.findViewById(R.id.product_detail_fragment_container).setVisibility(View.GONE);
        }

        // Keeps the favourite toggle checked while any user-created list contains this SKU. Before
        // the toolbar has been inflated, updates are dropped. The call below triggers the first
        // check.
        viewModel.getValue().getUserCreatedListsContainSKU().observe(getViewLifecycleOwner(),
                (contained) -> {
                    if (toolBarView != null) {
                        CheckableImageView button = toolBarView.findViewById(R.id.btn_favorite);
                        button.setChecked(contained);
                    }
                });
        viewModel.getValue().doUserCreatedListsContainSKU();
    }

    /**
     * Builds a custom success toast from a layout and centers it on screen, instead of using a
     * plain text toast.
     */
    private void showToastMessage(String message) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.caf_toast_success, null);
        TextView toastText = (TextView) layout.findViewById(R.id.txt_toast);
        toastText.setText(message);

        Toast toast = new Toast(getActivity());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Retail sets have no zoom screen. The current page index is passed along so the zoom fragment
     * can open at the same image. The product must already be loaded, because it is dereferenced
     * without a check.
     */
    private void openProductZoomFragment(String productId) {
        if (!product.getProductType().equals("RetailSet")) {
            BaseDetailActivity baseDetailActivity = (BaseDetailActivity) getActivity();

            analytics.trackEvent("ecommerce", productId, "productafbeeldingen vergroten");

            NewProductZoomFragment zoomFragment = NewProductZoomFragment.newInstance(viewPager.getCurrentItem(), (ArrayList) images);
            baseDetailActivity.addDetailNavigationFragment(zoomFragment, "detail_navigation_zoom_fragment_tag");
            // Shared-element and fade transitions are set only on Lollipop and later. On older
            // versions the replace happens without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                zoomFragment.setSharedElementEnterTransition(new DetailsTransition());
                zoomFragment.setEnterTransition(new Fade());
                setExitTransition(new Fade());
                zoomFragment.setSharedElementReturnTransition(new DetailsTransition());
            }
            // The carousel is registered as the shared element under the name "product_image", so
            // the zoom fragment's matching view animates from it. The detail container's content
            // is replaced, and the toolbar is then refreshed for the new top fragment.
            baseDetailActivity.getSupportFragmentManager().beginTransaction()
                    .addSharedElement(viewPager, "product_image")
                    .replace(R.id.base_detail_fragment_container, zoomFragment)
                    .commit();
            baseDetailActivity.updateToolBar();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the listener only produces a logged stack trace. The
        // fragment keeps working, and every listener call is skipped.
        try {
            newProductDetailsListener = (NewProductDetailsListener) context;
        } catch (final ClassCastException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the observers added in onCreate and onViewCreated, then releases every
        // quantity-selector holder so none keeps a reference to the destroyed views.
        super.onDestroy();
        if (shoppingList != null) {
            shoppingList.removeObserver(this);
        }
        if (ecomModule != null) {
            ecomModule.removeObserver(this);
        }

        for (final BasicQuantitySelectorViewHolder holder : viewHolders.values()) {
            holder.onDestroy();
        }
        viewHolders.clear();
    }

    @Override
    public void onCrossCellSelected() {
        trackEvent(getString(R.string.shoppingList_category_shoppingList),
                getString(R.string.shoppingList_action_productDetailsMoreProductsBanner),
                product.getId(), 0L);
        getView().findViewById(R.id.product_more_info_fragment_container).setVisibility(View.VISIBLE);
        getView().findViewById(R.id.product_detail_fragment_container).setVisibility(View.GONE);

        if (isProductMoreInfoCellSelected == false) {
            actionSelectMoreInfo();
        }
        isProductMoreInfoCellSelected = true;
        setTabSelections(isProductMoreInfoCellSelected);
    }

    private void setFavouritesEnabled(View favouritesButton, boolean enabled) {
        // Retail sets never show the favourite button. For other products the button is shown only
        // to logged-in users, and when disabled it is drawn at 40% opacity.
        if ("RetailSet".equals(product.getProductType())) {
            changeVisibilityFavouriteButton(View.GONE);
        } else {
            changeVisibilityFavouriteButton(JumboClassWiring.getAccountDao().isLoggedIn() ? View.VISIBLE : View.GONE);
            favouritesButton.setEnabled(enabled);
            favouritesButton.setAlpha(enabled ? 1.0f : 0.4f);
        }
    }

    /**
     * Attaches the click handler only when the button is visible and detaches it otherwise. On
     * click the toggle is unchecked first, and the view model's list check sets the real state
     * again later.
     */
    private void changeVisibilityFavouriteButton(int visibility) {
        if (toolBarView != null) {
            toolBarView.findViewById(R.id.group_favorite).setVisibility(visibility);
            final CheckableImageView favouriteButton = toolBarView.findViewById(R.id.btn_favorite);
            if (visibility == View.VISIBLE) {
                favouriteButton.setOnClickListener(view -> {
                    favouriteButton.setChecked(false);
                    openAddToSocialListFragment();
                    analytics.trackProductDetailFavoriteClick(product.getTitle());
                });
            } else {
                favouriteButton.setOnClickListener(null);
            }
        }
    }

    @Override
    public View getToolBarContent(Context context, ViewGroup toolBarContainer, View contentToAttach) {
        // The toolbar view is inflated once and reused on later calls, while its favourite button
        // state is recomputed each time.
        if (toolBarView == null) {
            toolBarView = LayoutInflater.from(context).inflate(R.layout.detail_navigation_actions_view, toolBarContainer, false);
        }
        updateToolbar();
        return toolBarView;
    }

    @Override
    public View getOverlayContent(Context context, ViewGroup toolBarContainer, View contentToAttach) {
        // This screen supplies no overlay, so the host gets null.
        return null;
    }

    /**
     * Favourites are shown only when a product is loaded, it is not a retail set, and the user is
     * logged in. Before the load completes the button stays hidden.
     */
    void updateToolbar() {
        if (product != null && !"RetailSet".equals(product.getProductType())) {
            changeVisibilityFavouriteButton(JumboClassWiring.getAccountDao().isLoggedIn() ? View.VISIBLE : View.GONE);
        } else {
            changeVisibilityFavouriteButton(View.GONE);
        }
    }

    private void fetchData() {
        // Following loader-manager semantics, initLoader reuses an existing loader with this id,
        // and onCreateBaseLoader runs only when there is none. Calling fetchData from both
        // onViewCreated and onResume therefore does not start a second load while the first one is
        // alive.
        getLoaderManager().initLoader(LOADER_PRODUCT_DETAILS, null, new JumboBaseLoaderResultHandler<ProductDetailsResult>() {
            @Override
            public JumboBaseLoader<ProductDetailsResult> onCreateBaseLoader() {
                return new JumboBaseLoader<ProductDetailsResult>(getActivity()) {
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<ProductDetailsResult> resultHandler) {
                        // Shows the busy state and asks the product finder DAO for the details,
                        // using the loader itself as the result handler.
                        contentStateView.setBusyState();
                        ProductClassWiring.getProductFinderDao().getProductDetail(productId, this);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(ProductDetailsResult result) {
                // A null result or a result without a product is shown as an empty state with the
                // generic error text, and the rest of the view setup is skipped.
                if (result == null || result.getProduct() == null) {
                    contentStateView.setEmptyState(getString(R.string.core_dialog_errorGenericText));
                    return;
                }
                // Once a product is stored, initViews builds the whole screen. The toolbar update
                // follows so that favourite visibility uses the new product type.
                contentStateView.setContentState();
                if (result.getProduct() != null) {
                    product = result.getProduct();
                    initViews();
                }
                updateToolbar();
            }

            @Override
            public void onLoaderTaskFailed(CafException exceptionInfo) {
                // The error state shows the exception. Its retry action is the content listener
                // set in onViewCreated.
                contentStateView.setErrorState(exceptionInfo);
            }

        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(BUNDLE_TAB_SELECTION, isProductMoreInfoCellSelected);
    }

    private void initViews() {
        // The page path is built from a resource prefix and the product id, for example prefix +
        // "/" + id.
        getTracker().trackPage(getString(R.string.products_view_productDetail) + "/" + product.getId());

        // Screen tracking uses lower-cased title, category and id. The category key is added only
        // when a top-level category exists.
        analytics.trackScreenBasedOnLatest(getActivity(),
                "productdetails", product.getTitle().toLowerCase(),
                (bundle) -> {
                    if (product.getTopLevelCategory() != null) {
                        bundle.putString("screen_productgroup", product.getTopLevelCategory().toLowerCase());
                    }
                    bundle.putString("screen_productdetail", product.getTitle().toLowerCase() + " " + product.getId().toLowerCase());
                    bundle.putString("screen_productsku", product.getId().toLowerCase());
                    return Unit.INSTANCE;
                }
        );

        final Integer index = getArguments().getInt(PRODUCT_INDEX, -1);

        // The load result can arrive after the view is gone. In that case only tracking runs, and
        // no views are touched.
        if (getView() == null) {
            return;
        }
        View view = getView();
        enableTabSelector(view);

        View checkmark = view.findViewById(R.id.img_checkmark);
        // The in-basket checkmark is shown exactly when the basket holds an item for this product
        // id.
        ViewExtensionsKt.setViewVisibility(checkmark, shoppingBasket.getValue().findShoppingListItem(productId) != null);

        RadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        // Indicator buttons are re-created in the pre-draw listener below. Clearing them first
        // stops a repeated load from adding a second set.
        radioGroup.removeAllViews();

        CarouselViewPager viewPager = view.findViewById(R.id.new_product_viewpager);

        View productDetailActiveSection = view.findViewById(R.id.scrolling_up_product_cell);

        // Registers the in-page cell's tab buttons so that setTabSelections also highlights them.
        // setDetailInformation then fills its title, selector and prices.
        tabSelectionViewList.add(new TabSelectionViews(productDetailActiveSection.findViewById(R.id.product_details_info_container),
                productDetailActiveSection.findViewById(R.id.product_more_info_container)));

        setDetailInformation(productDetailActiveSection);

        // Retail sets get the set title, no zoom button and only the set-list container. Other
        // products show the info or related container depending on the active tab. Both branches
        // need toolBarView to have been inflated already.
        if ("RetailSet".equals(product.getProductType())) {
            TextView titleTextView = toolBarView.findViewById(R.id.toolbar_title);
            titleTextView.setText(R.string.products_screenTitle_setDetailPage);
            zoomImageButton.setVisibility(View.GONE);
            getView().findViewById(R.id.product_more_info_fragment_container).setVisibility(View.GONE);
            getView().findViewById(R.id.product_detail_fragment_container).setVisibility(View.GONE);
            getView().findViewById(R.id.product_set_list_fragment_container).setVisibility(View.VISIBLE);
        } else {
            TextView titleTextView = toolBarView.findViewById(R.id.toolbar_title);
            titleTextView.setText(R.string.products_screenTitle_detailPage);
            zoomImageButton.setVisibility(View.VISIBLE);
            getView().findViewById(R.id.product_more_info_fragment_container).setVisibility(isProductMoreInfoCellSelected ? View.VISIBLE : View.GONE);
            getView().findViewById(R.id.product_detail_fragment_container).setVisibility(isProductMoreInfoCellSelected ? View.GONE : View.VISIBLE);
            getView().findViewById(R.id.product_set_list_fragment_container).setVisibility(View.GONE);
        }

        // The docked cell exists only if the scroll view has already asked for it. If it has, it
        // is refreshed here so it matches the newly loaded product.
        if (dockedCell != null) {
            setDetailInformation(dockedCell);
        }

        // The carousel is built only when there is a primary image or a non-empty detail list.
        // Otherwise the static placeholder is shown instead.
        if (product.getImageInfo() != null && (product.getImageInfo().getPrimaryImage() != null ||
                (product.getImageInfo().getDetails() != null && !product.getImageInfo().getDetails().isEmpty()))) {
            // Waiting for the first pre-draw guarantees the pager has been measured. Its height is
            // then used to pick image variants at least that tall. The listener removes itself so
            // it runs only once per load.
            viewPager.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            viewPager.getViewTreeObserver().removeOnPreDrawListener(this);

                            images = new ArrayList<>();
                            if (product.getImageInfo().getDetails() != null) {
                                images = ImageInfoListExtensionsKt.getImageListWithMinimumHeight(product.getImageInfo().getDetails(), viewPager.getHeight());
                            }
                            if (product.getImageInfo().getPrimaryImage() != null) {
                                // The primary image always becomes page 0, ahead of the detail
                                // images.
                                images.add(0, ImageInfoListExtensionsKt.getImageWithMinimumHeight(product.getImageInfo().getPrimaryImage(), viewPager.getHeight()));
                            }
                            // Indicators appear only for two or more images, with one radio button
                            // per page and the first one checked. For example, a primary image
                            // plus two detail images gives three buttons.
                            if (images.size() > 1) {
                                for (int i = 0; i < images.size(); i++) {
                                    View.inflate(getContext(), R.layout.viewpager_radio_button, radioGroup);
                                }
                                radioGroup.check(radioGroup.getChildAt(0).getId());
                            }

                            adapter.setItems(images);
                            adapter.notifyDataSetChanged();
                            viewPager.setCurrentItem(0);
                            setColoredBackground(0);
                            // Returning false cancels this draw pass so the next frame is drawn
                            // with the new pages and background already in place.
                            return false;
                        }
                    });
            ProductDetailBadgeView badge = view.findViewById(R.id.pdbv_badgeImage);
            badge.showBadgeIfExist(product);
        } else {
            View placeHolder = getView().findViewById(R.id.img_placeholder);
            placeHolder.setVisibility(View.VISIBLE);

        }
        fillProductDetailFragment();
    }

    /**
     * Only regular products get the info child fragment. It is registered as the cross-cell
     * listener, and favourites are enabled once the toolbar exists.
     */
    private void fillProductDetailFragment() {
        if (!"RetailSet".equals(product.getProductType())) {
            getView().findViewById(R.id.product_detail_fragment_container).setVisibility(View.VISIBLE);
            ProductDetailsInfoFragment fragment = ProductDetailsInfoFragment.newInstance(product);
            fragment.setProductDetailInfoCrossCellListener(this);
            // This uses the child fragment manager. The commit allows state loss because the load
            // result can arrive after the state has been saved, when a plain commit would throw.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.product_detail_fragment_container, fragment)
                    .commitAllowingStateLoss();
            // The container was just made visible for the commit, so it is hidden again when the
            // related tab is the active one.
            if (isProductMoreInfoCellSelected) {
                getView().findViewById(R.id.product_detail_fragment_container).setVisibility(View.GONE);
            }

            if (toolBarView != null) {
                View addToFavorites = toolBarView.findViewById(R.id.btn_favorite);
                setFavouritesEnabled(addToFavorites, true);
            }

        }
    }

    /**
     * Sets the title and, the first time it sees a given cell view, builds that cell's
     * quantity-selector holder. Later calls reuse the stored holder. The selector is shown only
     * for available products outside convert-to-SKU mode, and otherwise hidden.
     */
    private void initAmountView(View view) {
        final TextView productTitle = view.findViewById(R.id.product_title);
        productTitle.setText(product.getTitle());

        BasicQuantitySelectorViewHolder holder = viewHolders.get(view);
        if(holder == null) {
            final QuantitySelectorView quantitySelector = view.findViewById(R.id.qsv_main);
            // Increase shows and animates the checkmark before notifying the host. If the host
            // throws, all selectors are reset, the checkmark is hidden again and the error dialog
            // appears.
            Function0<Unit> increaseItem = () -> {
                View contentView = getView();
                if (contentView != null) {
                    final View checkmark = contentView.findViewById(R.id.img_checkmark);
                    checkmark.setVisibility(View.VISIBLE);
                    AnimationHelper.overshootCheckmark(checkmark, -1, null);
                }
                try {
                    if (newProductDetailsListener != null) {
                        newProductDetailsListener.onIncreaseNewProductDetailsClick(product);
                    }
                } catch (ShoppingListException | BasketException e) {
                    onErrorShoppingListUpdateQuantity(e);
                }
                return Unit.INSTANCE;
            };
            // Decrease notifies the host first and then asks the basket whether the item still
            // exists. A missing item hides the checkmark, and a remaining item animates it.
            // Without a view nothing happens, not even the host call.
            Function0<Unit> decreaseItem =  () -> {
                View contentView = getView();
                if (contentView != null) {
                    final View checkMark = contentView.findViewById(R.id.img_checkmark);
                    if (newProductDetailsListener != null) {
                        newProductDetailsListener.onDecreaseClick(product);
                    }
                    AbstractSLI existingItem = shoppingBasket.getValue().findShoppingListItem(productId);
                    if (existingItem == null) {
                        checkMark.setVisibility(View.GONE);
                    } else {
                        AnimationHelper.overshootCheckmark(checkMark, -1, null);
                    }
                }
                return Unit.INSTANCE;
            };
            holder = new BasicQuantitySelectorViewHolder(quantitySelector, view.findViewById(R.id.qs_dimmer), 0);
            QuantitySelectorHelperKt.setupDimmer(holder);
            // The selector reports only a direction. Positive deltas call the increase lambda and
            // everything else calls the decrease lambda, and the delta value itself is ignored.
            QuantitySelectorHelperKt.setupDeltaAdapter(holder, (value, isPositive) -> isPositive ? increaseItem.invoke() : decreaseItem.invoke());
            viewHolders.put(view, holder);
        }
        if (product.getAvailability().isAvailable() && !convertToSkuMode) {
            holder.getQuantitySelectorView().setVisibility(View.VISIBLE);
            // Syncs the selector with the basket before resetting its view-model state, so the
            // reset starts from the current quantity.
            updateAmountView(view);
            holder.getQuantitySelectorView().getViewModel().resetState();
        } else {
            holder.getQuantitySelectorView().setVisibility(View.GONE);
        }
    }

    /**
     * Resets every cell's selector, hides the checkmark and shows the dialog. Without a view it
     * does nothing at all, not even the dialog.
     */
    private void onErrorShoppingListUpdateQuantity(CafException e) {
        if (getView() == null) {
            return;
        }
        View view = getView().findViewById(R.id.img_checkmark);
        for (BasicQuantitySelectorViewHolder holder : viewHolders.values()) {
            holder.getQuantitySelectorView().getViewModel().resetState();
        }
        view.setVisibility(View.GONE);
        showShoppingListErrorDialog(e);
    }

    /**
     * The dialog text comes from the basket error factory. Dismissing the dialog re-syncs both
     * cells' selectors with the basket so they show its current quantity again.
     */
    private void showShoppingListErrorDialog(CafException e) {
        JumboErrorDialogOkFragment errorDialog = JumboErrorDialogOkFragment.newInstance(basketErrorInfoFactory.getValue().create(e),
                (DialogInterface dialog, int which) -> {
                    if (getView() != null) {
                        updateAmountView(getView().findViewById(R.id.scrolling_up_product_cell));
                    }
                    if (dockedCell != null) {
                        updateAmountView(dockedCell);
                    }
                });
        // The dialog is not added while the activity is finishing. Allowing state loss lets it be
        // added even after state has been saved.
        if (!getActivity().isFinishing()) {
            getActivity().getSupportFragmentManager().beginTransaction()
                .add(errorDialog, "errordialog")
                .commitAllowingStateLoss();
        }
    }

    /**
     * Returns early for a cell whose holder does not exist yet. The starting value is the basket
     * item's unit and amount, or zero in the product's default unit when the basket has no item.
     * For example, an item absent from the basket starts the selector at 0.
     */
    private void updateAmountView(View view) {
        BasicQuantitySelectorViewHolder abstractSLI = viewHolders.get(view);
        if (abstractSLI == null) {
            return;
        }
        AbstractSLI shoppingListItem = shoppingBasket.getValue().findShoppingListItem(productId);

        Quantity currentValue;
        if (shoppingListItem == null) {
            currentValue = new Quantity(QuantityType.forType(product.getQuantityOption().getUnit()), 0);
        } else {
            currentValue = new Quantity(QuantityType.forType(shoppingListItem.getQuantity().getUnit()), shoppingListItem.getQuantity().getAmount());
        }

        // Converts the product's quantity option into the selector's option: its unit becomes a
        // QuantityType, and step, minimum and maximum are carried over unchanged.
        QuantitySelectorHelperKt.initializeQuantitySelector(abstractSLI, product.getQuantityOption(), currentValue, option ->
            new QuantityOption(QuantityType.forType(option.getUnit()), option.getAmountStep(), option.getMinimumAmount(), option.getMaximumAmount())
        );

        if (product.getProductType().equals("RetailSet")) {
            abstractSLI.getQuantitySelectorView().setVisibility(View.GONE);
        } else {
            abstractSLI.getQuantitySelectorView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * initAmountView must run first, because setProductUnavailable looks up the holder it creates
     * in order to hide the selector.
     */
    private void setDetailInformation(View view) {
        final AppCompatTextView unAvailableProduct = view.findViewById(R.id.products_unavailable);
        final AppCompatTextView notInAssortmentText = view.findViewById(R.id.products_not_in_assortment);
        final View priceWrapper = view.findViewById(R.id.product_price_wrapper);
        initAmountView(view);

        enableTabSelector(view);

        // Unavailable products hide the price and selector and show the matching notice.
        // setPriceDetail then handles retail sets, while available products get full pricing.
        if (!product.getAvailability().isAvailable()) {
            setProductUnavailable(view, unAvailableProduct, notInAssortmentText, priceWrapper);
        }
        setPriceDetail(view, unAvailableProduct, priceWrapper);
    }

    /**
     * For regular products both tab buttons are visible, but the tab row appears only when related
     * products exist and convert-to-SKU mode is off. The tab clicks swap the three fragment
     * containers and update the shared tab flag.
     */
    private void enableTabSelector(View view) {
        final View productDetailsInfoContainer = view.findViewById(R.id.product_details_info_container);
        final View productMoreInfoContainer = view.findViewById(R.id.product_more_info_container);
        if (!product.getProductType().equals("RetailSet")) {
            productDetailsInfoContainer.setVisibility(View.VISIBLE);
            productMoreInfoContainer.setVisibility(View.VISIBLE);

            if (product.getHasRelatedProducts() && !convertToSkuMode) {
                view.findViewById(R.id.product_tab_selector_container).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.product_tab_selector_container).setVisibility(View.GONE);
            }
            setTabSelections(isProductMoreInfoCellSelected);
            productDetailsInfoContainer.setOnClickListener((View tab) -> {
                trackEvent(getString(R.string.shoppingList_category_shoppingList),
                        getString(R.string.shoppingList_action_productDetailsInformationProductsTab),
                        product.getId(), 0L);
                getView().findViewById(R.id.product_detail_fragment_container).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.product_set_list_fragment_container).setVisibility(View.GONE);
                getView().findViewById(R.id.product_more_info_fragment_container).setVisibility(View.GONE);
                isProductMoreInfoCellSelected = false;
                setTabSelections(isProductMoreInfoCellSelected);
            });

            productMoreInfoContainer.setOnClickListener((View product_more_info_container) -> {
                trackEvent(getString(R.string.shoppingList_category_shoppingList),
                        getString(R.string.shoppingList_action_productDetailsMoreProductsTab),
                        product.getId(), 0L);
                getView().findViewById(R.id.product_more_info_fragment_container).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.product_detail_fragment_container).setVisibility(View.GONE);
                getView().findViewById(R.id.product_set_list_fragment_container).setVisibility(View.GONE);
                // As in onCrossCellSelected, the scroll to the docked header happens only on a
                // switch from the info tab, not on repeated taps.
                if (isProductMoreInfoCellSelected == false) {
                    actionSelectMoreInfo();
                }
                isProductMoreInfoCellSelected = true;
                setTabSelections(isProductMoreInfoCellSelected);
            });
        } else {
            // Retail sets show only the set-list container and commit a new set-list fragment.
            // This happens on each call, so each cell set up this way replaces the fragment again.
            getView().findViewById(R.id.product_more_info_fragment_container).setVisibility(View.GONE);
            getView().findViewById(R.id.product_detail_fragment_container).setVisibility(View.GONE);
            getView().findViewById(R.id.product_set_list_fragment_container).setVisibility(View.VISIBLE);
            productDetailsInfoContainer.setVisibility(View.GONE);
            productMoreInfoContainer.setVisibility(View.GONE);

            RetailSetListFragment fragment = RetailSetListFragment.newInstance(product);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.product_set_list_fragment_container, fragment).commit();
        }
    }

    private void setProductUnavailable(View view, AppCompatTextView unAvailableProduct, AppCompatTextView notInAssortmentText, View priceWrapper) {
        priceWrapper.setVisibility(View.GONE);
        BasicQuantitySelectorViewHolder holder = viewHolders.get(view);
        if (holder != null)
            holder.getQuantitySelectorView().setVisibility(View.GONE);
        // Out-of-assortment products get their own notice. Any other unavailability reason uses
        // the generic unavailable text.
        if (product.getAvailability() .isOutOfAssortment()) {
            notInAssortmentText.setVisibility(View.VISIBLE);
        } else {
            unAvailableProduct.setVisibility(View.VISIBLE);
        }
    }

    private void setPriceDetail(View view, AppCompatTextView unAvailableProduct, View priceWrapper) {
        final TextView quantityInfo = view.findViewById(R.id.txt_quantity);
        final TextView quantityDetails = view.findViewById(R.id.txt_quantity_details);
        final TextView previousPrice = view.findViewById(R.id.txt_price_old);
        final TextView currentPrice = view.findViewById(R.id.txt_price);
        // The unit-price line uses a format string chosen by the unit-price unit and is filled
        // with the price without a currency symbol. It is hidden when there is no unit price.
        if (product.getPrices().getUnitPrice() != null && product.getPrices().getUnitPrice().getPrice() != null) {
            quantityDetails.setText(getResources().getString(
                    UnitOperations.INSTANCE.getStringResource(product.getPrices().getUnitPrice().getUnit()),
                    product.getPrices().getUnitPrice().getPrice() == null ? "" : product.getPrices().getUnitPrice().getPrice().getFormattedStringWithoutCurrencySymbol()));
            quantityDetails.setVisibility(View.VISIBLE);
        } else {
            quantityDetails.setVisibility(View.GONE);
        }

        // Unavailable regular products get no pricing here, because setProductUnavailable has
        // already hidden the price wrapper.
        if (product.getProductType().equals("RetailSet")) {
            setPriceDetailForSet(unAvailableProduct, priceWrapper, quantityInfo, previousPrice, currentPrice, quantityDetails);
        } else if (product.getAvailability().isAvailable()) {
            setPriceDetailWhenAvailable(unAvailableProduct, priceWrapper, quantityInfo, previousPrice, currentPrice);
        }
    }

    /**
     * Shows the number of products in the set, hides the single-product price fields and reuses
     * the unit-price line for the set's total price. An unavailable set shows its own notice and
     * hides both the price and the add button.
     */
    private void setPriceDetailForSet(AppCompatTextView unAvailableProduct, View priceWrapper, TextView quantityInfo, TextView previousPrice, TextView currentPrice, TextView quantityDetails) {
        priceWrapper.setVisibility(View.VISIBLE);
        unAvailableProduct.setVisibility(View.GONE);

        quantityInfo.setVisibility(View.VISIBLE);
        quantityInfo.setText(getResources().getString(R.string.set_items_row_amount_of_item_text,
                product.getRetailSetProducts().size()));
        previousPrice.setVisibility(View.GONE);
        currentPrice.setVisibility(View.GONE);

        if (product.getAvailability().isAvailable()) {
            addSetButton.setVisibility(View.VISIBLE);
            Price price = product.getPrices().getPrice();
            quantityDetails.setVisibility(View.VISIBLE);
            quantityDetails.setText(getDisplayPrice(price));
        } else {
            unAvailableProduct.setVisibility(View.VISIBLE);
            unAvailableProduct.setText(getString(R.string.shoppingList_label_SetUnavailable));
            addSetButton.setVisibility(View.GONE);
            priceWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the pack size when present. A promotional price takes the main slot. The regular price
     * is then shown as the previous price when it exists. For example, promo plus regular shows
     * the promo price large and the regular price in the previous-price field, while regular alone
     * shows it large and hides the previous-price field.
     */
    private void setPriceDetailWhenAvailable(View unAvailableProduct, View priceWrapper, TextView quantityInfo, TextView previousPrice, TextView currentPrice) {
        priceWrapper.setVisibility(View.VISIBLE);
        unAvailableProduct.setVisibility(View.GONE);

        final String formattedQuantity = this.product.getQuantity();
        if (formattedQuantity != null) {
            quantityInfo.setVisibility(View.VISIBLE);
            quantityInfo.setText(getResources().getString(R.string.products_label_packsize_format, formattedQuantity));
        } else {
            quantityInfo.setVisibility(View.GONE);
        }

        Price actualPrice = this.product.getPrices().getPrice();
        Price promoPrice = this.product.getPrices().getPromotionalPrice();
        if (actualPrice == null && promoPrice == null) {
            previousPrice.setVisibility(View.GONE);
            currentPrice.setVisibility(View.GONE);
        } else {
            currentPrice.setVisibility(View.VISIBLE);

            if (promoPrice != null) {
                currentPrice.setText(getDisplayPrice(promoPrice));
                if (actualPrice != null) {
                    previousPrice.setVisibility(View.VISIBLE);
                    previousPrice.setText(actualPrice.getFormattedStringWithoutCurrencySymbol());
                } else {
                    previousPrice.setVisibility(View.GONE);
                }
            } else {
                currentPrice.setText(getDisplayPrice(actualPrice));
                previousPrice.setVisibility(View.GONE);
            }
        }
    }

    private void setTabSelections(boolean isProductMoreInfoCellSelected) {
        for (TabSelectionViews tabSelectionViews : tabSelectionViewList) {
            tabSelectionViews.setTabActive(isProductMoreInfoCellSelected);
        }
    }

    /**
     * Formats the price without a currency symbol and lets the currency helper turn it into a
     * spannable with superscript styling for the price's currency.
     */
    private CharSequence getDisplayPrice(Price price) {
        String displayPrice = price.getFormattedStringWithoutCurrencySymbol();
        return CurrencyHelper.getSuperScriptSpannablePrice(displayPrice, displayPrice, price.getCurrencyType());
    }

    /**
     * Requests a 100x100 blurred variant of the page's image and cross-fades between two stacked
     * header backgrounds by page parity. For example, going from page 0 to 1 sets the upper layer
     * and fades it in, and going from 1 to 2 sets the lower layer and fades the upper one out to
     * reveal it.
     */
    private void setColoredBackground(int position) {
        if (adapter.getItem(position) == null) return;
        if (getView() == null) return;
        final View view = getView();

        final View headerContainer2Background = view.findViewById(R.id.details_header_container_below);
        final View headerContainerBackground = view.findViewById(R.id.details_header_container_above);

        AsyncImageInfo info = new AsyncImageInfo(adapter.getItem(position).getUrl(), "BLUR_EFFECT", new ImageDimensions(100, 100));
        JumboClassWiring.getImageManager().getImage(info, new OnGetImageResultHandler() {
            @Override
            public void onGetImageSuccess(ImageInfo image, Bitmap result) {
                // The image may arrive after the fragment has detached. Skipping it then avoids
                // using resources without a context.
                if (getActivity() == null) return;
                if (position % 2 == 0) {
                    headerContainer2Background.setBackground(new BitmapDrawable(getResources(), result));
                    ObjectAnimator.ofFloat(headerContainerBackground, "alpha", 1.0f, 0.0f).start();
                } else {
                    headerContainerBackground.setBackground(new BitmapDrawable(getResources(), result));
                    ObjectAnimator.ofFloat(headerContainerBackground, "alpha", 0.0f, 1.0f).start();
                }
            }

            @Override
            public void onGetImageFailed(ImageInfo imageInfo, GetImageException exceptionInfo) { }
        });
    }

    /**
     * Scrolls the header into its docked position the first time the related tab opens. If the
     * user has already scrolled up, this counts as docked and no scroll is triggered.
     */
    private void actionSelectMoreInfo() {
        if ((getView() == null)) {
            return;
        }
        DockableHeaderScrollView dockableHeaderScrollView = getView().findViewById(R.id.dockable_scroll_view);
        if (dockableHeaderScrollView.isScrolledUp()) {
            isScrollToDock = true;
        }
        if (isScrollToDock == false) {
            isScrollToDock = true;
            if (dockableHeaderScrollView != null) {
                dockableHeaderScrollView.scrollViewToDock();
            }
        }
    }

    /**
     * Order changes do not affect this screen.
     */
    @Override
    public void onOrdersChanged() {
    }

    @Override
    public void onPickupPointChanged() {
    }

    @Override
    public void onShoppingListChanged() {
        if ((getView() == null)) {
            return;
        }
        View contentView = getView();
        View checkMark = contentView.findViewById(R.id.img_checkmark);
        View productDetailActiveSection = contentView.findViewById(R.id.scrolling_up_product_cell);
        updateAmountView(productDetailActiveSection);
        if (dockedCell != null) {
            updateAmountView(dockedCell);
        }
        AbstractSLI shoppingListItem = shoppingBasket.getValue().findShoppingListItem(productId);
        if (checkMark != null) {
            ViewExtensionsKt.setViewVisibility(checkMark, shoppingListItem != null);
        }
    }

    private void openAddToSocialListFragment() {
        if(newProductDetailsListener != null){
            newProductDetailsListener.onAddToSocialListButtonClicked(product);
        }
    }

    /**
     * Lets the host refresh its toolbar and re-requests the product. Thanks to initLoader, a
     * still-existing loader is reused rather than replaced.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (newProductDetailsListener != null) {
            newProductDetailsListener.updateToolBarForSocialList();
        }
        fetchData();
    }

    /**
     * Animates bounds, transform and image matrix together over 600 ms for the shared carousel
     * image.
     */
    public class DetailsTransition extends TransitionSet {
        public DetailsTransition() {
            setOrdering(ORDERING_TOGETHER);
            setDuration(600);
            addTransition(new ChangeBounds()).addTransition(new ChangeTransform()).addTransition(new ChangeImageTransform());
        }
    }

    /**
     * Carousel pages are single image views that all share the zoom click handler. The base
     * adapter supplies getItem and tracks each page's view by position.
     */
    private class ViewPagerImageAdapter extends AbstractCarouselPagerAdapter<ImageInfoItem> {
        private View.OnClickListener onClickListener;

        ViewPagerImageAdapter(View.OnClickListener onClickListener) {
            super();
            this.onClickListener = onClickListener;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageInfoItem item = getItem(position);
            JumboAsyncImageView object = (JumboAsyncImageView) LayoutInflater
                    .from(getActivity()).inflate(
                            R.layout.new_product_detail_viewpager_image, container, false);
            object.setImageInfo(item);
            container.addView(object);
            object.setOnClickListener(onClickListener);
            super.setViewPosition(position, object);
            return object;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the views themselves, so identity comparison is enough to match a view to
            // its page.
            return view.equals(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    /**
     * The info and related tab buttons of one cell. Each cell contributes its own pair, so every
     * copy can be highlighted the same way.
     */
    private class TabSelectionViews {
        final View productDetailsButton;
        final View productMoreInfoButton;


        public TabSelectionViews(View productDetailsButton, View productMoreInfoButton) {
            this.productDetailsButton = productDetailsButton;
            this.productMoreInfoButton = productMoreInfoButton;
        }

        private void setTabActive(boolean isProductMoreInfoCellSelected) {
            // Gives the active tab the selected background and a bold label, and the other tab the
            // unselected background and a normal label.
            productDetailsButton.setBackgroundResource(isProductMoreInfoCellSelected ? R.drawable.product_details_info_buttons_unselected : R.drawable.product_details_info_buttons_selected);
            productMoreInfoButton.setBackgroundResource(isProductMoreInfoCellSelected ? R.drawable.product_details_info_buttons_selected : R.drawable.product_details_info_buttons_unselected);
            ((TypefaceTextView) productDetailsButton.findViewById(R.id.product_details_info_button))
                    .setFontStyle(getContext().getString(isProductMoreInfoCellSelected ? R.string.font_style_normal : R.string.font_style_bold));
            ((TypefaceTextView) productMoreInfoButton.findViewById(R.id.product_more_info_button))
                    .setFontStyle(getContext().getString(isProductMoreInfoCellSelected ? R.string.font_style_bold : R.string.font_style_normal));
        }

    }

    /**
     * Implemented by the host activity. This fragment forwards quantity changes, the favourite
     * action and toolbar refreshes through it.
     */
    public interface NewProductDetailsListener {
        ShoppingListItem getShoppingListItem(ProductListItem item);

        void onUnitChange(ProductListItem item, QuantityUnit unit);

        void onAddToSocialListButtonClicked(ProductListItem item);

        /**
         * The increase path in initAmountView catches this exception and resets the selectors.
         */
        void onIncreaseNewProductDetailsClick(ProductListItem item) throws ShoppingListException;

        void onDecreaseClick(ProductListItem item);

        void updateToolBarForSocialList();
    }
}
