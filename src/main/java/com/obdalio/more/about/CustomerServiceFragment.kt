/*
 * Shows a customer-service screen: a list of menu rows with a header and footer, plus contact
 * details loaded asynchronously from a content service. onCreateView inflates the list layout and
 * the separate header and footer views. onViewCreated wires the toolbar, the basket badge, the
 * list adapter and the detail views, and only then calls fetchData. The loader's success callback
 * writes into those detail views, so they must be looked up before it runs. A row click launches
 * the row's intent, runs its navigation callback and logs a screen view.
 */
package com.obdalio.more.about

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.observe
import androidx.navigation.fragment.findNavController
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.threading.ThreadingManager
import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler
import com.eldevex.jumboclient.modules.PythiaContentServiceModule
import com.eldevex.jumboclient.modules.domain.data.content.ContentInfo
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.more.R
import com.obdalio.more.ServiceNavigation
import com.obdalio.services.basket.ShoppingBasket
import com.obdalio.uicomponent.views.enableBackButton
import com.obdalio.uicomponent.views.updateBasketCount
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

class CustomerServiceFragment : Fragment() {

    /**
     * Used both for the screen view on resume and for each row's click tracking.
     */
    private val analyticsTracker: FirebaseAnalyticsTracker by inject()

    /**
     * Inflated in onCreateView and attached to the list in onViewCreated.
     */
    private lateinit var header: View
    private lateinit var footer: View

    /**
     * Assigned in onViewCreated before fetchData, because the loader callback writes to them.
     */
    private lateinit var contentText: TextView
    private lateinit var extraText: TextView
    private lateinit var appVersion: TextView

    private lateinit var telephoneButton: View
    private lateinit var telephoneButtonText: TextView
    private lateinit var telephoneText: TextView
    private lateinit var urlButton: TypefaceButton

    /**
     * Supplies the contact content and the ready-made intents behind the FAQ and feedback rows.
     */
    internal val pythiaModule by inject<PythiaContentServiceModule>()

    /**
     * Supplies the version number shown once contact content has loaded.
     */
    internal val appVersionInfoProvider: AppVersionInfoProvider by inject()

