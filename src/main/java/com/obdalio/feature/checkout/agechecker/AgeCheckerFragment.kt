/*
 * Shows a loading layout and puts it into its loading state as soon as the view is created. It has
 * no other logic or navigation of its own.
 */
package com.obdalio.feature.checkout.agechecker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.obdalio.feature.checkout.R
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding

class AgeCheckerFragment : Fragment() {
    lateinit var binding: LoadingLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.loading_layout, container, false)
        // Set once and never cleared in this class.
        binding.isLoading = true
        return binding.root
    }
}
