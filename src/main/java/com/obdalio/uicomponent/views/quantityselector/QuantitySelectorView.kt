/*
 * A FrameLayout that inflates a data-bound quantity selector layout and hands its state,
 * configuration and callbacks to a QuantitySelectorViewModel injected through Koin. Once a
 * view-tree lifecycle owner is available, either right away or on first attach, the view model
 * observes that lifecycle and the view observes currentState and currentQuantity. Each emission
 * runs updateUI, which sets margins, the value width, the minus icon and the background for the
 * resolved state. A LayoutTransition animates these layout changes, and updateUI switches its
 * duration between 300 ms and zero.
 */
package com.obdalio.uicomponent.views.quantityselector

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.obdalio.base.extensions.orFalse
import com.obdalio.libraries.resources.R
import com.obdalio.uicomponent.databinding.ViewQuantitySelectorBinding
import com.obdalio.uicomponent.views.ViewLifecycleAwareValue
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel.State

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class QuantitySelectorView : FrameLayout, KoinComponent {

    /**
     * Assigned once in inflateView, which every constructor calls, so later reads rely on that
     * assignment.
     */
    private var binding: ViewQuantitySelectorBinding by ViewLifecycleAwareValue()
    /**
     * Resolved lazily from Koin, so the first access during inflateView creates or fetches the
     * instance.
     */
    val viewModel: QuantitySelectorViewModel by inject()

    /**
     * Its fields are forwarded unchanged to viewModel.init by setInitData.
     */
    data class InitData(
        val option: QuantityOption?,
        var quantity: Quantity,
        val initValue: Int = 0,
        val compactMode: Boolean = false,
        val isEnabled: Boolean = true
    )

    /**
     * Each constructor wraps the caller's context in the theme, so inflated styles and attributes
     * resolve against it.
     */
    constructor(context: Context) : super(ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight)) {
        inflateView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight),
        attrs
    ) {
        inflateView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight),
        attrs,
        defStyleAttr
    ) {
        inflateView()
    }

    private fun inflateView() {
        LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight)).apply {
            // attachToParent is true, so the inflated layout becomes a child of this FrameLayout.
            binding = ViewQuantitySelectorBinding.inflate(this, this@QuantitySelectorView, true)
            binding.viewModel = viewModel
        }
        // The root's drawable state merges its children's states, so a state-list background can
        // react when a child is pressed.
        binding.llQsRoot.setAddStatesFromChildren(true)
        setDuplicateParentStateEnabled(false)

        // Observers need a lifecycle owner, which is only found once the view is attached, so
        // registration runs now or is deferred. If no owner is found, nothing is observed and
        // updateUI never runs from view-model changes.
        if (ViewCompat.isAttachedToWindow(this)) {
            this.findViewTreeLifecycleOwner()?.let {
                it.lifecycle.addObserver(viewModel)
                binding.lifecycleOwner = it
                viewModel.currentState.observe(it) { state -> state?.let { updateUI() } }
                viewModel.currentQuantity.observe(it) { quantity ->
                    quantity?.let {
                        updateUI()
                        // The beat animation plays only for nonzero quantities while expanded, so
                        // collapsing or resetting to zero does not pulse the value.
                        if (viewModel.currentState.value == State.EXPANDED && it.value != 0) {
                            animateQuantityChange()
                        }
                    }
                }
            }
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewDetachedFromWindow(view: View) {}

                override fun onViewAttachedToWindow(view: View) {
                    // The listener removes itself first, so detaching and re-attaching does not
                    // register duplicate observers.
                    removeOnAttachStateChangeListener(this)
                    this@QuantitySelectorView.findViewTreeLifecycleOwner()?.let {
                        it.lifecycle.addObserver(viewModel)
                        binding.lifecycleOwner = it
                        viewModel.currentState.observe(it) { state -> state?.let { updateUI() } }
                        viewModel.currentQuantity.observe(it) { quantity ->
                            quantity?.let {
                                updateUI()
                                if (viewModel.currentState.value == State.EXPANDED && it.value != 0) {
                                    animateQuantityChange()
                                }
                            }
                        }
                    }
                }
            })
        }

        layoutTransition = LayoutTransition().apply {
            // CHANGING animates children whose bounds change, such as the value width switching
            // between wrap_content and the expanded dimension.
            enableTransitionType(LayoutTransition.CHANGING)
            setDuration(ANIMATION_DURATION)
        }
    }

    fun setInitData(initData: InitData?) {
        initData?.let {
            viewModel.init(it.quantity, it.option, it.initValue, it.compactMode, it.isEnabled)
        }
    }

    fun setAnimateParent(animateParent: Boolean) {
        // Acts on the transition created in inflateView.
        layoutTransition.setAnimateParentHierarchy(animateParent)
    }

    fun setOnQuantityChanged(callback: (quantity: Int) -> Unit) {
        viewModel.quantityChanged = callback
    }

    fun setOnOpened(callback: () -> Unit) {
        viewModel.onOpened = callback
    }

    fun setOnMaxAmountReached(callback: (quantity: Int) -> Unit) {
        viewModel.onMaxAmountReached = callback
    }

    fun setOnClosed(callback: () -> Unit) {
        viewModel.onClosed = callback
    }

    fun setExceedingAmountMode(isExceedingModeActive: Boolean) {
        viewModel.isExceedingModeActive = isExceedingModeActive
    }

    private fun updateUI() {
        val quantity = viewModel.currentQuantity.value ?: Quantity.DEFAULT
        // A null isEnabled counts as false through orFalse, so the fallback state is DISABLED.
        var state = if (viewModel.isEnabled.value.orFalse()) State.COLLAPSED else State.DISABLED
        // RESET and DISABLED fall back to the enabled-based state without animating
        viewModel.currentState.value?.let {
            if (it == State.RESET || it == State.DISABLED) {
                layoutTransition.setDuration(0L)
            } else {
                layoutTransition.setDuration(ANIMATION_DURATION)
                state = it
            }
        }

        when (state) {
            State.DISABLED -> {
                binding.tvValue.setNegativeMargin(R.dimen.margin_s)
                binding.ivPlus.setNegativeMargin(R.dimen.margin_s)
                binding.tvValue.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                setQuantitySelectorBackground(null)
            }
            State.COLLAPSED -> {
                // At zero, only the background and plus margin change, so tvValue keeps whatever
                // width and margins an earlier state gave it.
                if (quantity.value == 0) {
                    setQuantitySelectorBackground(R.drawable.bg_button_atb_selector)
                    binding.ivPlus.setNegativeMargin(R.dimen.margin_s)
                } else {
                    binding.tvValue.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.tvValue.setNegativeMargin(R.dimen.margin_s)
                    binding.ivPlus.setNegativeMargin(R.dimen.margin_s)
                    setQuantitySelectorBackground(R.drawable.bg_button_green_border)
                }
            }
            else -> {
                // The trash icon is shown only when the quantity equals the option's minimumValue.
                // Any other value shows the minus icon.
                if (quantity.value == viewModel.option.minimumValue) {
                    binding.ivMinus.setImageResource(R.drawable.ic_trash)
                } else {
                    binding.ivMinus.setImageResource(R.drawable.ic_minus)
                }
                binding.tvValue.layoutParams.width =
                    resources.getDimensionPixelSize(R.dimen.qs_expanded_value)
                // In compact mode both sides get negative margins. Otherwise only the right side
                // does, by a smaller amount.
                if (viewModel.compactMode) {
                    binding.tvValue.setNegativeMargin(R.dimen.margin_m, R.dimen.margin_m)
                } else {
                    binding.tvValue.setNegativeMargin(R.dimen.margin_xs)
                }

                setQuantitySelectorBackground(R.drawable.bg_button_green_border)
            }
        }
    }

    private fun View.setNegativeMargin(rightMargin: Int, leftMargin: Int = 0) {
        // This cast requires the view's parent to be a LinearLayout and throws otherwise.
        val params = layoutParams as LinearLayout.LayoutParams
        params.rightMargin = -resources.getDimensionPixelSize(rightMargin)
        // A zero resource id means no left margin was requested, so the margin is set to 0.
        // Example: if margin_s resolves to 8 px, the right margin becomes -8 and the left becomes
        // 0.
        params.leftMargin = if (leftMargin == 0) 0 else -resources.getDimensionPixelSize(leftMargin)
        // Reassigning the params requests a new layout, which the CHANGING transition then
        // animates.
        layoutParams = params
    }

    private fun setQuantitySelectorBackground(@DrawableRes backgroundRes: Int?) {
        // A null resource clears the background, which is what the DISABLED state uses.
        binding.llQsRoot.background = backgroundRes?.let { ContextCompat.getDrawable(context, it) }
    }

    private fun animateQuantityChange() {
        binding.tvValue.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.beat
            )
        )
    }

    companion object {
        /**
         * In milliseconds. It is used for the transition and restored in updateUI after a
         * zero-duration state.
         */
        private const val ANIMATION_DURATION: Long = 300
    }
}
