/*
 * Holds the state of an expandable quantity stepper: the current Quantity, a display State and an
 * initial value, exposed as LiveData that views map into labels, tints and min/max flags. A view
 * calls init or initInAlwaysExpandedState first, then forwards taps to expand, increase and
 * decrease. Every value change goes through updateValue, which clamps to the option's bounds, may
 * collapse at zero and notifies the callbacks. Each tap also feeds a debounced subject that later
 * calls close, and ON_DESTROY clears callbacks and ends that subscription.
 */
package com.obdalio.uicomponent.views.quantityselector

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.obdalio.base.extensions.orZero
import com.obdalio.libraries.resources.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import org.koin.core.component.KoinComponent

class QuantitySelectorViewModel : LifecycleEventObserver, KoinComponent {

    /**
     * Only the timing of emissions matters here; each onNext restarts the debounce window.
     */
    private val inactiveSubject = BehaviorSubject.create<String>()

    // Collapses the selector once the user has been inactive for 3 seconds
    private val inactiveSubscribe = inactiveSubject.debounce(3, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            close()
        }

    private val _currentState = MutableLiveData<State>()
    private val _currentQuantity = MutableLiveData<Quantity>()
    private val _currentQuantityChanged = MutableLiveData<Quantity>()
    private val _isEnabled = MutableLiveData<Boolean>()
    private val _initialValue = MutableLiveData<Int>()

    val currentState: LiveData<State>
        get() = _currentState

    val currentQuantity: LiveData<Quantity>
        get() = _currentQuantity

    val currentQuantityChanged: LiveData<Quantity>
        get() = _currentQuantityChanged

    val isEnabled: LiveData<Boolean>
        get() = _isEnabled

    val initialValue: LiveData<Int>
        get() = _initialValue

    /**
     * These mappings read option when each quantity is emitted, so option must be set before the
     * quantity, as init does.
     */
    val minReached = currentQuantity.map { it.value <= option.minimumValue }
    val maxReached = currentQuantity.map { it.value >= option.maximumValue }
    val currentValueString = currentQuantity.map { it.valueString }
    /**
     * Prefixes "+" to the initial value formatted as a Quantity of the option's type; a null
     * initial value formats as zero.
     */
    val initialValueString =
        _initialValue.map { "+" + Quantity(option.type, _initialValue.value.orZero()).valueString }
    val currentInlineLabel = currentQuantity.map { it.type.inlineLabel }

    var compactMode = false
    var option: QuantityOption = QuantityOption.DEFAULT
    var onOpened: (() -> Unit)? = null
    var onClosed: (() -> Unit)? = null
    var onMaxAmountReached: ((Int) -> Unit)? = null
    var quantityChanged: ((Int) -> Unit)? = null
    var isExceedingModeActive: Boolean = false

    /**
     * Branches are tried in order, so a zero value picks white even when the maximum is also zero.
     */
    val plusTintRes = currentQuantity.map {
        when(it.value){
            0 -> R.color.white
            option.maximumValue -> R.color.gray_darken_10
            else -> R.color.button_qs_tint_selector
        }
    }

    /**
     * Setting ALWAYS_EXPANDED before init keeps init from collapsing the selector, even for a
     * quantity of zero.
     */
    fun initInAlwaysExpandedState(quantity: Quantity, quantityOption: QuantityOption?) {
        _currentState.value = State.ALWAYS_EXPANDED
        init(quantity, quantityOption)
    }

    private fun applyHapticFeedback(v: View) {
        if (v.isHapticFeedbackEnabled) {
            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        }
    }

    fun init(
        quantity: Quantity,
        quantityOption: QuantityOption?,
        initialValue: Int = 0,
        compactMode: Boolean = false,
        isEnabled: Boolean = true
    ) {
        this.compactMode = compactMode
        option = quantityOption ?: QuantityOption.DEFAULT
        _currentQuantity.value = quantity

        // Only the first init, or a zero quantity outside ALWAYS_EXPANDED, resets the state;
        // otherwise an open selector stays as it is.
        if (_currentState.value == null || (quantity.value == 0 && _currentState.value != State.ALWAYS_EXPANDED)) {
            onClosed?.invoke()
            _currentState.value = if (isEnabled) State.COLLAPSED else State.DISABLED
        }

        _initialValue.value = initialValue
        _isEnabled.value = isEnabled
        // Cleared so this stream holds a non-null value only after updateValue runs.
        _currentQuantityChanged.value = null
    }

