/*
 * Shows the details of one product: an image carousel whose blurred page image backs the header,
 * price and promotion data, a shopping-list amount row, info rows, nutrition tables and up to four
 * collection tiles. The product comes from the arguments. onActivityCreated either draws it
 * directly or starts a loader whose result replaces the field and is drawn by
 * handleFetchProductSuccess. User actions and shopping-list lookups go to the host activity
 * through IProductDetailsListener, which onAttach requires, so the fragment must be attached
 * before any handler runs. The shopping-list, e-commerce and favourites sources call back into
 * this instance from registration until onDetach. The toolbar view built by getToolBarContent
 * holds the favourite button that those callbacks update.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import com.obdalio.base.data.ImageInfoListExtensionsKt;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.eldevex.framework.image.data.ImageDimensions;
import com.eldevex.framework.image.data.ImageInfo;
import com.eldevex.framework.image.data.handler.OnGetImageResultHandler;
import com.eldevex.framework.image.exception.GetImageException;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.obdalio.base.data.ImageInfoItem;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.component.image.AsyncImageInfo;
import com.eldevex.jumboclient.application.ui.component.image.FillWidthAsyncImageView;
import com.eldevex.jumboclient.application.ui.component.image.JumboAsyncImageView;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.application.ui.views.amountview.impl.AbstractAmountRowImpl;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.util.CurrencyHelper;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.obdalio.base.utils.ResUtil;
import com.eldevex.jumboclient.modules.ECommerceModule;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.eldevex.jumboclient.modules.domain.dao.products.listener.FavoriteProductListener;
import com.eldevex.jumboclient.modules.domain.dao.products.result.FavouriteProducts;
import com.eldevex.jumboclient.modules.domain.dao.products.result.ProductDetailsResult;
import com.obdalio.basketlegacy.domain.data.products.Collection;
import com.eldevex.jumboclient.modules.domain.data.products.Price;
import com.eldevex.jumboclient.modules.domain.data.products.Product;
import com.eldevex.jumboclient.modules.domain.data.products.ProductNutrition;
import com.eldevex.jumboclient.modules.domain.data.products.ProductNutritionData;
import com.eldevex.jumboclient.modules.domain.data.products.ProductNutritionInformation;
import com.obdalio.services.product.data.extended.ProductNutritionalGuideline;
import com.eldevex.jumboclient.modules.domain.data.products.ProductNutritionalGuidelines;
import com.eldevex.jumboclient.modules.domain.data.promotions.Promotion;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItem;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.error.ShoppingListException;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListListener;
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.EComManagerListener;
import com.eldevex.jumboclient.modules.ui.activity.products.ProductDetailsActivity;
import com.eldevex.jumboclient.modules.ui.classwiring.products.ProductClassWiring;
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView;
import com.eldevex.jumboclient.modules.ui.view.FavoritesToast;
import com.eldevex.jumboclient.modules.ui.view.navigation.AbstractCarouselPagerAdapter;
import com.eldevex.jumboclient.modules.ui.view.navigation.PagerContainer;
import com.eldevex.jumboclient.modules.ui.view.products.ExpandableLayout;
import com.eldevex.jumboclient.modules.ui.view.products.ProductImageCarouselViewPager;
import com.eldevex.jumboclient.modules.ui.view.products.helper.AnimationHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements four listener interfaces so that one instance can serve as observer of the
 * shopping-list module, the e-commerce module and the favourites source, and as toolbar provider
 * for the host. onDetach removes each of the three observer registrations.
 */
