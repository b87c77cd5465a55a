/*
 * Implements BotManager by handing SDK startup and sensor-data retrieval to CYFMonitor, while the
 * choice of which requests carry the sensor-data header is left to the injected BotFilter.
 */
package com.obdalio.botmanager

import android.app.Application
import com.akamai.botman.CYFMonitor

class AkamaiBotManager(private val botFilter: BotFilter) : BotManager {
    override fun initialize(application: Application) {
        CYFMonitor.initialize(application)
    }

    override fun shouldAddSensorDataHeaderForEndpoint(method: String, path: String): Boolean {
       return  botFilter.acceptRequest(method, path)
    }

    override fun getSensorData(): String = CYFMonitor.getSensorData()
    fun isDownloadAvailable(): Boolean {
        return false
    }
}
