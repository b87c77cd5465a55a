/*
 * Provides a fixed list of seven carousel items for previews of list carousels. Four are
 * JUMBO_LIST entries that set a thumbnailImage, an author and an authorImage, and pass an empty
 * ShowcaseThumbnailViewModel. The other three are SOCIAL_LIST entries that leave thumbnailImage
 * and authorImage at their defaults and instead pass product image URLs to
 * ShowcaseThumbnailViewModel: four, two and one of them. Follower counts in the subtitles run from
 * 6 to 23.
 */
package com.obdalio.uicompose.lists

import com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel
import com.obdalio.uicomponent.views.listcarousel.ItemType
import com.obdalio.uicomponent.views.listcarousel.ListItemFollowersSubtitleModel
import com.obdalio.uicomponent.views.showcasethumbnail.ShowcaseThumbnailViewModel

/**
 * Entries are not unique: every id is empty, "beta test" appears three times, and "Makkelijk meer
 * groente eten" appears twice with the same arguments. The four-image showcase also lists
 * product-3.png twice, so this data does not tell items apart by id.
 */
internal val list = listOf(
  CarouselItemViewModel(
    id = "",
    subtitle = ListItemFollowersSubtitleModel(19),
    showCaseThumbnailViewModel = ShowcaseThumbnailViewModel(),
    thumbnailImage = "https://product-lists.example/thumbnails/list-1.jpg",
    title = "BBQ Marieke1",
    author = "Marieke",
    authorImage = "https://profiles.example/images/profile-1.png",
    type = ItemType.JUMBO_LIST
  ),
  CarouselItemViewModel(
    id = "",
    subtitle = ListItemFollowersSubtitleModel(9),
    showCaseThumbnailViewModel = ShowcaseThumbnailViewModel(),
    thumbnailImage = "https://product-lists.example/thumbnails/list-2.jpg",
    title = "Makkelijk meer groente eten",
    author = "Grocer",
    authorImage = "https://profiles.example/images/profile-2.png",
    type = ItemType.JUMBO_LIST
  ),
  CarouselItemViewModel(
    id = "",
    subtitle = ListItemFollowersSubtitleModel(6),
    showCaseThumbnailViewModel = ShowcaseThumbnailViewModel(
      arrayListOf(
        "https://product-images.example/product_images/product-1.png",
        "https://product-images.example/product_images/product-2.png",
        "https://product-images.example/product_images/product-3.png",
        "https://product-images.example/product_images/product-3.png"
      )
    ),
    title = "beta test",
    author = "Tes",
    type = ItemType.SOCIAL_LIST,
  ),
  CarouselItemViewModel(
    id = "",
    subtitle = ListItemFollowersSubtitleModel(23),
    showCaseThumbnailViewModel = ShowcaseThumbnailViewModel(),
    thumbnailImage = "https://product-lists.example/thumbnails/list-1.jpg",
    title = "BBQ rwerewr",
    author = "Marieke",
    authorImage = "https://profiles.example/images/profile-1.png",
    type = ItemType.JUMBO_LIST
  ),
  CarouselItemViewModel(
    id = "",
    subtitle = ListItemFollowersSubtitleModel(9),
    showCaseThumbnailViewModel = ShowcaseThumbnailViewModel(),
    thumbnailImage = "https://product-lists.example/thumbnails/list-2.jpg",
    title = "Makkelijk meer groente eten",
    author = "Grocer",
    authorImage = "https://profiles.example/images/profile-2.png",
    type = ItemType.JUMBO_LIST
  ),
  CarouselItemViewModel(
    id = "",
    subtitle = ListItemFollowersSubtitleModel(6),
    showCaseThumbnailViewModel = ShowcaseThumbnailViewModel(
      arrayListOf(
        "https://product-images.example/product_images/product-1.png",
        "https://product-images.example/product_images/product-2.png",
      )
    ),
    title = "beta test",
    author = "Tes",
    type = ItemType.SOCIAL_LIST,
  ),
  CarouselItemViewModel(
    id = "",
    subtitle = ListItemFollowersSubtitleModel(6),
    showCaseThumbnailViewModel = ShowcaseThumbnailViewModel(
      arrayListOf(
        "https://product-images.example/product_images/product-1.png"
      )
    ),
    title = "beta test",
    author = "Tes",
    type = ItemType.SOCIAL_LIST,
  )
)
