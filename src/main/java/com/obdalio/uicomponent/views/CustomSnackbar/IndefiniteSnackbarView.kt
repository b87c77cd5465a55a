/*
 * Shows the content of an indefinite snackbar: a close icon, an optional leading icon, a title, a
 * description and a positive button, all from one layout. Each constructor themes its context and
 * inflates the same layout into itself. configureView fills those children from a
 * SnackbarParameters and connects the click callbacks. newInstance builds and configures the view
 * in one step, and IndefiniteSnackbar.make inflates it from XML.
 */
package com.obdalio.uicomponent.views.CustomSnackbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.obdalio.uicomponent.R
import com.obdalio.uicomponent.core.setBackground
import com.obdalio.uicomponent.core.setPrefixInKalamBold
import com.obdalio.uicomponent.core.setViewVisibility
import com.obdalio.uicomponent.views.highlightedsnackbar.SnackbarParameters

class IndefiniteSnackbarView : ConstraintLayout, ContentViewCallback {

  /**
   * The base view receives a context wrapped in the fixed day-night theme. The inflate call wraps
   * this.context again, so the children are styled by that theme whatever the caller's theme is.
   */
  constructor(context: Context) : super(
    ContextThemeWrapper(
      context,
      R.style.Theme_Kompas_DayNight
    )
  ) {
    inflate(
      ContextThemeWrapper(
        this.context,
        R.style.Theme_Kompas_DayNight
      ), R.layout.indefinite_snackbar_view, this
    )
  }
  constructor(context: Context, attrs: AttributeSet) : super(
    ContextThemeWrapper(
      context,
      R.style.Theme_Kompas_DayNight
    ),
    attrs
  ) {
    inflate(
      ContextThemeWrapper(
        this.context,
        R.style.Theme_Kompas_DayNight
      ), R.layout.indefinite_snackbar_view, this
    )
  }
  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
    ContextThemeWrapper(
      context,
      R.style.Theme_Kompas_DayNight
    ),
    attrs,
    defStyle
  ) {
    inflate(
      ContextThemeWrapper(
        this.context,
        R.style.Theme_Kompas_DayNight
      ), R.layout.indefinite_snackbar_view, this
    )
  }

  /**
   * These are left empty, so the content runs no animation of its own while the bar slides in or
   * out.
   */
  override fun animateContentIn(delay: Int, duration: Int) {}

  override fun animateContentOut(delay: Int, duration: Int) {}

  fun configureView(parameters: SnackbarParameters) {
    // Only this lookup is not null-safe, so the layout must contain iv_close; the other lookups
    // skip any view that is missing.
    findViewById<ImageView>(R.id.iv_close).run {
      visibility = if (parameters.hideCloseButton) View.GONE else View.VISIBLE
      setOnClickListener {
        parameters.onCancelClick?.invoke()
      }
    }

    findViewById<Button>(R.id.bt_positive)?.run {
      text = parameters.positiveButtonText
      setOnClickListener {
        parameters.onPositiveButtonClick?.invoke()
      }
    }

    findViewById<ImageView>(R.id.iv_icon)?.run {
      // A null icon hides the image. Otherwise the image is made visible and the drawable id is
      // passed to setBackground.
      if (parameters.icon == null) {
        setViewVisibility(false)
      } else {
        setViewVisibility(true)
        setBackground(parameters.icon)
      }
    }

    findViewById<TextView>(R.id.tv_title)?.run {
      // if title is null, set this title to gone
      visibility = if (parameters.title == null) View.GONE else View.VISIBLE
      // The handwritten text appearance is applied only when the flag is true. Otherwise the style
      // that the layout defines stays in place.
      if (parameters.isTitleHandwritten) {
        setTextAppearance(R.style.TextAppearance_Kompas_Heading_5_Handwritten)
      }
      text = parameters.title
    }

    findViewById<TextView>(R.id.tv_description)?.run {
      text = parameters.description
      // The prefix step runs after the description text is assigned, and only when a prefix is
      // given.
      parameters.descriptionKalamPrefix?.let { prefix -> setPrefixInKalamBold(prefix) }
    }
  }

  companion object {
    /**
     * The view is built from a plain context and configured at once. No bar is attached, so the
     * caller must host the view.
     */
    fun newInstance(context: Context, parameters: SnackbarParameters): IndefiniteSnackbarView {
      return IndefiniteSnackbarView(context).apply {
        configureView(parameters)
      }
    }
  }
}