public class ProductDetailsFragment extends BaseAnalyticsFragment implements EComManagerListener,
    ShoppingListListener,FavoriteProductListener,DetailToolbarProvider{

    /**
     * Lower bound for a guideline row: a full row is closed early only when at least this many
     * entries still follow. With 5 entries the rows hold 3 and 2. With 4 entries the last one
     * joins the first row, giving a single row of 4.
     */
    public static final int MIN_GUIDELINES_PER_ROW = 2;
    /**
     * Target size of a guideline row: a row is handed to its container once it holds this many
     * entries, subject to MIN_GUIDELINES_PER_ROW for the entries still left.
     */
    public static final int PREFERRED_GUIDELINES_PER_ROW = 3;
    /**
     * Argument keys are written by newInstance and read back in onCreate, onCreateView and
     * onActivityCreated, so writer and readers must use the same constants.
     */
    public static final String KEY_PRODUCT = "key_product";
    public static final String KEY_FETCH_DATA = "key_fetch_data";
    public static final String KEY_CONVERT_TO_SKU_MODE = "key_convert_to_sku_mode";
    /**
     * Key for the collections mode, stored as a Serializable and cast back to the enum in
     * onCreateView.
     */
    private static final String EXTRA_COLLECTIONS_MODE = "extra_collections_mode";
    /**
     * Single loader id for the product fetch. onRetry and onPickupPointChanged destroy it before
     * calling fetchData, because initLoader keeps an existing loader for the same id instead of
     * starting a new one.
     */
    public static final int LOADER_PRODUCT_DETAILS = 0;

    /**
     * Starts as the argument copy and is replaced by the fetched copy in
     * handleFetchProductSuccess, so click handlers that read this field at click time send the
     * latest product.
     */
    private Product product;

    private ProductImageCarouselViewPager carousel;
    private PagerContainer carouselContainer;
    /**
     * Two stacked header layers that crossfade: setColoredBackground paints one layer per page and
     * animates the alpha of the upper one.
     */
    private View headerContainerBelow;
    private View headerContainerAbove;
    private View priceAndQuantityContainer;
    private View productUnavailable;
    private FillWidthAsyncImageView promotionBadge;
    private View promotionInfoContainer;
    private TextView promotionValidity;
    private TextView promotionExtraInfo;
    private TextView oldPrice;
    private TextView price;
    private TextView quantity;
    private TextView quantityDetails;
    private TextView description;
    private ImageView replaceView;
    /**
     * Shopping-list quantity row. initAmountView picks its mode once per render, and
     * updateAmountView re-syncs its value from the host's list.
     */
    private AbstractAmountRowImpl amountView;
    /**
     * Visible while the host reports a shopping-list item for the product; it is recomputed after
     * renders, list changes and decreases.
     */
    private View checkmark;
    private View allergyContainer;
    private View nixContainer;
    private View productDescriptionContainer;
    private View collectionsContainer;
    private JumboContentStateInterface contentStateView;
    /**
     * Created in onCreate before any view exists, and filled with images in the pre-draw callback
     * set up by handleFetchProductSuccess.
     */
    private DetailImageAdapter adapter;
    private View collectionsShowMoreButton;
    /**
     * The four collection slots are only looked up and filled in DISPLAY_AND_CLICK mode and stay
     * null otherwise, which is why insertCollections is only reached in that mode.
     */
    private ViewGroup collectionBottomLeft;
    private ViewGroup collectionBottomRight;
    private ViewGroup collectionTopLeft;
    private ViewGroup collectionTopRight;

    /**
     * When true, the amount row is hidden and the replace button sends the increase instead.
     */
    private boolean convertToSkuMode;
    private ECommerceModule ecomModule;
    private ShoppingListModule slModule;
    /**
     * The host activity, cast in onAttach; besides receiving clicks it answers every shopping-list
     * lookup this class makes.
     */
    private IProductDetailsListener productDetailsListener;
    private ProductDetailsActivity.COLLECTIONS_MODE collectionsMode;
    /**
     * Last toast shown for a favourite tap, kept so the next tap can cancel it first.
     */
    private FavoritesToast favoritesToast;
    /**
     * Last favourites state received; onFavoriteError uses it to put the button back.
     */
    private FavouriteProducts productFavourites;
    /**
     * Null until the host calls getToolBarContent, so favourite updates and the post-fetch enable
     * step skip the button until then.
     */
    private View toolBarView;

    /**
     * Creates a new instance of {@link ProductDetailsFragment}
     * 
     * @param product
     *            this fragment will display the details for this product
     * @param fetchData
     *            true if the fragment should first fetch the product from the REST service, e.g. if there is a preview object that could be shown first.
     * @param convertToSkuMode
     *            if true, no 'delete' button is shown, but instead of a simple 'replace' button
     * @param collectionsMode
     *            determines the way we use collections view, none, display only or display and click enabled
     * @return the fragment instance
     */
    public static ProductDetailsFragment newInstance(final Product product, boolean fetchData,
                                                     boolean convertToSkuMode, ProductDetailsActivity.COLLECTIONS_MODE collectionsMode) {
        // All inputs go into the arguments bundle so they survive the system recreating the
        // fragment. This needs the product to be Parcelable and the mode Serializable.
        final Bundle arguments = new Bundle();
        arguments.putParcelable(KEY_PRODUCT, product);
        arguments.putBoolean(KEY_FETCH_DATA, fetchData);
        arguments.putBoolean(KEY_CONVERT_TO_SKU_MODE, convertToSkuMode);
        arguments.putSerializable(EXTRA_COLLECTIONS_MODE, collectionsMode);
        final ProductDetailsFragment fragment = new ProductDetailsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the fields are read here; drawing waits for onActivityCreated, when the views
        // exist.
        product = getArguments().getParcelable(KEY_PRODUCT);
        convertToSkuMode = getArguments().getBoolean(KEY_CONVERT_TO_SKU_MODE);
        adapter = new DetailImageAdapter();
        // Both modules are looked up by name and may be null. Each non-null module gets this
        // fragment as observer, and onDetach removes it with the same null checks.
        slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
        if (slModule != null) {
            slModule.addObserver(this);
        }
        ecomModule = (ECommerceModule) CafClassWiring.getModuleProvider().getModule("ecommerce");
        if (ecomModule != null) {
            ecomModule.addObserver(this);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // inflate the root view
        final View view = inflater.inflate(R.layout.products_details_fragment, container, false);

        // find all sub-views
        headerContainerBelow = view.findViewById(R.id.details_header_container_below);
        headerContainerAbove = view.findViewById(R.id.details_header_container_above);

        carousel = (ProductImageCarouselViewPager) view.findViewById(R.id.detail_images_carousel);
        carouselContainer = (PagerContainer) view.findViewById(R.id.pager_container);
        priceAndQuantityContainer = view.findViewById(R.id.product_price_wrapper);

        promotionBadge = (FillWidthAsyncImageView) view.findViewById(R.id.img_promotion_badge);
        productUnavailable = view.findViewById(R.id.products_unavailable);
        promotionInfoContainer = view.findViewById(R.id.details_promotion_container);
        promotionValidity = (TextView) view.findViewById(R.id.details_promotion_validity);
        promotionExtraInfo = (TextView) view.findViewById(R.id.details_promotion_max_applications);
        oldPrice = (TextView) view.findViewById(R.id.txt_price_old);
        price = (TextView) view.findViewById(R.id.txt_price);
        quantity = (TextView) view.findViewById(R.id.txt_quantity);
        quantityDetails = (TextView) view.findViewById(R.id.txt_quantity_details);
        description = (TextView) view.findViewById(R.id.product_details_text);
        replaceView = (ImageView) view.findViewById(R.id.replace_button_view);
        amountView = (AbstractAmountRowImpl) view.findViewById(R.id.caf_amount_wrapper);
        checkmark = view.findViewById(R.id.img_checkmark);
        allergyContainer = view.findViewById(R.id.product_details_allergy_warning_container);
        productDescriptionContainer = view.findViewById(R.id.product_description_container);
        nixContainer = view.findViewById(R.id.product_details_nix_container);
        contentStateView = (JumboContentStateInterface) view.findViewById(R.id.product_detail_content_state);
        // On retry the failed loader is destroyed first, so fetchData starts a new request instead
        // of reconnecting to the old result.
        contentStateView.setContentListener(new JumboContentStateInterface.ContentStateListener() {
            @Override
            public void onRetry() {
                getLoaderManager().destroyLoader(LOADER_PRODUCT_DETAILS);
                fetchData();
            }
        });

        //collections
        collectionsContainer = view.findViewById(R.id.product_details_collections_container);
        // Read here rather than in onCreate because the slot views it controls are built just
        // below; setDetailInformation and processCollection check the same field later.
        collectionsMode = (ProductDetailsActivity.COLLECTIONS_MODE) getArguments().getSerializable(EXTRA_COLLECTIONS_MODE);
        if (collectionsMode == ProductDetailsActivity.COLLECTIONS_MODE.DISPLAY_AND_CLICK) {
            // In DISPLAY_AND_CLICK each of the four slots gets its own inflated collection item
            // and starts hidden, and insertCollections reveals them according to the number of
            // collections.
            collectionsContainer.setVisibility(View.VISIBLE);
            collectionsShowMoreButton = view.findViewById(R.id.product_details_collections_show_more);
            if (collectionsMode == ProductDetailsActivity.COLLECTIONS_MODE.DISPLAY_AND_CLICK) {
                collectionsShowMoreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the product field at click time, so after a fetch the fetched
                        // product's id is sent.
                        productDetailsListener.onShowMoreCollectionsButtonClicked(product.getId());
                    }
                });
            }

            collectionTopLeft = (ViewGroup) view.findViewById(R.id.product_details_collections_top_left);
            // Inflated with a null parent and then added to the slot, so the item's root gets its
            // layout params from the slot's addView rather than from its own XML attributes.
            View collectionViewTopLeft = inflater.inflate(R.layout.collection_overview_item, null);
            collectionTopLeft.addView(collectionViewTopLeft);
            collectionTopLeft.setVisibility(View.GONE);

            collectionTopRight = (ViewGroup) view.findViewById(R.id.product_details_collections_top_right);
            View collectionViewTopRight = inflater.inflate(R.layout.collection_overview_item, null);
            collectionTopRight.addView(collectionViewTopRight);
            collectionTopRight.setVisibility(View.GONE);

            collectionBottomLeft = (ViewGroup) view.findViewById(R.id.product_details_collections_bottom_left);
            View collectionViewBottomLeft = inflater.inflate(R.layout.collection_overview_item, null);
            collectionBottomLeft.addView(collectionViewBottomLeft);
            collectionBottomLeft.setVisibility(View.GONE);

            collectionBottomRight = (ViewGroup) view.findViewById(R.id.product_details_collections_bottom_right);
            View collectionViewBottomRight = inflater.inflate(R.layout.collection_overview_item, null);
            collectionBottomRight.addView(collectionViewBottomRight);
            collectionBottomRight.setVisibility(View.GONE);

        } else {
            // Other modes hide the whole collections section, and the slot fields are left
            // unassigned.
            collectionsContainer.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The full display width is needed to size the page margin so that neighbouring pages peek
        // in.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) view.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);
        int imageSize = ResUtil.getDimensionPixelSize(view.getContext(), R.dimen.product_detail_image_size);
        // The margin is half of the width left over after two images. For example, a 1080 px
        // screen and a 400 px image give (1080 - 800) / 2 = 140 px. A screen narrower than two
        // images gives a negative value.
        carousel.setPageMargin((displaymetrics.widthPixels - imageSize * 2 ) / 2);
        carousel.setAdapter(adapter);
        // The page listener is set on the container, not on the pager. Each newly selected page
        // repaints the header from that page's image.
        carouselContainer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                setColoredBackground(position);
            }

            @Override
            public void onPageScrollStateChanged(int position) { }
        });

        // Registering before requesting the favourites lets the answer arrive in
        // onFavoriteChanged; onDetach removes the observer.
        ProductClassWiring.getFavouriteProductDao().addObserver(this);
        ProductClassWiring.getFavouriteProductDao().getFavourites();

        //buttons
        view.findViewById(R.id.product_details_more_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productDetailsListener.onProductExtendedClicked(false, product);
            }
        });
        view.findViewById(R.id.product_price_disclaimer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productDetailsListener.onPriceDisclaimerClicked();
            }
        });

        //READ MORE - PRICE DISCLAIMER text
        TextView readMorePriceDisclaimer = (TextView) view.findViewById(R.id.price_disclaimer);
        // A space is appended so the link text stands apart, and the resulting length is where the
        // clickable span starts. A 20-character disclaimer gives a span from index 21 to the end
        // of the read-more label.
        String disclaimerText = readMorePriceDisclaimer.getText().toString() + " ";
        String disclaimerReadMoreText = getString(R.string.core_label_linkReadMore);
        SpannableString disclaimerSpannable = new SpannableString(disclaimerText + disclaimerReadMoreText);

        int startTerms = disclaimerText.length();
        disclaimerSpannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the span's draw state handling with a plain underline setting.
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                productDetailsListener.onPriceDisclaimerClicked();
            }
        }, startTerms, disclaimerSpannable.length(), 0);
        readMorePriceDisclaimer.setText(disclaimerSpannable);
        // enable clicking
        readMorePriceDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());



        ((TextView) view.findViewById(R.id.product_detail_title)).setText(product.getTitle());


        //track a page view
        // The tracking format is viewCategory/articleNumber/title
        if (savedInstanceState == null) {
            // Counted only on a fresh create, so a restore after a configuration change does not
            // record a second page view.
            getTracker().trackPage(
                getString(R.string.products_view_productDetail) + "/" + product.getId() + "/" + product.getTitle());
        }

    }

    /**
     * Loads the page's image at 100 by 100 with the BLUR_EFFECT tag and uses it as the header
     * backdrop. Even pages paint the lower layer and fade the upper one out (alpha 1 to 0). Odd
     * pages paint the upper layer and fade it in (0 to 1). So moving from page 0 to page 1 fades
     * the new image in over the old one.
     */
    private void setColoredBackground(final int position) {

        // Nothing is requested when the adapter has no item at this position.
        if (adapter.getItem(position) != null) {
            AsyncImageInfo imageInfo = new AsyncImageInfo(adapter.getItem(position).getUrl(), "BLUR_EFFECT",
                new ImageDimensions(100, 100));
            JumboClassWiring.getImageManager().getImage(imageInfo, new OnGetImageResultHandler() {

                @Override
                public void onGetImageSuccess(ImageInfo imageInfo, Bitmap bitmap) {
                    // The image arrives asynchronously, so a result for a fragment that no longer
                    // has an activity is dropped before getResources is used.
                    if (getActivity() != null) {
                        if (position % 2 == 0) {
                            // setBackground exists from API 16 onward; older devices use
                            // setBackgroundDrawable for the same effect.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                headerContainerBelow.setBackground(new BitmapDrawable(getResources(), bitmap));
                            }
                            else {
                                headerContainerBelow.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
                            }
                            ObjectAnimator.ofFloat(headerContainerAbove, "alpha", 1f, 0f).start();

                        }
                        else {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                headerContainerAbove.setBackground(new BitmapDrawable(getResources(), bitmap));
                            }
                            else {
                                headerContainerAbove.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
                            }
                            ObjectAnimator.ofFloat(headerContainerAbove, "alpha", 0f, 1f).start();

                        }
                    }
                }

                @Override
                public void onGetImageFailed(ImageInfo imageInfo, GetImageException e) {
                }
            });
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With the fetch flag set, the argument product only serves as a preview and is replaced
        // when the loader returns; otherwise it is drawn as it is.
        boolean forceFetch = getArguments().getBoolean(KEY_FETCH_DATA);
        if (forceFetch) {
            fetchData();
        } else {
            handleFetchProductSuccess(product);
        }
    }

    /**
     * Starts the product-detail loader, or reconnects to a running one, and routes its outcome to
     * the busy, empty, error or content state. Callers that need a new request destroy the loader
     * first.
     */
    private void fetchData() {
        getLoaderManager().initLoader(LOADER_PRODUCT_DETAILS, null, new JumboBaseLoaderResultHandler<ProductDetailsResult>() {
            @Override
            public JumboBaseLoader<ProductDetailsResult> onCreateBaseLoader() {
                return new JumboBaseLoader<ProductDetailsResult>(getActivity()) {
                    @Override
                    protected void onStartLoading(final ThreadingManager.CafTaskResultHandler<ProductDetailsResult> loaderCallback) {
                        // Shows the busy state, then asks the product DAO for the detail by
                        // product id, passing the loader itself as the result handler rather than
                        // the loaderCallback argument.
                        contentStateView.setBusyState();
                        ProductClassWiring.getProductFinderDao().getProductDetail(product.getId(), this);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(ProductDetailsResult productDetailsResult) {
                // A null result or a result without a product is shown as the empty state with the
                // generic error text, not as an error state.
                if (productDetailsResult == null || productDetailsResult.getProduct() == null) {
                    contentStateView.setEmptyState(getString(R.string.core_dialog_errorGenericText));
                }
                else {
                    contentStateView.setContentState();
                    handleFetchProductSuccess(productDetailsResult.getProduct());
                    // The favourite button is enabled once a full product has loaded, but only if
                    // the toolbar view already exists.
                    if (toolBarView != null)
                    setFavouritesEnabled(toolBarView.findViewById(R.id.btn_favorite), true);
                }
            }

            @Override
            public void onLoaderTaskFailed(CafException exception) {
                // Failures go to the content-state view, whose retry callback destroys the loader
                // and fetches again.
                contentStateView.setErrorState(exception);
            }
        });
    }

    /**
     * Handle the result of fetching product information.
     */
    private void handleFetchProductSuccess(final Product product) {
        // The field is replaced first so that the amount row, checkmark and later click handlers
        // all work on this copy.
        this.product = product;
        initAmountView();
        // Shows the checkmark only if the host already has an item for this product.
        checkmark.setVisibility(productDetailsListener.getShoppingListItem(product) != null ? View.VISIBLE : View.GONE);
        // set the rest of the text views
        setDetailInformation(product);
        // determine the list of detail images to show
        // display the product images
        if (product.getImageInfo() != null
                && (product.getImageInfo().getPrimaryView() != null || (product.getImageInfo().getDetails() != null && product
                        .getImageInfo().getDetails().size() > 0))) {

            // This adds a listener on when the view is actually drawn
            // so we get the correct widthMeasureSpec and heightMeasureSpec
            // when setting it to the imageview
            carousel.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removes itself so the images are picked once, on the first pre-draw, when
                    // the carousel has its measured height.
                    carousel.getViewTreeObserver().removeOnPreDrawListener(this);
                    List<ImageInfoItem> images = new ArrayList<ImageInfoItem>();
                    if (product.getImageInfo().getDetails() != null) {
                        // The carousel's measured height is passed as the minimum height when
                        // picking the detail images.
                        images = product.getImageInfo().getDetails().getImageListWithMinimumHeight(carousel.getHeight());
                    }
                    // The primary image is inserted first. With three or more images it is then
                    // swapped to index 1 and selected, so it opens with a neighbour on each side:
                    // [P, D1, D2] becomes [D1, P, D2].
                    if (product.getImageInfo().getPrimaryView() != null) {
                        images.add(0, product.getImageInfo().getPrimaryView()
                                .getImageWithMinimumHeight(carousel.getHeight()));
                    }
                    if(images.size() > 2) {
                        //Only swap the first two images when there are more than 2 images
                        Collections.swap(images, 0, 1);
                    }


                    // Items are set and the adapter notified before setCurrentItem, so that the
                    // pager already knows index 1 exists.
                    adapter.setItems(images);
                    adapter.notifyDataSetChanged();
                    if(images.size() > 2) {
                        carousel.setCurrentItem(1);
                    } else {
                        //manually call setColoredBackground for the initial state
                        setColoredBackground(0);
                    }
                    // Returning false cancels this draw pass; the next pass draws with the new
                    // pages in place.
                    return false;
                }
            });
        } else {
            // Without any image, the placeholder is shown and the carousel stays empty.
            getView().findViewById(R.id.img_placeholder).setVisibility(View.VISIBLE);
        }
        // The more-info button is revealed only after a product has been drawn.
        getView().findViewById(R.id.product_details_more_info).setVisibility(View.VISIBLE);
    }

    /**
     * Initializes the amount row and the connected check mark images.
     */
    private void initAmountView() {
        // Without the shopping-list module there is no list to add to, so the row is hidden.
        if (slModule == null) {
            amountView.setVisibility(View.GONE);
        }
        else if (!product.isAvailable() && convertToSkuMode) {
            // Unavailable in replacement mode: neither the amount row nor a clickable replace
            // button is offered.
            amountView.setVisibility(View.GONE);
            replaceView.setVisibility(View.GONE);
            replaceView.setOnClickListener(null);
            replaceView.setClickable(false);
        }
        else if (!product.isAvailable()) {
            // Unavailable outside replacement mode: the row gets a zero amount in the default unit
            // and ends up hidden.
            QuantityUnit quantityUnit = product.getDefaultQuantityUnit();
            quantityUnit.setAmount(0);
            amountView.setQuantity(quantityUnit, null);
            amountView.closeAmountForZero();
            amountView.setVisibility(View.VISIBLE);
            amountView.findViewById(R.id.add_button).setVisibility(View.VISIBLE);
            amountView.setVisibility(View.GONE);
        }
        else if (convertToSkuMode) {
            // Available in replacement mode: the replace button sends an increase for this
            // product, and a shopping-list failure takes the same error path as the amount row.
            amountView.setVisibility(View.GONE);
            replaceView.setVisibility(View.VISIBLE);
            replaceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        productDetailsListener.onIncreaseProductDetailsClick(product);
                    }
                    catch (ShoppingListException e) {
                        onErrorShoppingListUpdateQuantity(e);
                    }
                }
            });
        }
        else {
            // Normal mode: the row is shown and synced to the list quantity, then wired so that
            // each change is forwarded to the host.
            amountView.setVisibility(View.VISIBLE);
            updateAmountView();
            amountView.setOnAmountChangeListener(new AbstractAmountRowImpl.OnAmountChangeListener() {
                @Override
                public void onAmountOpen() {
                    if (!amountView.isOpen()) {
                    }
                }

                @Override
                public void onAmountIncrease() {

                    // The checkmark appears and bounces before the host is called, so the feedback
                    // is immediate. If the host throws, the error path hides it again.
                    checkmark.setVisibility(View.VISIBLE);
                    AnimationHelper.overshootCheckmark(checkmark, -1, null);
                    try {
                        productDetailsListener.onIncreaseProductDetailsClick(product);
                    }
                    catch (ShoppingListException e) {
                        onErrorShoppingListUpdateQuantity(e);
                    }
                }

                @Override
                public void onAmountDecrease() {
                    // After the host handles the decrease, the list decides the outcome: with no
                    // item left the checkmark hides, otherwise it bounces.
                    productDetailsListener.onDecreaseClick(product);
                    if (productDetailsListener.getShoppingListItem(product) == null) {
                        checkmark.setVisibility(View.GONE);
                    }
                    else {
                        AnimationHelper.overshootCheckmark(checkmark, -1, null);
                    }
                }

                @Override
                public void onAmountClose() {
                }

                @Override
                public void onUnitChange(QuantityUnit newUnit) {
                    productDetailsListener.onUnitChange(product, newUnit);
                }
            });
            // The unit selector is clickable only with more than one quantity option. With null
            // options, neither call is made and the selector keeps its previous state.
            if (product.getQuantityOptions() != null) {
                if (product.getQuantityOptions().size() > 1) {
                    amountView.setQuantityUnitOnClickListener();
                } else {
                    amountView.removeQuantityUnitOnClickListener();
                }
            }
            // Collapses the row even if updateAmountView just opened it.
            amountView.showAmount(false);
        }
    }


    /**
     * Sets the name, the promotion, old price, price, info, quantity and quantity details of the detail product.
     */
    private void setDetailInformation(final Product product) {
        // Resources are fetched once and reused for the pack-size and unit-price strings below.
        Resources resources = getResources();
        // Promotion
        if (product.getPromotion() != null) {
            Promotion promo = product.getPromotion();
            promotionInfoContainer.setVisibility(View.VISIBLE);

            String dateFromString = null;
            if (promo.getFromDate() != null) {
                // Both dates use the same Dutch day, day-number and month pattern.
                dateFromString = DateFormatUtil.getDutchFormatter("EEE d MMM").format(promo.getFromDate());
            }
            String dateToString = null;
            if (promo.getToDate() != null) {
                dateToString = DateFormatUtil.getDutchFormatter("EEE d MMM").format(promo.getToDate());
            }
            // The validity line needs both dates; if either one is missing, the line is hidden
            // rather than half filled.
            if (TextUtils.isEmpty(dateToString) || TextUtils.isEmpty(dateFromString)) {
                promotionValidity.setVisibility(View.GONE);
            }
            else {

                promotionValidity.setText(getString(R.string.core_label_validityDateProductDetail_format, dateFromString,
                        dateToString));
                promotionValidity.setVisibility(View.VISIBLE);
            }

            // A positive maximum is formatted with the plural resource, and the count both picks
            // the plural form and fills the format. Zero or less hides the line.
            if (promo.getMaxApplications() > 0) {
                String maxApplText = getResources().getQuantityString(R.plurals.core_label_maxApplications_format,
                        promo.getMaxApplications(), promo.getMaxApplications());
                promotionExtraInfo.setText(maxApplText);
                promotionExtraInfo.setVisibility(View.VISIBLE);
            }
            else {
                promotionExtraInfo.setVisibility(View.GONE);
            }

        }
        else {
            promotionInfoContainer.setVisibility(View.GONE);
        }

        // A null or empty guarantee text leaves the guarantee container as it was.
        if (product.getFreshGuarantee() != null && !product.getFreshGuarantee().equals("")) {
            getView().findViewById(R.id.product_details_fresh_guarantee_container).setVisibility(View.VISIBLE);
            ((TextView) getView().findViewById(R.id.product_details_fresh_guarantee_txt)).setText(product
                    .getFreshGuarantee());
        }

        // The activity title follows the title of the product being drawn, which after a fetch is
        // the fetched copy.
        getActivity().setTitle(product.getTitle());

        if (product.isAvailable()) {
            // show price and quantity containers
            priceAndQuantityContainer.setVisibility(View.VISIBLE);
            productUnavailable.setVisibility(View.GONE);

            // quantity & quantity details
            String packSizeDisplay = product.getPackSizeDisplay();
            // The pack size is shown through a format string; without a pack size, the quantity
            // line is hidden.
            if (packSizeDisplay != null) {
                quantity.setVisibility(View.VISIBLE);
                quantity.setText(resources.getString(R.string.products_label_packsize_format, packSizeDisplay));
            }
            else {
                quantity.setVisibility(View.GONE);
            }

            // price & old price
            Price priceValue = product.getPrices().getPrice();
            Price promotionalPriceValue = product.getPrices().getPromotionalPrice();
            if (priceValue == null && promotionalPriceValue == null) {
                oldPrice.setVisibility(View.GONE);
                price.setVisibility(View.GONE);
            }
            else {
                price.setVisibility(View.VISIBLE);
                if (promotionalPriceValue != null) {
                    price.setText(getDisplayPrice(promotionalPriceValue));
                    if (priceValue != null) {
                        oldPrice.setVisibility(View.VISIBLE);
                        oldPrice.setText(priceValue.getFormattedStringWithoutCurrencySymbol());
                    }
                    else {
                        oldPrice.setVisibility(View.GONE);
                    }
                }
                else {
                    price.setText(getDisplayPrice(priceValue));
                    oldPrice.setVisibility(View.GONE);
                }
            }
        }
        else {
            // hide price and quantity containers; show product unavailable
            priceAndQuantityContainer.setVisibility(View.GONE);
            productUnavailable.setVisibility(View.VISIBLE);
            promotionBadge.setVisibility(View.GONE);
            // Out-of-assortment gets its own message; every other unavailability reason shares the
            // general unavailable text.
            if (product.getUnavailabilityReason() == Product.UnavailabilityReason.NOT_IN_ASSORTMENT) {
                ((TextView) productUnavailable).setText(R.string.shoppingList_label_productOutOfAssortment);
            }
            else {
                ((TextView) productUnavailable).setText(R.string.shoppingList_label_ProductUnavailable);
            }

        }

        // promotion info & badge
        if (product.getPromotion() != null && product.getPromotion().getBadgeImage() != null) {
            // The badge loads asynchronously from the main image of the promotion badge.
            promotionBadge.setVisibility(View.VISIBLE);
            promotionBadge.setImageUrl(product.getPromotion().getBadgeImage().getMain());
        }
        else {
            promotionBadge.setVisibility(View.GONE);
        }

        // product details text
        description.setText(product.getDetailsText());
        // A null details text hides the view; an empty string keeps it visible.
        description.setVisibility(product.getDetailsText() != null ? View.VISIBLE : View.GONE);

        // allergy container
        if (product.getAllergyText() != null) {
            allergyContainer.setVisibility(View.VISIBLE);
            TextView allergyText = (TextView) allergyContainer
                    .findViewById(R.id.product_details_allergy_warning_txt);
            TextView readMore = (TextView) allergyContainer
                    .findViewById(R.id.product_details_allergy_warning_readmore);
            // The read-more label keeps its layout text and only gains an underline across its
            // full length.
            SpannableString readMoreTxt = new SpannableString(readMore.getText());
            readMoreTxt.setSpan(new UnderlineSpan(), 0, readMoreTxt.length(), 0);
            readMore.setText(readMoreTxt);
            allergyText.setText(product.getAllergyText());
            // The whole allergy block opens the extended view with the allergy flag set, for the
            // product passed to this method.
            allergyContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    productDetailsListener.onProductExtendedClicked(true, product);
                }
            });
        }

        // product description container
        if (product.getRegulatedTitle() != null) {
            productDescriptionContainer.setVisibility(View.VISIBLE);
            TypefaceTextView productDescriptionText = (TypefaceTextView) productDescriptionContainer
                    .findViewById(R.id.product_description_text);
            productDescriptionText.setText(product.getRegulatedTitle());
        }

        // product NIX container.
        nixContainer.setVisibility(product.isNixProduct() ? View.VISIBLE : View.GONE);
        // The click handler is attached whether or not the container is visible.
        nixContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productDetailsListener.onNixInfoClicked();
            }
        });

        //product quantity details
        if (product.getPrices().getUnitPrice() != null && product.getPrices().getUnitPrice().getPrice() != null) {
            // Shown only when a unit price exists. The unit's own string resource is the format,
            // and the price without the currency symbol is its argument.
            quantityDetails.setText(resources.getString(product.getPrices().getUnitPrice().getUnit().getStringResource(),
                    product.getPrices().getUnitPrice().getPrice() == null ? "" : product.getPrices().getUnitPrice().getPrice()
                            .getFormattedStringWithoutCurrencySymbol()));
            quantityDetails.setVisibility(View.VISIBLE);
        }
        else {
            quantityDetails.setVisibility(View.GONE);
        }

        //now insert the product specific details
        ViewGroup detailsContainer = (ViewGroup) getView().findViewById(R.id.product_details_info_container);
        // Each optional attribute that is set appends one formatted row to the info container, in
        // this fixed order.
        if (product.getLegalName() != null) {
            insertProductInfoView(detailsContainer,
                    getString(R.string.products_label_legalName_format, product.getLegalName()));
        }
        if (product.getDriedWeight() != null) {
            insertProductInfoView(detailsContainer,
                    getString(R.string.products_label_drainedWeight_format, product.getDriedWeight()));
        }
        if (product.getAlcoholByVolume() != null) {
            insertProductInfoView(detailsContainer,
                    getString(R.string.products_label_alcoholByVolume_format, product.getAlcoholByVolume()));
        }
        if (product.getNumberOfServings() != null) {
            insertProductInfoView(detailsContainer,
                    getString(R.string.products_label_numberServings_format, product.getNumberOfServings()));
        }
        if (product.getEnergyEfficiency() != null) {
            insertProductInfoView(detailsContainer,
                    getString(R.string.products_label_energyEfficiency_format, product.getEnergyEfficiency()));
        }
        if (product.getLumens() != null) {
            insertProductInfoView(detailsContainer,
                    getString(R.string.products_label_luminousFlux_format, product.getLumens()));
        }
        if (product.getInputPower() != null) {
            insertProductInfoView(detailsContainer, getString(R.string.products_label_inputPower_format,
                    product.getInputPower()));
        }
        if (product.getAverageRatedLife() != null) {
            insertProductInfoView(detailsContainer,
                    getString(R.string.products_label_lifeLamp_format, product.getAverageRatedLife()));
        }
        if (product.getGrapeVariety() != null) {
            insertProductInfoView(detailsContainer,
                    getString(R.string.products_label_grapeVariety_format, product.getGrapeVariety()));
        }
        if (product.getRegionOfOrigin() != null) {
            insertProductInfoView(detailsContainer,
                    getString(R.string.products_label_regionOrigin_format, product.getRegionOfOrigin()));
        }
        if (product.getDefinedArea() != null) {
            insertProductInfoView(detailsContainer,
                    getString(R.string.products_label_definedArea_format, product.getDefinedArea()));
        }
        if (product.getClosureType() != null) {
            insertProductInfoView(detailsContainer,
                    getString(R.string.products_label_closureType_format, product.getClosureType()));
        }
        if (product.getContentsOfPackage() != null) {
            insertProductInfoView(detailsContainer,
                    getString(R.string.products_label_boxContent_format, product.getContentsOfPackage()));
        }
        // The info container is visible only if at least one row is in it.
        detailsContainer.setVisibility(detailsContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        //insert GDA and nutrition
        if (product.getNutritionalInformation() != null) {
            // The GDA and nutrition builders both run only when nutritional information is
            // present, and they fill separate containers.
            insertNutrionalGuidelines(product);
        }
        if (product.getNutritionalInformation() != null) {
            insertNutritionRows(product);
        }

        // The shared bottom divider hides when both the GDA and the nutrition containers have
        // content, and shows in every other case, including when both are empty.
        getView().findViewById(R.id.product_details_expand_bottom_divider).setVisibility(
                ((ViewGroup) getView().findViewById(R.id.product_details_gda_content_container)).getChildCount() > 0
                        && ((ViewGroup) getView().findViewById(R.id.product_details_nutrition_content_container))
                                .getChildCount() > 0 ? View.GONE : View.VISIBLE);

        // Collections are filled only in DISPLAY_AND_CLICK, the one mode whose slot views were
        // built in onCreateView.
        if (collectionsMode == ProductDetailsActivity.COLLECTIONS_MODE.DISPLAY_AND_CLICK) {
            insertCollections(product);
        }

    }

    /**
     * Inflates one info row with a null parent, sets its text and appends it after any rows
     * already in the container.
     */
    private void insertProductInfoView(final ViewGroup container, final String infoText) {
        View detailView = LayoutInflater.from(getActivity()).inflate(
                R.layout.products_details_info_row, null);
        ((TextView) detailView.findViewById(R.id.product_details_info_text)).setText(infoText);
        container.addView(detailView);
    }

    private void insertNutrionalGuidelines(final Product product) {
        final boolean isMultipack;
        // A multipack has more than one nutritional information entry; this flag decides the
        // titles, whether the layout can be toggled, and the initial expansion.
        if (product.getNutritionalInformation().size() > 1) {
            isMultipack = true;
        }
        else {
            isMultipack = false;
        }
        final ExpandableLayout expandLayout = (ExpandableLayout) getView().findViewById(
                R.id.product_details_gda_expand_layout);
        if (isMultipack) {
            // Only a multipack gets a click handler that toggles the layout.
            expandLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    expandLayout.toggle();
                }
            });
        }
        ViewGroup container = (ViewGroup) getView().findViewById(R.id.product_details_gda_content_container);
        // The container is cleared so that a second render replaces the blocks instead of adding
        // to them.
        container.removeAllViews();
        for (ProductNutritionInformation nutritionInfo : product.getNutritionalInformation()) {
            ProductNutritionalGuidelines nutritionalGuidelines = nutritionInfo.getNutritionalGuidelines();
            // Entries without guidelines add nothing. The expandable layout becomes visible as
            // soon as one entry has any.
            if (nutritionalGuidelines != null && nutritionalGuidelines.getEntries().size() > 0) {
                expandLayout.setVisibility(View.VISIBLE);
                View gdaLayout = LayoutInflater.from(getActivity()).inflate(
                        R.layout.products_details_gda_layout, null);
                if (isMultipack) {
                    ((TextView) gdaLayout.findViewById(R.id.product_details_gda_title)).setText(nutritionInfo
                            .getProductTitle());
                }
                else {
                    gdaLayout.findViewById(R.id.product_details_gda_title).setVisibility(View.GONE);
                }
                ViewGroup rowContainer = (ViewGroup) gdaLayout
                        .findViewById(R.id.product_details_gda_row_container);
                int numberOfGuidelines = nutritionalGuidelines.getEntries().size();
                ViewGroup guidelineRow = (ViewGroup) LayoutInflater.from(getActivity()).inflate(
                        R.layout.products_details_gda_row, null);
                // Worked case with 7 entries: the first row is flushed after the third entry, with
                // 4 still left. The second row reaches 3 entries with only 1 left, so it keeps
                // going. The rows end up holding 3 and 4.
                for (int i = 0; i < numberOfGuidelines; i++) {
                    insertNutritionalGuidelineView(guidelineRow, nutritionalGuidelines.getEntries().get(i));
                    int remainingGuidelines = numberOfGuidelines - (i + 1);
                    // A full row is flushed only if at least MIN_GUIDELINES_PER_ROW entries
                    // follow, so a lone last entry is added to the previous row instead of
                    // starting one.
                    if (guidelineRow.getChildCount() == PREFERRED_GUIDELINES_PER_ROW
                            && remainingGuidelines > MIN_GUIDELINES_PER_ROW - 1) {
                        rowContainer.addView(guidelineRow);
                        guidelineRow = (ViewGroup) LayoutInflater.from(getActivity()).inflate(
                                R.layout.products_details_gda_row, null);
                    }
                }
                // Adds the last, partly filled row; an empty row is never added.
                if (guidelineRow.getChildCount() > 0) {
                    rowContainer.addView(guidelineRow);
                }
                if (!isMultipack) {
                    // A single pack shows no toggle image and no dividers, since its block cannot
                    // be collapsed.
                    expandLayout.findViewById(R.id.product_details_gda_toggle_image).setVisibility(View.GONE);
                    expandLayout.findViewById(R.id.product_details_expand_bottom_divider).setVisibility(
                            View.GONE);
                    expandLayout.findViewById(R.id.product_details_expand_top_divider).setVisibility(View.GONE);
                }
                container.addView(gdaLayout);
            }
            ((ExpandableLayout) getView().findViewById(R.id.product_details_gda_expand_layout))
                    .setExpanded(!isMultipack);
        }
    }

    private void insertNutritionalGuidelineView(final ViewGroup row, final ProductNutritionalGuideline guideline) {
        // Inflated against the row so it gets the row's layout params, then added by hand. The
        // name, quantity and percentage are shown as given.
        View guidelineView = LayoutInflater.from(getActivity()).inflate(R.layout.products_details_gda_view,
                row, false);
        ((TextView) guidelineView.findViewById(R.id.product_details_nutritional_guideline_name))
                .setText(guideline.getName());
        ((TextView) guidelineView.findViewById(R.id.product_details_nutritional_guideline_quantity))
                .setText(guideline.getQuantity());
        ((TextView) guidelineView.findViewById(R.id.product_details_nutritional_guideline_percentage))
                .setText(guideline.getPercentage());
        row.addView(guidelineView);
    }

    private void insertNutritionRows(final Product product) {
        final boolean isMultipack;
        if (product.getNutritionalInformation().size() > 1) {
            isMultipack = true;
        }
        else {
            isMultipack = false;
        }
        final ExpandableLayout expandLayout = (ExpandableLayout) getView().findViewById(
                R.id.product_details_nutrition_expand_layout);
        if (isMultipack) {
            // In a multipack the disclaimer follows the expansion: it starts hidden and flips on
            // each toggle.
            final View disclaimerView = expandLayout.findViewById(R.id.product_nutrition_disclaimer);
            expandLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    expandLayout.toggle();
                    disclaimerView.setVisibility(disclaimerView.getVisibility() == View.VISIBLE ? View.GONE
                            : View.VISIBLE);
                }
            });
            disclaimerView.setVisibility(View.GONE);
        }
        ViewGroup container = (ViewGroup) getView().findViewById(
                R.id.product_details_nutrition_content_container);
        // Cleared for the same reason as the GDA container, so that a new render replaces the
        // tables.
        container.removeAllViews();
        for (ProductNutritionInformation nutritionInfo : product.getNutritionalInformation()) {
            ProductNutritionData nutritionData = nutritionInfo.getNutritionalData();
            if (nutritionData != null && nutritionData.getEntries().size() > 0) {
                expandLayout.setVisibility(View.VISIBLE);
                View nutritionTable = LayoutInflater.from(getActivity()).inflate(
                        R.layout.products_details_nutrition_table, null);
                if (isMultipack) {
                    ((TextView) nutritionTable.findViewById(R.id.product_details_nutrition_table_title))
                            .setText(nutritionInfo.getProductTitle());
                }
                else {
                    nutritionTable.findViewById(R.id.product_details_nutrition_table_title).setVisibility(
                            View.GONE);
                }
                ViewGroup rowContainer = (TableLayout) nutritionTable
                        .findViewById(R.id.product_details_nutritional_data_container);
                // Each table starts with a header row that carries the portion size.
                rowContainer.addView(buildNutritionHeader(nutritionData));
                // The flag flips before each row, so the first row gets true (normal color), the
                // second false (shaded), and so on alternately.
                boolean darkBackground = false;
                for (ProductNutrition nutrition : nutritionData.getEntries()) {
                    if (!darkBackground) {
                        darkBackground = true;
                    }
                    else {
                        darkBackground = false;
                    }
                    View nutritionRow = buildNutritionRow(R.layout.products_details_nutrition_row,
                            nutrition, darkBackground, false);
                    rowContainer.addView(nutritionRow);
                }
                container.addView(nutritionTable);
            }
            if (!isMultipack) {
                // As with the guidelines, a single pack hides the toggle image and both dividers.
                expandLayout.findViewById(R.id.product_details_nutrition_toggle_image).setVisibility(View.GONE);
                expandLayout.findViewById(R.id.product_details_expand_top_divider).setVisibility(View.GONE);
                expandLayout.findViewById(R.id.product_details_expand_bottom_divider).setVisibility(View.GONE);
            }
            ((ExpandableLayout) getView().findViewById(R.id.product_details_nutrition_expand_layout))
                    .setExpanded(!isMultipack);
        }
    }

    private void insertCollections(final Product product) {
        // The section is visible only for a non-null, non-empty collection list.
        getView().findViewById(R.id.product_details_collections_container).setVisibility(
            product.getCollections() != null && product.getCollections().getData().size() > 0 ? View.VISIBLE : View.GONE);
        if (product.getCollections() != null && product.getCollections().getData().size() > 0) {
            List<Collection> collections = product.getCollections().getData();
            if (collections != null && collections.size() > 0) {

                collectionsContainer.setVisibility(View.VISIBLE);

                // Slots fill in the order top-left, top-right, bottom-left, bottom-right. Both
                // slots of a row are made visible together, so a single third collection leaves
                // the bottom-right slot shown but unfilled.
                Collection collection = collections.get(0);
                collectionTopLeft.setVisibility(View.VISIBLE);
                collectionTopRight.setVisibility(View.VISIBLE);
                processCollection(collection, 0, collectionTopLeft);

                if (collections.size() > 1) {
                    Collection collection1 = collections.get(1);
                    processCollection(collection1, 1, collectionTopRight);

                    if (collections.size() > 2) {
                        Collection collection2 = collections.get(2);
                        collectionBottomLeft.setVisibility(View.VISIBLE);
                        collectionBottomRight.setVisibility(View.VISIBLE);
                        processCollection(collection2, 2, collectionBottomLeft);

                        if (collections.size() > 3) {
                            Collection collection3 = collections.get(3);
                            processCollection(collection3, 3, collectionBottomRight);
                        }

                        // The show-more button appears only when there are more than four
                        // collections; exactly four fill every slot.
                        if (collections.size() > 4
                            && collectionsMode == ProductDetailsActivity.COLLECTIONS_MODE.DISPLAY_AND_CLICK) {
                            collectionsShowMoreButton.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        }
    }

    /**
     * Fills one collection slot with its click handler, its alignment, up to four product images,
     * the collection title and the item count.
     */
    private void processCollection(final Collection collection, final int position, final ViewGroup containerCollection) {

        ViewGroup container = (ViewGroup) containerCollection.findViewById(R.id.collection_item_container);

        final JumboAsyncImageView imgProductTopLeft = (JumboAsyncImageView) containerCollection.findViewById(R.id.collection_image_top_left);
        final JumboAsyncImageView imgProductTopRight = (JumboAsyncImageView) containerCollection.findViewById(R.id.collection_image_top_right);
        final JumboAsyncImageView imgProductBottomLeft = (JumboAsyncImageView) containerCollection.findViewById(R.id.collection_image_bottom_left);
        final JumboAsyncImageView imgProductBottomRight = (JumboAsyncImageView) containerCollection.findViewById(R.id.collection_image_bottom_right);
        TextView collectionTitle = (TextView) containerCollection.findViewById(R.id.collection_title);
        TextView collectionTotalText = (TextView) containerCollection.findViewById(R.id.collection_total_products);

        if (collectionsMode == ProductDetailsActivity.COLLECTIONS_MODE.DISPLAY_AND_CLICK) {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    productDetailsListener.onCollectionClicked(collection.getId());
                }
            });
        }

        //set position
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getLayoutParams();
        // Items at even positions, which insertCollections places in the left slots, are pushed to
        // the right; items at odd positions are pushed to the left. So the two items of a row sit
        // toward each other.
        if (position % 2 == 0) {
            params.gravity = Gravity.RIGHT;
        }
        else {
            params.gravity = Gravity.LEFT;
        }
        container.setLayoutParams(params);

        if (collection.getImageInfo() != null && collection.getImageInfo().getPrimaryView() != null) {

            // Waits for the first pre-draw so the bottom-left image has a height, and that height
            // is used to pick the images for all four views.
            imgProductBottomLeft.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        imgProductBottomLeft.getViewTreeObserver().removeOnPreDrawListener(this);

                        List<ImageInfoItem> collectionImages = ImageInfoListExtensionsKt.getImageListWithMinimumHeight(
                                collection.getImageInfo().getPrimaryView(), imgProductBottomLeft.getHeight());
                        // Images fill bottom-left, then bottom-right, top-left and top-right; the
                        // chain stops at the first missing or null entry.
                        if (collectionImages.size() > 0 && collectionImages.get(0) != null) {
                            imgProductBottomLeft.setImageInfo(collectionImages.get(0));
                            if (collectionImages.size() > 1 && collectionImages.get(1) != null) {
                                imgProductBottomRight.setImageInfo(collectionImages.get(1));
                                if (collectionImages.size() > 2 && collectionImages.get(2) != null) {
                                    imgProductTopLeft.setImageInfo(collectionImages.get(2));
                                    if (collectionImages.size() > 3 && collectionImages.get(3) != null) {
                                        imgProductTopRight.setImageInfo(collectionImages.get(3));
                                    }
                                }
                            }
                        }
                        // Returning true lets this draw pass go ahead.
                        return true;
                    }
                }
            );
        }

        collectionTitle.setText(collection.getName());
        // The item count is cast to int, both to choose the plural form and as the format
        // argument.
        collectionTotalText.setText(getResources().getQuantityString(R.plurals.products_label_collectionProducts_format,
            (int) collection.getNumberOfItems(), (int) collection.getNumberOfItems()));

    }

    /**
     * Builds the header row for one nutrition table; only the per-portion column is set here, from
     * the portion size.
     */
    private View buildNutritionHeader(ProductNutritionData nutritionData) {
        View nutritionHeaderRow = LayoutInflater.from(getActivity()).inflate(
                R.layout.products_details_nutrition_header_row, null);
        ((TextView) nutritionHeaderRow.findViewById(R.id.product_details_nutrition_header_row_per_portion))
                .setText(nutritionData.getPortionSize());
        return nutritionHeaderRow;
    }

    /**
     * getDimension returns pixels, so the text size is applied with COMPLEX_UNIT_PX. The
     * subNutrition flag selects the sub-nutrition dimension, and the three value columns are shown
     * as given.
     */
    private View buildNutritionRow(int rowLayout, ProductNutrition nutrition, boolean darkBackground,
            boolean subNutrition) {
        View nutritionRow = LayoutInflater.from(getActivity()).inflate(rowLayout, null);
        ((TextView) nutritionRow.findViewById(R.id.product_details_nutrition_row_name))
                .setText(nutrition.getName());
        ((TextView) nutritionRow.findViewById(R.id.product_details_nutrition_row_name))
                .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
                        subNutrition ? R.dimen.product_detail_sub_nutrition_text_size
                                : R.dimen.product_detail_nutrition_text_size));
        ((TextView) nutritionRow.findViewById(R.id.product_details_nutrition_row_per_100g))
                .setText(nutrition.getValuePer100g());
        ((TextView) nutritionRow.findViewById(R.id.product_details_nutrition_row_per_portion))
                .setText(nutrition.getValuePerPortion());
        ((TextView) nutritionRow.findViewById(R.id.product_details_nutrition_row_percentage))
                .setText(nutrition.getPercentage());
        // A true flag gives the normal row color, and false gives the shaded one.
        nutritionRow.setBackgroundColor(darkBackground ? getResources().getColor(
                R.color.product_detail_nutritional_row_background_normal) : getResources().getColor(
                R.color.product_detail_nutritional_row_background_shaded));

        return nutritionRow;
    }

    /**
     * Builds the superscript price text (without currency symbol) for the given price.
     */
    private CharSequence getDisplayPrice(final Price price) {
        // The same formatted text without currency symbol is passed twice, together with the
        // price's currency, to the helper that builds the superscript spannable.
        return CurrencyHelper.getSuperScriptSpannablePrice(price.getFormattedStringWithoutCurrencySymbol(),
                price.getFormattedStringWithoutCurrencySymbol(), price.getCurrency());
    }

    private void showShoppingListErrorDialog(ShoppingListException exception) {
        // The module builds the dialog for this exception. Its OK button re-syncs the amount row
        // from the list, so the row shows the stored quantity again.
        final JumboErrorDialogOkFragment errorDialogFragment = slModule.getErrorDialogInfo(exception,
                new JumboErrorDialogOkFragment.ErrorDialogListener() {
                    @Override
                    public void onOk(final DialogInterface dialog, final CafException exp) {
                        updateAmountView();
                    }
                });
        // No dialog is added for a finishing activity. commitAllowingStateLoss lets the dialog be
        // added even after the activity has saved its state.
        if (!getActivity().isFinishing()) {
            getActivity().getSupportFragmentManager().beginTransaction().add(errorDialogFragment, "errordialog")
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Called from the amount-row and replace handlers when the host throws while handling an
     * increase.
     */
    public void onErrorShoppingListUpdateQuantity(ShoppingListException e) {
        //Something happened that disabled us to store the new quantity on the server, so we have to change the amount view
        //back to what it was before the user changed it and tell him that there has been a 'technical problem'
        amountView.showAmount(false);
        // The checkmark stays hidden until a shopping-list change recomputes it from the host's
        // list.
        checkmark.setVisibility(View.GONE);

        showShoppingListErrorDialog(e);
    }

    /**
     * Gets the shopping list item from the shopping list module and sets the quantity of this item on the amount view.
     */
    private void updateAmountView() {
        ShoppingListItem sliItem = productDetailsListener.getShoppingListItem(product);
        // The host's list is the source of truth. Without an item, the row shows zero in the
        // default unit and closes. With an item, the row shows the item's quantity and opens only
        // while the add button is visible.
        if (sliItem == null) {
            amountView.setQuantity(new QuantityUnit(0, product.getDefaultQuantityUnit()), product.getQuantityOptions());
            amountView.closeAmountForZero();
        }
        else {
            amountView.setQuantity(sliItem.getQuantity(), product.getQuantityOptions());
            if (amountView.isAddButtonVisible()) {
                amountView.showAmount(true);
            }
        }
    }

    /**
     * Close the amount view.
     */
    public void closeAmountView() {
        amountView.showAmount(false);
    }

    @Override
    public void onShoppingListChanged() {
        // A list change re-syncs both the amount row and the checkmark from the host's lookup.
        updateAmountView();
        checkmark
                .setVisibility(productDetailsListener.getShoppingListItem(product) != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            // The cast result is used by most click handlers and by every shopping-list lookup in
            // this class.
            productDetailsListener = (IProductDetailsListener) activity;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement IProductDetailsListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Mirrors the observer registrations made in onCreate and onViewCreated, with the same
        // null checks for the modules.
        if (slModule != null) {
            slModule.removeObserver(this);
        }
        if (ecomModule != null) {
            ecomModule.removeObserver(this);
        }
        ProductClassWiring.getFavouriteProductDao().removeObserver(this);
    }

    @Override
    public void onResume() {
        // Re-syncs the row on resume so it shows any change made to the list while this screen was
        // not in front; this is skipped while there is no product.
        if (product != null) {
            updateAmountView();
        }
        super.onResume();
    }

    /**
     * Order changes need no update on this screen.
     */
    @Override
    public void onOrdersChanged() {
    }

    @Override
    public void onPickupPointChanged() {
        // A pickup-point change reloads the product through a fresh loader, following the same
        // destroy-then-fetch order as retry.
        getLoaderManager().destroyLoader(LOADER_PRODUCT_DETAILS);
        fetchData();
    }

    /**
     * Gives the parent activity a chance to communicate with this fragment.
     */
    public interface IProductDetailsListener {

        /**
         * Gets called when the user clicks the 'extended content' button.
         * 
         * @param isAllergy
         *            whether the user wants allergy info or not.
         * @param product
         *            the product to show the details of.
         */
        public void onProductExtendedClicked(boolean isAllergy, Product product);

        /**
         * Gets called when the user clicks the 'price disclaimer' button.
         */
        public void onPriceDisclaimerClicked();

        /**
         * Gets called when the products quantity or selected unit is decreased.
         */
        public void onDecreaseClick(Product product);

        /**
         * Gets called when the products quantity or selected unit is increased.
         */
        public void onIncreaseProductDetailsClick(Product product) throws ShoppingListException;

        /**
         * Gets called when the products selected default unit is changed.
         * 
         * @param newUnit
         *            the new default unit.
         */
        public void onUnitChange(final Product product, final QuantityUnit newUnit);

        /**
         * Gets called when more info product for nix products is clicked
         */
        public void onNixInfoClicked();

        /**
         * Gets called when we want to show a collection detail
         *
         * @param collectionId the id of the collection to display
         */
        public void onCollectionClicked(final String collectionId);

        /**
         * Gets called when the user wants to see a more collections
         *
         * @param productId the id of the product
         *
         */
        void onShowMoreCollectionsButtonClicked(final String productId);


        /**
         * Returns the list item for the product, or null when the product is not on the list; the
         * checkmark, the amount row and the decrease handling all branch on that null.
         */
        public ShoppingListItem getShoppingListItem(Product product);

    }

    @Override
    public void onFavoriteChanged(FavouriteProducts productFavourites) {
        // Stored before the toolbar is touched, so that onFavoriteError has a state to fall back
        // on even if the toolbar did not exist yet.
        this.productFavourites = productFavourites;
        if (toolBarView != null) {
            ((CheckableImageView) toolBarView.findViewById(R.id.btn_favorite)).setChecked(this.productFavourites
                    .getFavourites().getFavouriteData().isFavourite(product));
            // The button is enabled only once there is a product to mark.
            setFavouritesEnabled(toolBarView.findViewById(R.id.btn_favorite), product != null);
        }
    }

    private void setFavouritesEnabled(View btnFavorites, boolean enable) {
        btnFavorites.setEnabled(enable);
        // A disabled button is dimmed to 40% opacity; an enabled one is fully opaque.
        btnFavorites.setAlpha(enable?1:0.4f);
    }

    @Override
    public void onFavoriteError(CafException e) {
        // A favourites request failed, so reset the favourite button to the last known favourites state.
        if (toolBarView != null) {
            // Without an earlier favourites state the checked flag is left as the tap set it, and
            // only the enabled state is reset.
            if (productFavourites != null) {
                ((CheckableImageView) toolBarView.findViewById(R.id.btn_favorite)).setChecked(productFavourites
                        .getFavourites().getFavouriteData().isFavourite(product));
            }
            setFavouritesEnabled(toolBarView.findViewById(R.id.btn_favorite), product != null);
        }
    }

    @Override
    public View getToolBarContent(Context context, ViewGroup containerView, View currContentView) {
        // The toolbar view is inflated once and reused; the visibility, title and click handler
        // below are applied again on each call.
        if (toolBarView == null) {
            toolBarView = LayoutInflater.from(context).inflate(R.layout.detail_navigation_favourites_view,
                    containerView, false);
        }
        final CheckableImageView btnFavorites = (CheckableImageView) toolBarView
                .findViewById(R.id.btn_favorite);
        // The favourite button and its divider are shown only while an account is logged in.
        if (JumboClassWiring.getAccountDao().isLoggedIn()) {
            btnFavorites.setVisibility(View.VISIBLE);
            toolBarView.findViewById(R.id.btn_favorite_divider).setVisibility(View.VISIBLE);
        }
        else {
            btnFavorites.setVisibility(View.GONE);
            toolBarView.findViewById(R.id.btn_favorite_divider).setVisibility(View.GONE);

        }
        ((TextView)toolBarView.findViewById(R.id.toolbar_title)).setText(R.string.products_screenTitle_detailPage);
        btnFavorites.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The button's checked state after the tap decides the action: checked adds the
                // product and unchecked removes it. Each path also tracks an event with the
                // product id.
                if (product != null) {
                    if (btnFavorites.isChecked()) {
                        ProductClassWiring.getFavouriteProductDao().addFavourite(product);
                        trackEvent(getString(R.string.pageActions_category_pageActions),
                                getString(R.string.pageActions_action_favoriteProduct), product.getId(), 0L);
                    }
                    else {
                        ProductClassWiring.getFavouriteProductDao().removeFavourite(product);
                        trackEvent(getString(R.string.pageActions_category_pageActions),
                                getString(R.string.pageActions_action_unFavoriteProduct), product.getId(), 0L);
                    }
                    // Both axes start at 1.5 and overshoot back to 1, giving a short pop on the
                    // tapped button.
                    Animator anim = ObjectAnimator.ofFloat(v, "scaleX", 1.5f, 1f);
                    anim.setInterpolator(new OvershootInterpolator());
                    anim.start();

                    anim = ObjectAnimator.ofFloat(v, "scaleY", 1.5f, 1f);
                    anim.setInterpolator(new OvershootInterpolator());
                    anim.start();

                    // Any pending toast is cancelled first so that rapid taps do not stack toasts.
                    if (favoritesToast != null) {
                        favoritesToast.cancel();
                    }
                    favoritesToast = new FavoritesToast(getActivity());
                    favoritesToast.showToast(getActivity(), btnFavorites.isChecked(), getString(btnFavorites
                            .isChecked() ? R.string.core_label_addedFavoriteProduct
                            : R.string.core_label_removedFavoriteProduct), btnFavorites);
                }
            }
        });
        return toolBarView;
    }

    /**
     * Pager adapter for the carousel: each page is one async image view, and the view itself is
     * the key the pager tracks.
     */
    private class DetailImageAdapter extends AbstractCarouselPagerAdapter<ImageInfoItem> {


        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            ImageInfoItem imageInfoItem = getItem(position);

            // Inflated without attaching, then added to the container once, and its position is
            // recorded in the base adapter.
            JumboAsyncImageView image = (JumboAsyncImageView) LayoutInflater.from(getActivity()).inflate(
                    R.layout.products_detail_image, container, false);

            image.setImageInfo(imageInfoItem);
            container.addView(image);
            super.setViewPosition(position, image);
            return image;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are matched by the view that instantiateItem returned.
            return view.equals(o);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view when the pager drops that position.
            container.removeView((View) object);
        }
    }
}