    fun resetState() {
        _currentState.value = State.RESET
    }

    fun expand(v: View) {
        val state = _currentState.value
        // Expanding does nothing when already open or disabled, so repeated taps don't fire
        // onOpened again.
        if (state != State.EXPANDED && state != State.ALWAYS_EXPANDED && state != State.DISABLED) {
            // Restores the initial value when collapsed at zero; initial value 3 with quantity 0
            // calls updateValue(3).
            if (_currentState.value == State.COLLAPSED && collapsedWithoutItemsInBasket) {
                updateValue(initialValue.value.orZero())
            }

            _currentState.value = State.EXPANDED
            onOpened?.invoke()
            checkIfMaximumQuantityIsReached()

            registerUserActivity()
            applyHapticFeedback(v)
        }
    }

    fun close() {
        if (_currentState.value != State.COLLAPSED && _currentState.value != State.ALWAYS_EXPANDED && _currentState.value != State.DISABLED) {
            _currentState.value = State.COLLAPSED
            onClosed?.invoke()
        }
    }

    fun disable() {
        _currentState.value = State.DISABLED
    }

    fun increase(v: View) {
        updateValue(currentQuantity.value?.value.orZero() + option.stepSize)

        // Any increase opens the selector, including from COLLAPSED or a null state.
        val state = _currentState.value ?: State.COLLAPSED

        if (state != State.EXPANDED && state != State.ALWAYS_EXPANDED) {
            _currentState.value = State.EXPANDED
        }

        registerUserActivity()
        applyHapticFeedback(v)
    }

    fun decrease(v: View) {
        updateValue(currentQuantity.value?.value.orZero() - option.stepSize)

        registerUserActivity()
        applyHapticFeedback(v)
    }

    private fun updateValue(value: Int) {
        // In exceeding mode the current value becomes the ceiling, so increases clamp back to it
        // and are ignored while decreases still apply.
        val maximumValue = if (isExceedingModeActive) currentQuantity.value?.value else option.maximumValue

        // A null maximum leaves the value unbounded from above
        val newValue = value.coerceIn(0, maximumValue)

        // In ALWAYS_EXPANDED a request below the minimum is dropped rather than clamped; with
        // minimum 1 and step 1, decreasing from 1 asks for 0 and returns early.
        val canValueMinimumBeReached =
            _currentState.value == State.ALWAYS_EXPANDED && value < option.minimumValue

        if (currentQuantity.value?.value == newValue || canValueMinimumBeReached) {
            // no new value
            return
        }

        // Compares the unclamped request, so increasing from 0 to a minimum of 1 fires onOpened.
        if (value == option.minimumValue) {
            onOpened?.invoke()
        }

        var quantity = Quantity((currentQuantity.value?.type ?: option.type), newValue)

        // Checks the clamped value; reaching zero collapses the selector
        // and resets the unit to the option's type.
        if (newValue == 0) {
            _currentState.value = State.COLLAPSED
            quantity = Quantity(option.type, newValue)
            onClosed?.invoke()
        }

        _currentQuantity.value = quantity
        _currentQuantityChanged.value = quantity

        quantityChanged?.invoke(quantity.value)

        checkIfMaximumQuantityIsReached()
    }

    /**
     * Fires on every expand and update while at or over the maximum, not only on the first
     * crossing.
     */
    private fun checkIfMaximumQuantityIsReached() {
        if (currentQuantity.value?.value != null) {
            if (currentQuantity.value!!.value >= option.maximumValue) {
                onMaxAmountReached?.invoke(option.maximumValue)
            }
        }
    }

    /**
     * True when an initial value exists but the current quantity is zero; a null quantity gives
     * false.
     */
    private val collapsedWithoutItemsInBasket: Boolean
        get() {
            return initialValue.value.orZero() > 0 && currentQuantity.value?.value == 0
        }

    /**
     * RESET is set only by resetState, and close collapses it just as it does EXPANDED.
     */
    enum class State {
        DISABLED, RESET, COLLAPSED, EXPANDED, ALWAYS_EXPANDED
    }

    private fun registerUserActivity() {
        inactiveSubject.onNext("activity")
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Disposing stops the auto-close, so close is no longer called by inactivity after
        // destroy.
        if (event == Lifecycle.Event.ON_DESTROY) {
            quantityChanged = null
            onOpened = null
            onClosed = null
            inactiveSubscribe.dispose()
        }
    }
}
