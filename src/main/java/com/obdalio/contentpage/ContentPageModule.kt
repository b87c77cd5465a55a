/*
 * Koin module that maps each content-page DTO type to the view model that renders it, plus the
 * tracking, image-cache and event-bus objects those view models use. Each view-model definition is
 * bound as CPBaseViewModel under a qualifier built from the DTO class, so resolving
 * CPBaseViewModel with named<T>() and a T passed as parameter returns the matching view model.
 * Parameters arrive through Koin's ParametersHolder and are destructured by position inside each
 * lambda. Only ContentPageTrackingHelper is a single; the rest are factories, so each resolution
 * builds a fresh instance, except the event bus, which lives per scope.
 */
package com.obdalio.contentpage

import android.content.Context
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.contentpage.views.ContentPageNavigation
import com.obdalio.contentpage.views.ContentPageTrackingHelper
import com.obdalio.contentpage.views.ContentPageViewModel
import com.obdalio.contentpage.views.favouriterecipes.CPFavouriteRecipesWrapperViewModel
import com.obdalio.contentpage.views.lists.button.CPButtonListWrapperViewModel
import com.obdalio.contentpage.views.viewmodels.AemImageCache
import com.obdalio.contentpage.views.viewmodels.CPBaseViewModel
import com.obdalio.contentpage.views.viewmodels.CPCommunicationLinkViewModel
import com.obdalio.contentpage.views.viewmodels.CPContentContainerViewModel
import com.obdalio.contentpage.views.viewmodels.CPFaqViewModel
import com.obdalio.contentpage.views.viewmodels.CPHeroBannerViewModel
import com.obdalio.contentpage.views.viewmodels.CPImageViewModel
import com.obdalio.contentpage.views.viewmodels.CPLinkViewModel
import com.obdalio.contentpage.views.viewmodels.CPListWrapperViewModel
import com.obdalio.contentpage.views.viewmodels.CPLongPressableTextViewModel
import com.obdalio.contentpage.views.viewmodels.CPOnboardingLinkViewModel
import com.obdalio.contentpage.views.viewmodels.CPProductWrapperViewModel
import com.obdalio.contentpage.views.viewmodels.CPRecipeWrapperViewModel
import com.obdalio.contentpage.views.viewmodels.CPRowLinkViewModel
import com.obdalio.contentpage.views.viewmodels.CPTextViewModel
import com.obdalio.contentpage.views.viewmodels.CPTitleViewModel
import com.obdalio.contentpage.views.viewmodels.CPUnknownViewModel
import com.obdalio.service.contentpage.api.dto.ContentPageCommunicationItems
import com.obdalio.service.contentpage.api.dto.ContentPageContentContainer
import com.obdalio.service.contentpage.api.dto.ContentPageFAQ
import com.obdalio.service.contentpage.api.dto.ContentPageHeroBanner
import com.obdalio.service.contentpage.api.dto.ContentPageImage
import com.obdalio.service.contentpage.api.dto.ContentPageJumboList
import com.obdalio.service.contentpage.api.dto.ContentPageLink
import com.obdalio.service.contentpage.api.dto.ContentPageLongPressableText
import com.obdalio.service.contentpage.api.dto.ContentPageOnboardingLink
import com.obdalio.service.contentpage.api.dto.ContentPageProductWrapper
import com.obdalio.service.contentpage.api.dto.ContentPageRecipeWrapper
import com.obdalio.service.contentpage.api.dto.ContentPageRowLink
import com.obdalio.service.contentpage.api.dto.ContentPageText
import com.obdalio.service.contentpage.api.dto.ContentPageTitle
import com.obdalio.service.contentpage.api.dto.ContentType
import com.obdalio.service.contentpage.api.dto.ListType
import com.obdalio.service.contentpage.api.dto.ContentPageObject
import com.obdalio.service.contentpage.api.dto.UnknownContentPageObject
import com.obdalio.services.recipe.RecipeRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Definitions here are resolved lazily, so a missing dependency only surfaces when that particular
 * definition is first requested.
 */
