package com.obdalio.configuration.dao

import com.obdalio.configuration.dao.listener.JumboConfigurationListener
import com.obdalio.configuration.data.JumboClientConfiguration
import kotlinx.coroutines.flow.SharedFlow

/**
 * Data access object for the global Jumbo app configuration.
 */
interface JumboConfigurationDao {
    /**
     * Whether a full configuration has been retrieved yet.
     */
    val configurationRetrieved: SharedFlow<Boolean?>

    /**
     * Retrieves the current configuration.
     */
    val configuration: JumboClientConfiguration

    /**
     * Whether the location info pkpass is shown for the first time.
     */
    val firstTimeLocationInfoPkpass: Boolean

    /**
     * Initialize the configuration dao.
     */
    fun initializeJumboConfiguration()

    /**
     * Marks the location info pkpass as seen by the user.
     */
    fun setFirstTimeLocationInfoPkpass()

    /**
     * Tells the listeners about the configuration currently held, as not retrieved from the web.
     */
    fun notifyConfigurationChange()

    /**
     * Adds a listener for when a new configuration has emitted.
     *
     * @param listener the listener to add
     */
    fun addListener(listener: JumboConfigurationListener)

    /**
     * Removes a configuration listener.
     *
     * @param listener the listener to remove
     */
    fun removeListener(listener: JumboConfigurationListener)
}
