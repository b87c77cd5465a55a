/*
 * List cell for one onboarding link. It exposes the link's title and image URL, and hides the icon
 * when the URL is null or empty. On tap, it resolves a content-page command for that link and
 * posts it as a fragment navigation.
 */
package com.obdalio.myjumbo.onboardinglink

import com.obdalio.base.core.BaseNavigationCommandCell
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.configuration.onboarding.OnboardingLink
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.command.NavigateToContentPageCommand
import org.koin.core.parameter.parametersOf

class MyJumboOnboardingLinkItemViewModel(
    private val onboardingLink: OnboardingLink
) : BaseNavigationCommandCell {

    val title = onboardingLink.title
    val showIcon = !onboardingLink.imageUrl.isNullOrEmpty()
    val imageUrl = onboardingLink.imageUrl

    override val layoutId: Int
        get() = R.layout.cell_my_jumbo_onbarding_link

    override val navigationCommands = SingleLiveEvent<NavigationCommand>()

    /**
     * This matches by identity only, so after a rebuild every new instance counts as a different
     * item.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem === this
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        // Only titles are compared, so a new image URL with the same title counts as the same
        // content.
        return newItem is MyJumboOnboardingLinkItemViewModel &&
                newItem.title == onboardingLink.title
    }

    fun onClick() {
        // A fresh command is resolved on each tap, with this link passed as its parameter.
        val command = getKoin().scopeRegistry.rootScope.get<NavigateToContentPageCommand> { parametersOf(onboardingLink) }
        navigationCommands.value = NavigationCommand.ToFragmentCommand(command)
    }
}
