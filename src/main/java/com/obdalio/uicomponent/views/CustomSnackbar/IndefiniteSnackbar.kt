/*
 * Builds a bottom bar that stays on screen until it is dismissed, with an inflated
 * IndefiniteSnackbarView as its content. make finds a host ViewGroup from the given view, inflates
 * the content layout into it, wraps both in the bar with indefinite duration, and then passes the
 * texts, icon and callbacks to the content view. The positive and close callbacks each dismiss the
 * bar before they run the caller's lambda.
 */
package com.obdalio.uicomponent.views.CustomSnackbar

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.obdalio.uicomponent.R
import com.obdalio.uicomponent.views.highlightedsnackbar.SnackbarParameters

@SuppressLint("ViewConstructor")
public class IndefiniteSnackbar(
  parent: ViewGroup,
  content: IndefiniteSnackbarView,
): BaseTransientBottomBar<IndefiniteSnackbar>(parent, content, content) {

  /**
   * Clears the container's background and margins so that only the inflated content's own look
   * shows. The cast throws if the layout params are not MarginLayoutParams, and requestLayout
   * applies the new margins.
   */
  init {
    view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
    (view.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
    view.requestLayout()
  }

  public companion object {
    public fun make(
      view: View,
      title: String,
      description: String,
      positiveButtonText: String,
      onPositiveButtonClick: (() -> Unit)? = null,
      onDismiss: (() -> Unit)? = null,
      @DrawableRes icon: Int? = null
    ): IndefiniteSnackbar {
      // The walk up the hierarchy returns the first CoordinatorLayout, or the decor content frame,
      // or the last other FrameLayout it passed; if it finds none of these, make throws.
      val parent = view.findSuitableParent() ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
      // The root of the indefinite_snackbar layout must be an IndefiniteSnackbarView, or this cast
      // throws. The content is then given to the base class as both the view and its
      // ContentViewCallback.
      val content = LayoutInflater.from(view.context)
        .inflate(R.layout.indefinite_snackbar, parent, false) as IndefiniteSnackbarView

      // The bar is created before configureView, so both click lambdas can capture it and dismiss
      // it before they invoke the optional caller callback.
      return IndefiniteSnackbar(parent, content)
        .apply { duration = Snackbar.LENGTH_INDEFINITE }
        .also { snackbar ->
          content.configureView(
            SnackbarParameters(
              title = title,
              description = description,
              positiveButtonText = positiveButtonText,
              onPositiveButtonClick = {
                snackbar.dismiss()
                onPositiveButtonClick?.invoke()
              },
              onCancelClick = {
                snackbar.dismiss()
                onDismiss?.invoke()
              },
              icon = icon,
            )
          )
        }
    }
  }

}