    /**
     * Header and footer are inflated with a null root, so they have no parent when handed to
     * addHeaderView and addFooterView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_about_item_list, container, false)
        header = inflater.inflate(R.layout.about_main_fragment_header, null)
        footer = inflater.inflate(R.layout.about_main_fragment_footer, null)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout must contain a toolbar; the !! throws if it does not.
        val toolbar: Toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setTitle(R.string.service_menuTitle_service)
        toolbar.enableBackButton { requireActivity().onBackPressed() }

        // The basket comes from the root Koin scope. Observing with viewLifecycleOwner stops badge
        // updates when this view is destroyed.
        val shoppingBasket = getKoin().scopeRegistry.rootScope.get<ShoppingBasket>()
        shoppingBasket.getNumberOfItemsInBasketListener().observe(viewLifecycleOwner) {
            toolbar.updateBasketCount(it)
        }

        // The basket menu item must have an action view, or the !! throws.
        val basketMenuItem = toolbar.menu.findItem(R.id.menu_app_bar_basket)
        basketMenuItem.actionView!!.setOnClickListener {
            val serviceNavigation = getKoin().scopeRegistry.rootScope.get<ServiceNavigation>()
            serviceNavigation.navigateToBasket(requireContext())
        }

        val adapter = AboutAdapter(activity)
        adapter.add(createAboutItems())

        val list: ListView = view.findViewById<ListView>(R.id.list)!!
        // The header is added as not selectable. Headers and footers are attached before the
        // adapter is set.
        list.addHeaderView(header, null, false)
        list.addFooterView(footer)
        // List positions count the header views first. With one header, position 0 is ignored and
        // position 1 maps to adapter index 0.
        list.setOnItemClickListener { _, _, position, _ ->
            if (position >= list.headerViewsCount) {
                val item = adapter.getItem(position - list.headerViewsCount)

                // A row can carry an intent, a navigation callback or both; each present one runs,
                // then the click is tracked.
                item.intent?.run { startActivity(this) }
                item.onNavigate?.invoke()
                item.trackAnalytics()

            }
        }
        list.adapter = adapter


        // These lookups must finish before fetchData, whose callback assigns text and visibility
        // to them.
        contentText = view.findViewById(R.id.text_content)!!
        extraText = view.findViewById(R.id.extra_content)!!
        appVersion = view.findViewById(R.id.app_version_text)!!
        urlButton = view.findViewById(R.id.url_content)!!
        telephoneButton = view.findViewById(R.id.telephone_content)!!
        telephoneButtonText = view.findViewById(R.id.telephone_content_button_text)!!
        telephoneText = view.findViewById(R.id.telephone_content_text)!!
        fetchData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a screen opened by a row.
        analyticsTracker.trackScreen(requireActivity(), "more", "service", "service")
    }

    /**
     * initLoader reuses an existing loader with the same id instead of creating a new one. The
     * content type requested comes from a string resource.
     */
    private fun fetchData() {
        loaderManager.initLoader(LOADER_ABOUT, null, object : JumboBaseLoaderResultHandler<ContentInfo>() {

            override fun onCreateBaseLoader(): JumboBaseLoader<ContentInfo> {
                return object : JumboBaseLoader<ContentInfo>(activity) {

                    override fun onStartLoading(taskResultHandler: ThreadingManager.CafTaskResultHandler<ContentInfo>) {
                        // The loader itself receives the result
                        pythiaModule.getContentInfo(getString(R.string.content_type_contact), this)
                    }
                }
            }

            // A null result leaves every detail view unchanged, including the version line.
            override fun onLoaderTaskSuccess(contentInfo: ContentInfo?) {
                if (contentInfo != null) {
                    contentText.text = contentInfo.text
                    // LinkMovementMethod makes links inside the content text respond to taps.
                    contentText.movementMethod = LinkMovementMethod.getInstance()
                    appVersion.text = getString(R.string.service_label_version_format, appVersionInfoProvider.version)
                    val additional = contentInfo.additional
                    if (additional != null) {
                        // Optional fields are only ever switched to visible here; an absent field
                        // keeps whatever visibility the layout gives it.
                        if (additional.extraText != null) {
                            extraText.visibility = View.VISIBLE
                            extraText.text = additional.extraText
                        }

                        if (additional.link != null) {
                            urlButton.visibility = View.VISIBLE
                            urlButton.text = additional.link
                            // The click reads the button's current text and prefixes the https
                            // scheme before opening it with ACTION_VIEW.
                            urlButton.setOnClickListener {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://" + urlButton.text)))
                            }

                        }

                        if (additional.telephone != null) {
                            // The device decides between a tappable dial button and plain text.
                            if (isTelephonyEnabled()) {
                                telephoneButton.visibility = View.VISIBLE
                                telephoneText.visibility = View.GONE
                                telephoneButtonText.text = additional.telephone
                                telephoneButton.setOnClickListener {
                                    try {
                                        // Spaces are stripped before building the URI, so "12 34
                                        // 56" becomes "tel:123456".
                                        val tel = "tel:" + telephoneButtonText.text.toString().replace(" ", "")
                                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(tel)))
                                    } catch (e: ActivityNotFoundException) {
                                        e.printStackTrace()
                                    }
                                }
                            } else {
                                // Without telephony, the number is shown as plain text and the
                                // dial button is hidden.
                                telephoneText.text = additional.telephone
                                telephoneText.visibility = View.VISIBLE
                                telephoneButton.visibility = View.GONE
                            }

                        }

                    }
                }
            }

            override fun onLoaderTaskFailed(exception: CafException) {
            }
        })
    }

    /**
     * Returns false when the telephony service is missing or reports PHONE_TYPE_NONE.
     * requireActivity throws if the fragment is detached.
     */
    internal fun isTelephonyEnabled(): Boolean {
        val telephonyManager = requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return telephonyManager != null && telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_NONE
    }

    /**
     * The list order is feedback, FAQ, certainties, terms and privacy, then disclaimers.
     */
    private fun createAboutItems(): List<AboutItem> {
        return listOf<AboutItem>(
            createFeedbackItem(),
            createFaqItem(),
            createCertaintiesItem(),
            createLegalAndPrivacy(),
            createDisclaimersItem()
        )
    }

    /**
     * The FAQ and feedback rows open intents taken from the content module and set no icon.
     */
    private fun createFaqItem() = AboutItem(
        title = getString(R.string.service_label_FAQ),
        intent = pythiaModule.intentForFAQScreen,
        trackAnalytics = {
            analyticsTracker.trackScreen(
                requireActivity(),
                "more",
                "veelgestelde vragen",
                "service"
            )
        })

    /**
     * Each row's trackAnalytics lambda logs a screen view under the "more" section with the
     * "service" category.
     */
    private fun createFeedbackItem() = AboutItem(
        title = getString(R.string.service_label_feedback),
        intent = pythiaModule.intentForFeedbackScreen,
        trackAnalytics = {
            analyticsTracker.trackScreen(
                requireActivity(),
                "more",
                "stel je vraag",
                "service"
            )
        })

    /**
     * In-app rows navigate with generated directions and show a chevron icon; findNavController
     * needs the fragment to be hosted in a navigation graph.
     */
    private fun createLegalAndPrivacy() = AboutItem(
        title = getString(R.string.service_label_termsAndPrivacy),
        onNavigate = {
            findNavController().navigate(
                CustomerServiceFragmentDirections.actionCustomerServiceFragmentToAboutLegalPrivacyFragment()
            )
        },
        iconId = R.drawable.core_icon_chevronright_normal,
        trackAnalytics = {
            analyticsTracker.trackScreen(
                requireActivity(),
                "more",
                "voorwaarden en privacy",
                "service"
            )
        })


    /**
     * Same shape as the terms and privacy row, with a different destination and tracking label.
     */
    private fun createDisclaimersItem() = AboutItem(
        title = getString(R.string.service_label_disclaimers),
        onNavigate = {
            findNavController().navigate(
                CustomerServiceFragmentDirections.actionCustomerServiceFragmentToDisclaimersFragment()
            )
        },
        iconId = R.drawable.core_icon_chevronright_normal,
        trackAnalytics = {
            analyticsTracker.trackScreen(
                requireActivity(),
                "more",
                "disclaimers",
                "service"
            )
        })

    /**
     * Same shape as the other navigation rows, pointing at the certainties screen.
     */
    private fun createCertaintiesItem() = AboutItem(
        title = getString(R.string.service_label_certainties),
        onNavigate = {
            findNavController().navigate(
                CustomerServiceFragmentDirections.actionCustomerServiceFragmentToSevenCertaintiesFragment()
            )
        },
        iconId = R.drawable.core_icon_chevronright_normal,
        trackAnalytics = {
            analyticsTracker.trackScreen(
                requireActivity(),
                "more",
                "jumbo's 7 zekerheden",
                "service"
            )
        })

    companion object {
        // Loader id used by fetchData; it only needs to be unique among this fragment's loaders.
        const val LOADER_ABOUT = 0
    }
}
