/*
 * Declares one method that takes an Intent to start an activity and returns a Boolean.
 */
package com.obdalio.settings.ui

import android.content.Intent

interface ActivityStarter {
    fun startActivity(intent: Intent): Boolean
}
