package com.eldevex.jumboclient.application.classwiring

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.threading.ThreadingManager.CafTaskResultHandler
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.services.account.user.Address
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * The older HTTP stack (JumboClassWiring's connection service, HttpConnectionFactory) reaches the backend the app is
 * pointed at, as the current network layer does: a KvK lookup of the older business registration through AccountDao.
 */
class OlderHttpStackTest : BackendTest() {

    @Test
    fun `a KvK lookup through the older DAO is answered by the backend the app is pointed at`() {
        val answer = AtomicReference<Any>()
        GlobalContext.get().get<AccountDao>().lookupKvkNumber("17012345", object : CafTaskResultHandler<Address> {
            override fun onTaskSuccess(result: Address) = answer.set(result)
            override fun onTaskFailed(error: CafException) = answer.set(error)
        })

        assertTrue(Screen.waitUntil { answer.get() != null })
        val address = answer.get() as? Address ?: throw AssertionError("lookup failed", answer.get() as Throwable)
        assertEquals("Bakkerij Spoorlaan B.V.", address.company)
        assertEquals("Tilburg", address.city)
    }
}
