/*
 * Draws a full-width quantity selector as a themed FrameLayout and restyles it from a
 * QuantitySelectorViewModel's state and quantity LiveData. Assigning viewModel binds it to the
 * data-binding layout. Once the view is attached to a window that has a view-tree LifecycleOwner,
 * the view model is registered as a lifecycle observer and two observers are subscribed; before
 * that, observers on the previously observed model are removed. Both observers lead to updateUI,
 * which sets the minus icon, the background and the plus-icon tint. The quantity observer also
 * plays a beat animation on the value text while the selector is expanded. Child size changes
 * animate through a CHANGING LayoutTransition, and updateUI sets its duration to zero for the
 * RESET state.
 */
package com.obdalio.uicomponent.views.quantityselector

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.obdalio.libraries.resources.R
import com.obdalio.uicomponent.databinding.ViewQuantitySelectorFullBinding
import com.obdalio.uicomponent.views.ViewLifecycleAwareValue
import org.koin.core.component.KoinComponent

class FullWidthQuantitySelector : FrameLayout, KoinComponent {

    /**
     * Assigned first in every constructor, before anything reads binding.
     */
    private var binding by ViewLifecycleAwareValue<ViewQuantitySelectorFullBinding>()

    /**
     * The model that currently holds stateObserver and quantityObserver. It is kept apart from
     * viewModel so that observeViewModel can detach both observers from the old model when another
     * one is observed.
     */
    private var observedViewModel: QuantitySelectorViewModel? = null

    /**
     * The emitted state is only checked for null; updateUI then reads fresh values from viewModel.
     */
    private val stateObserver = Observer<QuantitySelectorViewModel.State?> { state ->
        state?.let { updateUI() }
    }

    private val quantityObserver = Observer<Quantity?> { quantity ->
        quantity?.let {
            updateUI()
            // Beats only while EXPANDED with a non-zero quantity. For example, 2 to 3 while
            // expanded beats, but a drop to 0 does not.
            if (observedViewModel?.currentState?.value == QuantitySelectorViewModel.State.EXPANDED &&
                quantity.value != 0) animateQuantityChange()
        }
    }

    /**
     * Every assignment reruns initQsWithViewModel, even with the same instance. Assigning null
     * only stores it, and observers already registered stay on observedViewModel.
     */
    var viewModel: QuantitySelectorViewModel? = null
        set(value) {
            field = value
            initQsWithViewModel()
        }

