/*
 * Treats null, any empty field, or country code "N/A" as empty.
 */
@file:JvmName("PhoneNumberKt")

package com.obdalio.services.account.user

fun PhoneNumber?.isEmpty() = this == null || this.countryCode.isEmpty() || this.countryCode == "N/A" || this.number.isEmpty()
