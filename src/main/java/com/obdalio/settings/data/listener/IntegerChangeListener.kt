/*
 * Narrows ValueChangeListener to Int values for integer change requests.
 */
package com.obdalio.settings.data.listener

interface IntegerChangeListener : ValueChangeListener<Int>
