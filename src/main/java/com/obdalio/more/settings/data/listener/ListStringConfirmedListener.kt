/*
 * Receives the selected index and its string when OK is pressed in a list selection dialog.
 */
package com.obdalio.more.settings.data.listener

interface ListStringConfirmedListener {
    fun onValueConfirmed(selectedIndex: Int, value: String)
}
