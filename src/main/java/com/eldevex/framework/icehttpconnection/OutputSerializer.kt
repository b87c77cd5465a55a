package com.eldevex.framework.icehttpconnection

import java.io.IOException
import java.io.OutputStream

/**
 * An output serializer serializes an object to a writable output stream.
 * {@see IceRequestBuilder}
 */
interface OutputSerializer {
    /**
     * Must write the whole body before returning, since doRequest reads the response next.
     */
    @Throws(IOException::class)
    fun writeTo(outputStream: OutputStream)
}
