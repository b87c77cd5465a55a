/*
 * Shows a profile section whose button opens the cookie preference center, and hides the whole
 * section if the consent SDK reports that initialisation failed. The injected OneTrust instance is
 * used both by the failure observer and by the click handler, and both are wired in onViewCreated
 * after onCreateView has inflated the layout.
 */
package com.obdalio.myjumbo.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.obdalio.myjumbo.R
import com.obdalio.onetrust.OneTrust
import com.obdalio.onetrust.OneTrustInitialiseObserverAdapter
import org.koin.android.ext.android.inject

class CookiesProfileFragment : Fragment() {
    private val oneTrust: OneTrust by inject()
    private lateinit var rootViewGroup: ViewGroup

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cookies_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root is kept in a field so the failure callback, which may run later, can hide it.
        rootViewGroup = view.findViewById<ViewGroup>(R.id.cl_root)!!

        // Only the failure case is overridden here, so no other state event changes the view.
        oneTrust.observeState(object : OneTrustInitialiseObserverAdapter() {
            override fun onInitialiseFailed() {
                rootViewGroup.visibility = View.GONE
            }
        })

        // requireActivity is called at click time, so the preference center opens over whatever
        // activity hosts the fragment then.
        view.findViewById<MaterialButton>(R.id.iv_edit_cookie_settings)!!
            .setOnClickListener { oneTrust.showPreferenceCenter(requireActivity()) }
    }

    companion object {
        @JvmStatic
        fun newInstance(): CookiesProfileFragment =
            CookiesProfileFragment()
    }
}
