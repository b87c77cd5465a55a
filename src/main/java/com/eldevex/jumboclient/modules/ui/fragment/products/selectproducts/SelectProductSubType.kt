/*
 * Supplies the fixed screen subtype value reported for the product selection screen.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts

import com.obdalio.base.firebase.ScreenSubType

class SelectProductSubType: ScreenSubType {
    override val value: String = "add to basket"
}
