package com.obdalio.base.core

import android.os.Bundle

/**
 * A viewmodel for items in lists which supports
 * precise view updates with payloads.
 *
 */
interface ListItemPayloadViewModel: ListItemViewModel {

    /**
     * Calculates and returns the bundle with the different changes between
     * this and the obsolete model.
     *
     * @param newItem The new viewmodel.
     *
     * @return The difference as a bundle.
     */
    fun getChangePayload(newItem: ListItemViewModel): Bundle?
}
