/*
 * Wraps the Usabilla SDK's global object so that it is set up once with the app id and the debug
 * flag. Its custom variables then carry the current customer and session ids. Callers can refresh
 * the variables directly. They can also go through withUsabilla, which initializes on first use
 * and then runs the block against the SDK.
 */
package com.obdalio.usabilla

import android.content.Context
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.network.storage.NetworkSharedPreferences
import com.usabilla.sdk.ubform.Usabilla

class UsabillaService(
    private val context: Context,
    private val appId: String,
    private val appVersionInfoProvider: AppVersionInfoProvider,
    private val networkSharedPreferences: NetworkSharedPreferences,
    private val accountRepository: AccountRepository
) {

    /**
     * Rebuilds the variable map from the current account and session values and hands it to the
     * SDK. The view model calls this before each form load.
     */
    fun updateVariables() {
        Usabilla.setCustomVariables(generateCustomVariables())
    }

    /**
     * Flips to true after the first initialization and never goes back.
     */
    private var initialized = false

    fun initializeIfNeeded() {
        if (!initialized) {
            Usabilla.initialize(context, appId)
            Usabilla.setDebugEnabled(appVersionInfoProvider.isDebugEnabled())
            initialized = true
        }
        // The variables are set on every call, not only the first, so a later login or a new
        // session id is picked up.
        Usabilla.setCustomVariables(generateCustomVariables())
    }

    /**
     * The receiver lambda lets callers write SDK calls as if inside Usabilla, for example
     * withUsabilla { setDebugEnabled(true) }.
     */
    fun withUsabilla(block: (Usabilla.() -> Unit)) {
        initializeIfNeeded()
        block(Usabilla)
    }

    /**
     * A missing customer id becomes an empty string, so the map holds only non-null values. The
     * session id is read fresh on each call.
     */
    private fun generateCustomVariables(): Map<String, String> {
        return mapOf(
            VARIABLE_CUSTOMER_ID to accountRepository.customerId.orEmpty(),
            VARIABLE_SESSION_ID to networkSharedPreferences.userSessionId,
        )
    }
}

private const val VARIABLE_CUSTOMER_ID = "customerId"
private const val VARIABLE_SESSION_ID = "sessionId"
