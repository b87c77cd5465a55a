/*
 * Defines one fixed, read-only sample list of seven CarouselItemViewModel entries built from
 * literal values, with no logic, I/O or shared mutable state. The entries cover both ItemType
 * values: JUMBO_LIST entries use a single image URL, and SOCIAL_LIST entries use several product
 * image URLs. The SOCIAL_LIST entries hold four, two and one product image URL, so code reading
 * the list meets several list sizes. Because the arguments are positional, the order of the
 * constructor arguments must match CarouselItemViewModel's parameter order.
 */
package com.obdalio.myjumbo.new_screen.composables

import com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel
import com.obdalio.uicomponent.views.listcarousel.ItemType
import com.obdalio.uicomponent.views.listcarousel.ListItemFollowersSubtitleModel
import com.obdalio.uicomponent.views.showcasethumbnail.ShowcaseThumbnailViewModel

/**
 * As a top-level val it is built once, when the file's facade class is first used. In each
 * JUMBO_LIST entry the boolean is true and a non-null image URL is passed, with an empty URL list
 * and a default ShowcaseThumbnailViewModel. In each SOCIAL_LIST entry the boolean is false and
 * both image arguments are null, and the same URL list is passed twice: once bare and once wrapped
 * in ShowcaseThumbnailViewModel. The four-URL entry repeats its last URL. The second and fifth
 * entries are identical, and the first and fourth differ only in the integer and the title.
 */
public val list: List<CarouselItemViewModel> = listOf<CarouselItemViewModel>(
    CarouselItemViewModel(
        ListItemFollowersSubtitleModel(19),
        true,
        "https://product-lists-static.acc.cloud.example/product-list/thumbnails/fd319cca-2514-479a-9000-4c75a622ea62.jpg",
        listOf<String>(),
        ShowcaseThumbnailViewModel(),
        "BBQ Alex1",
        "Alex",
        "https://public-profiles-static.acc.cloud.example/public-profile/images/c999d88d-1bab-4bef-9135-17f290a2e88e.png",
        ItemType.JUMBO_LIST,
    ),
    CarouselItemViewModel(
        ListItemFollowersSubtitleModel(9),
        true,
        "https://product-lists-static.acc.cloud.example/product-list/thumbnails/025aed52-f772-4d50-bf3f-d89fc1f2766e.jpg",
        listOf<String>(),
        ShowcaseThumbnailViewModel(),
        "Makkelijk meer groente eten",
        "Shop",
        "https://public-profiles-static.acc.cloud.example/public-profile/images/e83a831c-3eef-4226-a6f4-2f345ec194e5.png",
        ItemType.JUMBO_LIST,
    ),
    CarouselItemViewModel(
        ListItemFollowersSubtitleModel(6),
        false,
        null,
        arrayListOf<String>(
            "https://ish-images-static.acc.cloud.example/product_images/39766STK-1_180x180.png",
            "https://ish-images-static.acc.cloud.example/product_images/40026STK-1_180x180.png",
                "https://ish-images-static.acc.cloud.example/product_images/193385ZK-1_180x180.png",
                "https://ish-images-static.acc.cloud.example/product_images/193385ZK-1_180x180.png"
        ),
        ShowcaseThumbnailViewModel(
            arrayListOf<String>(
                "https://ish-images-static.acc.cloud.example/product_images/39766STK-1_180x180.png",
                "https://ish-images-static.acc.cloud.example/product_images/40026STK-1_180x180.png",
                "https://ish-images-static.acc.cloud.example/product_images/193385ZK-1_180x180.png",
                "https://ish-images-static.acc.cloud.example/product_images/193385ZK-1_180x180.png"
            )
        ),
        "beta test",
        "Sam",
        null,
        ItemType.SOCIAL_LIST,
    ),
    CarouselItemViewModel(
        ListItemFollowersSubtitleModel(23),
        true,
        "https://product-lists-static.acc.cloud.example/product-list/thumbnails/fd319cca-2514-479a-9000-4c75a622ea62.jpg",
        listOf<String>(),
        ShowcaseThumbnailViewModel(),
        "BBQ rwerewr",
        "Alex",
        "https://public-profiles-static.acc.cloud.example/public-profile/images/c999d88d-1bab-4bef-9135-17f290a2e88e.png",
        ItemType.JUMBO_LIST,
    ),
    CarouselItemViewModel(
        ListItemFollowersSubtitleModel(9),
        true,
        "https://product-lists-static.acc.cloud.example/product-list/thumbnails/025aed52-f772-4d50-bf3f-d89fc1f2766e.jpg",
        listOf<String>(),
        ShowcaseThumbnailViewModel(),
        "Makkelijk meer groente eten",
        "Shop",
        "https://public-profiles-static.acc.cloud.example/public-profile/images/e83a831c-3eef-4226-a6f4-2f345ec194e5.png",
        ItemType.JUMBO_LIST,
    ),
    CarouselItemViewModel(
        ListItemFollowersSubtitleModel(6),
        false,
        null,
        arrayListOf<String>(
            "https://ish-images-static.acc.cloud.example/product_images/39766STK-1_180x180.png",
            "https://ish-images-static.acc.cloud.example/product_images/40026STK-1_180x180.png"
        ),
        ShowcaseThumbnailViewModel(
            arrayListOf<String>(
                "https://ish-images-static.acc.cloud.example/product_images/39766STK-1_180x180.png",
                "https://ish-images-static.acc.cloud.example/product_images/40026STK-1_180x180.png"
            )
        ),
        "beta test",
        "Sam",
        null,
        ItemType.SOCIAL_LIST,
    ),
    CarouselItemViewModel(
        ListItemFollowersSubtitleModel(6),
        false,
        null,
        arrayListOf<String>(
            "https://ish-images-static.acc.cloud.example/product_images/39766STK-1_180x180.png"
        ),
        ShowcaseThumbnailViewModel(
            arrayListOf<String>(
                "https://ish-images-static.acc.cloud.example/product_images/39766STK-1_180x180.png"
            )
        ),
        "beta test",
        "Sam",
        null,
        ItemType.SOCIAL_LIST,
    )
)
