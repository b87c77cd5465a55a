package com.obdalio.feature.checkout.aftersales.thankyou

import androidx.lifecycle.SavedStateHandle
import com.auth0.android.result.Credentials
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.order.dto.Order.OrderType
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** J35 after the order: the thank-you screen offers order notifications and saves the customer's choice. */
class ThankYouViewModelTest : BackendTest() {

    /** Logs in as anna@example.com the way the app keeps a login. */
    private fun login() {
        val form = FormBody.Builder().add("grant_type", "password").add("client_id", backend.auth0ClientId)
            .add("username", "anna@example.com").add("password", "Welkom123").add("scope", "openid profile email offline_access").build()
        val json = OkHttpClient().newCall(Request.Builder().url("${backend.baseUrl}/oauth/token").post(form).build()).execute().use { JSONObject(it.body!!.string()) }
        val credentials = Credentials(json.getString("id_token"), json.getString("access_token"), json.getString("token_type"),
            json.optString("refresh_token").ifEmpty { null }, Date(System.currentTimeMillis() + json.getLong("expires_in") * 1000), json.optString("scope"))
        val result = runBlocking { GlobalContext.get().get<AccountRepository>().login(credentials) }
        check(result is CallResult.Success) { "login failed: $result" }
    }

    @Test
    fun `a customer without order notifications turns them on, and her other choice is kept`() {
        login()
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
        assertEquals(true to false, profile["transactionalOptin"] to profile["commercialOptin"])
    }
}
