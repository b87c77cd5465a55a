/*
 * Backs a screen where the user chooses between an order's regular cutoff and its early cutoff,
 * each with its own total. start() reads the order once and fills the date, time and split
 * euro/cents LiveData, showing the currently opted cutoff as the original and the other as the
 * alternative. The view toggles the choice through updateEarlyOpted, which also swaps the two
 * highlight backgrounds. onCutOffConfirm logs analytics, then either confirms at once when the
 * choice is unchanged or sends it through OrderRepository, reporting the outcome on the event
 * stream while driving the inherited loading flag.
 */
package com.eldevex.jumboclient.mvvm.order.aftersales

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldevex.jumboclient.mvvm.model.repository.OrderRepository
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.extensions.map
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.extensions.toJumboBigDecimal
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.basketlegacy.domain.data.ecommerce.Order
import com.obdalio.legacy.ui.R
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.uicomponent.layout.RoundedBackgroundSpan

import java.math.BigDecimal

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Pads the cents to at least two digits, so 5 becomes "05".
 */
private const val DECIMAL_FORMAT = "%02d"

class CutoffViewModel(
    val order: Order,
    private val orderRepository: OrderRepository
) : CoroutineBaseViewModel() {

    /**
     * Resolved from the global Koin context on first use, so Koin must already be started when
     * onCutOffConfirm runs.
     */
    val analytics by lazy { GlobalContext.get().get<FirebaseAnalyticsHelper>() }
    /**
     * One-off signals to the view: navigation, confirmation and the result of the server update.
     */
    val event = LiveEvent<CutOffEvent>()
    val cutOffChangeTitle: Int = R.string.orders_text_cutoff_change

    sealed class CutOffEvent {
        object CutOffConfirmed : CutOffEvent()
        object CloseClicked : CutOffEvent()
        object CutOffSuccessful : CutOffEvent()
        object CutOffFailed : CutOffEvent()
    }

    private val _cutOffChangeDescription = MutableLiveData<Spanned>()
    private val _totalPrice = MutableLiveData<String>()
    private val _totalPriceEuro = MutableLiveData<String>()
    private val _totalPriceCents = MutableLiveData<String>()
    private val _discountTotalEuro = MutableLiveData<String>()
    private val _discountTotalCents = MutableLiveData<String>()
    private val _originalCutOffDate = MutableLiveData<String>()
    /**
     * Only this field starts with an empty string; the other fields stay unset until start() fills
     * them.
     */
    private val _originalCutOffTime = MutableLiveData<String>("")
    private val _discountCutOffDate = MutableLiveData<String>()
    private val _discountCutOffTime = MutableLiveData<String>()
    /**
     * Current selection, true meaning the early cutoff. It stays unset until initCutoffValues
     * runs, so the two background mappings emit nothing before then.
     */
    private val _earlyOpted = MutableLiveData<Boolean>()

    val cutOffChangeDescription: LiveData<Spanned>
        get() = _cutOffChangeDescription
    val totalPrice: LiveData<String>
        get() = _totalPrice
    val totalPriceEuro: LiveData<String>
        get() = _totalPriceEuro
    val totalPriceEuroCents: LiveData<String>
        get() = _totalPriceCents
    val discountTotalEuro: LiveData<String>
        get() = _discountTotalEuro
    val discountTotalCents: LiveData<String>
        get() = _discountTotalCents
    val originalCutOffDate: LiveData<String>
        get() = _originalCutOffDate
    val originalCutOffTime: LiveData<String>
        get() = _originalCutOffTime
    val discountCutOffDate: LiveData<String>
        get() = _discountCutOffDate
    val discountCutOffTime: LiveData<String>
        get() = _discountCutOffTime

    /**
     * backgroundId and earlyBackgroundId always map to opposite drawables, so yellow marks the
     * selected option: true gives grey here and yellow on the early one.
     */
    val backgroundId = _earlyOpted.map {
        if (it) R.drawable.border_cornered_grey else R.drawable.border_cornered_yellow
    }

    val earlyBackgroundId = _earlyOpted.map {
        if (it) R.drawable.border_cornered_yellow else R.drawable.border_cornered_grey
    }

    /**
     * Without an early conclusion nothing is filled and every LiveData keeps its initial value.
     */
    fun start() {
        if (order.earlyOrderConclusion != null) {
            initCutoffValues()
        }
    }

    private fun initCutoffValues() {
        // Values are set only when earlyOrderConclusion, prices and prices.total are all non-null;
        // if any is null, _earlyOpted also stays unset.
        order.earlyOrderConclusion?.let { earlyOrder ->
            order.prices?.let { prices ->
                prices.total?.let { price ->
                    _earlyOpted.value = earlyOrder.isOpted

                    // The two branches swap roles, so the original fields always describe the
                    // option already stored on the order and the discount fields describe the
                    // other one.
                    if (earlyOrder.isOpted) {
                        setTotalPrice(earlyOrder.total.formattedStringWithoutCurrencySymbol)
                        setOriginalDate(earlyOrder.dateTime)
                        setAlternativeDate(order.getNotNullOrderCutOffDate())
                        setTotalPriceValues(earlyOrder.total.amount.toJumboBigDecimal())
                        setDiscountPriceValues(price.amount.toJumboBigDecimal())
                    } else {
                        setTotalPrice(price.formattedStringWithoutCurrencySymbol)
                        setOriginalDate(order.getNotNullOrderCutOffDate())
                        setAlternativeDate(earlyOrder.dateTime)
                        setTotalPriceValues(price.amount.toJumboBigDecimal())
                        setDiscountPriceValues(earlyOrder.total.amount.toJumboBigDecimal())
                    }
                }
            }
        }
    }

    private fun setTotalPrice(totalPrice: String) {
        _totalPrice.value = totalPrice
    }

    private fun setOriginalDate(originalDate: Long) {
        _originalCutOffDate.value = DateFormatUtil.formatDateToString(originalDate, "EE dd MMMM")
        _originalCutOffTime.value = DateFormatUtil.formatDateToString(originalDate, "HH:mm")
    }

    private fun setAlternativeDate(alternativeDate: Long) {
        _discountCutOffDate.value = DateFormatUtil.formatDateToString(alternativeDate, "EE dd MMMM")
        _discountCutOffTime.value = DateFormatUtil.formatDateToString(alternativeDate, "HH:mm")
    }

    // Splits a price into its whole euros and its two-digit cents part.
    private fun getPriceValues(price: BigDecimal): Pair<String, String> {

        val value = price.toInt()
        // The cents are taken as the unscaled value of the fraction, which equals cents only when
        // the price has two decimal places. For example, 12.34 gives value 12, fraction 0.34 and
        // unscaled 34, which yields ("12", "34").
        val cents = price.subtract(BigDecimal(value)).unscaledValue()

        return Pair(
            value.toString(),
            DECIMAL_FORMAT.format(cents)
        )
    }

    private fun setTotalPriceValues(totalPrice: BigDecimal) {
        val (value, cents) = getPriceValues(totalPrice)

        _totalPriceEuro.value = value
        _totalPriceCents.value = cents
    }

    private fun setDiscountPriceValues(discountPrice: BigDecimal) {
        val (value, cents) = getPriceValues(discountPrice)

        _discountTotalEuro.value = value
        _discountTotalCents.value = cents
    }

    /**
     * Highlights only the first occurrence of tag. For text "Change to Friday" and tag "Friday",
     * the span covers indices 10 to 16. If the tag is absent, the previous description is left
     * unchanged.
     */
    fun setCutOffDescription(text: String, tag: String, span: RoundedBackgroundSpan) {
        val startIndex = text.indexOf(tag)
        if (startIndex >= 0) {
            val endIndex = startIndex + tag.length

            _cutOffChangeDescription.value =
                    SpannableStringBuilder(text).apply {
                        setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
        }
    }

    fun notifyCloseClicked() {
        event.value = CutOffEvent.CloseClicked
    }

    fun notifyCutOffConfirmed() {
        event.value = CutOffEvent.CutOffConfirmed
    }

    /**
     * Only changes local state and the backgrounds; nothing reaches the server until
     * onCutOffConfirm.
     */
    fun updateEarlyOpted(newEarlyOpted: Boolean) {
        _earlyOpted.value = newEarlyOpted
    }

    fun onCutOffConfirm() {
        // Both events are sent before the comparison below, so they are logged even when no update
        // follows.
        analytics.trackEvent(
            eventCategory = "ecommerce",
            eventAction = if (_earlyOpted.value == true) "second" else "first",
            eventLabel = "select cutoff",
            extend = {
                putString("cutoff_discount", if (_earlyOpted.value == true) "1" else "0")
            }
        )

        analytics.trackEvent("ecommerce", "bevestigen", "button click")

        // An unchanged choice confirms without a network call. This also happens when both sides
        // are null, i.e. start() never filled the values.
        if (_earlyOpted.value == order.earlyOrderConclusion?.isOpted) {
            event.value = CutOffEvent.CutOffConfirmed
            return
        }

        // Show the loader while the update runs and hide it again afterwards, also on failure.
        val loader = loading as MutableLiveData<Boolean>
        loader.value = true
        launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            try {
                // An unset selection is sent as false.
                when (val call =
                    orderRepository.updateEarlyOrderConclusion(order, _earlyOpted.value.orFalse())) {
                    is CallResult.Success -> call.value?.let {
                        event.value = CutOffEvent.CutOffSuccessful
                    }
                    is CallResult.Failure -> {
                        // Failures emit CutOffFailed, and only NetworkException is recorded to
                        // Crashlytics.
                        event.value = CutOffEvent.CutOffFailed
                        val value = call.exception
                        if (value is NetworkException) {
                            FirebaseCrashlytics.getInstance().recordException(value)
                        }
                    }
                }
            } finally {
                // The finally block also runs when the coroutine is cancelled or the repository
                // throws, so the loader cannot stay visible.
                loader.value = false
            }
        }
    }
}
