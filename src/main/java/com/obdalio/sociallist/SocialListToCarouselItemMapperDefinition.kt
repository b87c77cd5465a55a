/*
 * Koin definition that returns a new SocialListToCarouselItemMapper on each call; it resolves
 * nothing from the scope and ignores caller parameters.
 */
package com.obdalio.sociallist

import com.obdalio.services.lists.mapper.SocialListToCarouselItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SocialListToCarouselItemMapperDefinition : Function2<Scope, ParametersHolder, SocialListToCarouselItemMapper> {
    override fun invoke(scope: Scope, paramsHolder: ParametersHolder) = SocialListToCarouselItemMapper()
}
