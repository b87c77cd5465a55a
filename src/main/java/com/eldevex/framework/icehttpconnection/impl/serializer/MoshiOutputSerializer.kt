package com.eldevex.framework.icehttpconnection.impl.serializer

import com.eldevex.framework.icehttpconnection.OutputSerializer
import java.io.IOException
import java.io.OutputStream

/**
 * Output serializer that writes JSON to the Request output stream.
 */
class MoshiOutputSerializer<T>(private val data: T, private val clazz: Class<T>) : OutputSerializer {

    /**
     * Uses the adapter for clazz, not for data's runtime class.
     */
    @Throws(IOException::class)
    override fun writeTo(outputStream: OutputStream) {
        writeJson(outputStream, data, clazz)
    }

}
