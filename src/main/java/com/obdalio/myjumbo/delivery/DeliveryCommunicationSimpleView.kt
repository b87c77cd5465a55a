/*
 * Custom ConstraintLayout that inflates a data-bound delivery banner layout and, once
 * initObservers is called, fills it from a fragment-scoped DeliveryCommunicationViewViewModel.
 * Each non-null deliveryViewInfo emission is turned into one message chosen by its
 * DeliveryCommunicationState, with planned or live arrival times formatted as 24-hour text. The
 * content group becomes visible after that first message, and any live ETA is passed back to the
 * view model. initObservers must run before viewModel is read, because the property is lateinit.
 */
package com.obdalio.myjumbo.delivery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.obdalio.base.utils.DateUtil
import com.obdalio.base.utils.getFormattedHtml
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.databinding.ViewDeliveryCommunicationSimpleBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinComponent
import java.util.Date

class DeliveryCommunicationSimpleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {
    /**
     * Attaching to this view makes the layout's views its direct children.
     */
    private val binding: ViewDeliveryCommunicationSimpleBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_delivery_communication_simple, this, true)
    lateinit var viewModel: DeliveryCommunicationViewViewModel

    fun initObservers(lifecycleOwner: LifecycleOwner) {
        // The owner is cast to Fragment, so passing any other LifecycleOwner throws
        // ClassCastException; the view model is looked up for that fragment.
        viewModel = (lifecycleOwner as Fragment).getViewModel()

        binding.viewModel = viewModel

        viewModel.deliveryViewInfo.observe(lifecycleOwner, Observer {
            // Null emissions leave the text and visibility exactly as they were.
            if (it != null) {
                // Planned start and end are turned into Date values and formatted in the 24-hour
                // time format.
                val etaStart = DateUtil.time24HFormat.format(Date(it.data.plannedETAStart).toInstant())
                val etaEnd = DateUtil.time24HFormat.format(Date(it.data.plannedETAEnd).toInstant())
                // Stays null when no live ETA is present, and is then passed as a null format
                // argument.
                val liveETA = it.data.liveETA?.let { DateUtil.time24HFormat.format(Date(it).toInstant()) }

                // The when covers every enum value, so adding a state forces a new branch here.
                binding.tvDeliveryCommunicationMain.text = when (it.state) {
                    DeliveryCommunicationState.PLANNED_TODAY ->
                        formatTextWithArgs(R.string.myJumbo_banner_delivery_today, etaStart, etaEnd)
                    DeliveryCommunicationState.PLANNED_TOMORROW ->
                        formatTextWithArgs(R.string.myJumbo_banner_delivery_tomorrow, etaStart, etaEnd)
                    DeliveryCommunicationState.PLANNED_ON_DAY -> {
                        // The weekday or day text for a later day comes from the planned start
                        // only.
                        val day = DateUtil.dayFormat.format(Date(it.data.plannedETAStart).toInstant())
                        formatTextWithArgs(R.string.myJumbo_banner_delivery_on_day, day, etaStart, etaEnd)
                    }
                    // The four live states fill their message from liveETA alone, not the planned
                    // window.
                    DeliveryCommunicationState.EARLY ->
                        formatTextWithArgs(R.string.myJumbo_banner_delivery_live_eta_early, liveETA)
                    DeliveryCommunicationState.ON_TIME ->
                        formatTextWithArgs(R.string.myJumbo_banner_delivery_live_eta, liveETA)
                    DeliveryCommunicationState.LATE ->
                        formatTextWithArgs(R.string.myJumbo_banner_delivery_live_eta_late, liveETA)
                    DeliveryCommunicationState.OUT_OF_SLOT ->
                        formatTextWithArgs(R.string.myJumbo_banner_delivery_live_eta_late_out_of_slot, liveETA)
                    // Unknown state uses plain text without format arguments.
                    DeliveryCommunicationState.UNKNOWN ->
                        context.getText(R.string.myJumbo_banner_delivery_live_eta_unknown)
                }

                // The content group stays hidden until a non-null emission arrives.
                binding.groupDeliveryContent.visibility = View.VISIBLE

                // Each emission that carries a live ETA hands the raw value back to the view
                // model.
                it.data.liveETA?.let { liveETA -> viewModel.setLatestLiveETAFromOrder(liveETA) }
            }

        })
    }

    /**
     * Spreads the arguments into getFormattedHtml for the given string resource and returns the
     * resulting styled text.
     */
    private fun formatTextWithArgs(@StringRes id: Int, vararg args: Any?): CharSequence {
        return context.getFormattedHtml(
                id,
                *args
        )
    }

}
