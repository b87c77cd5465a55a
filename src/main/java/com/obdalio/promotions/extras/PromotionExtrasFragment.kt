/*
 * Shows a web page in a web view and keeps the view model's loading flag in step with page
 * progress. The layout and binding variable come from BaseFragment's overrides, and the chrome
 * client is attached once the view exists. New-window requests are passed through uriIntent using
 * the tapped element's extra.
 */
package com.obdalio.promotions.extras

import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.obdalio.base.core.BaseFragment
import com.obdalio.base.extensions.uriIntent
import com.obdalio.promotions.BR
import com.obdalio.promotions.R
import com.obdalio.promotions.databinding.FragmentPromotionExtrasBinding

class PromotionExtrasFragment: BaseFragment<PromotionExtrasViewModel, FragmentPromotionExtrasBinding>() {
    override val viewModel: PromotionExtrasViewModel = PromotionExtrasViewModel()
    override val bindingVariable: Int get() =  BR.viewModel
    override val layoutId: Int get() = R.layout.fragment_promotion_extras
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.extrasWebView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(view: WebView?,isDialog: Boolean,isUserGesture: Boolean,resultMsg: Message?,): Boolean {
                // Returns false when uriIntent gives a non-null result for the hit-test extra, and
                // true when there is no extra or uriIntent gives null.
                return (view?.hitTestResult?.extra?.let { uriIntent(it) } != null).not()
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Loading stays true below full progress, so 80 gives true and 100 gives false.
                viewModel.loading.value = newProgress != 100
            }
        }
    }
}
