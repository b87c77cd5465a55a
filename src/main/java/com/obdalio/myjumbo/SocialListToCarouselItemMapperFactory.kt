/*
 * Koin factory that builds a new SocialListToCarouselItemMapper, which takes no dependencies, each
 * time it runs, ignoring injection parameters.
 */
package com.obdalio.myjumbo

import com.obdalio.services.lists.mapper.SocialListToCarouselItemMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val SocialListToCarouselItemMapperFactory: Scope.(ParametersHolder) -> SocialListToCarouselItemMapper =
    { _: ParametersHolder -> SocialListToCarouselItemMapper() }
