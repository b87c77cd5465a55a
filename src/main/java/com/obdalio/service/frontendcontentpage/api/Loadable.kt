/*
 * Contract for components that load their content through a replaceable callback.
 */
package com.obdalio.service.frontendcontentpage.api

interface Loadable {
    var loadContent: () -> Unit
}
