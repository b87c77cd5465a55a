package com.eldevex.jumboclient.modules.ui.activity.myjumbo

import android.app.Activity
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.threading.ThreadingManager.CafTaskResultHandler
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.account.domain.data.LoginUserInfoResult
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * J65, the older app's invoices screen as the current My Jumbo tab opens it (Navigator.navigateToInvoices): it asks
 * the backend for the signed-in user's invoices through the older HTTP stack and shows what comes back.
 */
class InvoicesActivityTest : BackendTest() {

    /** Signs in as the older screens do: the older stack keeps the session the backend hands back. */
    private fun logIn() {
        val answer = AtomicReference<Any>()
        GlobalContext.get().get<AccountDao>().login("anna@example.com", "Welkom123", object : CafTaskResultHandler<LoginUserInfoResult> {
            override fun onTaskSuccess(result: LoginUserInfoResult) = answer.set(result)
            override fun onTaskFailed(error: CafException) = answer.set(error)
        })
        assertTrue(Screen.waitUntil { answer.get() != null })
        (answer.get() as? Throwable)?.let { throw AssertionError("login failed", it) }
    }

    @Test
    fun `a user without picked-up orders is told there are no invoices yet`() {
        logIn()
        val myJumbo = Robolectric.buildActivity(Activity::class.java).setup().get() // the tab's host
        GlobalContext.get().get<MyJumboNavigation>().navigateToInvoices(myJumbo)
        val invoices = Robolectric.buildActivity(InvoicesActivity::class.java, shadowOf(myJumbo).nextStartedActivity).setup().get()

        assertTrue(Screen.texts(invoices).toString(), Screen.waitUntil { "Je hebt nog geen facturen" in Screen.texts(invoices) })
    }
}
