/*
 * Lowercase string identifiers for three contact methods, matched by exact value.
 */
package com.obdalio.base

object MethodsOfContact {
    const val PHONE = "phone"
    const val WHATSAPP = "whatsapp"
    const val CHAT = "chat"
}
