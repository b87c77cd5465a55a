/*
 * Serves as the base for amend-order error dialog texts, supplying the title and message and
 * formatting the order start.
 */
package com.obdalio.shoppingmode.cancellation.amendorder

import com.obdalio.base.core.Text
import com.obdalio.base.extensions.toInstant
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.network.model.AmendOrderErrorData

abstract class AmendOrderErrorMessage {

    abstract val message: Text
    abstract val title: Text

    protected fun getOrderStartTime(data: AmendOrderErrorData): String =
        if (data.startDateTime > 0) {
                DateFormatUtil.getDutchFormatter("EEEE d MMMM").format(data.startDateTime.toInstant())
            } else {
                ""
            }
}
