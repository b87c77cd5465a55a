/*
 * Turns a distance in kilometres into a label. Below one kilometre it shows whole metres, below
 * ten it shows one fraction digit, and from ten upward it shows a rounded whole number. Zero or
 * negative input gives an empty string.
 */
package com.eldevex.jumboclient.modules.utils.storefinder

import android.content.Context

import com.obdalio.base.utils.FormatUtil
import com.obdalio.base.utils.ResUtil
import com.obdalio.libraries.l10n.R

import java.text.DecimalFormat
import java.text.NumberFormat

object DistanceFormatter {
    private val DUTCH_NUMBER_FORMAT: NumberFormat = DecimalFormat.getInstance(FormatUtil.getDutchLocale())

    fun format(distance: Double, context: Context): String {
        // Set on every call before any formatting, because this one formatter object is shared by
        // all branches.
        DUTCH_NUMBER_FORMAT.maximumFractionDigits = 1
        if (distance <= 0) return ""
        if ((distance < 1)) {
            val meters = distance * 1000
            // A value that would round to 1000 m, such as 0.9996 km, is shown as 1 km instead.
            if (meters > 999.0) return ResUtil.getString(context, R.string.stores_label_distanceKilometers_format, "1")
            return ResUtil.getString(context,R.string.stores_label_distanceMeters_format, Math.round(meters))
        }
        if ((distance < 10)) {
            val rounded = DUTCH_NUMBER_FORMAT.format(distance).toString()
            // For example, 9.995 km gives 9995 > 9990 and is labelled 10 km, while 2.34 km is
            // formatted as 2.3 in the formatter's locale.
            if (distance * 1000 > 9990.0) return ResUtil.getString(context, R.string.stores_label_distanceKilometers_format, "10")
            return ResUtil.getString(context, R.string.stores_label_distanceKilometers_format, rounded)
        }

        // For example, 12.6 km rounds to 13.
        val rounded = DUTCH_NUMBER_FORMAT.format(Math.round(distance)).toString()
        return ResUtil.getString(context,R.string.stores_label_distanceKilometers_format, rounded)
    }
}
