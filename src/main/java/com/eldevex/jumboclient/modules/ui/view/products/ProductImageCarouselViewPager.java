package com.eldevex.jumboclient.modules.ui.view.products;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager of the product image carousel; it keeps the neighbouring pages loaded so they can
 * show at the edges.
 */
public class ProductImageCarouselViewPager extends ViewPager {

    public ProductImageCarouselViewPager(Context context) {
        super(context);
        init();
    }

    public ProductImageCarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOffscreenPageLimit(2);
        setClipChildren(false);
    }
}
