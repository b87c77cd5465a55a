/*
 * Shows a content page inside a wrapper layout that has a toolbar and a container for a child
 * fragment. The child fragment is chosen by content type. Arguments arrive as a Bundle, either
 * through navigation or from newInstance/createBundle, and are read lazily as
 * ContentInfoFragmentArgs. The companion's keys must therefore match the keys that class reads.
 * onCreate queues the child, onCreateView supplies its container, and onViewCreated sets up the
 * toolbar.
 */
package com.obdalio.more.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.eldevex.jumboclient.modules.PythiaContentServiceModule
import com.obdalio.more.R
import org.koin.android.ext.android.getKoin

class ContentInfoFragment : Fragment() {
    /**
     * Resolved from the root Koin scope when the instance is constructed, so the module must be
     * registered before any ContentInfoFragment is created.
     */
    private val pythiaContentServiceModule: PythiaContentServiceModule = getKoin().scopeRegistry.rootScope.get()
    private val args by navArgs<ContentInfoFragmentArgs>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
                R.layout.fragment_content_info_wrapper,
                container,
                false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transaction is committed before the view exists, and the fragment manager attaches
        // the child once R.id.fragment_container is inflated. Reading args here fails if the
        // fragment was created without both arguments.
        childFragmentManager
                .beginTransaction()
                .replace(
                        R.id.fragment_container,
                        pythiaContentServiceModule.getContentInfoFragment(args.contentType)
                )
                .commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws NullPointerException if the wrapper layout has no R.id.toolbar.
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!

        toolbar.apply {
            title = args.activityTitle
            setNavigationIcon(com.obdalio.uicomponent.R.drawable.ic_back_button)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
    }

    companion object {

        private const val ACTIVITY_TITLE = "activity_title"
        private const val CONTENT_TYPE = "content_type"

        fun newInstance(activityTitle: String, contentType: String): ContentInfoFragment {
            return ContentInfoFragment().apply {
                arguments = createBundle(activityTitle, contentType)
            }
        }

        fun createBundle(activityTitle: String, contentType: String): Bundle =
                Bundle().apply {
                    putString(ACTIVITY_TITLE, activityTitle)
                    putString(CONTENT_TYPE, contentType)
                }

    }
}