    /**
     * The context is wrapped in the theme so that the inflated children resolve its attributes;
     * inflate attaches them directly to this view.
     */
    constructor(context: Context) : super(ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight)) {
        binding = ViewQuantitySelectorFullBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(this.context, R.style.Theme_Kompas_DayNight)),
            this,
            true,
        )
        // The root's background selector takes on child states such as pressed, while this view
        // ignores its parent's state.
        binding.llQsRoot.setAddStatesFromChildren(true)
        isDuplicateParentStateEnabled = false

        // CHANGING animates child bounds changes, not only additions and removals; updateUI later
        // switches this duration between 0 and ANIMATION_DURATION.
        val lT = LayoutTransition()
        lT.enableTransitionType(LayoutTransition.CHANGING)
        lT.setDuration(ANIMATION_DURATION)
        layoutTransition = lT
    }

    /**
     * Same setup as the single-argument constructor, used for XML inflation.
     */
    constructor(context: Context, attrs: AttributeSet) : super(ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight), attrs) {
        binding = ViewQuantitySelectorFullBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(this.context, R.style.Theme_Kompas_DayNight)),
            this,
            true,
        )
        binding.llQsRoot.setAddStatesFromChildren(true)
        isDuplicateParentStateEnabled = false

        val lT = LayoutTransition()
        lT.enableTransitionType(LayoutTransition.CHANGING)
        lT.setDuration(ANIMATION_DURATION)
        layoutTransition = lT
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) :
            super(ContextThemeWrapper(context, R.style.Theme_Kompas_DayNight), attrs, defStyle) {
        binding = ViewQuantitySelectorFullBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(this.context, R.style.Theme_Kompas_DayNight)),
            this,
            true,
        )
        binding.llQsRoot.setAddStatesFromChildren(true)
        isDuplicateParentStateEnabled = false

        val lT = LayoutTransition()
        lT.enableTransitionType(LayoutTransition.CHANGING)
        lT.setDuration(ANIMATION_DURATION)
        layoutTransition = lT
    }

    /**
     * Applies only to the model assigned now. With a null viewModel the callback is dropped, so
     * call this after assigning viewModel.
     */
    fun setOnMaxAmountReached(callback: (quantity: Int) -> Unit) {
        viewModel?.onMaxAmountReached = callback
    }

    private fun initQsWithViewModel() {
        viewModel?.let { qsViewModel ->
            binding.viewModel = qsViewModel
            // When no LifecycleOwner is found, nothing is observed and the view stays
            // unsubscribed.
            if (ViewCompat.isAttachedToWindow(this)) {
                this.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                    observeViewModel(qsViewModel, lifecycleOwner)
                }
            } else {
                // The listener removes itself, so it subscribes only on the first attach, using
                // the model captured at assignment time.
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        v.findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
                            observeViewModel(qsViewModel, lifecycleOwner)
                        }
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        // do nothing
                    }
                })
            }
        }
    }

    /**
     * Old observers are removed before the reference is swapped. When the owner is at least
     * STARTED, LiveData.observe delivers the latest value at once, so updateUI runs right after
     * subscribing. binding.lifecycleOwner lets data-binding expressions follow the LiveData.
     */
    private fun observeViewModel(qsViewModel: QuantitySelectorViewModel, lifecycleOwner: LifecycleOwner) {
        observedViewModel?.let { old ->
            old.currentState.removeObserver(stateObserver)
            old.currentQuantity.removeObserver(quantityObserver)
        }
        observedViewModel = qsViewModel
        lifecycleOwner.lifecycle.addObserver(qsViewModel)
        binding.lifecycleOwner = lifecycleOwner
        qsViewModel.currentState.observe(lifecycleOwner, stateObserver)
        qsViewModel.currentQuantity.observe(lifecycleOwner, quantityObserver)
    }

    private fun updateUI() {
        // With no model or value this falls back to zero pieces and COLLAPSED.
        val quantity = viewModel?.currentQuantity?.value ?: Quantity.DEFAULT
        val viewModelState = viewModel?.currentState?.value
        // RESET collapses the selector immediately, without the layout animation
        val state = viewModelState?.let {
            if (it == QuantitySelectorViewModel.State.RESET) {
                // The zero duration lasts until a later non-RESET update restores 300 ms.
                layoutTransition.setDuration(0L)
                QuantitySelectorViewModel.State.COLLAPSED
            } else {
                layoutTransition.setDuration(ANIMATION_DURATION)
                it
            }
        } ?: QuantitySelectorViewModel.State.COLLAPSED

        when (state) {
            QuantitySelectorViewModel.State.COLLAPSED -> {
                // A collapsed selector with a non-zero quantity keeps whatever background and tint
                // were last applied.
                if (quantity.value == 0) {
                    setQuantitySelectorBackground(
                        R.drawable.bg_button_atb_selector_radius_l,
                        R.color.button_atb_tint_selector,
                    )
                }
            }
            else -> {
                val quantityOption = viewModel?.option
                // With QuantityOption.DEFAULT the minimum is 1, so a quantity of 1 shows the trash
                // icon. A null option always shows the minus icon.
                if (quantityOption != null && quantity.value == quantityOption.minimumValue) {
                    binding.ivMinus.setImageResource(R.drawable.ic_trash)
                } else {
                    binding.ivMinus.setImageResource(R.drawable.ic_minus)
                }
                setQuantitySelectorBackground(
                    R.drawable.bg_button_green_border_radius_l,
                    R.color.button_qs_tint_selector,
                )
            }
        }
    }

    private fun setQuantitySelectorBackground(backgroundResource: Int, iconTint: Int) {
        // A fresh drawable is created on each call; only the plus icon gets retinted.
        binding.llQsRoot.background = ContextCompat.getDrawable(context, backgroundResource)
        setColorStateList(binding.ivPlus, iconTint)
    }

    private fun setColorStateList(imageView: ImageView, tint: Int) {
        val wrappedDrawable = DrawableCompat.wrap(imageView.drawable)
        // AppCompatResources resolves color state lists that use theme attributes against this
        // themed context.
        DrawableCompat.setTintList(wrappedDrawable, AppCompatResources.getColorStateList(context, tint))
    }

    private fun animateQuantityChange() {
        val animation = AnimationUtils.loadAnimation(context, R.anim.beat)
        // Each change restarts the beat on tvValue, even if a previous beat is still running.
        binding.tvValue.startAnimation(animation)
    }

    companion object {
        private const val ANIMATION_DURATION = 300L
    }
}
