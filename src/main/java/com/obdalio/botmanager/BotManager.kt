/*
 * Contract for bot detection: setup, choosing which requests carry sensor data, and fetching that
 * data.
 */
package com.obdalio.botmanager

import android.app.Application

interface BotManager {

    fun initialize(application: Application)

    fun shouldAddSensorDataHeaderForEndpoint(method: String, path: String) : Boolean

    fun getSensorData(): String
}
