/*
 * Shows a full-size popup overlay that points a tooltip at a view inside parentView and reports
 * when it closes. showPopup builds the overlay, measures the anchor view's visible bounds, hands
 * the matching point to ToolTipDynamicView, and opens the popup just below the status bar. The
 * popupWindow field holds the open window and is reset to null on every close, whether through the
 * private dismiss or the popup's own dismiss listener, and tooltipWindowListener is invoked once
 * per close.
 */
package com.eldevex.jumboclient.application.ui.views.tooltip

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.PopupWindow

import com.obdalio.legacy_uicomponent.R

class ToolTipPopupWindow(private val context: Context,
                         private val layoutId: Int,
                         private val overlayAnchorPointOrientation: ToolTipDynamicView.AnchorPointOrientation,
                         private val parentView: View,
                         private val anchorViewRId: Int,
                         private val anchorViewPointOrientation: ToolTipDynamicView.AnchorPointOrientation?,
                         private val tooltipWindowListener: (() -> Unit)? = null,
                         private val onButtonClickListener: (() -> Unit)? = null) {

    private var popupWindow: PopupWindow? = null

    fun showPopup() {
        val popupLayout = View.inflate(context, R.layout.sl_tooltip_layout, null)
        val tooltipdynamicview = popupLayout.findViewById<ToolTipDynamicView>(R.id.sl_tooltipdynamicview)!!
        tooltipdynamicview.setBackgroundResource(com.obdalio.libraries.resources.R.color.transparent_overlay_background)
        // Because a root is passed, inflate attaches the layout to tooltipdynamicview and returns
        // that root, so tooltipView is the whole overlay and a tap anywhere on it dismisses.
        val tooltipView: View = View.inflate(context, layoutId, tooltipdynamicview) as View
        val anchorView: View = parentView.findViewById<View>(anchorViewRId)!!
        // Every layout passed as layoutId must contain a Button with id bt_create_list, or the !!
        // throws.
        val createListButton: Button = tooltipView.findViewById<Button>(R.id.bt_create_list)!!
        val anchorrect = Rect()
        val offset = Point()
        // The visible rect is converted into the parent's coordinates, then shifted up by the
        // status bar height, the same y offset the popup is shown at.
        anchorView.getLocalVisibleRect(anchorrect)
        anchorView.parent.getChildVisibleRect(anchorView, anchorrect, offset)
        anchorrect.top -= getStatusBarHeight()
        anchorrect.bottom -= getStatusBarHeight()
        getAnchorPointCoordinates(overlayAnchorPointOrientation, tooltipdynamicview, anchorrect)

        // Sized to parentView and focusable, so the overlay covers the parent and takes input
        // while open.
        popupWindow = PopupWindow(popupLayout, parentView.width,
                parentView.height, true)
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        // Handles closes that bypass dismiss(); dismiss() clears this listener first so
        // tooltipWindowListener does not fire twice.
        popupWindow?.setOnDismissListener {
            popupWindow = null
            tooltipWindowListener?.invoke()
        }
        popupWindow?.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, getStatusBarHeight())
        tooltipView.setOnClickListener { dismiss() }
        // The button callback runs before the popup closes, and tooltipWindowListener then runs
        // inside dismiss.
        createListButton.setOnClickListener {
            onButtonClickListener?.invoke()
            dismiss()
        }
    }

    private fun dismiss() {
        popupWindow?.setOnDismissListener(null)
        popupWindow?.dismiss()
        popupWindow = null
        tooltipWindowListener?.invoke()
    }

    //reads the status bar height from the system dimension resource, 0 if it is not available.
    fun getStatusBarHeight(): Int {
        val resId: Int = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) {
            context.resources.getDimensionPixelSize(resId)
        } else {
            0
        }
    }

    private fun getAnchorPointCoordinates(overlayAnchorPointOrientation: ToolTipDynamicView.AnchorPointOrientation,
                                          toolTipDynamicView: ToolTipDynamicView,
                                          rect: Rect?) {
        if (rect != null) {
            // The point is chosen by the anchorViewPointOrientation property, while the parameter
            // is only forwarded; TOP and TOPRIGHT both use the top-right corner, BOTTOM uses the
            // screen width as x, and a null or other orientation sets no anchor.
            when (anchorViewPointOrientation) {
                ToolTipDynamicView.AnchorPointOrientation.TOPRIGHT,
                ToolTipDynamicView.AnchorPointOrientation.TOP -> toolTipDynamicView.setAnchorPoint(overlayAnchorPointOrientation,
                        rect.right, rect.top)
                ToolTipDynamicView.AnchorPointOrientation.TOPLEFT -> toolTipDynamicView.setAnchorPoint(overlayAnchorPointOrientation,
                        rect.left, rect.top)
                ToolTipDynamicView.AnchorPointOrientation.BOTTOM -> toolTipDynamicView.setAnchorPoint(overlayAnchorPointOrientation,
                        context.resources.displayMetrics.widthPixels, rect.bottom)
                ToolTipDynamicView.AnchorPointOrientation.BOTTOMRIGHT -> toolTipDynamicView.setAnchorPoint(overlayAnchorPointOrientation,
                        rect.right, rect.bottom)
                ToolTipDynamicView.AnchorPointOrientation.BOTTOMLEFT -> toolTipDynamicView.setAnchorPoint(overlayAnchorPointOrientation,
                        rect.left, rect.bottom)
                else -> {}
            }
        }
    }
}
