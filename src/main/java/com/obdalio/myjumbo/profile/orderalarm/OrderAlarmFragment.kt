/*
 * Hosts the order alarm Compose screen and gives it a live button label, a notification permission
 * request and a completion handler. onResume sets the label from two preference checks, and the
 * permission result calls onResume again so the label follows the new state. On completion it
 * shows a confirmation toast with the alarm's weekday and time, then pops the back stack.
 */
package com.obdalio.myjumbo.profile.orderalarm

import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import com.obdalio.base.core.Text
import com.obdalio.base.utils.FormatUtil
import com.obdalio.configuration.preferences.orderalarm.OrderAlarmPreferences
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.ComposeFragment
import com.obdalio.uicomponent.views.showConfirmToast
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import org.koin.android.ext.android.inject

class OrderAlarmFragment : ComposeFragment() {
    private val orderAlarmPreferences: OrderAlarmPreferences by inject()

    /**
     * Holds a string resource id, not text, which the screen resolves.
     */
    private val buttonText = MutableLiveData<Int>()

    /**
     * Registered as a property so registration happens before the fragment starts, which the
     * Activity Result API requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) {
            onResume()
        }

    override fun ComposeView.setContent() {
        setContent {
            // In onComplete the time is formatted with HH:mm, so 9:05 becomes "09:05".
            OrderAlarmScreen(
                buttonText = buttonText,
                requestPostPermission = {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                },
                onComplete = { alarmTime ->
                    findFragment<Fragment>().showConfirmToast(
                        message =
                            Text.of(
                                resources.getString(
                                    R.string.order_alarm_set_snackbar,
                                    alarmTime.dayOfWeek.getDisplayName(TextStyle.FULL, FormatUtil.getDutchLocale()),
                                    alarmTime.time.format(DateTimeFormatter.ofPattern("HH:mm")),
                                ),
                            ),
                    )
                    findNavController().popBackStack()
                },
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Only when both checks pass does the button read as save; otherwise it sends the user to
        // permissions.
        buttonText.value =
            if (orderAlarmPreferences.canSetAlarm(requireContext()) &&
                orderAlarmPreferences.canShowNotification(requireContext())
            ) {
                R.string.orderalarm_save
            } else {
                R.string.order_alarm_goto_perm
            }
    }
}
