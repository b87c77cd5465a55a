/*
 * Shows a back-camera preview, passes each analysed frame to the view model's analyzer, and lists
 * the products the view model publishes. onViewCreated registers the scan sound and checks camera
 * permission, either starting the camera or waiting for onRequestPermissionsResult. It then wires
 * the product list, the view model observers and the swipe actions. startCamera binds the preview
 * and analysis use cases to this fragment's lifecycle, with analysis running on the single-thread
 * cameraExecutor. The listener in startCamera reads cameraExecutor, so onViewCreated must assign
 * it before that listener runs.
 */
package com.obdalio.feature.barcodescanner

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.obdalio.base.core.BaseFragment
import com.obdalio.feature.barcodescanner.databinding.FragmentAtbBarcodeScannerBinding
import com.obdalio.libraries.l10n.R as LangStringsR
import com.obdalio.libraries.resources.R as UIComponentsR
import com.obdalio.product.ProductListAdapter
import com.obdalio.product.ProductViewModel
import com.obdalio.product.extensions.toProductListItem
import com.obdalio.services.basket.errors.BasketErrorInfoFactory
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import com.obdalio.uicomponent.core.setPrefixInKalamBold
import com.obdalio.services.basket.errors.showShoppingListErrorDialog
import com.obdalio.uicomponent.hapticFeedback
import com.obdalio.uicomponent.lister.DividerItemDecoration
import com.obdalio.uicomponent.lister.swipe.BindingTouchHelper
import com.obdalio.uicomponent.views.showMessageSnackbar
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class BarcodeScannerFragment : BaseFragment<BarcodeScannerViewModel, FragmentAtbBarcodeScannerBinding>() {

    override val viewModel: BarcodeScannerViewModel by viewModel()
    override val bindingVariable: Int = BR.viewModel

    override val layoutId: Int = R.layout.fragment_atb_barcode_scanner

    private val basketErrorInfoFactory: BasketErrorInfoFactory by inject()
    private val navigation: BarcodeScannerNavigation by inject()
    private val barcodeScannerTrackingHelper: BarcodeScannerTrackingHelper by inject()
    internal val shoppingListRepository: ShoppingListRepository by inject()

    /**
     * A quantity change runs the repository update in the view lifecycle scope. A CafException
     * shows the shopping-list error dialog, whose callback redraws every row so the list stops
     * showing the rejected quantity. Other exceptions are not caught here.
     */
    private val adapter = ProductListAdapter(onQuantityUpdated = { product, quantity, trackingInfo, _ ->
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                shoppingListRepository.updateProduct(product, quantity, trackingInfo)
            } catch (e: CafException) {
                showShoppingListErrorDialog(e) { resetAdapter() }
            }
        }
    })

    companion object {
        private const val TAG = "ATBBarcodeScanning"
        // Only a permission result carrying this code is handled in onRequestPermissionsResult.
        private const val REQUEST_CODE_PERMISSIONS = 10
        private val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }

    /** Blocking camera operations are performed using this executor */
    private lateinit var cameraExecutor: ExecutorService

    /**
     * These stay null until startCamera's listener runs. camera stays null if binding fails, so
     * torch calls on it do nothing.
     */
    private var preview: Preview? = null
    private var imageAnalyzer: ImageAnalysis? = null
    private var camera: Camera? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.registerOnScanMedia(MediaPlayer.create(requireContext(), UIComponentsR.raw.barcode_succes))

        // Request camera permissions
        if (allPermissionsGranted()) {
            startCamera()
        } else {
            // The camera starts only from onRequestPermissionsResult once the user grants access.
            requestPermissions(REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS)
        }

        binding.rvProductList.adapter = adapter
        binding.rvProductList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProductList.addItemDecoration(
            DividerItemDecoration.Builder(ContextCompat.getDrawable(requireContext(), UIComponentsR.drawable.divider_listitem)).build()
        )
        BindingTouchHelper.createAndBind(binding.rvProductList)
        binding.tvTip.text = resources.getString(LangStringsR.string.barcode_scanner_tip)
        binding.tvTip.setPrefixInKalamBold(resources.getString(LangStringsR.string.tip))

        cameraExecutor = Executors.newSingleThreadExecutor()

        // A non-empty list hides the tip and gives haptic feedback. Nothing here shows the tip
        // again in this view, even if the list later becomes empty. The adapter is reset on every
        // emission, including an empty list.
        viewModel.productsList.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.tvTip.visibility = View.GONE
                hapticFeedback(binding.root)
            }
            adapter.reset(it)
        }
        viewModel.torchEnabled.observe(viewLifecycleOwner) {
            // Torch changes are dropped while camera is null, so a value emitted before binding
            // has no effect.
            camera?.cameraControl?.enableTorch(it)
        }
        viewModel.messageSnackbar.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                binding.root.showMessageSnackbar(error)
            }
        }

        compositeDisposable.add(
            adapter.onSwipeRight.subscribe { position ->
                val adapterViewModel = adapter.getViewModel(position)
                // Swipes on rows that are not ProductViewModel do nothing.
                if (adapterViewModel is ProductViewModel) {
                    // Navigation starts at once, while the swiped row is redrawn only after 200 ms
                    // so it returns to its unswiped state.
                    Handler(Looper.getMainLooper()).postDelayed({
                        // reset swipe state with a delay
                        adapter.notifyItemChanged(position)
                    }, 200)
                    navigation.navigateToAddToSocialList(
                        findNavController(),
                        ProductParcelableList.productListOf(adapterViewModel.toProductListItem())
                    )
                }
            }
        )
        compositeDisposable.add(
            adapter.onSwipeLeft.subscribe { position ->
                viewModel.removeProduct(position)
            }
        )

        val toolbar: Toolbar = binding.toolbar
        // This is the toolbar view tree's lifecycle owner, which may be null; in that case the
        // listener below is never cleared.
        val lifecycleOwner = toolbar.findViewTreeLifecycleOwner()
        toolbar.setNavigationIcon(UIComponentsR.drawable.ic_back_button)
        toolbar.setNavigationOnClickListener {
            WeakReference(this.activity).get()?.onBackPressedDispatcher?.onBackPressed()
        }
        lifecycleOwner?.lifecycle?.apply {
            // release the navigation click listener together with the toolbar's lifecycle
            addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // The observer removes itself after clearing the listener, so it runs once per
                    // lifecycle.
                    toolbar.setNavigationOnClickListener(null)
                    removeObserver(this)
                }
            })
        }

        val deepLinkUri = requireActivity().intent.data
        // This is true only when the launching intent has a URI whose "shortcut" query parameter
        // reads as true; a missing URI or parameter gives false.
        val isFromShortcut = deepLinkUri?.getBooleanQueryParameter("shortcut", false) == true
        if (isFromShortcut) {
            barcodeScannerTrackingHelper.trackShortcut(resources)
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // The permission state is checked again rather than read from grantResults.
            if (allPermissionsGranted()) {
                startCamera()
            } else {
                barcodeScannerTrackingHelper.trackPermissionRejection()
                // Denial is tracked and the screen is left, since it cannot work without the
                // camera.
                WeakReference(activity).get()?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraProviderFuture.addListener({
            preview = Preview.Builder().build()

            imageAnalyzer = ImageAnalysis.Builder()
                .build()
                .also {
                    // Each frame is handed to the view model's analyzer on cameraExecutor, off the
                    // main thread.
                    it.setAnalyzer(cameraExecutor, viewModel.analyzer)
                }

            // Select back camera
            val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()

            // Any binding failure is only logged, so the screen stays open with no preview and a
            // null camera.
            try {
                // Used to bind the lifecycle of cameras to the lifecycle owner
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                camera = cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview, imageAnalyzer
                )

                // The surface provider is attached only after binding succeeds.
                preview?.setSurfaceProvider(binding.viewFinder.surfaceProvider)

            } catch (exc: Exception) {
                Log.e(TAG, "Use case binding failed", exc)
            }

        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * This is true only if every entry in REQUIRED_PERMISSIONS is granted; currently that is just
     * the camera.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            requireContext(), it
        ) == PackageManager.PERMISSION_GRANTED
    }

    internal fun resetAdapter() {
        // This redraws every row from the adapter's current data, without a new list from the view
        // model.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // This guard avoids touching the lateinit executor if the view is destroyed before
        // onViewCreated assigned it. shutdown lets queued analysis tasks finish.
        if (::cameraExecutor.isInitialized) {
            cameraExecutor.shutdown()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // This drops the swipe subscriptions and turns the torch off before the fragment goes
        // away.
        compositeDisposable.clear()
        camera?.cameraControl?.enableTorch(false)
        super.onDestroy()
    }

}
