/*
 * Narrows ValueChangeListener to Int values and adds no members of its own.
 */
package com.obdalio.more.settings.data.listener

interface IntegerChangeListener : ValueChangeListener<Int> {
}
