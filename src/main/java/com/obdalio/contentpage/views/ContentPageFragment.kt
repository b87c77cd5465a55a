/*
 * Shows a content page whose view model is built from navigation arguments. Optional header and
 * footer object lists travel in those arguments as JSON strings. The companion's shared Moshi
 * adapter encodes the lists into the bundle in createBundle and decodes them again when the view
 * model is first requested. onCreateView makes the binding's toolbar the activity's action bar,
 * sets the title and back navigation, then records a tracking event for the screen.
 */
package com.obdalio.contentpage.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.navigation.fragment.navArgs
import com.obdalio.base.core.BaseFragment
import com.obdalio.contentpage.BR
import com.obdalio.contentpage.R
import com.obdalio.contentpage.databinding.FragmentContentPageBinding
import com.obdalio.service.contentpage.api.ContentPageObjectAdapter
import com.obdalio.service.contentpage.api.dto.ContentPageObject
import com.obdalio.service.contentpage.api.dto.ContentPageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.lang.ref.WeakReference

class ContentPageFragment : BaseFragment<ContentPageViewModel, FragmentContentPageBinding>() {

    private val args: ContentPageFragmentArgs by navArgs()
    private val tracker: ContentPageTrackingHelper by inject()
    /**
     * The parameters lambda runs only when the view model is first created, so args are read at
     * that point; absent header or footer JSON becomes an empty list.
     */
    private val viewModelDelegate: ContentPageViewModel by viewModel {
        parametersOf(
            args.parentPageKey,
            args.pageKey,
            decodeObjects(args.headerJson),
            decodeObjects(args.footerJson)
        )
    }

    override val bindingVariable: Int get() {
        return BR.viewModel
    }

    override val layoutId: Int get() {
        return R.layout.fragment_content_page
    }

    override val viewModel: ContentPageViewModel get() {
        return viewModelDelegate
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned here is handed back unchanged after the toolbar and tracking setup
        // below.
        val contentPageView = super.onCreateView(inflater, container, savedInstanceState)

        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (requireActivity() as AppCompatActivity).title = args.pageTitle
        binding.toolbar.run {
            // If the toolbar's view tree has no lifecycle owner, no observer is added and the
            // click listener is never cleared.
            val lifecycleOwner = this.findViewTreeLifecycleOwner()
            setNavigationIcon(com.obdalio.libraries.resources.R.drawable.ic_back_button)
            setNavigationOnClickListener {
                // activity is null once the fragment is detached, and the click then does nothing.
                WeakReference(activity).get()?.onBackPressedDispatcher?.onBackPressed()
            }
            lifecycleOwner?.lifecycle?.addObserver(
                object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        // On destroy, the listener is cleared and the observer removes itself, so
                        // neither stays registered on that lifecycle afterwards.
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            setNavigationOnClickListener(null)
                            source.lifecycle.removeObserver(this)
                        }
                    }
                }
            )
        }

        tracker.trackAEMScreen(requireActivity(), args.pageTitle)

        return contentPageView
    }

    companion object {

        /**
         * Created lazily and shared by every instance. Moshi consults factories in the order they
         * are added, so ContentPageObjectAdapter.FACTORY is tried before the reflective Kotlin
         * factory.
         */
        private val moshi by lazy {
            Moshi.Builder()
                .add(ContentPageObjectAdapter.FACTORY)
                .add(KotlinJsonAdapterFactory())
                .build()
        }

        private val contentPageAdapter: JsonAdapter<ContentPageResponse> by lazy {
            moshi.adapter(ContentPageResponse::class.java)
        }

        @JvmStatic
        fun newInstance(bundle: Bundle): ContentPageFragment {
            return ContentPageFragment().apply {
                arguments = bundle
            }
        }

        @JvmStatic
        fun createBundle(
            pageKey: String,
            pageTitle: String,
            headerJson: String? = null,
            footerJson: String? = null
        ): Bundle {
            return ContentPageFragmentArgs(
                pageKey = pageKey,
                pageTitle = pageTitle,
                headerJson = headerJson,
                footerJson = footerJson
            ).toBundle()
        }

        @JvmStatic
        fun createBundle(
            pageKey: String,
            pageTitle: String,
            header: List<ContentPageObject>,
            footer: List<ContentPageObject>
        ): Bundle {
            // An empty header or footer list becomes null here, so the bundle carries no JSON for
            // it.
            val headerJson = encodeObjects(header)
            val footerJson = encodeObjects(footer)
            return createBundle(pageKey, pageTitle, headerJson, footerJson)
        }

        // An empty list is encoded as null rather than as an empty response
        fun encodeObjects(objects: List<ContentPageObject>): String? {
            // For example, emptyList() gives null, while a one-element list gives the JSON of a
            // ContentPageResponse wrapping that single object.
            val nonEmptyObjects = objects.ifEmpty { null }
            return nonEmptyObjects?.let { contentPageAdapter.toJson(ContentPageResponse(it)) }
        }

        /**
         * A null string, a null parse result or a null data field each yield an empty list.
         * Malformed JSON makes fromJson throw, and that exception propagates to the caller.
         */
        fun decodeObjects(objects: String?): List<ContentPageObject> {
            return objects
                ?.let { contentPageAdapter.fromJson(it)?.data }
                .orEmpty()
        }
    }
}
