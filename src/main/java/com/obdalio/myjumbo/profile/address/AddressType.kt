/*
 * Enumerates three address kinds; EditAddressFragmentArgs carries one as its type.
 */
package com.obdalio.myjumbo.profile.address

enum class AddressType {
	PROFILE, INVOICE, DELIVERY
}
