package com.eldevex.framework.icehttpconnection

import java.io.IOException
import java.io.InputStream

/**
 * An input serializer deserializes an input stream to a strongly typed object.
 * {@see IceRequestBuilder}
 */
interface InputSerializer<T> {
    /**
     * Gets an already gunzipped stream when needed. doRequest closes it afterwards.
     */
    @Throws(IOException::class)
    fun readFrom(inputStream: InputStream): T
}
