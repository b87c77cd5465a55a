/*
 * Shows a list of product images one at a time in a pager, with a row of thumbnails under it and a
 * highlight bar under the thumbnail of the image on screen. The image list and the starting
 * position come in through the arguments bundle built by newInstance, and onCreateView reads them,
 * fills the pager adapter and builds one thumbnail and one bar per image. Every page selection
 * goes through indexChanged, which resets zoom on the created pages, rewrites the "N van M"
 * toolbar title and moves the highlight bar. Tapping a thumbnail only sets the pager's current
 * item and lets the page listener do the rest. The toolbar view is created lazily by
 * getToolBarContent, so title updates do nothing until it exists.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.application.ui.component.image.JmbZoomableImageView;
import com.eldevex.jumboclient.application.ui.component.image.JumboAsyncImageView;
import com.eldevex.jumboclient.modules.ui.view.navigation.AbstractCarouselPagerAdapter;
import com.eldevex.jumboclient.modules.ui.view.navigation.CarouselViewPager;
import com.obdalio.base.data.ImageInfoItem;
import com.obdalio.legacy.ui.R;

import java.util.ArrayList;
import java.util.List;

public class NewProductZoomFragment extends BaseAnalyticsFragment implements DetailToolbarProvider {

    public static final String KEY_IMAGE_ARRAYLIST = "image_arraylist";
    public static final String KEY_IMAGE_INDEX = "image_index";

    /**
     * Used both as the side of each square thumbnail and as the width of each bar, so a bar lines
     * up under its thumbnail.
     */
    public static final int THUMBNAIL_WIDTH = 300;
    public static final int BAR_HEIGHT = 8;

    private CarouselViewPager viewPager;
    private ViewPagerImageAdapter adapter;
    private View toolBarView;
    /**
     * Shared by the adapter, the thumbnail builder and the title text; its order defines the index
     * used everywhere else.
     */
    private ArrayList<ImageInfoItem> images;
    /**
     * Holds bar i for image i; updateThumbnailBar relies on that matching order.
     */
    private List<View> bars;

    public static NewProductZoomFragment newInstance(final int index, final ArrayList<ImageInfoItem> imageList) {

        final NewProductZoomFragment fragment = new NewProductZoomFragment();

        final Bundle bundle = new Bundle();

        bundle.putInt(KEY_IMAGE_INDEX, index);

        bundle.putParcelableArrayList(KEY_IMAGE_ARRAYLIST, imageList);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.new_product_zoom_fragment, container, false);

        // Must be a non-null list here, because initThumbnails loops over it right after.
        images = getArguments().getParcelableArrayList(KEY_IMAGE_ARRAYLIST);
        int index = getArguments().getInt(KEY_IMAGE_INDEX);

        adapter = new ViewPagerImageAdapter();
        adapter.setItems(images);

        viewPager = (CarouselViewPager) view.findViewById(R.id.new_product_viewpager);
        viewPager.setAdapter(adapter);
        // Swiping is switched off, so page changes come from thumbnail taps and the setCurrentItem
        // call below.
        viewPager.swipeEnabled(false);

        // Has to exist before initThumbnails fills it and before the first indexChanged reads it.
        bars = new ArrayList<>();

        initThumbnails(view);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // do nothing
            }

            @Override
            public void onPageSelected(int position) {
                indexChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // do nothing
            }
        });

        // setting current item calls selected position, but sometimes it is 0 already so we need to explicitly call this
        viewPager.setCurrentItem(index);
        indexChanged(index);

        return view;
    }

    private void initThumbnails(View view) {

        final LinearLayout thumbnailLayout = (LinearLayout)view.findViewById(R.id.thumbnail_layout);
        final LinearLayout bottomBarLayout = (LinearLayout)view.findViewById(R.id.bottombar_layout);

        // Adds thumbnails and bars in the same loop so that thumbnail i, bar i and image i always
        // share one index.
        for(int i = 0; i < images.size(); i++) {

            NewProductZoomFragment.ProductThumbnailImage thumbnail = new NewProductZoomFragment.ProductThumbnailImage(getContext());
            thumbnail.index = i;
            thumbnail.setImageInfo(images.get(i));
            thumbnailLayout.addView(thumbnail);

            final View bar = new View(getContext());
            bar.setLayoutParams(new LinearLayout.LayoutParams(THUMBNAIL_WIDTH, BAR_HEIGHT));
            bar.setPadding(10,0,10,0);
            bar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.hello_yellow));
            bars.add(bar);
            bottomBarLayout.addView(bar);
        }
    }

    /**
     * Runs for the starting index and for each later page selection, so zoom, title and bar stay
     * in step with the pager.
     */
    private void indexChanged(int selectedIndex) {
        resetZoom();
        updateToolbarTitle();
        updateThumbnailBar(selectedIndex);
    }

    /**
     * Example: with three bars and selectedIndex 1, bars 0 and 2 become INVISIBLE and bar 1
     * VISIBLE; INVISIBLE keeps their space, so the shown bar stays under its thumbnail.
     */
    private void updateThumbnailBar(int selectedIndex) {
        for(int i = 0; i < bars.size(); i++) {
            bars.get(i).setVisibility(i == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Walks every adapter position and resets each page it gets back, skipping a null view, so a
     * page you return to is not left zoomed in.
     */
    private void resetZoom() {
        for (int i=0; i<adapter.getCount(); i++) {
            final JmbZoomableImageView view = (JmbZoomableImageView) adapter.getView(i);
            if (view != null) {
                view.reset(true);
            }
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View getToolBarContent(Context context, @Nullable ViewGroup root, View navigationContent) {

        // Inflated only once and kept, so repeated calls hand back the same view that
        // updateToolbarTitle writes into.
        if(toolBarView == null) {
            toolBarView = LayoutInflater.from(context).inflate(R.layout.detail_navigation_toolbar_title, root, false);
        }

        updateToolbarTitle();

        return toolBarView;
    }

    /**
     * Example: current item 0 with four images gives "1 van 4"; nothing happens while the pager,
     * the image list or the toolbar view is still missing.
     */
    private void updateToolbarTitle() {
        if(viewPager != null && images != null) {
            String title = (viewPager.getCurrentItem() + 1) + " van " + images.size();
            if(toolBarView != null) {
                TextView textView = (TextView) toolBarView.findViewById(R.id.toolbar_title);
                textView.setText(title);
            }
        }
    }

    @Nullable
    @Override
    public View getOverlayContent(Context context, @Nullable ViewGroup root, View navigationContent) {
        return null;
    }

    /**
     * Builds each page as a zoomable image with double-tap zoom and a scale range of 1.5 to 6, and
     * removes it again when the pager drops it.
     */
    private class ViewPagerImageAdapter extends AbstractCarouselPagerAdapter<ImageInfoItem> {

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {

            final ImageInfoItem image = getItem(position);

            final JmbZoomableImageView imageView = (JmbZoomableImageView)
                LayoutInflater.from(getActivity()).inflate(R.layout.new_product_detail_viewpager_image,container,false);

            imageView.setImageInfo(image);
            imageView.setDoubleTapToZoom(true);
            imageView.setScaleRange(1.5f, 6f);
            imageView.setAutoCenter(false);
            imageView.setAutoResetMode(3);

            container.addView(imageView);

            // Registers the page with the base adapter; resetZoom reads pages back through
            // adapter.getView.
            super.setViewPosition(position, imageView);

            return imageView;
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            // instantiateItem returns the view itself as the page object, so the object and the
            // view are the same instance.
            return view.equals(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * A square thumbnail that, when clicked, asks the pager to show the image at its index.
     */
    private class ProductThumbnailImage extends JumboAsyncImageView implements View.OnClickListener {

        /**
         * Set by initThumbnails right after construction; it is the image's position in images.
         */
        public int index;

        public ProductThumbnailImage(Context context) {
            super(context);
        }

        @Override
        protected void init(Context context, AttributeSet attributeSet, int defaultStyle) {
            super.init(context, attributeSet, defaultStyle);

            setOnClickListener(this);
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(THUMBNAIL_WIDTH, THUMBNAIL_WIDTH);
            setLayoutParams(params);
        }

        @Override
        public void onClick(View v) {
            // When index differs from the current page, this fires onPageSelected and so
            // indexChanged.
            viewPager.setCurrentItem(index);
        }
    }

}
