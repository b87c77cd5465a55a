/*
 * Loads the onboarding configuration for the stored open count in a coroutine and passes the built
 * cells to a callback. On success with data, the list is a title cell followed by a link cell for
 * each link with a non-empty title. A network failure yields an empty list.
 */
package com.obdalio.myjumbo.onboardinglink

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.myjumbo.MyJumboRepository
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.service.legacy.preferences.JumboSharedPreferences
import kotlinx.coroutines.launch

class MyJumboOnboardingViewModel(
    val myJumboRepository: MyJumboRepository,
    val sharedPreferences: JumboSharedPreferences
) : CoroutineBaseViewModel() {

    fun setupOnboardingLinks(linksCallback: (List<ListItemViewModel>) -> Unit) {
        launch {
            val callResponse = myJumboRepository.getOnboardingConfiguration(sharedPreferences.timesOpened)
            (callResponse as? CallResult.Success)?.value?.data?.let { onboardingConfig ->
                val items = mutableListOf<ListItemViewModel>(
                    MyJumboOnboardingLinkTitleViewModel(
                        onboardingConfig.title,
                        onboardingConfig.doodleImageUrl
                    )
                )

                // A configuration with no links adds no link cells
                items += onboardingConfig.links
                    ?.filter { link -> link.title.isNotEmpty() }
                    ?.map { link ->
                        MyJumboOnboardingLinkItemViewModel(link)
                    }.orEmpty()

                // The title cell comes first even when no links survive the filter, so the list
                // never comes out empty on this path.
                linksCallback.invoke(items)
            }

            (callResponse as? CallResult.Failure)?.exception.takeIf { it is NetworkException }?.let {
                linksCallback.invoke(emptyList())
            }
        }
    }
}
