/*
 * Supplies the fixed analytics event name value "deeplink_entry".
 */
package com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts

import com.obdalio.base.firebase.BaseEventName

class SmulWebEventName : BaseEventName {
  override val value: String = "deeplink_entry"
}
