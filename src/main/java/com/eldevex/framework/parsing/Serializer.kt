/*
 * Converts values of type T to and from byte streams; either direction may throw IOException.
 */
package com.eldevex.framework.parsing

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

interface Serializer<T> {
    @Throws(IOException::class)
    fun readFrom(inputStream: InputStream): T

    @Throws(IOException::class)
    fun writeTo(outputStream: OutputStream, value: T)
}
