/*
 * Supplies the fixed screen name value reported for the product selection screen.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts

import com.obdalio.base.firebase.ScreenName

class SelectProductScreenName: ScreenName {
    override val value: String = "smulweb recept"
}
