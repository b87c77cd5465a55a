/*
 * Declares one read-only string property that each implementer must supply.
 */
package com.obdalio.base.firebase

interface Ptype {
    val value: String
}
