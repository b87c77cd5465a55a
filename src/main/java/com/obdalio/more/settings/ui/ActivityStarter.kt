/*
 * Launches an activity from an Intent and returns a Boolean result.
 */
package com.obdalio.more.settings.ui

import android.content.Intent

interface ActivityStarter {
    fun startActivity(intent: Intent): Boolean
}
