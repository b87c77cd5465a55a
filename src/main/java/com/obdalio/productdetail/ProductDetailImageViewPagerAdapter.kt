/*
 * Pager adapter that shows each product image as an inflated ImageView loaded from the item's url
 * with a placeholder. setImages replaces the list and calls notifyDataSetChanged so the pager
 * reads the new count. Every page forwards clicks to the shared onClick, which can be reassigned.
 * Each page is keyed by its own view, so destroyItem removes the same object that instantiateItem
 * added and returned.
 */
package com.obdalio.productdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.obdalio.base.data.ImageInfoItem
import com.obdalio.uicomponent.core.loadFrom

class ProductDetailImageViewPagerAdapter(var onClick: () -> Unit = {}) : PagerAdapter() {
    private var images: List<ImageInfoItem> = emptyList()

    fun setImages(images: List<ImageInfoItem>) {
        this.images = images
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView =
            LayoutInflater.from(container.context).inflate(
                R.layout.view_product_image,
                container,
                false
            ) as ImageView
        imageView.loadFrom(images[position].url, placeHolder = com.obdalio.libraries.resources.R.drawable.core_view_imageplaceholder_normal)
        imageView.setOnClickListener { onClick() }
        // The view must be added to the container here, because the pager only receives the
        // returned object as the page key.
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }
}
