/*
 * Binding adapters and small View helpers that map layout attributes onto visibility, backgrounds,
 * text, sizes, margins, touch areas, list adapters and images loaded from a URL, plus alpha
 * animation, dp conversion and bottom-sheet expansion. Several resource-id setters treat 0 as "no
 * value" and either clear the view's state or return early. The layout-param setters change the
 * current params in place and assign them back to the view, so the new values take effect in the
 * next layout pass.
 */
package com.obdalio.uicomponent.core

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.uicomponent.AnimationHelper
import com.obdalio.uicomponent.lister.SimpleListItemAdapter
import com.obdalio.uicomponent.views.Margin

@BindingAdapter(value = ["android:visibility"])
fun View.setViewVisibility(visible: Boolean) {
    // GONE rather than INVISIBLE, so a false value also frees the view's space in the layout.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter(value = ["android:background"])
fun View.setBackground(resourceId: Int) {
    // An id of 0 clears the background through setBackgroundResource; any other id is resolved
    // with no theme.
    if (resourceId == 0) {
        this.setBackgroundResource(resourceId)
    } else {
        this.background = ResourcesCompat.getDrawable(resources, resourceId, null)
    }
}

@BindingAdapter(value = ["android:visibility"])
fun Group.setViewVisibility(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter(value = ["android:text"])
fun TextView.setTextViewText(resourceId: Int) {
    // An id of 0 gives empty text instead of a resource lookup.
    this.text = if (resourceId == 0) "" else resources.getText(resourceId)
}

@BindingAdapter(value = ["android:src"])
fun ImageView.setImageSource(resourceId: Int) {
    this.setImageResource(resourceId)
}

fun View.animateAlpha(alphaValue: Float = 0.3f, duration: Long = 300) {
    // The animation starts from the current alpha, so calling again mid-animation continues from
    // the value already reached.
    ObjectAnimator.ofFloat(this, View.ALPHA, this.alpha, alphaValue).apply{
        this.duration = duration
        start()
        // Auto-cancel lets a later animator on the same view and property stop this one instead of
        // both running.
        setAutoCancel(true)
    }
}

@BindingAdapter(value = ["collapsed"])
fun View.collapsed(collapsed: Boolean) {

    // Falls back to the view's own width when the parent is not a View.
    val parentWidth = (parent as? View)?.width ?: width

    // Measures at the parent's exact width with unlimited height, so measuredHeight is the full
    // expanded content height handed to the animation.
    measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

    // A view that is already GONE is not animated again when asked to collapse.
    if (collapsed && visibility == View.GONE) return

    AnimationHelper.expandAnimation(this, !collapsed, measuredHeight).start()
}

fun BottomSheetDialog.openInFullHeight() {
    // The listener only runs when the dialog is shown, so this must be called before show().
    setOnShowListener { dialog ->
        val bottomSheet =
            (dialog as BottomSheetDialog).findViewById(R.id.design_bottom_sheet) as View?
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed, dragging down goes straight to hidden instead of stopping at the
            // collapsed height.
            behavior.skipCollapsed = true
            behavior.isHideable = true
        }
    }
}

@BindingAdapter(value = ["android:layout_marginBottom"])
fun View.setLayoutMarginBottom(dimen: Float) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        // The value is already in pixels and is truncated, e.g. 12.7f becomes 12.
        bottomMargin = dimen.toInt()
        layoutParams = this
    }
}

@BindingAdapter(value = ["width"])
fun View.setLayoutWidth(widthResource: Int) {
    if (widthResource == 0) {
        return  // Cancelling setter
    }
    val layoutParams = layoutParams
    // The argument is a dimension resource id, not a pixel value.
    layoutParams.width = resources.getDimensionPixelSize(widthResource)
    setLayoutParams(layoutParams)
}

@BindingAdapter(value = ["height"])
fun View.setLayoutHeight(heightResource: Int) {
    if (heightResource == 0) {
        return  // Cancelling setter
    }
    val layoutParams = layoutParams
    layoutParams.height = resources.getDimensionPixelSize(heightResource)
    setLayoutParams(layoutParams)
}

