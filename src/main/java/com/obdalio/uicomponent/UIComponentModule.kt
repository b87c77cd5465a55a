/*
 * Registers a Koin module that tells the dependency container how to build the UI component view
 * models, mostly as factories that create a new instance on each request. Callers must pass
 * runtime parameters in the declared order and types.
 */
package com.obdalio.uicomponent

import com.obdalio.base.error.ErrorLayoutViewModel
import com.obdalio.base.eventbus.EventBus
import com.obdalio.uicomponent.confirmdialog.ConfirmDialogConfig
import com.obdalio.uicomponent.confirmdialog.ConfirmDialogViewModel
import com.obdalio.uicomponent.views.empty.EmptyStateData
import com.obdalio.uicomponent.views.empty.EmptyStateViewModel
import com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel
import com.obdalio.uicomponent.views.listcarousel.SuggestionCarouselViewModel
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel
import com.obdalio.uicomponent.views.showcasethumbnail.ShowcaseThumbnailViewModel
import com.obdalio.uicomponent.views.stackedsticker.StackedStickerViewModel
import com.obdalio.uicomponent.views.stackedtag.PromotionTag
import com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier for the carousel definition that takes its error layout from the container instead of
 * from parameters.
 */
val SIMPLE_LIST_CAROUSEL_NAME = named("simple")

val uiComponentModule = module {
  viewModel { (data: EmptyStateData) -> EmptyStateViewModel(data) }

  factory { QuantitySelectorViewModel() }

  factory { (icons: List<String>, stickerInfos: List<String>, size: Int) ->
    StackedStickerViewModel(icons, stickerInfos, size)
  }

  factory { (data: List<PromotionTag>) -> StackedTagViewModel(data) }

  // The qualifier decides where the error layout comes from: this one reads it from call
  // parameters, the simple one calls get().
  factory(named("with_parameters")) { (errorLayoutViewModel: ErrorLayoutViewModel) ->
    ListCarouselViewModel(errorLayoutViewModel)
  }

  factory(SIMPLE_LIST_CAROUSEL_NAME) {
    // Resolution fails at runtime unless another module defines an ErrorLayoutViewModel.
    ListCarouselViewModel(get())
  }

  factory { SuggestionCarouselViewModel(get()) }

  viewModel { (data: ConfirmDialogConfig) -> ConfirmDialogViewModel(data) }

  scope(named("confirm_event_bus_scope")) {
    // Components resolving within the same scope instance share one EventBus, and each new scope
    // instance gets its own.
    scoped { EventBus() }
  }

  factory { (thumbnails: List<String>, lastThumbnailText: String, contentDescription: String) ->
    ShowcaseThumbnailViewModel(thumbnails, lastThumbnailText, contentDescription)
  }
}
