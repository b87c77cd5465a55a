/*
 * Shows one inbox message handed in as a parcelable argument. It fills in the message text and a
 * relative date, and by notification type adds either a pass-opening button gated on location
 * permission or a stack of images. The fragment must be built through newInstance so its arguments
 * hold the item; onViewCreated reads it and fills in nothing if the item or its notification is
 * missing. A deeplink in the extras and a first browser action share one action button, and the
 * browser action is applied later, so its label and listener win when both exist.
 */
package com.eldevex.jumboclient.modules.ui.fragment.myjumbo

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment
import com.eldevex.jumboclient.application.util.location.LocationUtil
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.notification.NotificareManager
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.legacy.ui.LegacyUINavigation
import com.obdalio.legacy.ui.R
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.myjumbo.inbox.UIDateFormatUtil
import com.obdalio.uicomponent.core.loadFrom

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import re.notifica.inbox.models.NotificareInboxItem
import re.notifica.models.NotificareNotification

class NotificationFragment : BaseAnalyticsFragment() {

    private val configurationDao: JumboConfigurationDao by inject()
    private val navigation: LegacyUINavigation by inject()
    /**
     * Stays null until onViewCreated, so a permission check before then is treated as not granted.
     */
    private var locationUtil: LocationUtil? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.notification_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        locationUtil = LocationUtil(activity)
        // Read under the same key newInstance writes; a fragment created any other way gets null
        // here and shows an empty layout.
        val notificationItem: NotificareInboxItem? = arguments?.getParcelable(BUNDLE_NOTIFICATION_ITEM)
        if (notificationItem != null && notificationItem.notification != null) {
            val notification = notificationItem.notification!!
            // A Passbook notification needs a non-null first content entry; otherwise the type
            // checks fall through to the image branch, which also fails for this type, so no extra
            // UI is shown.
            if (notification.type == "re.notifica.notification.Passbook" &&
                notification.content.isNotEmpty() && notification.content[0] != null
            ) {
                view.findViewById<View>(R.id.ll_open_pkpass_button)!!.visibility = View.VISIBLE
                view.findViewById<View>(R.id.ll_open_pkpass_button)!!.setOnClickListener {
                    // orFalse turns a null result (no util yet) into false, so the user is sent
                    // down the settings branch.
                    if (locationUtil?.isLocationSecurityPermissionGranted(activity).orFalse()) {
                        // yes, proceed
                        if (!configurationDao.firstTimeLocationInfoPkpass) {
                            // show info popup
                            configurationDao.setFirstTimeLocationInfoPkpass()
                            // The flag is set before the dialog appears, so dismissing it without
                            // pressing OK leaves the pass unopened, and the next tap skips the
                            // dialog and opens the pass directly.
                            AlertDialog.Builder(activity)
                                .setTitle(L10nR.string.myJumbo_dialog_inboxPkpassLocation_title)
                                .setMessage(L10nR.string.myJumbo_dialog_inboxPkpassLocation_authorized_text)
                                .setPositiveButton(L10nR.string.core_button_ok) { _, _ ->
                                    lifecycleScope.launch {
                                        // Both calls run in order inside one coroutine, marking
                                        // the item read before opening it; if inbox() returns
                                        // null, each call is skipped.
                                        NotificareManager.inbox()?.markAsRead(notificationItem)
                                        NotificareManager.inbox()?.open(notificationItem)
                                    }
                                }
                                .show()
                        } else {
                            lifecycleScope.launch {
                                NotificareManager.inbox()?.markAsRead(notificationItem)
                                NotificareManager.inbox()?.open(notificationItem)
                            }
                        }
                    } else {
                        // no, ask go to settings
                        AlertDialog.Builder(activity)
                            .setTitle(L10nR.string.myJumbo_dialog_inboxPkpassLocation_title)
                            .setMessage(L10nR.string.myJumbo_dialog_inboxPkpassLocation_unauthorized_text)
                            .setNegativeButton(L10nR.string.core_button_cancel, null)
                            .setPositiveButton(L10nR.string.core_button_ok) { _, _ ->
                                val packageName = activity?.applicationContext?.packageName ?: return@setPositiveButton
                                // Opens this app's system details page so the user can grant
                                // location permission there.
                                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                // The "package:" scheme tells the settings screen which app to
                                // show.
                                intent.data = Uri.parse("package:$packageName")
                                startActivityForResult(intent, 0)
                            }
                            .show()
                    }
                }
            } else if (notification.type == "re.notifica.notification.Image" &&
                notification.content.isNotEmpty()
            ) {
                // The container only becomes visible inside displayImages.
                val imagesViewGroup: ViewGroup = view.findViewById<ViewGroup>(R.id.ll_images_container)!!
                displayImages(imagesViewGroup, notification.content)
            }

            // If the key exists but its value is not a String, deeplink and the label are null, so
            // the button is still shown, with no text, and tapping it does nothing.
            if (notification.extra.containsKey("deeplink")) {
                // Initialize the button and its click listener
                val deeplink = notification.extra["deeplink"] as? String
                // The first matching prefix in this order wins: a link containing both the store
                // finder and the promotions prefix gets the store finder label, and a link
                // matching none gets the generic label.
                val buttonLabel = if (deeplink != null) when {
                    deeplink.contains(getString(R.string.deeplink_prefix_storefinder)) ->
                        getString(L10nR.string.myJumbo_button_inboxShowContent_storeFinder) // stores
                    deeplink.contains(getString(R.string.deeplink_prefix_promotions)) ->
                        getString(L10nR.string.myJumbo_button_inboxShowContent_promotions) // promotions
                    deeplink.contains(getString(R.string.deeplink_prefix_recipes)) ->
                        getString(L10nR.string.myJumbo_button_inboxShowContent_recipes) // recipes
                    deeplink.contains(getString(R.string.deeplink_prefix_products)) ->
                        getString(L10nR.string.myJumbo_button_inboxShowContent_products) // product
                    deeplink.contains(getString(R.string.deeplink_prefix_myorders)) ->
                        getString(L10nR.string.myJumbo_button_inboxShowContent_myOrders) // orders
                    else -> getString(L10nR.string.myJumbo_button_inboxShowContent_myJumbo) // any supported link
                } else null

                // A safe call, so a layout without this button skips the deeplink setup instead of
                // throwing like the other lookups.
                view.findViewById<AppCompatButton>(R.id.bt_notification_action)?.apply {
                    visibility = View.VISIBLE
                    text = buttonLabel
                    setOnClickListener {
                        deeplink?.let {
                            navigation.launchDeeplink(requireContext(), it)
                        }
                    }
                }
            }

            // Only the first action is considered; any later actions are ignored.
            val action = notification.actions.firstOrNull()

            if (action?.type == "re.notifica.action.Browser") {
                // This is the same button the deeplink branch may have set up, so here its text,
                // icon and listener are replaced.
                val button = view.findViewById<AppCompatButton>(R.id.bt_notification_action)!!

                button.apply {
                    visibility = View.VISIBLE
                    text = notification.actions[0].label
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_external_link, 0, 0, 0)
                    setOnClickListener {
                        // The action target is parsed as a URI and handed to any app that can view
                        // it, started in a new task.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(notification.actions[0].target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
            }

            val messageTextView: TypefaceTextView = view.findViewById<TypefaceTextView>(R.id.ttv_notification_message)!!
            messageTextView.text = notification.message

            val dateTextView: TypefaceTextView = view.findViewById<TypefaceTextView>(R.id.ttv_notification_detail_date)!!
            // notification.time is a Date; its epoch milliseconds feed the relative-time
            // formatter.
            dateTextView.text = UIDateFormatUtil.createRelativeTimeText(requireActivity(), notification.time.time)
        }
    }

