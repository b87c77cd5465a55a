/*
 * Hosts the disclaimer text: a ConstraintLayout that inflates its data-bound layout into itself
 * and keeps the binding, which setDisclaimerConfig fills and whose click uses the injected
 * navigation.
 */
package com.obdalio.disclaimer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.obdalio.disclaimer.databinding.ViewDisclaimerBinding
import com.obdalio.uicomponent.views.ViewLifecycleAwareValue

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DisclaimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), KoinComponent {
    val navigation: DisclaimerNavigation by inject()

    var binding: ViewDisclaimerBinding by ViewLifecycleAwareValue()
        private set

    init {
        val inflater = LayoutInflater.from(context)
        // Attaching to this makes the inflated layout a child of the view; binding must be set
        // here before any setter reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_disclaimer, this, true)
    }

    fun setCentered(centered: Boolean) {
        binding.centered = centered
    }

    fun setWithPadding(withPadding: Boolean) {
        binding.withPadding = withPadding
    }
}
