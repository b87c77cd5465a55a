package com.eldevex.jumboclient.modules.ui.fragment.barcode;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.obdalio.base.logger.Log;
import com.obdalio.feature.barcodescanner.BarcodeAnalyzer;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;

/**
 * Capture fragment of the barcode scanner screen: shows the back camera and reports every barcode
 * it reads to the host activity, which must implement JumboCaptureFragmentListener.
 */
public class BarcodeScannerFragment extends Fragment {

    private static final String TAG = "BarcodeScannerFragment";
    private static final int REQUEST_CODE_CAMERA = 10;

    public interface JumboCaptureFragmentListener {
        void onBarcodeScanned(String barcode);
    }

    private JumboCaptureFragmentListener listener;
    private PreviewView previewView;
    private ExecutorService cameraExecutor;

    /**
     * The frame is released once the barcodes are handed over, so the next frame is analysed.
     */
    private final BarcodeAnalyzer analyzer = new BarcodeAnalyzer((barcodes, onAnalyze) -> {
        onBarcodesFound(barcodes);
        onAnalyze.invoke();
        return Unit.INSTANCE;
    });

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            listener = (JumboCaptureFragmentListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement JumboCaptureFragmentListener");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        previewView = new PreviewView(inflater.getContext());
        previewView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return previewView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cameraExecutor = Executors.newSingleThreadExecutor();
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A refusal leaves the preview empty; the host closes itself when the permission is denied.
        if (requestCode == REQUEST_CODE_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    private void startCamera() {
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());
        cameraProviderFuture.addListener(() -> {
            // The view may be gone by the time the provider is ready.
            if (previewView == null) {
                return;
            }
            Preview preview = new Preview.Builder().build();
            ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().build();
            imageAnalysis.setAnalyzer(cameraExecutor, analyzer);
            CameraSelector cameraSelector = new CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
            try {
                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(getViewLifecycleOwner(), cameraSelector, preview, imageAnalysis);
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
            } catch (Exception e) {
                // A binding failure is only logged; no barcodes are reported then.
                Log.e(TAG, "Use case binding failed", e);
            }
        }, ContextCompat.getMainExecutor(requireContext()));
    }

    /**
     * Called on the main thread with at least one barcode; each readable one goes to the host.
     */
    private void onBarcodesFound(List<? extends Barcode> barcodes) {
        if (listener == null) {
            return;
        }
        for (Barcode barcode : barcodes) {
            String rawValue = barcode.getRawValue();
            if (rawValue != null) {
                listener.onBarcodeScanned(rawValue);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        previewView = null;
        if (cameraExecutor != null) {
            cameraExecutor.shutdown();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
