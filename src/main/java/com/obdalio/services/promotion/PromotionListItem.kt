/*
 * Properties any promotion list entry must expose, all read-only.
 */
package com.obdalio.services.promotion

interface PromotionListItem {

    val id: String

    val stickerBadges: List<String>

    val tags: List<PromotionTag>

    val enablePromoAssistance: Boolean
}
