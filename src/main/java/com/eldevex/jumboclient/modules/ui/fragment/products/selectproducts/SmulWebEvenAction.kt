/*
 * Supplies the fixed analytics event action value "inbound clicks".
 */
package com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts

import com.obdalio.base.firebase.BaseEventAction

class SmulWebEvenAction : BaseEventAction {
  override val value: String = "inbound clicks"
}
