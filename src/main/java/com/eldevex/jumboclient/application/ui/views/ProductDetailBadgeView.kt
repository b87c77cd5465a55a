/*
 * A FrameLayout that shows up to four image badges, one at each corner of a product. The init
 * block inflates the layout into this view and looks up the four corner image views. If the
 * badge_sizes attribute is set, it gives each badge that width, converted from dp to pixels.
 * showBadgeIfExist first hides all four badges. It then fills them from the promotion badges when
 * that field is non-null, and otherwise from the regular badges. Only corners that have an image
 * URL become visible, so the view can be bound again to another product without showing leftover
 * badges.
 */
package com.eldevex.jumboclient.application.ui.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.obdalio.legacy.ui.R
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.uicompose.images.AsyncImageBridgeView

/**
 * Passed as the fallback to getInteger, which is only called after hasValue has returned true.
 */
private const val DEFAULT_BADGE_SIZE_DP = 60

class ProductDetailBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    /**
     * The four corner badges are looked up once in init, and each lookup uses !!, so construction
     * fails if the layout lacks any of these ids.
     */
    private val mBadgeLeftTop: AsyncImageBridgeView
    private val mBadgeLeftBottom: AsyncImageBridgeView
    private val mBadgeRightTop: AsyncImageBridgeView
    private val mBadgeRightBottom: AsyncImageBridgeView

    init {
        // Because attachToRoot is true, the returned view is this FrameLayout itself, and the
        // lookups below search its inflated children.
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.product_detail_badge_view,
            this, true
        )

        mBadgeLeftTop = view.findViewById<AsyncImageBridgeView>(R.id.fwaiv_badge_left_top)!!
        mBadgeLeftBottom = view.findViewById<AsyncImageBridgeView>(R.id.fwaiv_badge_left_bottom)!!
        mBadgeRightTop = view.findViewById<AsyncImageBridgeView>(R.id.fwaiv_badge_right_top)!!
        mBadgeRightBottom = view.findViewById<AsyncImageBridgeView>(R.id.fwaiv_badge_right_bottom)!!

        // Reads the attribute with no default style attribute or resource, so only the XML
        // attributes and the theme can supply badge_sizes.
        val styledArray = context.obtainStyledAttributes(
            attrs,
            com.obdalio.legacy_uicomponent.R.styleable.product_detail_badge_view_attributes,
            0, 0
        )

        // For example, badge_sizes 40 on a screen density of 2.0 gives each badge a width of 80 px
        // and a height that wraps its content.
        if (styledArray.hasValue(com.obdalio.legacy_uicomponent.R.styleable.product_detail_badge_view_attributes_badge_sizes)) {
            val size: Int = styledArray.getInteger(
                com.obdalio.legacy_uicomponent.R.styleable.product_detail_badge_view_attributes_badge_sizes,
                DEFAULT_BADGE_SIZE_DP
            )
            // These are new FrameLayout params, so any gravity or margins the inflated layout gave
            // these views are replaced by FrameLayout defaults.
            mBadgeLeftTop.layoutParams = LayoutParams(getPx(size), LayoutParams.WRAP_CONTENT)
            mBadgeLeftBottom.layoutParams = LayoutParams(getPx(size), LayoutParams.WRAP_CONTENT)
            mBadgeRightTop.layoutParams = LayoutParams(getPx(size), LayoutParams.WRAP_CONTENT)
            mBadgeRightBottom.layoutParams = LayoutParams(getPx(size), LayoutParams.WRAP_CONTENT)
        }

        styledArray.recycle()
    }

    /**
     * Displays the badges of the product if they exist; promotion badges take precedence
     *
     * @param product the product
     */
    fun showBadgeIfExist(product: ProductListItem) {
        // Hides all four badges first, so any corner not filled below stays hidden, even if it
        // showed a badge for an earlier product.
        setViewsToInitialStates()
        // Promotion badges win outright. If they are non-null but none of their corners has an
        // image, nothing is shown, even when productBadges has images. If both fields are null,
        // all four badges stay hidden.
        when {
            product.productPromotionBadges != null -> {
                with(product.productPromotionBadges) {
                    this?.leftTop?.image?.also {
                        mBadgeLeftTop.visibility = View.VISIBLE
                        mBadgeLeftTop.setImageUrl(it)
                    }

                    this?.leftBottom?.image?.also {
                        mBadgeLeftBottom.visibility = View.VISIBLE
                        mBadgeLeftBottom.setImageUrl(it)
                    }

                    this?.rightTop?.image?.also {
                        mBadgeRightTop.visibility = View.VISIBLE
                        mBadgeRightTop.setImageUrl(it)
                    }

                    this?.rightBottom?.image?.also {
                        mBadgeRightBottom.visibility = View.VISIBLE
                        mBadgeRightBottom.setImageUrl(it)
                    }
                }
            }
            product.productBadges != null -> {
                with(product.productBadges) {
                    this?.leftTop?.image?.also {
                        mBadgeLeftTop.visibility = View.VISIBLE
                        mBadgeLeftTop.setImageUrl(it)
                    }

                    this?.leftBottom?.image?.also {
                        mBadgeLeftBottom.visibility = View.VISIBLE
                        mBadgeLeftBottom.setImageUrl(it)
                    }

                    this?.rightTop?.image?.also {
                        mBadgeRightTop.visibility = View.VISIBLE
                        mBadgeRightTop.setImageUrl(it)
                    }

                    this?.rightBottom?.image?.also {
                        mBadgeRightBottom.visibility = View.VISIBLE
                        mBadgeRightBottom.setImageUrl(it)
                    }
                }
            }
        }
    }

    /**
     * Set views to initial state (visibility gone)
     */
    private fun setViewsToInitialStates() {
        mBadgeLeftTop.visibility = View.GONE
        mBadgeLeftBottom.visibility = View.GONE
        mBadgeRightTop.visibility = View.GONE
        mBadgeRightBottom.visibility = View.GONE
    }

    /**
     * This is use to convert dp to pixels
     * @param badgeSizesDp - width or height in dp
     *
     * @return - converted value of dp to pixel.
     */
    private fun getPx(badgeSizesDp: Int): Int {
        // Uses the system display density, not this view's context. The result is truncated toward
        // zero: 60 dp at density 2.625 is 157.5, which becomes 157 px.
        return (badgeSizesDp * Resources.getSystem().displayMetrics.density).toInt()
    }
}
