package com.eldevex.framework.icehttpconnection

import java.io.IOException
import java.net.HttpURLConnection

/**
 * Interface defining the process that will be called when a request has been executed and
 * returns a status code, to check if the returned status code is a correct one
 * (indicated by a return value of true) or not.
 */
interface HttpStatusCodeHandler {
    /**
     * Called before the body is read. false makes doRequest throw a server error instead of
     * parsing.
     */
    @Throws(IOException::class)
    fun processConnectionResult(urlConnection: HttpURLConnection): Boolean
}
