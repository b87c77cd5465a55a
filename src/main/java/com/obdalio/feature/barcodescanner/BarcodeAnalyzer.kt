/*
 * Runs each camera frame through an ML Kit barcode scanner limited to EAN-13, EAN-8 and Code 128,
 * and hands any barcodes found to the caller. The frame is closed here when nothing is found or
 * scanning fails. When barcodes are found, closing is left to the caller through the callback
 * passed to process.
 */
package com.obdalio.feature.barcodescanner

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarcodeAnalyzer(
    private val process: ((List<Barcode>, onAnalyze: () -> Unit) -> Unit)
) : ImageAnalysis.Analyzer {
    private val scannerOptions =
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_EAN_13,
                Barcode.FORMAT_EAN_8,
                Barcode.FORMAT_CODE_128
            )
            .build()

    /**
     * Created on the first analyzed frame and reused for later ones.
     */
    private val scanner by lazy { BarcodeScanning.getClient(scannerOptions) }

    override fun analyze(imageProxy: ImageProxy) {
        val inputImage = imageProxy.image?.let {
            // The frame's rotation is passed along so the scanner reads the image upright.
            InputImage.fromMediaImage(
                it,
                imageProxy.imageInfo.rotationDegrees
            )
        }
        inputImage?.let { scanner.process(it) }?.addOnSuccessListener { barcodes ->
            if (barcodes.isNotEmpty()) {
                // The frame stays open until the caller invokes this callback.
                process(barcodes) { imageProxy.close() }
            } else {
                imageProxy.close()
            }
        }?.addOnFailureListener { imageProxy.close() }
    }
}
