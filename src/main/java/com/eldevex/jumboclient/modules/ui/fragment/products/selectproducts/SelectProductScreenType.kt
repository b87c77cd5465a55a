/*
 * Supplies the fixed screen type value reported for the product selection screen.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts

import com.obdalio.base.firebase.ScreenType

class SelectProductScreenType: ScreenType {
    override val value: String = "my jumbo"
}
