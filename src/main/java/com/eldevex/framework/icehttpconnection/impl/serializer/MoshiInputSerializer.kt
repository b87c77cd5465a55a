package com.eldevex.framework.icehttpconnection.impl.serializer

import com.eldevex.framework.icehttpconnection.InputSerializer
import com.squareup.moshi.JsonDataException
import java.io.IOException
import java.io.InputStream

/**
 * Input serializer that reads JSON from the Request input stream
 */
class MoshiInputSerializer<T>(val clazz: Class<T>) : InputSerializer<T> {

    /**
     * JsonDataException is declared for Java callers. doRequest turns it into a CafException.
     */
    @Throws(JsonDataException::class, IOException::class)
    override fun readFrom(inputStream: InputStream): T {
        return readJson(inputStream, clazz)
    }

}
