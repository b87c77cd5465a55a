/*
 * Shows the terms-and-privacy screen: a toolbar with title, back button and a live basket count,
 * and a list with a header and three link rows. The header is inflated in onCreateView and
 * attached in onViewCreated. Its text view is then filled from content fetched through a loader.
 * Each row opens a URI, and the terms and privacy URIs depend on the account's user type.
 */
package com.obdalio.more.about

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.observe
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.threading.ThreadingManager
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler
import com.eldevex.jumboclient.application.util.html.HtmlUtil
import com.eldevex.jumboclient.modules.PythiaContentServiceModule
import com.eldevex.jumboclient.modules.domain.data.content.ContentInfo
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.services.account.user.UserProfile
import com.obdalio.base.extensions.uriIntent
import com.obdalio.more.R
import com.obdalio.more.ServiceNavigation
import com.obdalio.services.basket.ShoppingBasket
import com.obdalio.uicomponent.views.enableBackButton
import com.obdalio.uicomponent.views.updateBasketCount
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

class AboutLegalPrivacyFragment : Fragment() {

  /**
   * Koin-injected on first use; its userType picks between the B2B and B2C URLs below.
   */
  private val accountDao: AccountDao by inject()

  /**
   * Inflated with a null parent so the ListView supplies its layout params when it is added as a
   * header.
   */
  private lateinit var header: View

  /**
   * Taken from the header in onViewCreated; the loader's success callback writes the fetched text
   * into it.
   */
  private lateinit var contentText: TextView

  /**
   * Uses the fixed id LOADER_CONTENT_INFO, so a repeated call reuses the existing loader instead
   * of starting a second fetch.
   */
  fun fetchData() {
    loaderManager.initLoader(
      LOADER_CONTENT_INFO,
      null,
      object : JumboBaseLoaderResultHandler<ContentInfo>() {
        // Called only when no loader with this id exists yet.
        override fun onCreateBaseLoader(): JumboBaseLoader<ContentInfo> {
          return object : JumboBaseLoader<ContentInfo>(activity) {
            override fun onStartLoading(loaderCallback: ThreadingManager.CafTaskResultHandler<ContentInfo>) {
              // The loader itself receives the content result
              getKoin().scopeRegistry.rootScope.get<PythiaContentServiceModule>().getContentInfo(
                getString(R.string.content_type_terms_and_privacy),
                this
              )
            }
          }
        }

        // A null result leaves the header text as inflated.
        override fun onLoaderTaskSuccess(result: ContentInfo?) {
          result?.let {
            contentText.text = HtmlUtil.getCustomSpannableFromHtml(requireActivity(), it.text)
            // Needed so links inside the converted HTML respond to taps.
            contentText.movementMethod = LinkMovementMethod.getInstance()
          }
        }

        // Failures are ignored and the header keeps its layout text.
        override fun onLoaderTaskFailed(exception: CafException) {}
      })
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_about_item_list, container, false)
    val toolbar: Toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
    toolbar.setTitle(R.string.service_screenTitle_termsAndPrivacy)
    toolbar.enableBackButton { requireActivity().onBackPressed() }

    val shoppingBasket = getKoin().scopeRegistry.rootScope.get<ShoppingBasket>()

    // Tied to viewLifecycleOwner so count updates stop once the view is destroyed.
    shoppingBasket.getNumberOfItemsInBasketListener().observe(viewLifecycleOwner) {
      toolbar.updateBasketCount(it)
    }

    // The basket menu item must have an action view, or this throws.
    toolbar.menu.findItem(R.id.menu_app_bar_basket).actionView!!.setOnClickListener {
      getKoin().scopeRegistry.rootScope.get<ServiceNavigation>().navigateToBasket(requireContext())
    }

    header = inflater.inflate(R.layout.about_legal_privacy_header, null)
    fetchData()
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val adapter = AboutAdapter(activity)
    adapter.add(createAboutItems())
    val list: ListView = view.findViewById<ListView>(R.id.list)!!
    // Passing false makes the header non-selectable, but it still occupies list position 0.
    list.addHeaderView(header, null, false)
    list.setOnItemClickListener { _, _, position, _ ->
      if (position >= list.headerViewsCount) {
        adapter.getItem(position - list.headerViewsCount).apply {
          // Analytics are tracked even when the item has no intent.
          intent?.let { startActivity(it) }
          trackAnalytics()
        }
      }
    }

    list.adapter = adapter

    contentText = header.findViewById(R.id.text_content)!!

    fetchData()
  }

  private fun createAboutItems(): List<AboutItem> = listOf(
    createTemsAndCondition(),
    createPrivacy(),
    createCookiePolicy()
  )

  private fun createTemsAndCondition(): AboutItem {
    // Only B2B and B2BSUB get the B2B URL; every other user type gets the B2C one.
    val intent = when (accountDao.userType) {
      UserProfile.UserType.B2B,
      UserProfile.UserType.B2BSUB -> uriIntent(getString(R.string.about_url_terms_and_conditions_b2b))
      else -> uriIntent(getString(R.string.about_url_terms_and_conditions_b2c))
    }
    return AboutItem(title = getString(R.string.service_label_termsConditions), intent = intent)
  }

  private fun createPrivacy(): AboutItem {
    val intent = when (accountDao.userType) {
      UserProfile.UserType.B2B,
      UserProfile.UserType.B2BSUB -> uriIntent(getString(R.string.about_url_privacy_policy_b2b))
      else -> uriIntent(getString(R.string.about_url_privacy_policy_b2c))
    }
    return AboutItem(title = getString(R.string.service_label_privacyPolicies), intent = intent)
  }

  /**
   * Uses the same URL for every user type.
   */
  private fun createCookiePolicy(): AboutItem {
    val label = getString(R.string.service_label_cookiePolicy)
    val intent = uriIntent(getString(R.string.about_url_cookie_policy))
    return AboutItem(title = label, intent = intent)
  }

  companion object {
    /**
     * Must stay unique among loaders in this fragment's LoaderManager.
     */
    const val LOADER_CONTENT_INFO = 0
  }
}
