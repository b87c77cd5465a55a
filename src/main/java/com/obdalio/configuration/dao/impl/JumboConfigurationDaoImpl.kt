/*
 * Loads the app's remote configuration, keeps the latest copy in memory and reports whether
 * loading worked. initializeJumboConfiguration starts a coroutine that asks the repository for the
 * configuration. On success it replaces the held value, tells weakly held listeners on the main
 * thread with true and emits true on a replaying flow. It then uses the campaign's expiry to
 * either request remarketing or clear the campaign's stored preferences. On failure the default
 * stays and both channels get false.
 */
package com.obdalio.configuration.dao.impl

import android.content.Context
import com.obdalio.configuration.ConfigurationRepository
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.configuration.dao.listener.JumboConfigurationListener
import com.obdalio.configuration.data.JumboClientConfiguration
import com.obdalio.configuration.data.JumboConfiguration
import com.obdalio.configuration.preferences.DoubleClickCampaignPreferencesDao
import com.obdalio.network.core.CallResult
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

private const val JUMBOCONFIGURATION_PREFS = "JUMBOCONFIGURATION_PREFS"
private const val FIRST_TIME_LOCATION_INFO_PKPASS = "FIRST_TIME_LOCATION_INFO_PKPASS"

class JumboConfigurationDaoImpl(
    private val configurationRepository: ConfigurationRepository,
    private val doubleClickCampaignPreferencesDao: DoubleClickCampaignPreferencesDao,
    applicationContext: Context,
    context: CoroutineContext = EmptyCoroutineContext
) : JumboConfigurationDao,
    CoroutineScope {
    /**
     * Listeners are held weakly, so a registered screen can still be collected without removing
     * itself. Cleared references are skipped when notifying, not pruned.
     */
    private val configDaoListeners = mutableListOf<WeakReference<JumboConfigurationListener>>()

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope, so later fetches
     * and notifications can still launch.
     */
    override val coroutineContext: CoroutineContext = context + SupervisorJob()

    private val versionPreferences =
        applicationContext.getSharedPreferences(JUMBOCONFIGURATION_PREFS, Context.MODE_PRIVATE)

    /**
     * Readers get this default, built from JumboConfiguration(false), until a fetch succeeds.
     */
    override var configuration: JumboClientConfiguration =
        JumboClientConfiguration(JumboConfiguration(false))

    /**
     * replay = 1 lets a collector that subscribes after the fetch still receive the last outcome.
     */
    private val _configurationRetrieved: MutableSharedFlow<Boolean?> =
        MutableSharedFlow(replay = 1)

    override val configurationRetrieved: SharedFlow<Boolean?> =
        _configurationRetrieved

    override val firstTimeLocationInfoPkpass: Boolean
        get() = versionPreferences.getBoolean(FIRST_TIME_LOCATION_INFO_PKPASS, false)

    override fun initializeJumboConfiguration() {
        launch {
            fetchJumboConfiguration()
        }
    }

    override fun notifyConfigurationChange() {
        notifyListeners(false)
    }

    private fun notifyListeners(isRetrievedFromWeb: Boolean) {
        // The listeners are screens and view models: they hear of a change on the main thread.
        launch(Dispatchers.Main.immediate) {
            // toList() copies the list, so a listener that adds or removes itself during its
            // callback does not change the list being iterated.
            configDaoListeners.toList().forEach { weakListener ->
                weakListener.get()
                    ?.onJumboConfigurationChanged(isRetrievedFromWeb)
            }
        }
    }

    private suspend fun fetchJumboConfiguration() {
        val result = configurationRepository.fetchConfiguration()
        val configuration = (result as? CallResult.Success)?.value
        if (configuration != null) {
            this.configuration = JumboClientConfiguration(configuration)
            notifyListeners(true)
            notifyRetrieved(true)
            // Whole days since the stored campaign time. With no stored time it counts days since
            // the epoch. For example, a gap of 172,800,000 ms gives 2.
            val dateTime =
                getTimeFromMillisecToDays(Date().time - (doubleClickCampaignPreferencesDao.getDateTime()?.time ?: 0L))
            // Remarketing is requested only if it has not been called yet, the campaign is enabled
            // and expires exceeds the elapsed days. Once expires is below them, the preferences
            // are cleared. An equal value does neither.
            configuration.doubleClickCampaign?.let { doubleClickCampaign ->
                if (!doubleClickCampaignPreferencesDao.isCalledDoubleClick
                    && doubleClickCampaign.expires > dateTime
                    && doubleClickCampaign.isEnabled
                ) {
                    doubleClickCampaignPreferencesDao.requestForRemarketing()
                } else if (doubleClickCampaign.expires < dateTime) {
                    doubleClickCampaignPreferencesDao.clearDoubleClickCampaignPreferences()
                }
            }
        } else {
            notifyListeners(false)
            notifyRetrieved(false)
        }
    }

    private fun notifyRetrieved(retrieved: Boolean?) {
        launch {
            _configurationRetrieved.emit(retrieved)
        }
    }

    private fun getTimeFromMillisecToDays(timeInMilisec: Long): Long {
        // Integer division truncates, so 129,600,000 ms (1.5 days) gives 1.
        return (timeInMilisec / 1000 / 60 / 60) / 24
    }

    override fun setFirstTimeLocationInfoPkpass() {
        with(versionPreferences.edit()) {
            putBoolean(FIRST_TIME_LOCATION_INFO_PKPASS, true)
            apply()
        }
    }

    override fun addListener(listener: JumboConfigurationListener) {
        configDaoListeners.add(WeakReference(listener))
    }

    override fun removeListener(listener: JumboConfigurationListener) {
        // Matches live referents by equality. Already cleared references stay in the list.
        configDaoListeners.removeAll { weakListener -> weakListener.get() == listener }
    }
}
