/*
 * Stores when chat was last invoked and reports whether the chat button should still show. The
 * button shows only within 30 minutes of the stored epoch-millisecond time.
 */
package com.obdalio.services.service

import com.obdalio.configuration.preferences.JumboSharedPreferences
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId

private const val SERVICE_CHAT_TIMEOUT_MINUTES = 30L

class ServiceChatHelper(
    private val jumboSharedPreferences: JumboSharedPreferences,
) {

    val showChatButton: Boolean
        get() {
            val lastTimeChatWasInvoked = jumboSharedPreferences.lastTimeChatWasInvoked
            // A negative stored time hides the button outright.
            if (lastTimeChatWasInvoked < 0) {
                return false
            }

            val lastInvocation = OffsetDateTime.ofInstant(
                Instant.ofEpochMilli(lastTimeChatWasInvoked),
                ZoneId.systemDefault(),
            )

            // For example, after an invocation at 10:00 the button shows until just before 10:30,
            // and at exactly 10:30 isBefore returns false.
            val nowIsBeforeLastInvokePlusTimeout = OffsetDateTime
                .now()
                .isBefore(lastInvocation.plusMinutes(SERVICE_CHAT_TIMEOUT_MINUTES))

            return nowIsBeforeLastInvokePlusTimeout
        }

    fun setChatInvoked() {
        jumboSharedPreferences.lastTimeChatWasInvoked = OffsetDateTime.now().toInstant().toEpochMilli()
    }
}
