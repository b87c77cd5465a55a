/*
 * An IllegalArgumentException that keeps the rejected type string and puts it in its message.
 */
package com.obdalio.myjumbo.exception

class UnknownFrontendContentEntityException(val type: String) :
    IllegalArgumentException("Unknown frontend content entity $type")
