/*
 * Contract for components that carry an optional link and click action.
 */
package com.obdalio.service.frontendcontentpage.api

interface Clickable {
    var url: String?
    var onClickAction: (() -> Unit)?
}
