/*
 * Shows a full-screen overlay over an activity's root view that highlights one area as a circle or
 * rectangle, with an optional snackbar and pointer triangle. Builder fills one
 * HighlightedAreaParameters object and passes it to the private constructor, which builds a
 * HighlightedAreaHelper from the display metrics and those parameters. show hands focus to the
 * helper. After props.showViewDelay, focus attaches this view and adds the image, snackbar and
 * triangle in that order. A touch on the overlay, a snackbar positive click or a removeView call
 * tears the overlay down again.
 */
package com.obdalio.uicomponent.views.highlightedsnackbar

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.obdalio.base.extensions.orFalse
import com.obdalio.libraries.resources.R
import com.obdalio.uicomponent.core.setBackground
import com.obdalio.uicomponent.views.custom_snackbar.IndefiniteSnackbarView
import java.lang.ref.WeakReference

class HighlightedAreaWithSnackBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var props = HighlightedAreaParameters()
    /**
     * Held weakly so the overlay does not keep the activity alive; each use goes through get() and
     * skips the work once it returns null.
     */
    private lateinit var activity: WeakReference<Activity>
    private var highlightedAreaImage: HighlightedAreaImage? = null
    private var triangleView: SingleTriangleView? = null
    private var snackBarView: IndefiniteSnackbarView? = null
    /**
     * Set only in the private constructor, like activity, so calling show on an instance made
     * through the public constructors throws UninitializedPropertyAccessException.
     */
    private lateinit var helper: HighlightedAreaHelper
    /**
     * Root the overlay joined; it stays null if focus never ran, and then removeView detaches
     * nothing.
     */
    private var mRoot: ViewGroup? = null

    private constructor(activity: Activity, props: HighlightedAreaParameters) : this(activity) {
        this.props = props
        this.activity = WeakReference(activity)
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        helper = HighlightedAreaHelper(DeviceParamsImpl(metrics), props)
    }

    /**
     * Defaults to the Builder's shape; the helper decides when the focus callback runs.
     */
    fun show(shape: Shape = props.shape) {
        helper.show { focus(shape) }
    }

    private fun focus(shape: Shape) {
        mRoot = activity.get()?.rootView()
        // Posted on the root view after props.showViewDelay; with no root nothing is posted and
        // nothing shows.
        mRoot?.postDelayed({
            if (activity.get()?.isFinishing.orFalse()) return@postDelayed
            // Attaches only when attachedHighlightedAreaView() returns null, so a repeated show
            // while one is attached adds nothing.
            if (activity.get()?.attachedHighlightedAreaView() == null) {

                tag = CONTAINER_TAG

                // highlighted area will be placed on top of screen view
                this.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Attached before its children; children added later draw on top, so the triangle
                // sits above the snackbar, which sits above the dimmed image.
                mRoot?.addView(this)
                setupTouchListener()

                insertFocusShapeAndSemiTransparentArea(shape)
                insertSnackBar()
                insertTriangle()
            }
        }, props.showViewDelay)
    }

    private fun insertFocusShapeAndSemiTransparentArea(shape: Shape) {
        activity.get()?.let {
            val image =
                if (shape == Shape.CIRCLE) HighlightedCircleAreaImage.newInstance(
                    it,
                    props,
                    helper
                ) else HighlightedRectAreaImage.newInstance(it, props, helper)
            highlightedAreaImage = image
            addView(image)
        }
    }

    private fun insertSnackBar() {
        // Without snackbar parameters snackBarView stays null, which is what makes closeOnTouch
        // apply in the touch listener.
        props.snackBarParameters?.let {
            activity.get()?.let { safeActivity ->
                val snackBar = IndefiniteSnackbarView.newInstance(
                    context = safeActivity,
                    parameters = it.copy(
                        onPositiveButtonClick = {
                            it.onPositiveButtonClick?.invoke()
                            removeView()
                        }
                    )
                )
                // Called before the position is read from the helper below.
                helper.setUpSnackBarPosition(snackBar)
                snackBar.x = helper.getSnackBarPosition().x.toFloat()
                snackBar.y = helper.getSnackBarPosition().y.toFloat()

                // showUnderline picks the yellow background, otherwise the onboarding one.
                snackBar.setBackground(
                    if (props.showUnderline) R.drawable.bg_rounded_highlighted_yellow
                    else R.drawable.bg_rounded_highlighted_onboarding
                )

                snackBar.layoutParams =
                    FrameLayout.LayoutParams(helper.getSnackBarWidth(), LayoutParams.WRAP_CONTENT)
                snackBarView = snackBar
                addView(snackBar)
            }
        }
    }

    private fun insertTriangle() {
        if (props.showTriangle) {
            activity.get()?.let {
                val triangle = SingleTriangleView.newInstance(
                    context = it,
                    fromBottomToTop = helper.focusIsInTopArea()
                )

                triangle.x = helper.getTrianglePosition().x.toFloat()
                triangle.y = helper.getTrianglePosition().y.toFloat()
                // Height is half the size given to triangleSize by integer division, e.g. 31 gives
                // 31 by 15.
                triangle.layoutParams =
                    FrameLayout.LayoutParams(props.triangleWidth, props.triangleHeight)

                triangleView = triangle
                addView(triangle)
            }
        }
    }

    private fun setupTouchListener() {
        setOnTouchListener { _, motionEvent ->
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // closeOnTouch only matters when no snackbar is shown; then any down cancels
                    // and closes.
                    if (props.closeOnTouch && snackBarView == null) {
                        props.snackBarParameters?.onCancelClick?.invoke()
                        removeView()
                    }

                    // With a snackbar, a down outside its hit rect closes and cancels whatever
                    // closeOnTouch says; rect and event share this view's coordinates because the
                    // snackbar is a direct child.
                    snackBarView?.let { snackBar ->
                        val outRect = Rect()
                        snackBar.getHitRect(outRect)

                        if (!outRect.contains(
                                motionEvent.x.toInt(),
                                motionEvent.y.toInt()
                            )
                        ) {
                            removeView()
                            props.snackBarParameters?.onCancelClick?.invoke()
                        }
                    }
                }
            }
            // Consumes every event, so touches never reach views under the overlay.
            true
        }
    }

    /**
     * Drops child references, removes children, then detaches from the root; the wrapped positive
     * click calls it too.
     */
    fun removeView() {
        if (highlightedAreaImage != null) highlightedAreaImage = null
        if (triangleView != null) triangleView = null
        if (snackBarView != null) snackBarView = null
        removeAllViews()
        mRoot?.removeView(this)
    }

    /**
     * Setters mutate one shared props object and build passes that same object, so views from
     * repeated build calls share parameters.
     */
    class Builder(private val activity: Activity) {
        private val props: HighlightedAreaParameters = HighlightedAreaParameters()

        fun snackBarOptions(parameters: SnackbarParameters) = apply {
            props.snackBarParameters = parameters
        }

        fun focusOn(view: View) = apply {
            props.focusedView = FocusedView(view)
        }

        fun focusCircleMultiplier(multiplier: Float) = apply {
            props.focusCircleMultiplier = multiplier
        }

        fun backgroundColor(backgroundColor: Int) = apply {
            props.backgroundColor = backgroundColor
        }

        fun closeOnTouch(closeOnTouch: Boolean) = apply {
            props.closeOnTouch = closeOnTouch
        }

        fun triangleSize(size: Int) = apply {
            props.triangleWidth = size
            props.triangleHeight = size / 2
        }

        fun focusCircleAtPosition(positionX: Int, positionY: Int, radius: Int) = apply {
            props.focusPositionX = positionX
            props.focusPositionY = positionY
            props.focusCircleRadius = radius
        }

        fun setShape(shape: Shape) = apply {
            props.shape = shape
        }

        fun setShowUnderline(showUnderline: Boolean) = apply {
            props.showUnderline = showUnderline
        }

        fun horizontalMargin(margin: Int) = apply {
            props.circleAndSnackbarWidthMargin = margin
        }

        fun verticalMargin(margin: Int) = apply {
            props.circleAndSnackbarHeightMargin = margin
        }

        fun roundRectRadius(roundRectRadius: Int) = apply {
            props.roundRectRadius = roundRectRadius
        }

        fun build() = HighlightedAreaWithSnackBarView(
            activity,
            props
        )
    }

    companion object {
        const val CONTAINER_TAG = "HighlightedAreaViewTag"
    }

}
