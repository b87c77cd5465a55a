/*
 * A round icon button view. It inflates its layout through a fixed theme wrapper, takes an
 * optional icon from the qs_icon XML attribute and passes enabled changes on to the inner button.
 */
package com.obdalio.uicomponent.views.quantityselector.verticalquantityselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.obdalio.base.utils.ResUtil
import com.obdalio.libraries.resources.R
import com.obdalio.uicomponent.databinding.ViewCircleQuantitySelectorButtonBinding
import com.obdalio.uicomponent.views.ViewLifecycleAwareValue
import org.koin.core.component.KoinComponent

class CircleQuantitySelectorButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), KoinComponent {

    private var binding by ViewLifecycleAwareValue<ViewCircleQuantitySelectorButtonBinding>()

    init {
        // Wrapping the context makes the layout resolve that theme's attributes whatever the
        // host's theme is.
        val themedInflater = LayoutInflater.from(
            androidx.appcompat.view.ContextThemeWrapper(
                context,
                R.style.Theme_Kompas_DayNight
            )
        )
        binding = ViewCircleQuantitySelectorButtonBinding.inflate(
            themedInflater, this, true
        )
        context.obtainStyledAttributes(
            attrs,
            com.obdalio.uicomponent.R.styleable.CircleQuantitySelectorButton
        ).also {
            val drawableRes =
                it.getResourceId(com.obdalio.uicomponent.R.styleable.CircleQuantitySelectorButton_qs_icon, 0)
            // The resource id is read before the attributes are recycled. A value of 0 means the
            // attribute was absent, so the layout's own icon stays.
            it.recycle()
            if (drawableRes != 0) {
                binding.ivIcon.setImageDrawable(ResUtil.getDrawable(context, drawableRes))
            }
        }
    }

    /**
     * Passing the value on keeps the inner button's enabled state, and any styling based on that
     * state, in step with this view.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.clCircleButton.isEnabled = enabled
    }
}
