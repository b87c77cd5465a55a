package com.eldevex.framework.icehttpconnection.impl.serializer

import com.eldevex.framework.parsing.Serializer
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Input serializer that reads JSON from the Request input stream and writes JSON to the request
 * output stream.
 */
class MoshiSerializer<T>(val clazz: Class<T>) : Serializer<T> {

    /**
     * Shares readJson/writeJson with the request serializers, so reading and writing use the same
     * AbstractSLI handling.
     */
    @Throws(IOException::class)
    override fun readFrom(inputStream: InputStream): T {
        return readJson(inputStream, clazz)
    }

    @Throws(IOException::class)
    override fun writeTo(outputStream: OutputStream, value: T) {
        writeJson(outputStream, value, clazz)
    }

}
