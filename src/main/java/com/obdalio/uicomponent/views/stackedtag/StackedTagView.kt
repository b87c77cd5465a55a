/*
 * Shows one of three data-bound tag layouts (compact, horizontal or vertical) as the only child of
 * this LinearLayout. The layout is picked by the caller or, in AUTO mode, by measuring the tag
 * texts against the screen width. setOrientation clears all children and bindings, then inflates
 * the chosen layout attached to this view. Once a lifecycle owner can be found, either now or at
 * the next attach, it hands that owner to the binding and registers an observer that drops all
 * bindings on ON_DESTROY. Assigning viewModel either pushes the model into the existing binding
 * or, in AUTO mode, reruns the choice, because new texts may change the layout.
 */
package com.obdalio.uicomponent.views.stackedtag

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.obdalio.libraries.resources.R
import com.obdalio.uicomponent.databinding.ViewStackedTagBinding
import com.obdalio.uicomponent.databinding.ViewStackedTagHorizontalBinding
import com.obdalio.uicomponent.databinding.ViewStackedTagVerticalBinding

@Suppress("ViewConstructor")
class StackedTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    enum class Orientation {
        COMPACT, HORIZONTAL, VERTICAL, AUTO
    }

    /**
     * Null assignments keep the previous model, because the elvis return leaves the setter before
     * the field is written.
     */
    var viewModel: StackedTagViewModel? = null
        set(value) {
            field = value ?: return

            // AUTO rebuilds the layout instead of rebinding, because new texts may cross the width
            // threshold. The create helpers then bind the stored model.
            if (autoMode) {
                setOrientation(Orientation.AUTO)
            } else {
                // executePendingBindings applies the model now rather than on the next frame. At
                // most one binding is non-null, so only one of these three pairs has any effect.
                horizontalBinding?.viewModel = value
                horizontalBinding?.executePendingBindings()

                verticalBinding?.viewModel = value
                verticalBinding?.executePendingBindings()

                compactBinding?.viewModel = value
                compactBinding?.executePendingBindings()
            }
        }

    /**
     * True only after setOrientation(AUTO), since every call resets it first. The viewModel setter
     * reads it to decide between re-measuring and rebinding.
     */
    private var autoMode = false
    /**
     * Each binding is non-null only while its layout is inflated. All three are cleared together
     * by setOrientation and by the ON_DESTROY observer.
     */
    private var horizontalBinding: ViewStackedTagHorizontalBinding? = null
    private var verticalBinding: ViewStackedTagVerticalBinding? = null
    private var compactBinding: ViewStackedTagBinding? = null

    private lateinit var lifecycleEventObserver: LifecycleEventObserver

    init {
        // Drops the binding references when the owning lifecycle is destroyed, so later model
        // assignments reach no binding. The inflated views remain children of this view.
        lifecycleEventObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                horizontalBinding = null
                verticalBinding = null
                compactBinding = null
            }
        }
    }

    fun setOrientation(orientation: Orientation?) {
        // The old layout is removed before inflating, so only one layout is ever a child.
        removeAllViewsInLayout()

        autoMode = false

        horizontalBinding = null
        verticalBinding = null
        compactBinding = null

        when (orientation) {
            Orientation.HORIZONTAL -> horizontalBinding = createHorizontalBinding()
            Orientation.VERTICAL -> verticalBinding = createVerticalBinding()
            Orientation.COMPACT -> compactBinding = createCompactBinding()
            Orientation.AUTO -> {
                autoMode = true
                // Without a model, AUTO is remembered but nothing is inflated and no lifecycle
                // wiring happens. Setting viewModel later re-enters here.
                val currentViewModel = viewModel ?: return

                val widthFraction = estimatedScreenWidthFraction(currentViewModel)
                // Example: texts measuring 972 px on a 1080 px screen give 0.9, which is not above
                // the threshold, so the layout is horizontal. 980 px gives about 0.907, so the
                // layout is vertical.
                if (widthFraction > AUTO_RATIO_THRESHOLD) {
                    verticalBinding = createVerticalBinding()
                } else {
                    horizontalBinding = createHorizontalBinding()
                }
            }
            // A null orientation leaves the view empty and skips lifecycle wiring.
            null -> return
        }

        // The view tree lifecycle owner is only reachable once attached, so if not yet attached,
        // the wiring is deferred to the first attach.
        if (isAttachedToWindow) {
            this.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                horizontalBinding?.lifecycleOwner = lifecycleOwner
                verticalBinding?.lifecycleOwner = lifecycleOwner
                compactBinding?.lifecycleOwner = lifecycleOwner
                lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
            }
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself, so the wiring runs once for the first attach
                    // after this call.
                    removeOnAttachStateChangeListener(this)
                    // lifecycle owner should be non-null but just in case
                    this@StackedTagView.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                        horizontalBinding?.lifecycleOwner = lifecycleOwner
                        verticalBinding?.lifecycleOwner = lifecycleOwner
                        compactBinding?.lifecycleOwner = lifecycleOwner
                        lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // NOP
                }
            })
        }
    }

    /**
     * Each create helper inflates its layout attached to this view and seeds the binding with the
     * current model, which may still be null.
     */
    private fun createCompactBinding(): ViewStackedTagBinding {
        return ViewStackedTagBinding.inflate(LayoutInflater.from(context), this, true).also {
            it.viewModel = viewModel
        }
    }

    private fun createHorizontalBinding(): ViewStackedTagHorizontalBinding {
        return ViewStackedTagHorizontalBinding.inflate(LayoutInflater.from(context), this, true)
            .also {
                it.viewModel = viewModel
            }
    }

    private fun createVerticalBinding(): ViewStackedTagVerticalBinding {
        return ViewStackedTagVerticalBinding.inflate(LayoutInflater.from(context), this, true)
            .also {
                it.viewModel = viewModel
            }
    }

    /**
     * Sums the pixel widths of the non-null tag texts and divides by the full display width, not
     * this view's width. Padding and the gap between tags are not counted.
     */
    private fun estimatedScreenWidthFraction(viewModel: StackedTagViewModel): Float {

        // This throwaway text view supplies a Paint set to the tag text style and is never added
        // to the layout.
        val textSize = AppCompatTextView(context).also {
            TextViewCompat.setTextAppearance(it, R.style.TextAppearance_Kompas_Heading_4_Bold)
        }
        val textWidth = listOfNotNull(viewModel.defaultTagText, viewModel.additionalTagText).sumOf { string ->
            val textBounds = Rect()
            textSize.paint.getTextBounds(string, 0, string.length, textBounds)
            textBounds.width()
        }

        // The display width comes from the system metrics, so parent margins and this view's
        // actual size are ignored.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        return textWidth.toFloat() / screenWidth
    }

    companion object {
        /**
         * When in Auto mode, switch to vertical orientation if tag texts take up
         * more than this value, as a fraction of total horizontal screen width.
         */
        private const val AUTO_RATIO_THRESHOLD = 0.9f
    }
}
