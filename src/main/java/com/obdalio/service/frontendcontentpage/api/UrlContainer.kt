/*
 * Lets a type expose a url that may be null and may be replaced.
 */
package com.obdalio.service.frontendcontentpage.api

interface UrlContainer {
    var url: String?
}
