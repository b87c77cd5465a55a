/*
 * Read-only description of a list: its id, author, title, follower count, verification flag and
 * optional images.
 */
package com.obdalio.uicomponent.lister.cartridges.lists

interface ListMetadata {
    val listID: String
    val thumbnail: String?
    val author: String
    val verified: Boolean
    val title: String
    val followers: Int
    val productImages: List<String>?
}
