/*
 * Renders snackbar content as a themed ConstraintLayout. It inflates one of two child layouts into
 * itself and fills in the icon, title, description, close icon and positive button from
 * SnackbarParameters. IndefiniteSnackbar uses it as both the content and the animation callback,
 * while newInstance builds and configures one directly. Every view lookup is null-safe, so a child
 * layout that lacks an id simply skips that part.
 */
package com.obdalio.uicomponent.views.custom_snackbar

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.obdalio.libraries.resources.R
import com.obdalio.uicomponent.core.setBackground
import com.obdalio.uicomponent.core.setPrefixInKalamBold
import com.obdalio.uicomponent.core.setViewVisibility
import com.obdalio.uicomponent.views.highlightedsnackbar.SnackbarParameters

class IndefiniteSnackbarView : ConstraintLayout, ContentViewCallback {
    /**
     * Every constructor wraps the context in the Theme_Kompas_DayNight theme, so theme attributes
     * resolve regardless of the host's theme.
     */
    constructor(context: Context) : super(
        ContextThemeWrapper(
            context,
            R.style.Theme_Kompas_DayNight
        )
    )

    constructor(context: Context, attrs: AttributeSet) : super(
        ContextThemeWrapper(
            context,
            R.style.Theme_Kompas_DayNight
        ), attrs
    )

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        ContextThemeWrapper(
            context,
            R.style.Theme_Kompas_DayNight
        ), attrs, defStyle
    )

    /**
     * Call this once per instance. Each call inflates another copy of the child layout into this
     * view, and the lookups below would then find the first copy's views.
     */
    fun configureView(
        parameters: SnackbarParameters,
        isActionSnackbar: Boolean = false
    ) {
        inflate(
            ContextThemeWrapper(
                context,
                R.style.Theme_Kompas_DayNight
            ),
            if (isActionSnackbar) com.obdalio.uicomponent.R.layout.custom_action_snackbar
            else com.obdalio.uicomponent.R.layout.indefinite_snackbar_view,
            this
        )

        // The close icon is hidden when hideCloseButton is set. Its click runs onCancelClick,
        // which IndefiniteSnackbar.make wraps so that the bar dismisses first.
        findViewById<ImageView>(com.obdalio.uicomponent.R.id.iv_close)?.apply {
            visibility = if (parameters.hideCloseButton) GONE else VISIBLE
            setOnClickListener { parameters.onCancelClick?.invoke() }
        }

        findViewById<Button>(com.obdalio.uicomponent.R.id.bt_positive)?.apply {
            text = parameters.positiveButtonText
            setOnClickListener {
                parameters.onPositiveButtonClick?.invoke()
            }
        }


        // A null icon hides the image; otherwise the drawable resource id is shown through
        // setBackground.
        findViewById<ImageView>(com.obdalio.uicomponent.R.id.iv_icon)?.apply {
            if (parameters.icon == null) {
                setViewVisibility(false)
            } else {
                setViewVisibility(true)
                setBackground(
                    parameters.icon
                )
            }
        }

        findViewById<TextView>(com.obdalio.uicomponent.R.id.tv_title)?.apply {
            // A null title hides the view, but the text is still assigned, which leaves it empty.
            visibility = if (parameters.title == null) GONE else VISIBLE
            // The handwritten style is applied only when requested; otherwise the layout's own
            // text appearance stays.
            if (parameters.isTitleHandwritten) {
                setTextAppearance(com.obdalio.libraries.resources.R.style.TextAppearance_Kompas_Heading_5_Handwritten)
            }
            text = parameters.title
        }
        findViewById<TextView>(com.obdalio.uicomponent.R.id.tv_description)?.apply {
            text = parameters.description
            // The prefix styling runs only when a prefix is given, and only after the description
            // text is set.
            parameters.descriptionKalamPrefix?.let {
                setPrefixInKalamBold(
                    it
                )
            }
        }
    }


    companion object {
        /**
         * Generates a new [IndefiniteSnackbarView] instance, with the provided [SnackbarParameters].
         */
        fun newInstance(
            context: Context,
            parameters: SnackbarParameters
        ): IndefiniteSnackbarView {
            // Uses the one-argument constructor and the default isActionSnackbar of false, so the
            // indefinite layout is inflated.
            val view = IndefiniteSnackbarView(context)
            view.configureView(parameters)
            return view
        }
    }

    /**
     * These hooks are empty, so the content adds no animation of its own when the bar appears or
     * hides.
     */
    override fun animateContentIn(delay: Int, duration: Int) {
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }

}
