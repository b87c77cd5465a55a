/*
 * Lets callers navigate to MyJumbo given only an Android Context.
 */
package com.obdalio.shoppingmode.cancellation.amendorder

import android.content.Context

interface AmendOrderCutOffNavigation {

    fun navigateToMyJumbo(context: Context)
}
