/*
 * Carries the minimum remaining lifetime required of fetched Auth0 credentials.
 */
package com.obdalio.services.network.interceptor

import kotlin.time.Duration

class Auth0ProcessorOptions(val minTtl: Duration) {

}
