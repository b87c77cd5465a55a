/*
 * Decodes JSON from a stream into a given class with Moshi, extended to resolve AbstractSLI
 * subtypes by their "type" field.
 */
@file:JvmName("MoshiInputSerializerKt")

package com.eldevex.framework.icehttpconnection.impl.serializer

import com.obdalio.base.utils.KoinHelper
import com.obdalio.network.client.getMoshi
import okio.buffer
import okio.source
import java.io.IOException
import java.io.InputStream

/**
 * Read JSON from an InputStream.
 * @param inputStream The input stream to read from.
 */

@Throws(IOException::class)
inline fun <reified T> readJson(inputStream: InputStream): T =
    readJson(inputStream, T::class.java)

@Throws(IOException::class)
fun <T> readJson(inputStream: InputStream, clazz: Class<T>): T {
    // A JSON null value passes through the unchecked cast as null.
    return KoinHelper.getMoshi {
        add(newAbstractSLIAdapter())
    }.adapter(clazz).fromJson(inputStream.source().buffer()) as T
}
