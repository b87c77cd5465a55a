package com.obdalio.base.utils

import java.util.Calendar

/**
 * Helper class which holds helper functions extending the usage of Calendar class
 */
class CalendarUtilImpl : CalendarUtil {
    /**
     * Epoch milliseconds, which do not depend on the default time zone.
     */
    override fun getCurrentTime(): Long {
        return Calendar.getInstance().timeInMillis
    }
}
