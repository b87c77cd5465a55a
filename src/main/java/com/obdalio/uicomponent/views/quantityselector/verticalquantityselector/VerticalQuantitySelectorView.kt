/*
 * Shows a quantity selector whose state and layout bindings come from an injected
 * QuantitySelectorViewModel. The init block inflates the themed layout and binds the view model.
 * It then finds a lifecycle owner, either at once if the view is already attached or on its first
 * attach. With that owner it registers the view model as a lifecycle observer, gives the binding
 * the owner, and plays a beat animation on the quantity text for each non-null currentQuantity
 * value. setInitData is a separate entry point that puts the view model into its always-expanded
 * state.
 */
package com.obdalio.uicomponent.views.quantityselector.verticalquantityselector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.obdalio.libraries.resources.R
import com.obdalio.uicomponent.databinding.ViewVerticalQuantitySelectorBinding
import com.obdalio.uicomponent.views.ViewLifecycleAwareValue
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class VerticalQuantitySelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs),
    KoinComponent {

    /**
     * Held through ViewLifecycleAwareValue; the private setter means only this class assigns it.
     */
    internal var binding: ViewVerticalQuantitySelectorBinding by ViewLifecycleAwareValue()
        private set

    val quantitySelectorViewModel: QuantitySelectorViewModel by inject()

    init {

        // The layout is inflated through a ContextThemeWrapper so it resolves attributes from that
        // style, whatever the host's theme; attachToParent true adds it straight into this
        // LinearLayout.
        val inflate = ViewVerticalQuantitySelectorBinding
            .inflate(LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight)), this, true)
        binding = inflate
        binding.viewModel = quantitySelectorViewModel
        // Stops this view from taking its drawable state from its parent.
        isDuplicateParentStateEnabled = false


        // findViewTreeLifecycleOwner returns null when no ancestor has an owner; then nothing is
        // wired, and the view model gets no lifecycle events.
        if (ViewCompat.isAttachedToWindow(this)) {
            val lifecycleOwner = this.findViewTreeLifecycleOwner()
            if (lifecycleOwner != null) {
                lifecycleOwner.lifecycle.addObserver(quantitySelectorViewModel)
                binding.lifecycleOwner = lifecycleOwner
                // Every non-null emission reloads the animation and restarts it on tvQuantity;
                // null values are skipped.
                quantitySelectorViewModel.currentQuantity.observe(lifecycleOwner, Observer {
                    it?.let {
                        val animatedCounter: Animation = AnimationUtils.loadAnimation(context, R.anim.beat)
                        binding.tvQuantity.startAnimation(animatedCounter)
                    }
                })
            }
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Removing the listener first makes this one-shot, so reattaching never adds a
                    // second lifecycle observer or LiveData observer.
                    removeOnAttachStateChangeListener(this)
                    val lifecycleOwner = this@VerticalQuantitySelectorView.findViewTreeLifecycleOwner()
                    if (lifecycleOwner != null) {
                        lifecycleOwner.lifecycle.addObserver(quantitySelectorViewModel)
                        binding.lifecycleOwner = lifecycleOwner
                        quantitySelectorViewModel.currentQuantity.observe(lifecycleOwner, Observer {
                            it?.let {
                                val animatedCounter: Animation = AnimationUtils.loadAnimation(context, R.anim.beat)
                                binding.tvQuantity.startAnimation(animatedCounter)
                            }
                        })
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Nothing to do
                }
            })
        }
    }

    /**
     * A null initData is ignored and leaves the view model as it is.
     */
    fun setInitData(initData: QuantitySelectorView.InitData?) {
        initData?.let {
            quantitySelectorViewModel.initInAlwaysExpandedState(initData.quantity, initData.option)
        }
    }

}
