package com.obdalio.services.lists.data

/**
 * title and type have no defaults, so JSON lacking either fails to parse. Every other field takes
 * the default below when its key is absent.
 */
data class SocialList(
    val id: String? = null,
    val title: String,
    val type: ListType,
    val smartListType: String? = null,
    val description: String? = null,
    val author: SocialListAuthor? = null,
    val containsProduct: Boolean = false,
    val hasReachedProductLimit: Boolean = false,
    val productImages: List<List<SocialListTileImage>> = emptyList(),
    val thumbnail: String? = null,
    val image: String? = null,
    val totalProducts: Int = 0,
    val thumbnailTitle: String = "",
    val thumbnailSubtitle: String = "",
    val isPublic: Boolean? = null,
    val listItems: List<SocialListProduct> = emptyList(),
    val userID: String = "",
    val labels: List<String> = emptyList(),
    val followerCount: Int = 0,
    val webUrl: String? = null,
)

private const val JUMBO_LIST_AUTHOR = "jumbo"
const val WEEKLY_MIX = "weeklymix"
const val MOST_BOUGHT = "mostbought"
const val EARLIER_BOUGHT = "earlierbought"
const val LAST_BOUGHT = "lastbought"
const val STORE_BOUGHT = "offlineearlierbought"
