/*
 * Shows a product's extended details screen: the product comes in through the fragment arguments,
 * a loader fetches its extended details, and once they arrive a vertical series of info sections
 * is appended to one container. The content state view switches between busy, content, empty and
 * error, and its retry destroys the loader so that a fresh request runs. Separately, the fragment
 * observes the favourites DAO from onViewCreated until onDetach. It caches each favourites list it
 * receives and uses that list to set, and after errors to restore, the favourite toggle in a
 * toolbar that getToolBarContent builds once and then reuses. Lifestyle images are picked only in
 * pre-draw callbacks, when the image views have measured heights.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.obdalio.base.data.ImageInfoItem;
import com.eldevex.jumboclient.application.data.ImageInfoList;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.ui.component.image.JumboFillWidthAsyncImageView;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.modules.domain.dao.products.listener.FavoriteProductListener;
import com.eldevex.jumboclient.modules.domain.dao.products.result.ExtendedProductDetailsResult;
import com.eldevex.jumboclient.modules.domain.dao.products.result.FavouriteProducts;
import com.eldevex.jumboclient.modules.domain.data.products.ExtendedProductDetails;
import com.eldevex.jumboclient.modules.domain.data.products.Product;
import com.eldevex.jumboclient.modules.domain.data.products.ProductIngredientInformation;
import com.eldevex.jumboclient.modules.ui.classwiring.products.ProductClassWiring;
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView;
import com.eldevex.jumboclient.modules.ui.view.FavoritesToast;
import com.eldevex.jumboclient.modules.ui.view.products.ExpandableLayout;
import com.eldevex.jumboclient.modules.ui.view.products.ProductInfoView;

import java.util.List;

/**
 * The fragment is both the favourites observer and the toolbar provider, so the cached toolbar
 * view and favourites list are shared between the DAO callbacks, getToolBarContent and the
 * favourite button's click handler.
 */
public class ProductExtendedDetailsFragment extends BaseAnalyticsFragment implements FavoriteProductListener, DetailToolbarProvider{

    /**
     * The loader ID for the product details loader
     */
    public static final int LOADER_PRODUCT_EXTENDED_DETAILS = 0;

    /**
     * The bundle key that holds the product
     */
    public static final String EXTRA_PRODUCT = "extra_product";

    /**
     * Fixed id given to the allergy info view through setViewId; no other section built here sets
     * an id.
     */
    private static final int ALLERGY_VIEW_ID = 200;

    /**
     * The instance of favorites toast to display
     */
    private FavoritesToast mFavoritesToast;

    /**
     * The toolbar view instance
     */
    private View mToolBarView;

    /**
     * Content state view
     */
    private JumboContentStateInterface mContentStateView;

    /**
     * The product that was passed in
     */
    private Product mProduct;

    /**
     * Contains the list of favourites that the user has
     */
    private FavouriteProducts mProductFavourites;

    /**
     * The fragment listener
     */
    private IProductExtendedDetailsFragment mListener;


