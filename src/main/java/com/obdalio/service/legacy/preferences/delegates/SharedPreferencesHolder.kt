/*
 * Supplies the SharedPreferences that the property delegates in this package read and write.
 */
package com.obdalio.service.legacy.preferences.delegates

import android.content.SharedPreferences

interface SharedPreferencesHolder {
    val sharedPreferences: SharedPreferences
}
