/*
 * Shows a cookie settings row whose edit button opens the OneTrust preference center, and hides
 * the row's root layout if OneTrust reports that initialisation failed. The failure observer is
 * wrapped in a ListenerWrapper together with oneTrust::removeStateObserver as its remover. It is
 * then registered through observeState in onViewCreated.
 */
package com.obdalio.myjumbo.profile.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.obdalio.base.core.leakprevention.FragmentLifeCycleAwareListener
import com.obdalio.base.core.leakprevention.ListenerWrapper
import com.obdalio.myjumbo.R
import com.obdalio.onetrust.OneTrust
import com.obdalio.onetrust.OneTrustInitialiseObserverAdapter
import org.koin.android.ext.android.inject

class CookiesProfileFragment : Fragment() {

    private val oneTrust: OneTrust by inject()
    private var oneTrustStateListener: ListenerWrapper<OneTrustInitialiseObserverAdapter> by
    FragmentLifeCycleAwareListener()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_cookies_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new observer is built on every onViewCreated, and it captures the view that this call
        // received.
        oneTrustStateListener = ListenerWrapper(
            listener = object : OneTrustInitialiseObserverAdapter() {
                override fun onInitialiseFailed() {
                    // The safe call makes this a no-op if cl_root is not found in the view.
                    view.findViewById<ViewGroup>(R.id.cl_root)?.visibility = View.GONE
                }
            },
            remover = oneTrust::removeStateObserver
        )
        oneTrust.observeState(oneTrustStateListener.listener)
        // The !! throws during view creation if the layout lacks this button.
        val iconEdit = view.findViewById<MaterialButton>(R.id.iv_edit_cookie_settings)!!
        iconEdit.setOnClickListener {
            oneTrust.showPreferenceCenter(requireActivity())
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = CookiesProfileFragment()
    }
}
