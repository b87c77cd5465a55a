/*
 * Declares error and update visibility flags, their resets, and error-event registration against a
 * Context.
 */
package com.obdalio.services.session

import android.content.Context

interface SessionHandler {

    var isErrorVisible: Boolean

    var isUpdateVisible: Boolean

    fun registerErrorFactoryEvents(context: Context)

    fun resetError()

    fun resetUpdate()
}
