/*
 * Shows the order alarm part of the profile screen and keeps it in step with
 * OrderAlarmPreferences. onViewCreated wires the set, edit and remove buttons, registers a change
 * listener and then renders once. Every render goes through updateState, which reads alarmTime.
 * When no alarm is stored it shows only the set button; otherwise it shows edit and remove with a
 * subtitle giving the day and time. The click handlers and the listener share one preferences
 * instance, fetched lazily from the Koin scope.
 */
package com.obdalio.myjumbo.profile.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.Text
import com.obdalio.base.core.leakprevention.FragmentLifeCycleAwareListener
import com.obdalio.base.core.leakprevention.ListenerWrapper
import com.obdalio.base.extensions.format
import com.obdalio.base.utils.FormatUtil
import com.obdalio.configuration.preferences.orderalarm.OrderAlarmPreferences
import com.obdalio.configuration.preferences.orderalarm.OrderAlarmTime
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.analytics.MyProfileTracker
import com.obdalio.uicomponent.views.showConfirmToast
import org.koin.android.ext.android.getKoinScope
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle

class OrderAlarmProfileFragment : Fragment() {

    companion object {
        fun newInstance(): Fragment = OrderAlarmProfileFragment()
    }

    /**
     * Resolved on first use, so the Koin lookup happens while the view is being set up in
     * onViewCreated, not when the fragment is constructed.
     */
    private val orderAlarmPreferences by lazy { getKoinScope().get<OrderAlarmPreferences>() }
    /**
     * Holds the ListenerWrapper assigned in onViewCreated; the object actually registered with the
     * preferences is the wrapper's listener property.
     */
    private var orderAlarmListener by FragmentLifeCycleAwareListener<OrderAlarmPreferences.Listener>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.order_alarm_profile_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.set_order_alarm)!!.setOnClickListener {
            getKoinScope().get<MyProfileTracker>().trackSetAlarm()
            findNavController().navigate(MyProfileFragmentDirections.actionMyProfileFragmentToOrderAlarm())
        }

        // Edit makes the same tracking call and goes to the same destination as set; the two
        // buttons differ only in which alarm state shows them.
        view.findViewById<View>(R.id.edit_order_alarm)!!.setOnClickListener {
            getKoinScope().get<MyProfileTracker>().trackSetAlarm()
            findNavController().navigate(MyProfileFragmentDirections.actionMyProfileFragmentToOrderAlarm())
        }

        // Clears the stored alarm and confirms with a toast; this handler does not call
        // updateState itself.
        view.findViewById<View>(R.id.remove_order_alarm)!!.setOnClickListener {
            orderAlarmPreferences.clearAlarm()
            showConfirmToast(Text.of(resources.getString(R.string.order_alarm_clear_snackbar)))
        }

        // The wrapper gets orderAlarmPreferences::removeListener along with a listener that
        // refreshes the views on each onAlarmChanged.
        orderAlarmListener = ListenerWrapper(object : OrderAlarmPreferences.Listener {
            override fun onAlarmChanged() {
                updateState()
            }
        }, orderAlarmPreferences::removeListener)
        orderAlarmPreferences.addListener(orderAlarmListener.listener)

        // First render, so the buttons and subtitle match the stored alarm before any change is
        // reported.
        updateState()
    }

    private fun updateState() {
        // getView() is null outside the fragment's view lifecycle, so a callback that arrives then
        // returns without touching any views.
        val view = view ?: return
        val alarm = orderAlarmPreferences.alarmTime
        if (alarm == null) showUnsetState(view) else showSetState(view, alarm)
    }

    private fun showUnsetState(view: View) {
        view.findViewById<View>(R.id.set_order_alarm)!!.visibility = View.VISIBLE
        view.findViewById<View>(R.id.edit_order_alarm)!!.visibility = View.GONE
        view.findViewById<View>(R.id.remove_order_alarm)!!.visibility = View.GONE
        view.findViewById<TextView>(R.id.order_alarm_text)!!.text = getString(R.string.order_alarm_subtitle_unset)
    }

    private fun showSetState(view: View, alarmTime: OrderAlarmTime) {
        view.findViewById<View>(R.id.set_order_alarm)!!.visibility = View.GONE
        view.findViewById<View>(R.id.edit_order_alarm)!!.visibility = View.VISIBLE
        view.findViewById<View>(R.id.remove_order_alarm)!!.visibility = View.VISIBLE
        // Fills the subtitle with the full weekday name, in the locale from
        // FormatUtil.getDutchLocale(), and a zero-padded 24-hour time; for example 9:05 renders as
        // 09:05 and 17:30 as 17:30.
        view.findViewById<TextView>(R.id.order_alarm_text)!!.text =
            resources.format(R.string.order_alarm_subtitle_set, alarmTime.dayOfWeek.getDisplayName(TextStyle.FULL, FormatUtil.getDutchLocale()), alarmTime.time.format(DateTimeFormatter.ofPattern("HH:mm")))
    }

}
