package com.obdalio.base.utils

/**
 * Interface which holds helper functions extending the usage of Calendar class
 */
interface CalendarUtil {

    /**
     * Method for getting the current time
     * @return Current time in milliseconds
     */
    fun getCurrentTime(): Long
}
