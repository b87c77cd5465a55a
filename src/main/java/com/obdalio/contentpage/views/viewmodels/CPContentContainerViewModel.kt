/*
 * Backs a content container that may be limited to logged-in users. Login state from AccountDao is
 * combined with the container's onlyForLoggedIn flag to decide whether the content or the login
 * prompt is visible. The prompt text and button label fall back to localized defaults when the
 * container gives none. The login handler opens the login bottom sheet and records the button's
 * text for tracking.
 */
package com.obdalio.contentpage.views.viewmodels

import android.view.View
import android.widget.Button
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.Text
import com.obdalio.base.extensions.NonNullLiveData
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.contentpage.ContentPageTracking
import com.obdalio.contentpage.views.ContentPageNavigation
import com.obdalio.contentpage.views.ContentPageViewType
import com.obdalio.libraries.l10n.R
import com.obdalio.service.contentpage.api.dto.ContentPageContentContainer
import com.obdalio.service.contentpage.api.dto.ContentPageObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

class CPContentContainerViewModel(
        contentContainer: ContentPageContentContainer,
        accountDao: AccountDao,
        private val navigation: ContentPageNavigation,
        private val contentPageTracking: ContentPageTracking
) : CPBaseViewModel() {
    override val viewType = ContentPageViewType.CONTENT_CONTAINER

    /**
     * Content is hidden only when the user is logged out and the container is restricted. For
     * example, logged out with onlyForLoggedIn true gives false, and any other combination gives
     * true.
     */
    private val _showContent: Flow<Boolean> = accountDao.isLoggedInFlow.combine(
            flowOf(contentContainer.onlyForLoggedIn)
    ) { isLoggedIn, onlyForLoggedIn -> isLoggedIn || !onlyForLoggedIn }
    /**
     * Each read of showContent calls asLiveData again and so returns a new LiveData over the same
     * flow.
     */
    val showContent: LiveData<Boolean> get() = _showContent.asLiveData()

    /**
     * A null loginMessage falls back to the default_login_message string resource; loginButtonText
     * below follows the same rule.
     */
    val loginMessage: Text = contentContainer.loginMessage?.let { Text.of(it) }
            ?: Text.of(R.string.default_login_message)

    val loginButtonText: Text = contentContainer.loginButtonText?.let { Text.of(it) }
            ?: Text.of(R.string.default_login_button_text)

    /**
     * Only the first column's data is shown, and first() throws NoSuchElementException if columns
     * is empty.
     */
    private val _objects = NonNullMutableLiveData(contentContainer.columns.first().data)
    val objects: NonNullLiveData<List<ContentPageObject>> get() = _objects

    /**
     * The login bottom sheet opens for any view, but the click is tracked only when the view is a
     * Button, using its current label.
     */
    fun login(view: View) {
        navigation.openLoginBottomSheet(view.context, false)

        (view as? Button)?.let { contentPageTracking.trackContentContainerLoginButton(it.text.toString()) }
    }
}
