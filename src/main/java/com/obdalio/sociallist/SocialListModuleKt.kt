/*
 * Declares the Koin qualifiers that tell apart two list adapters and four list data-source
 * strategies, and the socialListModule. That module is filled by applying SocialListModuleInit to
 * it.
 */
package com.obdalio.sociallist

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each qualifier wraps a string name, and a lookup must use the same qualifier object or name to
 * find the matching definition.
 */
val NAME_JUMBO_LIST_ADAPTER = named("JumboListsAdapter")
val NAME_ADD_SOCIAL_LIST_ADAPTER = named("SocialListsAdapter")

val NAME_MY_LIST_DATA_SOURCE_STRATEGY = named("MyListDataSourceStrategy")
val NAME_SMART_LIST_DATA_SOURCE_STRATEGY = named("SmartListDataSourceStrategy")
val NAME_FOLLOW_LIST_DATA_SOURCE_STRATEGY = named("FollowListDataSourceStrategy")
val NAME_POPULAR_LIST_DATA_SOURCE_STRATEGY = named("PopularListDataSourceStrategy")

val socialListModule = module {
    socialListModuleBlock()
}

/**
 * Every definition of this feature, registered once: see [SocialListModuleInit].
 */
private fun Module.socialListModuleBlock() = SocialListModuleInit(this)
