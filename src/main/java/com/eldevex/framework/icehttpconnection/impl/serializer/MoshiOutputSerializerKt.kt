@file:JvmName("MoshiOutputSerializerKt")

package com.eldevex.framework.icehttpconnection.impl.serializer

import com.obdalio.base.utils.KoinHelper
import com.obdalio.network.client.getMoshi
import okio.buffer
import okio.sink
import java.io.IOException
import java.io.OutputStream

/**
 * Write JSON to an OutputStream.
 * @param outputStream The output stream to write to.
 * @param data The data to write to the stream.
 */
@Throws(IOException::class)
inline fun <reified T> writeJson(outputStream: OutputStream, data: T) =
    writeJson(outputStream, data, T::class.java)

@Throws(IOException::class)
fun <T> writeJson(
    outputStream: OutputStream,
    data: T,
    clazz: Class<T>
) {
    val jsonAdapter =
        KoinHelper.getMoshi { add(newAbstractSLIAdapter()) }.adapter(clazz)
    val sink = outputStream.sink().buffer()

    jsonAdapter.toJson(sink, data)
    // Flushes okio's buffer into outputStream without closing it. Skipping this would lose the
    // body.
    sink.emit()
}

fun <T> writeJson(data: T, clazz: Class<T>): String {
    // Uses plain Moshi without the AbstractSLI adapter, so subtypes are not resolved by "type".
    return KoinHelper.getMoshi().adapter(clazz).toJson(data)
}
