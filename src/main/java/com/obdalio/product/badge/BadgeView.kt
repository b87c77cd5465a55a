/*
 * Shows up to four corner badge images on a product, using the promotion badges in place of the
 * regular ones when any are given and hiding each corner that has no image. The init block
 * inflates the layout, finds the ImageViews and, when the XML sets a size, applies it to them.
 * showProductBadges then passes each corner's BadgeImage to setBadgeImage, which switches the
 * view's visibility and loads the image.
 */
package com.obdalio.product.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.obdalio.product.R
import com.obdalio.services.product.data.badge.BadgeImage
import com.obdalio.services.product.data.badge.ProductBadges
import com.obdalio.uicomponent.core.loadFrom

class BadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {
    private val badge: ImageView
    private val badgeLeftTop: ImageView
    private val badgeLeftBottom: ImageView
    private val badgeRightTop: ImageView
    private val badgeRightBottom: ImageView

    init {
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.badge_view, this, true)

        // The !! makes construction throw at once if badge_view lacks any of these ids, instead of
        // failing later when a badge is set.
        badge = layout.findViewById<ImageView>(R.id.iv_badge)!!
        badgeLeftTop = layout.findViewById<ImageView>(R.id.iv_badge_left_top)!!
        badgeLeftBottom = layout.findViewById<ImageView>(R.id.iv_badge_left_bottom)!!
        badgeRightTop = layout.findViewById<ImageView>(R.id.iv_badge_right_top)!!
        badgeRightBottom = layout.findViewById<ImageView>(R.id.iv_badge_right_bottom)!!

        val ta = context.obtainStyledAttributes(attrs, R.styleable.BadgeView)
        // The size is applied only when the attribute is present, so the layout's own sizes stay
        // otherwise; top corners get only a width, while bottom corners and iv_badge get both
        // width and height.
        if (ta.hasValue(R.styleable.BadgeView_sizes)) {
            val size = ta.getDimensionPixelOffset(R.styleable.BadgeView_sizes, 60)
            badge.layoutParams.height = size
            badge.layoutParams.width = size
            badgeRightTop.layoutParams.width = size
            badgeRightBottom.layoutParams.height = size
            badgeRightBottom.layoutParams.width = size
            badgeLeftTop.layoutParams.width = size
            badgeLeftBottom.layoutParams.height = size
            badgeLeftBottom.layoutParams.width = size
        }
        // The TypedArray from obtainStyledAttributes must be recycled once its values are read.
        ta.recycle()
    }

    /**
     * The promotion set wins as a whole and there is no per-corner fallback: if it has only
     * leftTop, the other three corners are hidden even when productBadges has images for them.
     */
    fun showProductBadges(productBadges: ProductBadges?, productPromotionBadges: ProductBadges?) {
        when {
            productPromotionBadges != null -> {
                setBadgeImage(badgeLeftTop, productPromotionBadges.leftTop)
                setBadgeImage(badgeLeftBottom, productPromotionBadges.leftBottom)
                setBadgeImage(badgeRightBottom, productPromotionBadges.rightBottom)
                setBadgeImage(badgeRightTop, productPromotionBadges.rightTop)
            }
            productBadges != null -> {
                setBadgeImage(badgeLeftTop, productBadges.leftTop)
                setBadgeImage(badgeLeftBottom, productBadges.leftBottom)
                setBadgeImage(badgeRightBottom, productBadges.rightBottom)
                setBadgeImage(badgeRightTop, productBadges.rightTop)
            }
            else -> {
                setBadgeImage(badgeLeftTop, null)
                setBadgeImage(badgeLeftBottom, null)
                setBadgeImage(badgeRightBottom, null)
                setBadgeImage(badgeRightTop, null)
            }
        }
    }

    private fun setBadgeImage(imageView: ImageView, badgeImage: BadgeImage?) {
        // Both a null BadgeImage and a null or empty image string hide the view with GONE, so it
        // takes no space in the frame.
        if (badgeImage?.image.isNullOrEmpty()) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            imageView.loadFrom(badgeImage?.image, 0, 0)
        }
    }
}
