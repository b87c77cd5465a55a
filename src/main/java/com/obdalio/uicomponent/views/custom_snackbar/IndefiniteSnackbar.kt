/*
 * Builds Material bottom bars whose content is an IndefiniteSnackbarView. Each factory takes these
 * steps in order: it finds a host with findSuitableParent, inflates the content without attaching
 * it, constructs the bar, sets its duration, and then hands SnackbarParameters to configureView.
 * Button callbacks are wrapped so the bar dismisses itself before the caller's lambda runs. The
 * factories return the bar without showing it, so callers still need to call show().
 */
package com.obdalio.uicomponent.views.custom_snackbar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.obdalio.uicomponent.R
import com.obdalio.uicomponent.views.highlightedsnackbar.SnackbarParameters
import android.view.View

/**
 * The same content view is passed as both the bar's child and its ContentViewCallback, so the bar
 * calls that view's animate hooks.
 */
class IndefiniteSnackbar(parent: ViewGroup, content: IndefiniteSnackbarView) :
    BaseTransientBottomBar<IndefiniteSnackbar>(parent, content, content), Dismissable {
    /**
     * Clears the wrapper's background and margins so that only the inflated layout's own drawing
     * and spacing show, edge to edge in the parent.
     */
    init {
        view.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                android.R.color.transparent
            )
        )
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, 0, 0, 0)
        view.requestLayout()
    }
    companion object {
        fun make(
            view: View,
            title: String,
            description: String,
            positiveButtonText: String,
            onPositiveButtonClick: (() -> Unit)? = null,
            onDismiss: (() -> Unit)? = null,
            @DrawableRes icon: Int? = null
        ): IndefiniteSnackbar {
            val parent: ViewGroup? = view.findSuitableParent()
            // Throws IllegalArgumentException when no CoordinatorLayout, content frame or other
            // FrameLayout is found at or above the given view.
            requireNotNull(parent) { "No suitable parent found from the given view. Please provide a valid view." }
            // The layout's root must be an IndefiniteSnackbarView or the cast fails. attachToRoot
            // is false because the bar adds the view to its own wrapper.
            val content = LayoutInflater.from(view.context).inflate(
                R.layout.indefinite_snackbar,
                parent,
                false
            ) as IndefiniteSnackbarView
            val customSnackbar = IndefiniteSnackbar(parent, content)
            // LENGTH_INDEFINITE keeps the bar up until one of the wrapped callbacks, or the
            // caller, dismisses it.
            customSnackbar.duration = BaseTransientBottomBar.LENGTH_INDEFINITE
            // onDismiss fires only from the close button's click. A bar dismissed in any other way
            // does not call it.
            content.configureView(
                parameters = SnackbarParameters(
                    title = title,
                    description = description,
                    positiveButtonText = positiveButtonText,
                    onPositiveButtonClick = {
                        customSnackbar.dismiss()
                        onPositiveButtonClick?.invoke()
                    },
                    onCancelClick = {
                        customSnackbar.dismiss()
                        onDismiss?.invoke()
                    },
                    icon = icon
                )
            )
            return customSnackbar
        }

        /**
         * This bar uses LENGTH_LONG, so it times out on its own. It has no title and passes no
         * cancel callback, so the close icon, if the layout has one, does nothing when clicked.
         */
        fun makeSnackbarWithActionButton(
            view: View,
            message: String,
            positiveButtonText: String,
            onPositiveButtonClick: (() -> Unit)? = null
        ): IndefiniteSnackbar {
            val parent: ViewGroup? = view.findSuitableParent()
            requireNotNull(parent) { "No suitable parent found from the given view. Please provide a valid view." }
            val content = LayoutInflater.from(view.context).inflate(
                R.layout.action_snackbar,
                parent,
                false
            ) as IndefiniteSnackbarView
            val customSnackbar = IndefiniteSnackbar(parent, content)
            customSnackbar.duration = BaseTransientBottomBar.LENGTH_LONG
            // isActionSnackbar makes configureView inflate the action layout instead of the
            // indefinite one.
            content.configureView(
                parameters = SnackbarParameters(
                    title = null,
                    description = message,
                    positiveButtonText = positiveButtonText,
                    onPositiveButtonClick = {
                        customSnackbar.dismiss()
                        onPositiveButtonClick?.invoke()
                    },
                ),
                isActionSnackbar = true
            )
            return customSnackbar
        }
    }
}
