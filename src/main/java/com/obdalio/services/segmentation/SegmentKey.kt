/*
 * Each segment key carries a fixed lowercase string identifier.
 */
package com.obdalio.services.segmentation

enum class SegmentKey(val key: String) {
    CUSTOMER_TYPE("customertype"),
    SHARE_OF_WALLET("share_of_wallet"),
    ORDER_FREQUENCY("orderfrequency"),
    WEBAPP_TESTER("webapp_tester")
}
