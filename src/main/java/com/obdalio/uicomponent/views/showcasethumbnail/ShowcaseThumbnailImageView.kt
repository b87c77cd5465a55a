/*
 * Builds a compound ConstraintLayout that shows up to three thumbnail images over a background,
 * with a bottom line whose colour shows whether there are any images. Each constructor takes the
 * same steps: it wraps the context in the same theme style, inflates the data-binding layout into
 * this view, and gives the binding a lifecycle owner. It does that at once if the view is already
 * attached, or on its first attach otherwise. loadThumbnails switches the view between an empty
 * placeholder state and loading the first three image strings into the primary, right and left
 * slots.
 */
package com.obdalio.uicomponent.views.showcasethumbnail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.obdalio.libraries.resources.R
import com.obdalio.uicomponent.core.loadFrom
import com.obdalio.uicomponent.databinding.ShowcaseThumbnailsImageviewBinding
import com.obdalio.uicomponent.views.ViewLifecycleAwareValue

class ShowcaseThumbnailImageView : ConstraintLayout {

    /**
     * Assigned only in the constructors; reads go through the ViewLifecycleAwareValue delegate.
     */
    var binding: ShowcaseThumbnailsImageviewBinding by ViewLifecycleAwareValue()
        private set

    // The images observed for the bound view model, so a later bind stops observing them.
    internal var observedImages: LiveData<List<String>>? = null

    /**
     * Used from code; the superclass gets the themed context, so getContext() below returns that
     * wrapper before it is wrapped again for the inflater.
     */
    constructor(context: Context) : super(
        ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight)){
        val inflate = ShowcaseThumbnailsImageviewBinding.inflate(LayoutInflater.from(ContextThemeWrapper(getContext(), R.style.Theme_Kompas_DayNight)),this, true)
        binding = inflate
        // If no lifecycle owner is found, the binding has none, so LiveData expressions in the
        // layout are not observed.
        if (ViewCompat.isAttachedToWindow(this))
            this.findViewTreeLifecycleOwner()?.let {
                binding.lifecycleOwner = it
            }
        else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Detaching itself on first attach means the owner lookup runs only once per
                    // view.
                    removeOnAttachStateChangeListener(this)
                    this@ShowcaseThumbnailImageView.findViewTreeLifecycleOwner()?.let {
                        binding.lifecycleOwner = it
                    }

                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Nothing to do
                }
            })
        }
    }

    /**
     * Used from XML inflation; the same steps as the one-argument constructor, with attrs passed
     * to the superclass.
     */
    constructor(context: Context, attrs: AttributeSet) : super(
        ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight), attrs) {
        val inflate = ShowcaseThumbnailsImageviewBinding.inflate(LayoutInflater.from(ContextThemeWrapper(getContext(), R.style.Theme_Kompas_DayNight)),this, true)
        binding = inflate
        if (ViewCompat.isAttachedToWindow(this))
            this.findViewTreeLifecycleOwner()?.let {
                binding.lifecycleOwner = it
            }
        else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    this@ShowcaseThumbnailImageView.findViewTreeLifecycleOwner()?.let {
                        binding.lifecycleOwner = it
                    }

                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Nothing to do
                }
            })
        }
    }
    /**
     * Adds a default style attribute; the rest matches the other constructors.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight), attrs, defStyle) {
        val inflate = ShowcaseThumbnailsImageviewBinding.inflate(LayoutInflater.from(ContextThemeWrapper(getContext(), R.style.Theme_Kompas_DayNight)),this, true)
        binding = inflate
        if (ViewCompat.isAttachedToWindow(this))
            this.findViewTreeLifecycleOwner()?.let {
                binding.lifecycleOwner = it
            }
        else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    removeOnAttachStateChangeListener(this)
                    this@ShowcaseThumbnailImageView.findViewTreeLifecycleOwner()?.let {
                        binding.lifecycleOwner = it
                    }

                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Nothing to do
                }
            })
        }
    }

    /**
     * Only indexes 0 to 2 are read. For example, ["a", "b"] puts "a" in ivPrimary and "b" in
     * ivSecondaryRight, and passes null to ivSecondaryLeft; a fourth string would be ignored.
     */
    fun loadThumbnails(images: List<String>) {
        if (images.isEmpty()) {
            // Empty state: the placeholder background shows, and setImageResource(0) clears
            // whatever images a previous call loaded.
            binding.ivBackground.setImageResource(R.drawable.thumbnail_empty)
            // getDrawable on a colour resource gives a plain colour drawable for the line.
            binding.vBottomLine.background = ContextCompat.getDrawable(context, R.color.gray_lighten_60)
            binding.ivPrimary.setImageResource(0)
            binding.ivSecondaryRight.setImageResource(0)
            binding.ivSecondaryLeft.setImageResource(0)
        } else {
            binding.vBottomLine.background = ContextCompat.getDrawable(context, R.color.primary)
            // This clears the empty placeholder a previous empty call may have set, so it doesn't
            // stay behind the loaded images.
            binding.ivBackground.setImageResource(0)
            // Each slot passes the same white colour resource and its own error holder drawable to
            // loadFrom.
            binding.ivPrimary.loadFrom(
                    images.getOrNull(0),
                    R.color.white,
                    R.drawable.thumbnail_primary_image_error_holder
            )
            binding.ivSecondaryRight.loadFrom(
                    images.getOrNull(1),
                    R.color.white,
                    R.drawable.thumbnail_secondary_right_image_error_holder
            )
            binding.ivSecondaryLeft.loadFrom(
                    images.getOrNull(2),
                    R.color.white,
                    R.drawable.thumbnail_secondary_left_image_error_holder
            )
        }
    }

}