val contentPageModule =
    module {
        // Factory scope: every get<AemImageCache>() constructs a new object from the Context.
        factory { AemImageCache(get<Context>()) }
        factory { ContentPageTracking(get<FirebaseAnalyticsAdapter>()) }
        // Being a single, this one helper instance is handed to every view model below that takes
        // a ContentPageTrackingHelper.
        single { ContentPageTrackingHelper(get<FirebaseAnalyticsTracker>()) }
        // Parameters are destructured by position, so callers must pass them as parentPageKey,
        // pageKey, header, footer; the constructor takes them in a different order.
        factory { (parentPageKey: String?, pageKey: String?, header: List<ContentPageObject>, footer: List<ContentPageObject>) ->
            ContentPageViewModel(
                pageKey,
                header,
                footer,
                parentPageKey,
            )
        }
        // ------------------ VIEW MODELS NAMES ------------------ //
        factory<CPBaseViewModel>(named<ContentPageTitle>()) { (contentObject: ContentPageTitle) ->
            CPTitleViewModel(contentObject)
        }
        // The first injected parameter must be the ContentPageText; the qualifier only selects the
        // definition and does not check the parameter's type.
        factory<CPBaseViewModel>(named<ContentPageText>()) { (contentObject: ContentPageText) ->
            CPTextViewModel(contentObject)
        }
        factory<CPBaseViewModel>(named<ContentPageLongPressableText>()) { (longPressableText: ContentPageLongPressableText) ->
            CPLongPressableTextViewModel(longPressableText)
        }
        // Link, hero banner, image, recipe cards, list, button list and FAQ view models all
        // receive the shared tracking helper; the title, text, onboarding, communication and
        // row-link ones take only their DTO.
        factory<CPBaseViewModel>(named<ContentPageLink>()) { (contentObject: ContentPageLink) ->
            CPLinkViewModel(contentObject, get<ContentPageTrackingHelper>())
        }
        factory<CPBaseViewModel>(named<ContentPageHeroBanner>()) { (contentObject: ContentPageHeroBanner) ->
            CPHeroBannerViewModel(contentObject, get<ContentPageTrackingHelper>())
        }
        factory<CPBaseViewModel>(named<ContentPageImage>()) { (contentObject: ContentPageImage) ->
            CPImageViewModel(contentObject, get<ContentPageTrackingHelper>())
        }
        factory<CPBaseViewModel>(named<ContentPageOnboardingLink>()) { (contentObject: ContentPageOnboardingLink) ->
            CPOnboardingLinkViewModel(contentObject)
        }
        factory<CPBaseViewModel>(named<ContentPageCommunicationItems>()) { (contentObject: ContentPageCommunicationItems) ->
            CPCommunicationLinkViewModel(contentObject)
        }
        factory<CPBaseViewModel>(named<ContentPageRowLink>()) { (contentObject: ContentPageRowLink) ->
            CPRowLinkViewModel(contentObject)
        }
        // The two bare get() calls are typed by inference from the CPProductWrapperViewModel
        // constructor's parameter types.
        factory<CPBaseViewModel>(named<ContentPageProductWrapper>()) { (contentObject: ContentPageProductWrapper) ->
            CPProductWrapperViewModel(contentObject, get(), get())
        }

        // Used as an expression, this when must be exhaustive, so every ContentType value needs a
        // branch here and a new value will not compile until one is added.
        factory<CPBaseViewModel>(named<ContentPageRecipeWrapper>()) { (recipeWrapper: ContentPageRecipeWrapper) ->
            when (recipeWrapper.contentType) {
                ContentType.CARDS -> CPRecipeWrapperViewModel(recipeWrapper, get<ContentPageTrackingHelper>())
                // The favourites branch ignores the DTO entirely and builds its content from the
                // recipe repository and account DAO instead.
                ContentType.FAVORITES ->
                    CPFavouriteRecipesWrapperViewModel(
                        get<RecipeRepository>(),
                        get<AccountDao>(),
                    )
            }
        }
        // Only ListType.LINKS gets the button list; every other list type falls through to the
        // generic list wrapper.
        factory<CPBaseViewModel>(named<ContentPageJumboList>()) { (contentObject: ContentPageJumboList) ->
            if (contentObject.listType == ListType.LINKS) {
                CPButtonListWrapperViewModel(contentObject, get<ContentPageTrackingHelper>())
            } else {
                CPListWrapperViewModel(contentObject, get<ContentPageTrackingHelper>())
            }
        }
        factory<CPBaseViewModel>(named<ContentPageFAQ>()) { (faq: ContentPageFAQ) ->
            CPFaqViewModel(faq, get<ContentPageTrackingHelper>())
        }
        // No parameters are destructured, so whatever the caller passes is ignored and the same
        // empty view model results for any unknown object.
        factory<CPBaseViewModel>(named<UnknownContentPageObject>()) {
            CPUnknownViewModel()
        }

        // Four dependencies are resolved each time a container view model is built, one of them
        // the ContentPageTracking factory, so each container gets its own tracking instance.
        factory<CPBaseViewModel>(named<ContentPageContentContainer>()) { (contentObject: ContentPageContentContainer) ->
            CPContentContainerViewModel(
                contentObject,
                get<AccountDao>(),
                get<ContentPageNavigation>(),
                get<ContentPageTracking>(),
            )
        }

        // An EventBus can only be resolved from a scope created with this qualifier; each such
        // scope instance holds one bus shared by everything resolving it there, and closing the
        // scope releases it.
        scope(named("recipe_favorite_event_bus_scope")) {
            scoped { EventBus() }
        }
    }
