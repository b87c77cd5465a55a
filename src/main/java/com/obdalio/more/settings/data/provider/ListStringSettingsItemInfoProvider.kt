/*
 * Int-valued item whose value is an index into availableValues; the confirmed listener is optional
 * and can be replaced.
 */
package com.obdalio.more.settings.data.provider

import com.obdalio.more.settings.data.listener.ListStringConfirmedListener

interface ListStringSettingsItemInfoProvider : IntegerSettingsItemInfoProvider {

    val availableValues : List<String>

    var listStringConfirmedListener: ListStringConfirmedListener?

}
