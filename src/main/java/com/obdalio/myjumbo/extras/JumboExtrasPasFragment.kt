/*
 * Shows the Jumbo Extras pas, with an EAN-13 barcode of the view model's extras number drawn once
 * the image view has been laid out. In onCreateView it adds a brightness observer to the fragment
 * lifecycle and makes the toolbar close item finish the activity. The layout listener removes
 * itself only after a successful encode, so when a WriterException is recorded, the barcode is
 * tried again on the next layout pass.
 */
package com.obdalio.myjumbo.extras

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.obdalio.base.core.NavigatorFragment
import com.obdalio.base.utils.EncodeBitmap
import com.obdalio.myjumbo.BR
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.databinding.FragmentJumboExtrasPasBinding
import com.obdalio.uicomponent.lifecycleobservers.BrightnessLifecycleObserver
import java.lang.ref.WeakReference
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment used to show the Jumbo Pas with a barcode containing the Jumbo Extras number from [AccountDao].
 */
class JumboExtrasPasFragment :
    NavigatorFragment<JumboExtrasPasViewModel, FragmentJumboExtrasPasBinding>() {

    override val viewModel: JumboExtrasPasViewModel by viewModel()

    override val bindingVariable: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = R.layout.fragment_jumbo_extras_pas

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The window is held through a WeakReference; if the fragment has no activity yet, that
        // reference holds null.
        lifecycle.addObserver(BrightnessLifecycleObserver(WeakReference(activity?.window)))

        // If the menu has no close item, the safe call skips it and no close action is set up.
        binding.toolbar.menu.findItem(com.obdalio.uicomponent.R.id.menu_close)?.apply {
            isVisible = true
            setOnMenuItemClickListener {
                requireActivity().finish()
                // Returning true marks the click as handled.
                true
            }
        }

        // The barcode is drawn once the view has been measured, so it can be sized to fit
        binding.ivExtraBarcode.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    // A null extras number is passed as an empty string, and the bitmap takes the
                    // view's measured width and height.
                    val bmap = EncodeBitmap().encodeAsBitmap(
                        data = viewModel.userJumboExtrasNumber.orEmpty(),
                        format = BarcodeFormat.EAN_13,
                        img_width = binding.ivExtraBarcode.width,
                        img_height = binding.ivExtraBarcode.height
                    )

                    binding.ivExtraBarcode.setImageBitmap(bmap)
                    // Removed only after the bitmap is set, so later layout passes do not redraw
                    // the barcode.
                    binding.ivExtraBarcode.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } catch (e: WriterException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        })
        // The binding's root is returned as the fragment's view, not the result of the super call.
        return binding.root
    }
}
