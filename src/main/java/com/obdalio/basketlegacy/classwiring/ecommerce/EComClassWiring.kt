/*
 * Holds a factory for static access; it must be assigned before it is first read, or lateinit
 * throws.
 */
package com.obdalio.basketlegacy.classwiring.ecommerce

import com.obdalio.basketlegacy.manager.ecommerce.DefaultEComClassFactory

object EComClassWiring {

    @JvmStatic
    lateinit var classFactory: DefaultEComClassFactory
}
