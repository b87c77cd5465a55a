/*
 * Computes where the highlight circle, the snackbar and its pointer triangle go, from either a
 * focused view or fixed focus coordinates. setUpSnackBarPosition must run before
 * getSnackBarPosition or getTrianglePosition, because it fills the stored coordinates those read.
 * The screen's midlines pick the layout: focus in the top half puts the snackbar below it,
 * otherwise above, and the horizontal half decides which way it extends.
 */
package com.obdalio.uicomponent.views.highlightedsnackbar

import android.graphics.Point
import android.view.View
import kotlin.math.max

private const val SNACK_BAR_MARGIN = 10
private const val TRIANGLE_HEIGHT_ADJUSTMENT = 3

class HighlightedAreaHelper(
    private val device: DeviceParams,
    private val props: HighlightedAreaParameters
) {
    private var snackBarX = 0
    private var snackBarY = 0
    private var snackBarHeight = 0

    fun getCircleCenter(): Point = calculateCircleCenter()

    fun getViewRadius(): Int {
        val focusedView = props.focusedView
        // Half the view's diagonal, e.g. 300x400 gives 250, which a multiplier of 1.2 turns into
        // 300; without a view the fixed radius is used.
        val focusRadius = if (focusedView != null) {
            (focusedView.let { Math.hypot(it.width().toDouble(), it.height().toDouble()) } / 2).toInt()
        } else {
            props.focusCircleRadius
        }
        return (focusRadius * props.focusCircleMultiplier).toInt()
    }

    fun getSnackBarPosition(): Point = Point(snackBarX, snackBarY)

    /**
     * The triangle sits above the snackbar when focus is at top and below it otherwise,
     * overlapping it by TRIANGLE_HEIGHT_ADJUSTMENT pixels; the bottom case needs snackBarHeight
     * measured by setUpSnackBarPosition.
     */
    fun getTrianglePosition(): Point {
        return if (focusIsInTopArea()) {
            Point(
                getCircleCenter().x - props.triangleWidth / 2,
                snackBarY - props.triangleHeight + TRIANGLE_HEIGHT_ADJUSTMENT
            )
        } else {
            Point(
                getCircleCenter().x - props.triangleWidth / 2,
                snackBarY + snackBarHeight - TRIANGLE_HEIGHT_ADJUSTMENT
            )
        }
    }

    private fun calculateCircleCenter(): Point {
        val focusPositionX = props.focusPositionX
        val focusPositionY = props.focusPositionY
        val focusedView = props.focusedView
        val circleCenter = focusedView?.let {
            getCircleCenter(it)
        } ?: Point(focusPositionX, focusPositionY)

        return Point(circleCenter.x, circleCenter.y)
    }

    /**
     * Uses <=, so a center exactly at mid-height counts as top.
     */
    fun focusIsInTopArea(): Boolean =
        getCircleCenter().y <= device.deviceHeight().div(2)

    private fun focusIsInLeftArea(): Boolean =
        getCircleCenter().x <= device.deviceWidth().div(2)

    fun setUpSnackBarPosition(v: View) {
        val focusIsInLeftArea = focusIsInLeftArea()
        val focusIsInTopArea = focusIsInTopArea()
        when {
            focusIsInLeftArea && focusIsInTopArea -> {
                // Left half: the snackbar starts near the focus's left edge and is pulled back if
                // it would overflow the right edge.
                snackBarX = endSnackBarAdjustment(
                    getCircleCenter().x -
                            viewRadiusOrWidth() +
                            props.circleAndSnackbarWidthMargin
                )
                snackBarY = getCircleCenter().y + viewRadiusOrHeight() +
                        props.circleAndSnackbarHeightMargin
            }
            !focusIsInLeftArea && focusIsInTopArea -> {
                // Right half: the snackbar's right edge lines up near the focus's right edge,
                // clamped so its left edge stays at least SNACK_BAR_MARGIN from the screen edge.
                snackBarX = max(
                    SNACK_BAR_MARGIN,
                    getCircleCenter().x +
                            viewRadiusOrWidth() -
                            getSnackBarWidth() -
                            props.circleAndSnackbarWidthMargin
                )
                snackBarY = getCircleCenter().y + viewRadiusOrHeight() +
                        props.circleAndSnackbarHeightMargin
            }
            focusIsInLeftArea && !focusIsInTopArea -> {
                snackBarX = endSnackBarAdjustment(
                    getCircleCenter().x -
                            viewRadiusOrWidth() +
                            props.circleAndSnackbarWidthMargin
                )
                // Bottom half: the snackbar goes above the focus, so its measured height is
                // subtracted.
                snackBarY = getCircleCenter().y - viewRadiusOrHeight() -
                        props.circleAndSnackbarHeightMargin -
                        getSnackBarHeight(v)
            }
            !focusIsInLeftArea && !focusIsInTopArea -> {
                snackBarX = max(
                    SNACK_BAR_MARGIN,
                    getCircleCenter().x +
                            viewRadiusOrWidth() -
                            getSnackBarWidth() -
                            props.circleAndSnackbarWidthMargin
                )
                snackBarY = getCircleCenter().y - viewRadiusOrHeight() -
                        props.circleAndSnackbarHeightMargin -
                        getSnackBarHeight(v)
            }
        }
    }

    /**
     * Non-circle shapes use half the focused view's height, or 0 with no view.
     */
    private fun viewRadiusOrHeight() =
        if (props.shape == Shape.CIRCLE) getViewRadius()
        else props.focusedView?.let { it.height() / 2 } ?: 0

    private fun viewRadiusOrWidth() =
        if (props.shape == Shape.CIRCLE) getViewRadius()
        else props.focusedView?.let { it.width() / 2 } ?: 0

    /**
     * With width 1000 and snackbar 800, x 300 overflows (1110 > 1000) and becomes 300 - 100 - 10 =
     * 190, leaving a 10 px right margin.
     */
    private fun endSnackBarAdjustment(xPosition: Int): Int =
        if (xPosition + getSnackBarWidth() + SNACK_BAR_MARGIN > device.deviceWidth()) {
            xPosition - (
                    (xPosition + getSnackBarWidth()) -
                            device.deviceWidth()
                    ) - SNACK_BAR_MARGIN
        } else {
            xPosition
        }

    /**
     * When cantFocus() is true for the focused view, onShow waits for its next global layout.
     */
    fun show(onShow: () -> Unit) {
        if (props.focusedView != null && props.focusedView?.cantFocus() == true) {
            props.focusedView?.waitForLayout { onShow() }
        } else {
            onShow()
        }
    }

    /**
     * Measures at exactly the snackbar width and at most the device height, and stores the result
     * for getTrianglePosition.
     */
    private fun getSnackBarHeight(v: View): Int {
        v.measure(
            View.MeasureSpec.makeMeasureSpec(
                getSnackBarWidth(),
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                device.deviceHeight(),
                View.MeasureSpec.AT_MOST
            )
        )
        snackBarHeight = v.measuredHeight
        return snackBarHeight
    }

    /**
     * widthRatio 0.8 on a 1000 px screen gives 800; no snackbar parameters gives 0.
     */
    fun getSnackBarWidth(): Int =
        (device.deviceWidth() * (props.snackBarParameters?.widthRatio ?: 0f)).toInt()

    /**
     * Window location plus half the scaled size, shifted up by the status bar height.
     */
    private fun getCircleCenter(view: IFocusedView): Point {
        val statusBarHeight = device.getStatusBarHeight(view.context)

        val viewPoint = view.getLocationInWindow(IntArray(2))

        return Point(0, 0).apply {
            x = viewPoint[0] + view.width().div(2)
            y = viewPoint[1] + view.height().div(2) - statusBarHeight
        }
    }
}
