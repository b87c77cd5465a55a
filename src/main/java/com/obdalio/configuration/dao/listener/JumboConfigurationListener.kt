/*
 * Callback with one method that receives a Boolean flag on each configuration-change notification.
 */
package com.obdalio.configuration.dao.listener

interface JumboConfigurationListener {
    fun onJumboConfigurationChanged(isRetrievedFromWeb: Boolean)
}
