/*
 * Places an earlier order through the backend's HTTP API, as a previous session of the app would,
 * then starts the view model and checks that it lists that order's products. The token from
 * login() authenticates the raw calls, and the same credentials go into the app through
 * AccountRepository.login, so the view model and the raw calls act as one user. The calls must run
 * in order: login, then the basket, slot, timeslot and purchase calls, then start.
 */
package com.obdalio.feature.checkout.remindme

import com.auth0.android.result.Credentials
import com.obdalio.network.core.CallResult
import com.obdalio.product.ProductViewModel
import com.obdalio.services.account.AccountRepository
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import java.util.Date
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** "remind me": before checkout the app lists the products the customer often buys and has not put in the basket. */
class RemindMeViewModelTest : BackendTest() {

    private val http = OkHttpClient()

    /**
     * Sends one call with the bearer token and returns the parsed JSON body; a non-2xx answer
     * fails the test with the method, path, code and body.
     */
    private fun call(method: String, path: String, token: String, body: String? = null): JSONObject {
        val request = Request.Builder().url(backend.uxApiBaseUrl + path).header("Authorization", "Bearer $token")
            .method(method, body?.toRequestBody("application/json".toMediaType()) ?: if (method == "GET") null else "{}".toRequestBody()).build()
        return http.newCall(request).execute().use { response ->
            val text = response.body!!.string()
            check(response.isSuccessful) { "$method $path: ${response.code} $text" }
            JSONObject(text)
        }
    }

    /** Logs in as anna@example.com the way the app keeps a login; returns her access token. */
    private fun login(): String {
        // Password grant against the backend's token endpoint; offline_access asks for a refresh
        // token.
        val form = FormBody.Builder().add("grant_type", "password").add("client_id", backend.auth0ClientId)
            .add("username", "anna@example.com").add("password", "Welkom123").add("scope", "openid profile email offline_access").build()
        val json = http.newCall(Request.Builder().url("${backend.baseUrl}/oauth/token").post(form).build()).execute().use { JSONObject(it.body!!.string()) }
        // An absent refresh token becomes null. expires_in is in seconds, so 3600 gives a Date of
        // now plus 3,600,000 ms.
        val credentials = Credentials(json.getString("id_token"), json.getString("access_token"), json.getString("token_type"),
            json.optString("refresh_token").ifEmpty { null }, Date(System.currentTimeMillis() + json.getLong("expires_in") * 1000), json.optString("scope"))
        val result = runBlocking { GlobalContext.get().get<AccountRepository>().login(credentials) }
        check(result is CallResult.Success) { "login failed: $result" }
        return json.getString("access_token")
    }

    /** An earlier order of hers (placed on the server, as a previous session of the app did): bananen and melk. */
    private fun earlierOrder(token: String) {
        // Two of P101 and one of P201: the skus the final assertion expects.
        call("PUT", "basket", token, """{"items":[{"sku":"P101","quantity":2,"unit":"pieces"},{"sku":"P201","quantity":1,"unit":"pieces"}],"vagueTerms":[]}""")
        // The id of the first period of the first day among store 3001's collection periods.
        val slot = call("GET", "stores/delivery-periods?storeId=3001&fulfilment=collection", token)
            .getJSONObject("deliveryPeriods").getJSONArray("data").getJSONObject(0).getJSONArray("deliveryPeriods").getJSONObject(0).getString("id")
        call("POST", "basket/timeslot", token, """{"id":"$slot"}""")
        call("POST", "users/me/orders/purchase", token, "{}")
    }

    @Test
    fun `the products of earlier orders that are not in the basket are listed to add`() {
        earlierOrder(login())
        val model = GlobalContext.get().get<RemindMeViewModel>()
        model.start()

        // The list may first hold other items, so the wait is for at least one product row, not
        // for any content.
        assertTrue(Screen.waitUntil { model.getListItems().value.any { it is ProductViewModel } })
        val products = model.getListItems().value.filterIsInstance<ProductViewModel>().map { it.product.id }
        assertEquals(setOf("P101", "P201"), products.toSet())
    }
}