    private fun displayImages(
        imagesViewGroup: ViewGroup,
        notificationContents: List<NotificareNotification.Content>
    ) {
        // The container is shown even if no content entry passes the image filter, leaving it
        // visible but empty.
        imagesViewGroup.visibility = View.VISIBLE

        // Only image-typed entries are kept, so ids follow the filtered order: three images get
        // ids 1, 2 and 3.
        val images = notificationContents.filter { it.type == CONTENT_TYPE_IMAGE }
        images.forEachIndexed { index, content ->
            val imageView = ImageView(context).apply {
                adjustViewBounds = true
                id = index + 1
            }
            imagesViewGroup.addView(imageView)

            // content.data is cast to String as the image URL; any other type makes the cast
            // throw. The same drawable is used while loading and on failure.
            imageView.loadFrom(
                url = content.data as String,
                placeHolder =  R.drawable.core_view_imageplaceholder_selector,
                errorPlaceHolder = R.drawable.core_view_imageplaceholder_selector
            )
        }

    }

    companion object {

        private const val BUNDLE_NOTIFICATION_ITEM = "BUNDLE_NOTIFICATION_ITEM"
        private const val CONTENT_TYPE_IMAGE = "re.notifica.content.Image"

        /**
         * The only place the item is stored under the argument key; because it travels in the
         * arguments bundle, the item is kept when the system recreates the fragment.
         */
        @JvmStatic
        fun newInstance(item: NotificareInboxItem): NotificationFragment {
            val fragment = NotificationFragment()
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_NOTIFICATION_ITEM, item)
            fragment.arguments = bundle
            return fragment
        }
    }
}
