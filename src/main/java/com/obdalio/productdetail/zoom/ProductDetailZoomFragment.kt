/*
 * Shows the product's images as a swipeable ViewPager of large images above a thumbnail list, kept
 * in step through the view model's current index. A swipe calls selectImage, and the observer of
 * currentImageIndex moves the pager to whatever index the view model holds, whatever changed it.
 * The first selection comes from the initialIndex navigation argument. The pager pages load from
 * args.imageList directly, while the thumbnails are filled from viewModel.images.
 */
package com.obdalio.productdetail.zoom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.obdalio.base.core.BaseFragment
import com.obdalio.productdetail.BR
import com.obdalio.productdetail.R
import com.obdalio.productdetail.databinding.FragmentProductDetailZoomBinding
import com.obdalio.uicomponent.core.loadFrom
import com.obdalio.uicomponent.lister.ListItemListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The product's images full screen, one zoomable image per page, with the thumbnails below: a tap on a thumbnail
 * or a swipe selects that image.
 */
class ProductDetailZoomFragment : BaseFragment<ProductDetailZoomViewModel, FragmentProductDetailZoomBinding>() {

    private val args: ProductDetailZoomFragmentArgs by navArgs()
    /**
     * The view model receives the image list from the navigation arguments as its construction
     * parameter.
     */
    override val viewModel: ProductDetailZoomViewModel by viewModel { parametersOf(args.imageList.toList()) }
    override val bindingVariable: Int get() = BR.viewModel
    override val layoutId: Int get() = R.layout.fragment_product_detail_zoom

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.zoomableImagePager.adapter = ZoomPagerAdapter()
        binding.zoomableImagePager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // A swipe feeds the new page into the view model, whose index observer then sets that
            // same page on the pager.
            override fun onPageSelected(position: Int) = viewModel.selectImage(position)
        })
        binding.rvImages.adapter = ListItemListAdapter().apply { reset(viewModel.images) }
        viewModel.currentImageIndex.observe(viewLifecycleOwner) { binding.zoomableImagePager.currentItem = it }
        // Runs after the observer is registered, so the initial index positions the pager.
        viewModel.selectImage(args.initialIndex)
    }

    private inner class ZoomPagerAdapter : PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated with attachToRoot false and added by hand, so the ImageView itself can be
            // returned as the page key.
            val image = LayoutInflater.from(container.context).inflate(R.layout.view_product_zoom_image, container, false) as ImageView
            image.loadFrom(args.imageList[position].url, placeHolder = com.obdalio.libraries.resources.R.drawable.core_view_imageplaceholder_normal)
            container.addView(image)
            return image
        }

        /**
         * Each page is keyed by its own view, so destroyItem removes that view and
         * isViewFromObject compares by identity.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

        /**
         * The page count follows the navigation argument, matching the indexes used in
         * instantiateItem.
         */
        override fun getCount(): Int = args.imageList.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
    }
}
