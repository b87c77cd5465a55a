/*
 * Calls OrderAlarmScheduler.onAlarmChanged once at app startup, ordered by dependencies() to run
 * after KoinInitializer.
 */
package com.obdalio.startup.initializers

import android.content.Context
import androidx.startup.Initializer
import com.obdalio.notification.orderalarm.OrderAlarmScheduler

internal class AlarmInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        OrderAlarmScheduler.onAlarmChanged()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(KoinInitializer::class.java)
}
