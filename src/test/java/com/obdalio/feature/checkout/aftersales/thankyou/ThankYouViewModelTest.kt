/*
 * Checks that the thank-you view model, started for a delivery order, offers the notification
 * switch when the profile has both choices off. Once the switch is turned on and the user
 * continues, it must save only the order-notification choice. The profile map is set before the
 * model is built and read back after isFinished, so the backend's state is the only channel
 * between the test and the model.
 */
package com.obdalio.feature.checkout.aftersales.thankyou

import androidx.lifecycle.SavedStateHandle
import com.obdalio.services.order.dto.Order.OrderType
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** After the order: the thank-you screen offers order notifications and saves the customer's choice. */
class ThankYouViewModelTest : BackendTest() {

    @Test
    fun `a customer without order notifications turns them on, and her other choice is kept`() {
        Member.logIn()
        val profile = backend.state.users.first { it.email == "anna@example.com" }.profile
        profile["transactionalOptin"] = false
        profile["commercialOptin"] = false
        val model = ThankYouViewModel(SavedStateHandle(mapOf("type" to OrderType.DELIVERY.value, "id" to "O-1")),
            GlobalContext.get().get(), GlobalContext.get().get())

        model.start(areNotificationsSettingsEnabledForApp = true)
        assertTrue(Screen.waitUntil { !model.uiState.value.isLoading })
        assertTrue(model.uiState.value.showSwitch)

        model.onNotificationSwitchClicked(true)
        model.onContinueClicked()
        assertTrue(Screen.waitUntil { model.uiState.value.isFinished })
        // The pair is read from the profile after saving: transactional turned true, commercial
        // still false as set above.
        assertEquals(true to false, profile["transactionalOptin"] to profile["commercialOptin"])
    }
}
