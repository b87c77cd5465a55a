/*
 * Shows a delivery banner whose texts follow each DeliveryCommunicationViewViewModel update and
 * whose clock, for live ETAs, rolls from the previous ETA to the new one. initObservers must run
 * first: it binds the fragment's Koin view model, and its observer fills the texts per
 * DeliveryCommunicationState and calls animate for the live states. animate reads
 * viewModel.latestLiveETAFromOrder as the old value, and the observer stores the new ETA there
 * only afterwards, so each roll starts from the last stored ETA. The roll is a chain of delayed
 * Handler posts that rewrite the top, middle and bottom digit views and start slide animations
 * where a digit changes.
 */
package com.obdalio.myjumbo.delivery

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.obdalio.base.utils.DateUtil
import com.obdalio.base.utils.getFormattedHtml
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.databinding.ViewDeliveryCommunicationBinding
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinComponent

class DeliveryCommunicationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {
    /**
     * Stays uninitialised until initObservers runs, so animate throws if it is called before then.
     */
    lateinit var viewModel: DeliveryCommunicationViewViewModel
    /**
     * Inflated and attached to this view at construction, so the text and digit views exist before
     * initObservers binds the view model.
     */
    private val binding: ViewDeliveryCommunicationBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_delivery_communication, this, true)
    /**
     * Loaded once and reused on every roll: the move-to-top pair is used when the new ETA is later
     * than the roll start, and the move-to-bottom pair when it is earlier.
     */
    private val animMoveToTopWithFadeout: Animation = AnimationUtils.loadAnimation(context, R.anim.move_to_top_with_fadeout)
    private val animMoveToTopWithFadein: Animation = AnimationUtils.loadAnimation(context, R.anim.move_to_top_with_fadein)
    private val animMoveToBottomWithFadeout: Animation = AnimationUtils.loadAnimation(context, R.anim.move_to_bottom_with_fadeout)
    private val animMoveToBottomWithFadein: Animation = AnimationUtils.loadAnimation(context, R.anim.move_to_bottom_with_fadein)

    fun initObservers(lifecycleOwner: LifecycleOwner) {
        // The cast throws ClassCastException unless the owner is a Fragment; Koin scopes the view
        // model to that fragment.
        viewModel = (lifecycleOwner as Fragment).getViewModel<DeliveryCommunicationViewViewModel>()
        viewModel.apply {
            binding.viewModel = this

            // The white background and bottom padding are applied on each call, before any data
            // arrives.
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.margin_m))

            // A null value is skipped, which leaves the content group and the texts as they were.
            viewModel.deliveryViewInfo.observe(lifecycleOwner, Observer { deliveryViewInfo ->
                deliveryViewInfo?.run {
                    // plannedETAStart and plannedETAEnd are epoch milliseconds, formatted as
                    // 24-hour times for the planned texts.
                    val startTime = DateUtil.time24HFormat.format(Date(data.plannedETAStart).toInstant())
                    val endTime = DateUtil.time24HFormat.format(Date(data.plannedETAEnd).toInstant())
                    // Nullable: on null, animate returns at once and the stored ETA keeps its old
                    // value.
                    val newETA = data.liveETA

                    val tvDeliveryCommunicationMain = binding.tvDeliveryCommunicationMain
                    val tvDeliveryCommunicationMainEnd = binding.tvDeliveryCommunicationMainEnd
                    val tvDeliveryCommunicationFooter = binding.tvDeliveryCommunicationFooter

                    // Planned states fill the main text with times plus an update footer, and live
                    // states use fixed texts plus the rolling clock. UNKNOWN sets only the main
                    // text, so the footer and end texts keep whatever an earlier update left
                    // there.
                    when (state) {
                        DeliveryCommunicationState.PLANNED_TODAY -> {
                            tvDeliveryCommunicationMain.text = formatTextWithArgs(R.string.myJumbo_banner_delivery_today, startTime, endTime)
                            (tvDeliveryCommunicationFooter.run { text = context.getText(R.string.myJumbo_banner_delivery_update) })
                        }
                        DeliveryCommunicationState.PLANNED_TOMORROW -> {
                            tvDeliveryCommunicationMain.text = formatTextWithArgs(R.string.myJumbo_banner_delivery_tomorrow, startTime, endTime)
                            (tvDeliveryCommunicationFooter.run { text = context.getText(R.string.myJumbo_banner_delivery_update) })
                        }
                        DeliveryCommunicationState.PLANNED_ON_DAY -> {
                            // The weekday is taken from plannedETAStart alone.
                            val dayOfTheWeek = DateUtil.dayFormat.format(Date(data.plannedETAStart).toInstant())
                            tvDeliveryCommunicationMain.text = formatTextWithArgs(R.string.myJumbo_banner_delivery_on_day, dayOfTheWeek, startTime, endTime)
                            (tvDeliveryCommunicationFooter.run { text = context.getText(R.string.myJumbo_banner_delivery_update) })
                        }
                        DeliveryCommunicationState.EARLY -> {
                            tvDeliveryCommunicationMain.text = context.getText(R.string.myJumbo_banner_delivery_live_eta_early_main)
                            tvDeliveryCommunicationMainEnd.text = context.getText(R.string.myJumbo_banner_delivery_live_eta_early_main_end)
                            (tvDeliveryCommunicationFooter.run { text = context.getText(R.string.myJumbo_banner_delivery_live_eta_earlier_later) })
                            animate(newETA)
                        }
                        DeliveryCommunicationState.ON_TIME -> {
                            tvDeliveryCommunicationMain.text = context.getText(R.string.myJumbo_banner_delivery_live_eta_main)
                            tvDeliveryCommunicationMainEnd.text = context.getText(R.string.myJumbo_banner_delivery_live_eta_main_end)
                            (tvDeliveryCommunicationFooter.run { text = context.getText(R.string.myJumbo_banner_delivery_live_eta_earlier_later) })
                            animate(newETA)
                        }
                        DeliveryCommunicationState.LATE -> {
                            tvDeliveryCommunicationMain.text = context.getText(R.string.myJumbo_banner_delivery_live_eta_late_main)
                            tvDeliveryCommunicationMainEnd.text = context.getText(R.string.myJumbo_banner_delivery_live_eta_late_main_end)
                            (tvDeliveryCommunicationFooter.run { text = context.getText(R.string.myJumbo_banner_delivery_live_eta_earlier_later) })
                            animate(newETA)
                        }
                        DeliveryCommunicationState.OUT_OF_SLOT -> {
                            tvDeliveryCommunicationMain.text = context.getText(R.string.myJumbo_banner_delivery_live_eta_late_out_of_slot_main)
                            tvDeliveryCommunicationMainEnd.text = context.getText(R.string.myJumbo_banner_delivery_live_eta_late_out_of_slot_main_end)
                            (tvDeliveryCommunicationFooter.run { text = context.getText(R.string.myJumbo_banner_delivery_live_eta_earlier_later) })
                            animate(newETA)
                        }
                        DeliveryCommunicationState.UNKNOWN -> {
                            tvDeliveryCommunicationMain.text = context.getText(R.string.myJumbo_banner_delivery_live_eta_unknown)
                        }
                    }
                    // The group is shown only after the texts are set, so the first update appears
                    // already filled.
                    binding.groupDeliveryContent.run { visibility = View.VISIBLE }

                    // This must run after animate, which needs the previous ETA as its start. If
                    // it ran first, old and new ETA would be equal, and animate would simply show
                    // the new value with no roll.
                    newETA?.let { latestLiveETAFromOrder = it }
                }
            })
        }
    }

    /**
     * Sets only the middle row. Index 0 to 3 maps to positions 1 to 4 of
     * DateUtil.getNumberFromTimeStamp, so tvMid4 gets position 3 and tvMid5 gets position 4.
     */
    private fun setClockView(newETA: Long) {
        listOf(binding.tvMid1, binding.tvMid2, binding.tvMid4, binding.tvMid5).forEachIndexed { index, _textView ->
            _textView.text = DateUtil.getNumberFromTimeStamp(newETA, index + 1)
        }
    }

    fun animate(newETA: Long?) {
        newETA ?: return

        val latestLiveETA = viewModel.latestLiveETAFromOrder

        // Zero means no earlier ETA has been stored, so the new value is shown at once with no
        // roll.
        if (latestLiveETA == 0L) {
            setClockView(newETA)
            return
        } else {
            // The old ETA is shown first, so the roll starts from what was on screen.
            setClockView(latestLiveETA)
        }

        // This is the start of the roll. It equals the old ETA unless the cap below moves it.
        var latestListTimeStamp = latestLiveETA

        // Caps the length of the roll: if the gap exceeds 24 minutes, the roll starts 24 minutes
        // from newETA, on the side of the old value. For example, old 14:00 and new 14:40 gives a
        // start of 14:16.
        if (DateUtil.getMinuteDifferenceBetweenTwoTimeStamps(latestLiveETA, newETA) > 24) {
            latestListTimeStamp = when (latestLiveETA > newETA) {
                true -> DateUtil.addOrRemoveMinuteToTimestamp(newETA, 24)
                false -> DateUtil.addOrRemoveMinuteToTimestamp(newETA, -24)
            }
        }

        // The loops read entries it-1, it and it+1 of this list, so a list with fewer than three
        // entries produces no steps.
        val timeStampsFromNowToLatest = DateUtil.createArrayOfTimestampsBetween(newETA, latestListTimeStamp)

        // This check uses the uncapped old ETA. If the two ETAs fall on different days, the clock
        // jumps straight to the new value and no roll runs.
        if (DateUtil.getDayDifferenceBetweenTwoTimeStamps(latestLiveETA, newETA) != 0) {
            setClockView(newETA)
        } else {
            when {
                // The new ETA is later than the roll start, so the loop steps up through the list
                // with the digits sliding towards the top.
                newETA > latestListTimeStamp -> {
                    // it runs from 1 to size-2, which keeps it-1 and it+1 inside the list.
                    for (it in 1 until timeStampsFromNowToLatest.size - 1) {
                        // Step it fires after 1.1 × the animation duration × (it-1), so step 1
                        // runs at once and later steps are spaced slightly more than one animation
                        // apart. Each post first sets all three rows for the four positions.
                        Handler().postDelayed({
                            binding.tvTop1.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it - 1], 1) }
                            binding.tvMid1.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it], 1) }
                            binding.tvBot1.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it + 1], 1) }

                            binding.tvTop2.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it - 1], 2) }
                            binding.tvMid2.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it], 2) }
                            binding.tvBot2.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it + 1], 2) }

                            binding.tvTop4.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it - 1], 3) }
                            binding.tvMid4.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it], 3) }
                            binding.tvBot4.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it + 1], 3) }

                            binding.tvTop5.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it - 1], 4) }
                            binding.tvMid5.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it], 4) }
                            binding.tvBot5.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it + 1], 4) }

                            // The last step only sets texts, while every earlier step animates
                            // towards the next entry.
                            if (it < timeStampsFromNowToLatest.size - 2) {
                                // A position slides only when its digit differs between this entry
                                // and the next: the middle view moves out to the top and the
                                // bottom view moves in.
                                if (DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it + 1], 1) != DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it], 1)) {
                                    binding.tvMid1.startAnimation(animMoveToTopWithFadeout)
                                    binding.tvBot1.startAnimation(animMoveToTopWithFadein)
                                }
                                if (DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it + 1], 2) != DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it], 2)) {
                                    binding.tvMid2.startAnimation(animMoveToTopWithFadeout)
                                    binding.tvBot2.startAnimation(animMoveToTopWithFadein)
                                }
                                if (DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it + 1], 3) != DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it], 3)) {
                                    binding.tvMid4.startAnimation(animMoveToTopWithFadeout)
                                    binding.tvBot4.startAnimation(animMoveToTopWithFadein)
                                }
                                if (DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it + 1], 4) != DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it], 4)) {
                                    binding.tvMid5.startAnimation(animMoveToTopWithFadeout)
                                    binding.tvBot5.startAnimation(animMoveToTopWithFadein)
                                }
                            }
                        }, ((resources.getInteger(R.integer.anim_delivery_communication_duration) * 1.1).toLong()) * (it - 1))
                    }
                }
                // The new ETA is earlier than the roll start, so the loop steps down through the
                // list with the digits sliding towards the bottom.
                latestListTimeStamp > newETA -> {
                    // Indices run from size-2 down to 1, mirroring the upward loop.
                    for (it in (timeStampsFromNowToLatest.size - 2).downTo(1)) {
                        // The delay multiplier abs(it - size - 2) - 1 equals size + 1 - it. With
                        // size 10, it = 8 waits three spacings and it = 1 waits ten, so even the
                        // first post here is delayed.
                        Handler().postDelayed({
                            binding.tvTop1.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it - 1], 1) }
                            binding.tvMid1.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it], 1) }
                            binding.tvBot1.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it + 1], 1) }

                            binding.tvTop2.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it - 1], 2) }
                            binding.tvMid2.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it], 2) }
                            binding.tvBot2.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it + 1], 2) }

                            binding.tvTop4.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it - 1], 3) }
                            binding.tvMid4.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it], 3) }
                            binding.tvBot4.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it + 1], 3) }

                            binding.tvTop5.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it - 1], 4) }
                            binding.tvMid5.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it], 4) }
                            binding.tvBot5.run { text = DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it + 1], 4) }

                            // Step 1 only sets texts. Higher steps slide a changed digit: the top
                            // view moves in from above and the middle view moves out below.
                            if (it > 1) {
                                if (DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it - 1], 1) != DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it], 1)) {
                                    binding.tvTop1.startAnimation(animMoveToBottomWithFadein)
                                    binding.tvMid1.startAnimation(animMoveToBottomWithFadeout)
                                }
                                if (DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it - 1], 2) != DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it], 2)) {
                                    binding.tvTop2.startAnimation(animMoveToBottomWithFadein)
                                    binding.tvMid2.startAnimation(animMoveToBottomWithFadeout)
                                }
                                if (DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it - 1], 3) != DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it], 3)) {
                                    binding.tvTop4.startAnimation(animMoveToBottomWithFadein)
                                    binding.tvMid4.startAnimation(animMoveToBottomWithFadeout)
                                }
                                if (DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it - 1], 4) != DateUtil.getNumberFromTimeStamp(timeStampsFromNowToLatest[it], 4)) {
                                    binding.tvTop5.startAnimation(animMoveToBottomWithFadein)
                                    binding.tvMid5.startAnimation(animMoveToBottomWithFadeout)
                                }
                            }
                        }, ((resources.getInteger(R.integer.anim_delivery_communication_duration) * 1.1).toLong()) * (Math.abs(it - timeStampsFromNowToLatest.size - 2) - 1))
                    }
                }
                else -> {
                    // Reached when the new ETA equals the roll start, for example when the old and
                    // new ETA are the same.
                    setClockView(newETA)
                }
            }
        }
    }

    /**
     * Passes the string resource and its spread arguments to getFormattedHtml, whose CharSequence
     * becomes the main text.
     */
    private fun formatTextWithArgs(@StringRes resId: Int, vararg args: Any): CharSequence =
        context.getFormattedHtml(resId, *args)
}