    /**
     * @param product the product to display
     * @return the new fragment instance
     */
    public static ProductExtendedDetailsFragment newInstance(final Product product) {

        // The product travels in the arguments Bundle, which Android keeps across fragment
        // recreation, and onCreate reads it back under EXTRA_PRODUCT.
        final Bundle args = new Bundle();

        args.putParcelable(EXTRA_PRODUCT, product);

        ProductExtendedDetailsFragment fragment = new ProductExtendedDetailsFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments exist only when the fragment was made through newInstance; mProduct is used
        // without a null check in onViewCreated, in the loader and in the favourite callbacks, so
        // the fragment must be created that way.
        mProduct = getArguments().getParcelable(EXTRA_PRODUCT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.products_extended_details_fragment, container, false);

        mContentStateView = (JumboContentStateInterface) rootView.findViewById(R.id.product_extendend_details_content_state);
        mContentStateView.setContentListener(new JumboContentStateInterface.ContentStateListener() {
            @Override
            public void onRetry() {
                // initLoader reuses an existing loader with the same id, so the loader is
                // destroyed first; this makes fetchData build a new one and send the request again
                // instead of reattaching to the failed one.
                getLoaderManager().destroyLoader(LOADER_PRODUCT_EXTENDED_DETAILS);
                fetchData();
            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading starts first. The fragment then registers as an observer before asking for the
        // favourites, so a reply that comes back through onFavoriteChanged or onFavoriteError
        // reaches this fragment.
        fetchData();

        //register for events
        ProductClassWiring.getFavouriteProductDao().addObserver(this);

        //get existing favourites
        ProductClassWiring.getFavouriteProductDao().getFavourites();

        // The page is tracked only on first creation, not when the view is restored from saved
        // state. The path joins the page string, product id and title with slashes, e.g. page, 42
        // and Cheese give page/42/Cheese.
        if(savedInstanceState == null) {
            getTracker().trackPage(this.getString(R.string.products_view_productExtendedDetail) + "/" + mProduct.getId() + "/" + mProduct.getTitle());
        }
    }

    @Override
    public void onDetach() {
        // Pairs with the registration in onViewCreated; after this, favourite callbacks no longer
        // reach the fragment.
        super.onDetach();

        //un-register for events
        ProductClassWiring.getFavouriteProductDao().removeObserver(this);
    }

    /**
     * Starts, or reattaches to, the loader with id LOADER_PRODUCT_EXTENDED_DETAILS. A new loader's
     * onStartLoading shows the busy state and asks the product finder DAO for the details of the
     * product id, passing the loader itself as the result handler. The DAO's answer then arrives
     * in onLoaderTaskSuccess or onLoaderTaskFailed below.
     */
    public void fetchData() {

        getLoaderManager().initLoader(LOADER_PRODUCT_EXTENDED_DETAILS, null,
                new JumboBaseLoaderResultHandler<ExtendedProductDetailsResult>() {
                    @Override
                    public JumboBaseLoader<ExtendedProductDetailsResult> onCreateBaseLoader() {

                        return new JumboBaseLoader<ExtendedProductDetailsResult>(getActivity()) {

                            @Override
                            protected void onStartLoading(
                                    ThreadingManager.CafTaskResultHandler<ExtendedProductDetailsResult> loaderCallback) {

                                mContentStateView.setBusyState();

                                ProductClassWiring.getProductFinderDao().getExtendedProductDetail(
                                        mProduct.getId(), this);
                            }
                        };
                    }

                    @Override
                    public void onLoaderTaskSuccess(ExtendedProductDetailsResult result) {
                        // The loader is destroyed as soon as a result arrives, so a later
                        // fetchData runs a new request rather than delivering this result again.
                        getLoaderManager().destroyLoader(LOADER_PRODUCT_EXTENDED_DETAILS);

                        // Content is shown only for a non-null result whose product reports data.
                        // A null result or an empty product gives the empty state with the generic
                        // error text, and no sections are built.
                        if(result != null && result.getProduct().containsData()) {

                            mContentStateView.setContentState();

                            setExtendedDetailInformation(result.getProduct());
                        } else {
                            mContentStateView.setEmptyState(getString(R.string.core_dialog_errorGenericText));
                        }

                    }

                    @Override
                    public void onLoaderTaskFailed(CafException cafException) {

                        // On failure the loader is kept; the retry handler in onCreateView
                        // destroys it before fetching again.
                        mContentStateView.setErrorState(cafException);
                    }
                });

    }

    /**
     * Method used to set all the extended details information on the view
     * @param extendedProductDetails the details to display
     */
    private void setExtendedDetailInformation(final ExtendedProductDetails extendedProductDetails) {

        // Sections are appended to the one container in a fixed order: lifestyle header,
        // ingredients, nutritional claims, health claims, usage and safety with its optional sub
        // sections, lifestyle row, allergies, additives, origin and brand. Each section is skipped
        // when its data object is null. Children are only ever added here, never removed.
        ViewGroup container = (ViewGroup) getView().findViewById(R.id.product_details_info_container);

        /**** Lifestyle ****/
        if(extendedProductDetails.getImageInfo() != null) {
            // The header uses the first image of the lifestyle list. addLifestyleRow further down
            // uses the second and third images of the same list.
            addLifestyleHeader(container, extendedProductDetails.getImageInfo().getLifeStyle());
        }

        /**** Ingredients ****/
        if(extendedProductDetails.getIngredientInfo() != null &&
                extendedProductDetails.getIngredientInfo().size() > 0) {

            // A multipack means more than one ingredient entry. For example, two entries give
            // titled, collapsed sections behind a toggle; one entry gives an untitled block that
            // is always open.
            boolean isMultipack = extendedProductDetails.getIngredientInfo().size() > 1;

            final ExpandableLayout ingredientExpandLayout = (ExpandableLayout) LayoutInflater.from(getActivity()).inflate(R.layout.products_details_ingredients_expand_layout, null);

            /** Set on click toggle only if this is a multipack. Expanding and closing sections
             *  for a non-multipack doesn't make sense since all the information is stored under
             *  one section
             */
            if(isMultipack) {
                ingredientExpandLayout.findViewById(R.id.product_details_ingredients_header_toggle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ingredientExpandLayout.toggle();
                    }
                });
            }

            // Each ingredient entry becomes one info view in the shared content container of the
            // expandable layout. The expand layout is set visible on every pass, but only the
            // first pass changes anything.
            for(ProductIngredientInformation ingredientInfo : extendedProductDetails.getIngredientInfo()) {

                //show the expandable layout
                ingredientExpandLayout.findViewById(R.id.product_details_ingredients_expand_layout).setVisibility(View.VISIBLE);

                //get the ingredients layout
                ViewGroup ingredientsContainer = (ViewGroup) ingredientExpandLayout.findViewById(R.id.product_details_ingredients_content_container);

                //create the new information element
                ProductInfoView.ProductInfoViewBuilder infoElementBuilder = new ProductInfoView.ProductInfoViewBuilder()
                        .setHeaderText(isMultipack ? ingredientInfo.getProductTitle() : null)
                        .addBodyTextLine(TextUtils.join(", " , ingredientInfo.getIngredients()));

                // The allergens line is added only when the entry has an allergen list. Like the
                // ingredients, it is joined with a comma and a space, e.g. milk and egg give
                // "milk, egg".
                if(ingredientInfo.getAllergens() != null) {
                    infoElementBuilder.addAllergensBodyTextLine(TextUtils.join(", ", ingredientInfo.getAllergens()));
                }

                addInfoElement(ingredientsContainer, infoElementBuilder);
            }

            // expanded by default only when there is a single product
            ((ExpandableLayout) ingredientExpandLayout.findViewById(R.id.product_details_ingredients_expand_layout)).setExpanded(extendedProductDetails.getIngredientInfo().size() <= 1);

            //if this is not a multipack, hide the toggle
            if(!isMultipack) {
                // For a single entry, the tappable toggle header is swapped for the plain header
                // and the bottom divider is hidden, matching the section being fixed open.
                ingredientExpandLayout.findViewById(R.id.product_details_ingredients_header_toggle).setVisibility(View.GONE);
                ingredientExpandLayout.findViewById(R.id.product_details_ingredients_header).setVisibility(View.VISIBLE);
                ingredientExpandLayout.findViewById(R.id.product_extended_details_ingredients_bottom_divider).setVisibility(View.GONE);
            }

            // The ingredients block is added only after all its entries are filled, which places
            // it right after the lifestyle header.
            container.addView(ingredientExpandLayout);
        }

        /**** Nutritional Claims ****/
        if(extendedProductDetails.getNutritionalClaimInfo() != null) {

            // The claim text goes in as a single body line under its header.
            ProductInfoView.ProductInfoViewBuilder infoElementBuilder = new ProductInfoView.ProductInfoViewBuilder()
                    .setHeaderText(getString(R.string.products_header_nutritionalClaims))
                    .addBodyTextLine(extendedProductDetails.getNutritionalClaimInfo());


            addInfoElement(container, infoElementBuilder);
        }

        /**** Health Claims ****/
        if(extendedProductDetails.getHealthClaimInfo() != null) {

            // The same shape as nutritional claims: one body line under the health claims header.
            ProductInfoView.ProductInfoViewBuilder infoElementBuilder = new ProductInfoView.ProductInfoViewBuilder()
                    .setHeaderText(getString(R.string.products_header_healthClaims))
                    .addBodyTextLine(extendedProductDetails.getHealthClaimInfo());


            addInfoElement(container, infoElementBuilder);
        }

        /**** Usage & Safety ****/
        if(extendedProductDetails.getUsageAndSafetyInfo() != null) {

            ProductInfoView.ProductInfoViewBuilder infoElementBuilder = new ProductInfoView.ProductInfoViewBuilder()
                    .setHeaderText(getString(R.string.products_header_usageSafety));

            // Only a non-empty disclaimer adds the warning icon and the read-more link. The link
            // reports clicks to the host activity through mListener; when the activity does not
            // implement the callback interface, a click does nothing.
            final String alcoholAndTobaccoDisclaimer = extendedProductDetails.getUsageAndSafetyInfo().getAlcoholAndTobaccoDisclaimer();
            if(!TextUtils.isEmpty(alcoholAndTobaccoDisclaimer)) {
                infoElementBuilder
                        .addSubTextLine(alcoholAndTobaccoDisclaimer)
                        .setImageResource(R.drawable.icon_core_warningsign_normal)
                        .setLinkText(getString(R.string.core_label_linkReadMore), new ProductInfoView.ProductInfoViewBuilder.LinkTextClickedListener() {
                            @Override
                            public void onLinkTextClicked() {
                                if(mListener != null) {
                                    mListener.onNixDisclaimerClicked();
                                }
                            }
                        });
            }

            // Each bottom line is formatted through its own string resource only when its value is
            // present; otherwise null is passed. E.g. with only a storage type set, the first and
            // third calls receive null.
            infoElementBuilder
                    .addBottomTextLine( extendedProductDetails.getUsageAndSafetyInfo().getMethodOfPreparation() != null ?
                            getString(R.string.products_label_preparationMethod_format,extendedProductDetails.getUsageAndSafetyInfo().getMethodOfPreparation()):null)
                    .addBottomTextLine( extendedProductDetails.getUsageAndSafetyInfo().getStorageType() != null ?
                            getString(R.string.products_label_storageType_format, extendedProductDetails.getUsageAndSafetyInfo().getStorageType()):null)
                    .addBottomTextLine(extendedProductDetails.getUsageAndSafetyInfo().getRecyclingInfo() != null ?
                            getString(R.string.products_label_recyclingInfo_format, extendedProductDetails.getUsageAndSafetyInfo().getRecyclingInfo()):null);



            // The main usage and safety view is added before the two optional sub sections, so
            // those appear beneath it.
            addInfoElement(container, infoElementBuilder);

            //if there is a preparation and usage, display it under it's own section
            if(extendedProductDetails.getUsageAndSafetyInfo().getPreparationAndUsage() != null) {

                // Preparation and usage gets a separate view with a sub header, not a main header.
                infoElementBuilder = new ProductInfoView.ProductInfoViewBuilder()
                        .setSubHeaderText(getString(R.string.products_label_preparationUsage))
                        .addBodyTextLine(extendedProductDetails.getUsageAndSafetyInfo().getPreparationAndUsage());

                addInfoElement(container, infoElementBuilder);
            }

            //if there is a safety warning, display it under it's own section
            if(extendedProductDetails.getUsageAndSafetyInfo().getSafetyWarning() != null) {

                // The safety warning is shown as sub text with the warning icon, in its own view
                // under a sub header.
                infoElementBuilder = new ProductInfoView.ProductInfoViewBuilder()
                        .setSubHeaderText(getString(R.string.products_header_safety))
                        .addSubTextLine(extendedProductDetails.getUsageAndSafetyInfo().getSafetyWarning())
                        .setImageResource((extendedProductDetails.getUsageAndSafetyInfo().getSafetyWarning() != null ? R.drawable.icon_core_warningsign_normal : -1));

                addInfoElement(container, infoElementBuilder);
            }

        }

        /**** Lifestyle ****/
        if(extendedProductDetails.getImageInfo() != null) {
            // The row is placed between usage and safety and allergies. It shows the second and
            // third lifestyle images when they meet the measured height.
            addLifestyleRow(container, extendedProductDetails.getImageInfo().getLifeStyle());
        }


        /**** Allergies ****/
        if(extendedProductDetails.getAllergyInfo() != null &&
                (extendedProductDetails.getAllergyInfo().getAllergiesAlert() != null ||
                        extendedProductDetails.getAllergyInfo().getMoreAboutAllergies() != null)) {
            // Built only when at least one of the two allergy texts is present, so under that
            // condition the image choice always yields the allergy icon. Either text may still be
            // null and is passed to addSubTextLine as it is.
            ProductInfoView.ProductInfoViewBuilder infoElementBuilder = new ProductInfoView.ProductInfoViewBuilder()
                    .setHeaderText(getString(R.string.products_header_allergies))
                    .addSubTextLine(extendedProductDetails.getAllergyInfo().getAllergiesAlert())
                    .addSubTextLine(extendedProductDetails.getAllergyInfo().getMoreAboutAllergies())
                    .setImageResource((extendedProductDetails.getAllergyInfo().getAllergiesAlert() == null &&
                            extendedProductDetails.getAllergyInfo().getMoreAboutAllergies() == null?
                            -1: R.drawable.icon_allergy_sign))
                    .setViewId(ALLERGY_VIEW_ID);

            addInfoElement(container, infoElementBuilder);
        }

        /**** Additives, Cosmetics, 3rd Party ****/
        if(extendedProductDetails.getAdditiveInfo() != null) {
            // All four additive texts are passed as body lines without null checks, so how a null
            // line is shown depends on the builder.
            ProductInfoView.ProductInfoViewBuilder infoElementBuilder = new ProductInfoView.ProductInfoViewBuilder()
                    .setHeaderText(getString(R.string.products_header_additives))
                    .addBodyTextLine(extendedProductDetails.getAdditiveInfo().getAdditives())
                    .addBodyTextLine(extendedProductDetails.getAdditiveInfo().getMoreAboutAdditives())
                    .addBodyTextLine(extendedProductDetails.getAdditiveInfo().getCosmetics())
                    .addBodyTextLine(extendedProductDetails.getAdditiveInfo().getThirdparty());

            addInfoElement(container, infoElementBuilder);
        }

        /**** Origin ****/
        if(extendedProductDetails.getOriginInfo() != null) {

            // Each origin field that is present is formatted through its own label resource, and
            // absent ones pass null. The lines follow a fixed order: country, packed in, fishing
            // area, birth, rearing, held in, slaughter, cut.
            ProductInfoView.ProductInfoViewBuilder infoElementBuilder = new ProductInfoView.ProductInfoViewBuilder()
                    .setHeaderText(getString(R.string.products_header_origin))
                    .addBodyTextLine( extendedProductDetails.getOriginInfo().getCountryOfOrigin() != null ?
                            getString(R.string.products_label_countryOrigin_format, extendedProductDetails.getOriginInfo().getCountryOfOrigin()):null)
                    .addBodyTextLine( extendedProductDetails.getOriginInfo().getPackedIn() != null ?
                            getString(R.string.products_label_packedIn_format, extendedProductDetails.getOriginInfo().getPackedIn()):null)
                    .addBodyTextLine( extendedProductDetails.getOriginInfo().getFishingArea() != null ?
                            getString(R.string.products_label_fishingArea_format, extendedProductDetails.getOriginInfo().getFishingArea()):null)
                    .addBodyTextLine( extendedProductDetails.getOriginInfo().getPlaceOfBirth() != null ?
                            getString(R.string.products_label_placeBirth_format, extendedProductDetails.getOriginInfo().getPlaceOfBirth()):null)
                    .addBodyTextLine( extendedProductDetails.getOriginInfo().getPlaceOfRearing() != null ?
                            getString(R.string.products_label_placeRearing_format,extendedProductDetails.getOriginInfo().getPlaceOfRearing()):null)
                    .addBodyTextLine( extendedProductDetails.getOriginInfo().getHeldIn() != null ?
                            getString(R.string.products_label_heldIn_format, extendedProductDetails.getOriginInfo().getHeldIn()):null)
                    .addBodyTextLine( extendedProductDetails.getOriginInfo().getPlaceOfSlaughter() != null ?
                            getString(R.string.products_label_placeSlaughter_format,extendedProductDetails.getOriginInfo().getPlaceOfSlaughter()):null)
                    .addBodyTextLine(extendedProductDetails.getOriginInfo().getPlaceOfCut() != null ?
                            getString(R.string.products_label_placeCut_format,extendedProductDetails.getOriginInfo().getPlaceOfCut()):null);


            addInfoElement(container, infoElementBuilder);
        }

        /**** Brand ****/
        if(extendedProductDetails.getBrandInfo() != null) {


            // The contact label line is always added. The last line joins the helpline and the web
            // address with a space, putting a newline after a helpline that is set. E.g. helpline
            // P and address W give "P\n W"; with neither set, the line is a single space.
            ProductInfoView.ProductInfoViewBuilder infoElementBuilder = new ProductInfoView.ProductInfoViewBuilder()
                    .setHeaderText(getString(R.string.products_header_aboutBrand))
                    .addBodyTextLine(getString(R.string.products_label_contactInformation))
                    .addBodyTextLine(extendedProductDetails.getBrandInfo().getManufacturerAddress())
                    .addBodyTextLine(extendedProductDetails.getBrandInfo().getBrandDescription())
                    .addBodyTextLine(String.format("%s %s",
                            (extendedProductDetails.getBrandInfo().getTelephoneHelpline()==null?"":extendedProductDetails.getBrandInfo().getTelephoneHelpline() + "\n"),
                            (extendedProductDetails.getBrandInfo().getWebAddress() == null?"":extendedProductDetails.getBrandInfo().getWebAddress())));

            addInfoElement(container, infoElementBuilder);
        }

    }

    /**
     * Method will add the info element to the container
     *
     * @param container the container to add the element to
     * @param infoElementBuilder the builder describing the element
     */
    private void addInfoElement(ViewGroup container, ProductInfoView.ProductInfoViewBuilder infoElementBuilder) {
        // Each element is a newly inflated info view with no parent at inflation, so it gets its
        // layout params from the container when addView attaches it.
        ProductInfoView productInfoView = (ProductInfoView) LayoutInflater.from(getActivity()).inflate(R.layout.products_detail_info_view, null);
        productInfoView.setProductInfo( infoElementBuilder);

        container.addView(productInfoView);
    }


    /**
     * Method will display a single lifestyle image
     * @param container The view container
     * @param images the list of images that are available
     */
    private void addLifestyleHeader(final ViewGroup container, final ImageInfoList images) {

        // Nothing is added when the list is null or empty.
        if(images != null && images.size() > 0) {

            //inflate the header lifestyle view
            final View lifestyleHeader = LayoutInflater
                    .from(getActivity())
                    .inflate(R.layout.products_extended_details_lifestyle_header, null);

            //get the lifestyle image views
            final JumboFillWidthAsyncImageView headerImageView = (JumboFillWidthAsyncImageView)
                    lifestyleHeader.findViewById(R.id.products_extended_details_lifestyle_header_img);

            // add the root bottom view
            container.addView(lifestyleHeader);

            // The image view's height is only known after layout, so the image is chosen at the
            // first pre-draw. The listener removes itself so it runs once, and returning false
            // cancels that frame so the image is set before the view is drawn.
            headerImageView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        public boolean onPreDraw() {

                            // remove this listener
                            headerImageView.getViewTreeObserver().removeOnPreDrawListener(this);

                            // The header shows the first item of the list that
                            // getImageListWithMinimumHeight returns for the measured view height.
                            List<ImageInfoItem> lifeStyleImages = images.getImageListWithMinimumHeight(headerImageView.getHeight());

                            headerImageView.setImageInfo(lifeStyleImages.get(0));

                            return false;
                        } });
        }

    }


    /**
     * Method will display up to 2 image at the bottom of the screen. If it doesn't fit, it's
     * not displayed.
     *
     * @param container the container to add the lifestyle info
     * @param images the list of images that are available
     */
    private void addLifestyleRow(final ViewGroup container, final ImageInfoList images) {

        // Unlike the header, only null is checked here, so an empty list still inflates and adds
        // the row; the pre-draw step then hides both images and the divider.
        if(images != null) {
            //inflate the lifestyle row view
            final View lifestyleHeader =  LayoutInflater
                    .from(getActivity())
                    .inflate(R.layout.products_extended_details_lifestyle_row, null);

            //get the lifestyle image views
            final JumboFillWidthAsyncImageView leftImage = (JumboFillWidthAsyncImageView)
                    lifestyleHeader.findViewById(R.id.products_extended_details_lifestyle_row_left_img);

            final JumboFillWidthAsyncImageView rightImage = (JumboFillWidthAsyncImageView)
                    lifestyleHeader.findViewById(R.id.products_extended_details_lifestyle_row_right_img);

            //ensure that left image is visible for size calculation
            leftImage.setVisibility(View.VISIBLE);

            //add the view to the container
            container.addView(lifestyleHeader);


            //set the observer to measure the size of the image view which is based on the width
            //which will be available when onPredraw is called.
            leftImage.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        public boolean onPreDraw() {
                            // remove this listener
                            leftImage.getViewTreeObserver().removeOnPreDrawListener(this);

                            List<ImageInfoItem> lifeStyleImages = images.
                                    getImageListWithMinimumHeight(leftImage.getHeight());

                            // Index 0 belongs to the header, so the left image shows index 1 and
                            // the right image index 2. E.g. a filtered list of 2 shows only the
                            // left image with no divider, a list of 3 or more shows both images
                            // and the divider, and 0 or 1 hide both.
                            leftImage.setVisibility( lifeStyleImages.size() > 1 ? View.VISIBLE : View.GONE);
                            rightImage.setVisibility(lifeStyleImages.size() > 2 ? View.VISIBLE : View.GONE);

                            lifestyleHeader.findViewById(R.id.products_extended_details_lifestyle_divider)
                                    .setVisibility(lifeStyleImages.size() > 2 ? View.VISIBLE : View.GONE);

                            if(lifeStyleImages.size() > 1) {
                                leftImage.setImageInfo(lifeStyleImages.get(1));
                            }

                            if(lifeStyleImages.size() > 2) {
                                rightImage.setImageInfo(lifeStyleImages.get(2));
                            }

                            // Returning false skips the current frame, so the changed visibilities
                            // take effect in the next layout pass.
                            return false;
                        } });

        }
    }

    /**
     * Fired when the favourite list has changed
     *
     * @param productFavourites the favourites
     */
    @Override
    public void onFavoriteChanged(FavouriteProducts productFavourites) {
        // The list is cached even when no toolbar exists yet, and getToolBarContent applies it
        // when the toolbar is first built. When a toolbar exists, the toggle is checked if the
        // current product is a favourite, and the button is re-enabled.
        mProductFavourites = productFavourites;

        if(mToolBarView != null) {
            CheckableImageView btnFavorites = (CheckableImageView) mToolBarView.findViewById(R.id.btn_favorite);
            btnFavorites.setChecked(mProductFavourites.getFavourites().getFavouriteData().isFavourite(mProduct));

            setFavouritesEnabled(mToolBarView.findViewById(R.id.btn_favorite), true);
        }
    }


    /**
     * Will enable or disable the favourites button
     *
     * @param btnFavorites the favourites button
     * @param enabled whether the button is enabled
     */
    private void setFavouritesEnabled(View btnFavorites, boolean enabled) {

        // A disabled button is dimmed to 40 percent opacity; an enabled one is fully opaque.
        btnFavorites.setEnabled(enabled);

        btnFavorites.setAlpha(enabled ? 1f : .4f);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // When the activity does not implement the callback interface, the cast fails and
            // mListener is left unassigned; the read-more link handler checks it for null.
            mListener = (IProductExtendedDetailsFragment) activity;
        } catch (ClassCastException e) {

        }
    }

    @Override
    public void onFavoriteError(CafException e) {

        if(mToolBarView != null && mProductFavourites != null) {
            //set the original value
            CheckableImageView btnFavorites = (CheckableImageView) mToolBarView.findViewById(R.id.btn_favorite);
            // Sets the button back to the state in the last favourites list received, undoing the
            // change the failed request was meant to make. Without an earlier onFavoriteChanged
            // there is no state to restore, so the button is left as it is.
            btnFavorites.setChecked(mProductFavourites.getFavourites().getFavouriteData().isFavourite(mProduct));

            setFavouritesEnabled(mToolBarView.findViewById(R.id.btn_favorite), true);
        }
    }

    @Override
    public View getToolBarContent(Context context, ViewGroup containerView, View currContentView) {
        // The toolbar view is built once and cached in mToolBarView. Later calls return the same
        // view and ignore the context and container they are given.
        if(mToolBarView == null) {
            mToolBarView = LayoutInflater.from(context).
                    inflate(R.layout.detail_navigation_favourites_view, containerView, false);

            ((TextView) mToolBarView.findViewById(R.id.toolbar_title)).setText(R.string.products_screenTitle_moreProducts);

            final CheckableImageView btnFavorites = (CheckableImageView) mToolBarView.findViewById(R.id.btn_favorite);

            // The button starts disabled and dimmed until a favourites list is known. If one was
            // already received, it is applied at once through onFavoriteChanged, which also
            // enables the button.
            setFavouritesEnabled(btnFavorites, false);

            if(mProductFavourites != null) {
                onFavoriteChanged(mProductFavourites);
            }

            // The favourite button and its divider are shown only for a logged-in account. This is
            // checked once, when the toolbar is first built.
            if(JumboClassWiring.getAccountDao().isLoggedIn()) {
                btnFavorites.setVisibility(View.VISIBLE);
                mToolBarView.findViewById(R.id.btn_favorite_divider).setVisibility(View.VISIBLE);
            }else {
                btnFavorites.setVisibility(View.GONE);
                mToolBarView.findViewById(R.id.btn_favorite_divider).setVisibility(View.GONE);
            }

            btnFavorites.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if(mProduct != null) {

                        // The branch reads isChecked when the click is handled: checked adds the
                        // product and sends an analytics event with the product id, while
                        // unchecked removes it without tracking.
                        if (btnFavorites.isChecked()) {
                            ProductClassWiring.getFavouriteProductDao().addFavourite(mProduct);

                            trackEvent(getString(R.string.pageActions_category_pageActions),
                                    getString(R.string.pageActions_action_favoriteProduct),
                                    mProduct.getId(), 0L);

                        } else {
                            ProductClassWiring.getFavouriteProductDao().removeFavourite(mProduct);
                        }

                        // Two animators scale the button from 1.5 back to 1, one on each axis,
                        // with overshoot. Both start together, so the button pops on each tap.
                        Animator anim = ObjectAnimator.ofFloat(v, "scaleX", 1.5f, 1f);
                        anim.setInterpolator(new OvershootInterpolator());
                        anim.start();

                        anim = ObjectAnimator.ofFloat(v, "scaleY", 1.5f, 1f);
                        anim.setInterpolator(new OvershootInterpolator());
                        anim.start();


                        // Any toast still showing is cancelled before a new one is made, so
                        // repeated taps show one message at a time; its text follows the checked
                        // state.
                        if (mFavoritesToast != null)
                            mFavoritesToast.cancel();

                        mFavoritesToast = new FavoritesToast(getActivity());
                        mFavoritesToast.showToast(getActivity(), btnFavorites.isChecked(), getString(btnFavorites.isChecked() ? R.string.core_label_addedFavoriteProduct : R.string.core_label_removedFavoriteProduct), btnFavorites);
                    }
                }
            });
        }

        return mToolBarView;
    }

    /**
     * Interface which defines all the callbacks for this fragment
     */
    public interface IProductExtendedDetailsFragment {
        /**
         * Fired when the alcohol and tobacco label is clicked
         */
        void onNixDisclaimerClicked();
    }

}
