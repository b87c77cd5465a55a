/*
 * Narrows ValueChangeListener to Boolean values and adds no members of its own.
 */
package com.obdalio.more.settings.data.listener

interface BooleanChangeListener: ValueChangeListener<Boolean> {
}
