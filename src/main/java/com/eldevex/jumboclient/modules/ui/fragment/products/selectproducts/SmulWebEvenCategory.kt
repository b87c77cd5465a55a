/*
 * Supplies the fixed analytics event category value "deeplink entry".
 */
package com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts

import com.obdalio.base.firebase.BaseEventCategory

class SmulWebEvenCategory : BaseEventCategory {
  override val value: String = "deeplink entry"
}
