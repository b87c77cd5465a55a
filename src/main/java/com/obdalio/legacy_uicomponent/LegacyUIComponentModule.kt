/*
 * Registers a Koin factory that builds a new ShowcaseThumbnailViewModel from three caller-supplied
 * parameters on each request.
 */
package com.obdalio.legacy_uicomponent

import com.obdalio.uicomponent.views.showcasethumbnail.ShowcaseThumbnailViewModel
import org.koin.dsl.module

val legacyUIComponentModule = module {
    factory {
        ShowcaseThumbnailViewModel(
            it.component1(),
            it.component2(),
            it.component3()
        )
    }
}
