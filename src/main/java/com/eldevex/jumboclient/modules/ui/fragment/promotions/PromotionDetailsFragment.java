/*
 * Shows a promotion's products using the list inherited from ProductsListFragment, below a
 * non-selectable header that describes the promotion. newInstance stores the search option, the
 * promotion and the convert-sku flag in the arguments; onViewCreated reads the promotion back,
 * adds the header to the list and fills it. The header is hidden while the parent shows its
 * loading state and shown again once loading is dismissed. The fragment also supplies its own
 * toolbar title.
 */
package com.eldevex.jumboclient.modules.ui.fragment.promotions;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.framework.image.data.AsyncImageView;
import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.application.ui.component.image.FillWidthAsyncImageView;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.eldevex.jumboclient.modules.domain.data.products.ProductSearchOption;
import com.eldevex.jumboclient.modules.domain.data.promotions.Promotion;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductsListFragment;

/**
 * Class that extends {@link com.eldevex.jumboclient.modules.ui.fragment.products.ProductsListFragment}
 * and shows the products of a promotion below a header with the promotion details.
 */
public class PromotionDetailsFragment extends ProductsListFragment implements DetailToolbarProvider {

    /**
     * Bundle argument used in order to have a Promotion
     */
    private static final String BUNDLE_PRODUCTS_PROMO = "bundle_products_promo";

    /**
     * The header view for this fragment
     */
    private View promotionListHeader;

    //dual header
    private View promotionHeader;

    /**
     * Read from the arguments in onViewCreated; populateHeader uses it without checking for null.
     */
    private Promotion mPromotion;

    /**
     * Static constructor for fragment
     *
     * @param searchOption an object of options used in the search
     * @param promo a promotion object
     * @param convertSkuMode whether or not the items added to shopping cart should be used in a non- sku procedure.
     * @return a PromotionsDetailsFragment object
     */
    public static PromotionDetailsFragment newInstance(ProductSearchOption searchOption, Promotion promo, boolean convertSkuMode) {
        Bundle bundle = new Bundle();
        PromotionDetailsFragment productsDetailsFragment = new PromotionDetailsFragment();
        // Only BUNDLE_PRODUCTS_PROMO is read in this class; the other two keys are literal
        // strings, and any code that reads them must use the same values.
        bundle.putParcelable("search_option", searchOption);
        bundle.putParcelable(BUNDLE_PRODUCTS_PROMO, promo);
        bundle.putBoolean("products_convert_sku", convertSkuMode);
        productsDetailsFragment.setArguments(bundle);
        return productsDetailsFragment;
    }

    /**
     *
     * @param inflater the layout inflater
     * @param container the containing ViewGroup
     * @param savedInstanceState Bundle
     * @return the inflated view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.promotion_list_fragment,
                container, false);
        // Colors the parent container rather than the inflated fragment view.
        container.setBackgroundColor(Color.WHITE);

        return view;
    }

    /**
     * Method that prepare the view of this fragment
     *
     * @param view the inflated view from the onCreateView
     * @param savedInstanceState the Bundle of parameters which this fragment was created
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Inflated without a parent because the ListView takes ownership when it is added as a
        // header.
        promotionListHeader = LayoutInflater.from(getActivity()).inflate(R.layout.promotion_details_list_header, null);
        mPromotion = (Promotion) getArguments().get(BUNDLE_PRODUCTS_PROMO);

        promotionHeader = promotionListHeader.findViewById(R.id.promotion_header);

        // Passing false for isSelectable keeps taps on the header from being treated as item
        // clicks; listView comes from the parent fragment.
        listView.addHeaderView(promotionListHeader, null, false);

        populateHeader();
    }

    private void populateHeader() {
        TextView textSummary = (TextView)promotionListHeader.findViewById(R.id.promotion_summary);
        textSummary.setText(mPromotion.getSummary());

        TextView textPriceInfo = (TextView)promotionListHeader.findViewById(R.id.promotion_price_info);
        textPriceInfo.setText(mPromotion.getPriceInformation());

        TextView textExtraInfo = (TextView)promotionListHeader.findViewById(R.id.promotion_extra_info);
        View textExtraInfoDivider = promotionListHeader.findViewById(R.id.result_header_divider);
        TextView textTitle = (TextView)promotionListHeader.findViewById(R.id.promotion_title);

        // The limit is shown only when it is positive: a value of 2 picks the plural form for 2,
        // while 0 or a negative value hides the text and its divider.
        if(mPromotion.getMaxApplications() > 0 ) {
            String maxApplText = getResources().getQuantityString(R.plurals.core_label_maxApplications_format, mPromotion.getMaxApplications(), mPromotion.getMaxApplications());
            textExtraInfo.setText( maxApplText );
            textExtraInfoDivider.setVisibility(View.VISIBLE);
        } else {
            textExtraInfo.setVisibility(View.GONE);
            textExtraInfoDivider.setVisibility(View.GONE);
        }

        // Image views are only given a URL when the image exists; otherwise they keep whatever the
        // layout defines.
        if( mPromotion.getPromotionImage() != null ) {
            AsyncImageView imagePromotion = (AsyncImageView)promotionListHeader.findViewById(R.id.promotion_img);
            imagePromotion.setImageUrl(mPromotion.getPromotionImage().getMain());
        }

        if( mPromotion.getBadgeImage() != null ) {
            FillWidthAsyncImageView imageBagde = (FillWidthAsyncImageView)promotionListHeader.findViewById(R.id.promotion_img_badge);
            imageBagde.setImageUrl(mPromotion.getBadgeImage().getMain());
        }

        if( mPromotion.getName() != null ) {
            textTitle.setText(mPromotion.getName());
        }

        // The validity line appears only when both dates exist; each date is formatted with a
        // Dutch formatter as weekday, day and abbreviated month, then inserted into the format
        // string.
        if( mPromotion.getFromDate() != null && mPromotion.getToDate() != null) {
            promotionHeader.setVisibility(View.VISIBLE);
            String dateFromString = DateFormatUtil.getDutchFormatter("EEE d MMM").format(mPromotion.getFromDate());
            String dateToString = DateFormatUtil.getDutchFormatter("EEE d MMM").format(mPromotion.getToDate());

            ((TextView)promotionHeader.findViewById(R.id.header_text)).setText( getString(R.string.promotions_label_validityDatePromotionDetail_format, dateFromString, dateToString) );
        }
    }

    @Override
    protected void triggerLoadingState() {
        super.triggerLoadingState();
        // The null check is needed because the parent may enter the loading state before
        // onViewCreated has inflated the header.
        if (promotionListHeader != null) {
            promotionListHeader.setVisibility(View.GONE);
        }
    }

    @Override
    protected void dismissLoadingState() {
        super.dismissLoadingState();
        // Shows the header again once the parent finishes loading, undoing triggerLoadingState.
        if (promotionListHeader != null) {
            promotionListHeader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getToolBarContent(Context context, ViewGroup containerView, View currContentView) {
        // Inflated against the container for layout parameters but not attached, because the
        // caller places the returned title view.
        ViewGroup toolbarTitle = (ViewGroup) LayoutInflater.from(context).inflate( R.layout.detail_navigation_toolbar_title, containerView, false);
        ((TextView) toolbarTitle.findViewById(R.id.toolbar_title)).setText( context.getString(R.string.promotions_screenTitle_promotion) );
        return toolbarTitle;
    }
}
