package com.eldevex.framework.icehttpconnection

import java.io.IOException
import java.net.HttpURLConnection

/**
 * Class defining the default implementation of the HttpStatusCodeHandler Interface. It
 * is called when an request has been executed and returns a status code, to check if the
 * returned status code is a correct one (200 range in this case) or not.
 */
class HttpStatusCodeDefaultHandler : HttpStatusCodeHandler {

    /**
     * Reading responseCode sends the request if it is still pending. Only 2xx passes: 204 is true,
     * while 304 and 404 are false.
     */
    @Throws(IOException::class)
    override fun processConnectionResult(urlConnection: HttpURLConnection): Boolean =
        urlConnection.responseCode in 200..299

}
