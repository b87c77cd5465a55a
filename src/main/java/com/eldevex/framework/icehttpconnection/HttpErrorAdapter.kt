/*
 * Maps failed responses and I/O exceptions to the caller's error type E.
 */
package com.eldevex.framework.icehttpconnection

import java.io.IOException
import java.net.HttpURLConnection

interface HttpErrorAdapter<E : Throwable> {
    @Throws(IOException::class)
    fun mapServerError(connection: HttpURLConnection): E
    fun mapClientError(exception: IOException): E
}