@BindingAdapter(value = ["android:layout_width"])
fun View.setConditionalWidth(wrappedText: Boolean) {
    val lp = layoutParams
    // Inside a ConstraintLayout the full width is expressed as a match-constraint width
    val fullWidth = if (parent is ConstraintLayout) {
        lp as ConstraintLayout.LayoutParams
        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
    } else {
        ViewGroup.LayoutParams.MATCH_PARENT
    }
    // True means wrap content; false fills the parent, or the constraints inside a
    // ConstraintLayout.
    lp.width = if (wrappedText) ViewGroup.LayoutParams.WRAP_CONTENT else fullWidth
    layoutParams = lp
}

@BindingAdapter(value = ["marginTop"])
fun View.setMarginTopValue(marginValueResId: Int) {
    if (marginValueResId == 0) {
        return  // Cancelling setter
    }
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = resources.getDimensionPixelSize(marginValueResId)
        layoutParams = this
    }
}

@BindingAdapter(value = ["marginBottom"])
fun View.setMarginBottomValue(marginValueResId: Int) {
    if (marginValueResId == 0) {
        return  // Cancelling setter
    }
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        bottomMargin = resources.getDimensionPixelSize(marginValueResId)
        layoutParams = this
    }
}

/**
 * With requireAll false, attributes that are not set arrive as null, and only the margins that
 * were given change.
 */
@BindingAdapter(requireAll = false, value = ["marginTop", "marginEnd", "marginBottom", "marginStart"])
fun View.setMargin(marginTop: Margin?, marginEnd: Margin?, marginBottom: Margin?, marginStart: Margin?) {
    (layoutParams as ViewGroup.MarginLayoutParams).apply {
        marginTop?.let {
            topMargin = resources.getDimensionPixelSize(it.id)
        }
        marginEnd?.let {
            this.marginEnd = resources.getDimensionPixelSize(it.id)
        }
        marginBottom?.let {
            bottomMargin = resources.getDimensionPixelSize(it.id)
        }
        marginStart?.let {
            this.marginStart = resources.getDimensionPixelSize(it.id)
        }
        // The labelled receiver is the View, because inside apply this is the params object.
        this@setMargin.layoutParams = this
    }
}

@BindingAdapter(value = ["marginEnd"])
fun View.setMarginEndValue(margin: Margin?) {
    margin?.let {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginEnd = resources.getDimensionPixelSize(it.id)
            layoutParams = this
        }
    }
}

fun View.dip(dp: Int) = dip(dp.toFloat())

/**
 * The result is truncated: at density 1.5, 3dp gives 4.5 and returns 4.
 */
fun View.dip(dp: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp, resources.displayMetrics
    ).toInt()
}

@BindingAdapter(
    requireAll = false,
    value = ["increaseTouchLeft", "increaseTouchTop", "increaseTouchRight", "increaseTouchBottom"]
)
fun View.increaseHitArea(left: Float = 0f, top: Float = 0f, right: Float = 0f, bottom: Float = 0f) {
    val parentView = parent as View
    // Posting to the parent waits until layout has run, so getHitRect returns real bounds in the
    // parent's coordinates.
    parentView.post {
        val bounds = Rect()

        val touchArea = this
        getHitRect(bounds)
        // Each side grows by its dp amount, e.g. 10dp at density 2 moves the left edge 20px
        // outward.
        bounds.top -= dip(top)
        bounds.left -= dip(left)
        bounds.bottom += dip(bottom)
        bounds.right += dip(right)

        // A parent holds a single touch delegate, so a later call on another child of the same
        // parent replaces this one.
        parentView.touchDelegate = TouchDelegate(bounds, touchArea)
    }
}

@BindingAdapter(value = ["listItemViewModelAdapter"])
fun RecyclerView.setListItemViewModelAdapter(listAdapter: SimpleListItemAdapter<ListItemViewModel>?) {
    // A null adapter leaves any current adapter in place.
    listAdapter?.let { adapter = it }
}

/**
 * Loads the image at [url] asynchronously and sets it as the view's background; a null url, or a
 * failed load, leaves the current background.
 */
@BindingAdapter(value = ["backgroundImageUrl"])
fun View.setBackgroundImageFromUrl(url: String?) {
    if (url == null) return
    val request = ImageRequest.Builder(context)
        .data(url)
        .target { drawable -> background = drawable }
        .build()
    // enqueue returns at once, and the background changes later, when the load completes.
    Coil.imageLoader(context).enqueue(request)
}
