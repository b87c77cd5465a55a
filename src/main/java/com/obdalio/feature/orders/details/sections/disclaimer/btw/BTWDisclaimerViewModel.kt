/*
 * A list item for the BTW disclaimer whose text is chosen once, at construction, from the user
 * type. Diffing treats any two instances as the same item with the same contents.
 */
package com.obdalio.feature.orders.details.sections.disclaimer.btw

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.Text
import com.obdalio.feature.orders.R
import com.obdalio.services.account.user.UserProfile

class BTWDisclaimerViewModel(
    userType: UserProfile.UserType,
) : ListItemViewModel {

    override val layoutId = R.layout.item_order_btw_disclaimer

    val description = Text.of(
        when (userType) {
            // B2B and B2BSUB each get their own string. Other types fall to 0, and
            // BTWDisclaimerSection only builds this item for non-B2C users.
            UserProfile.UserType.B2B -> com.obdalio.libraries.l10n.R.string.order_btw_disclaimer_b2b
            UserProfile.UserType.B2BSUB -> com.obdalio.libraries.l10n.R.string.order_btw_disclaimer_b2bsub
            else -> 0
        }
    )

    override fun isSameItemAs(newItem: ListItemViewModel) = newItem is BTWDisclaimerViewModel

    override fun isSameContentsAs(newItem: ListItemViewModel) = true
}
