/*
 * Narrows ValueChangeListener to Boolean values for boolean change requests.
 */
package com.obdalio.settings.data.listener

interface BooleanChangeListener : ValueChangeListener<Boolean>
