/*
 * Hosts a single SurfaceView for a camera preview and lays it out at full width, with its height
 * scaled to the preview's aspect ratio and centred vertically so any overflow is split evenly
 * above and below. When the surface is created, the registered callback receives the SurfaceView,
 * so the camera can be attached only from that point on. Setting a preview size triggers a
 * relayout, and until one is set the child is laid out at 1 by 1 pixels.
 */
package com.eldevex.jumboclient.application.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * A camera source preview that uses
 * {@link android.view.SurfaceView} instead of {@link android.view.TextureView}.
 */
public class JumboCameraSourcePreview extends ViewGroup implements SurfaceHolder.Callback {

    private SurfaceView mSurfaceView;
    private Size cameraPreviewSize;
    private CameraSourcePreviewCallback listener;

    public JumboCameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);

        mSurfaceView = new SurfaceView(context);
        // Registers this view for surface lifecycle events, which is what drives surfaceCreated.
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView);
    }

    public void setCameraPreviewSize(Size cameraPreviewSize) {
        this.cameraPreviewSize = cameraPreviewSize;
        // Relayout so onLayout recomputes the child height from the new size.
        requestLayout();
    }


    public void setListener(CameraSourcePreviewCallback listener) {
        this.listener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

        if (listener != null) {
            // Fires only if a listener was set before the surface was created; a later setListener
            // call gets no replay.
            listener.onCameraPreviewInitialized(mSurfaceView);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // Fallback size used until a preview size is set.
        int width = 1;
        int height = 1;
        if (cameraPreviewSize != null) {

            // Width and height are reversed on the camera
            int cameraHeight = cameraPreviewSize.width;
            int cameraWidth = cameraPreviewSize.height;

            // Example: a 1280x720 preview in a 720 px wide view gives ratio 1280 / 720 ≈ 1.78 and
            // height round(720 * 1.78) = 1280.
            float ratio = (float) cameraHeight / cameraWidth;

            width = right - left;
            height = Math.round(width * ratio);
        }

        // Centres the child vertically. Example: height 1280 in a 1000 px view gives 640 - 500 =
        // 140, so the child spans -140 to 1140.
        int halfHeightDifference = height / 2 - getHeight() / 2;

        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, -halfHeightDifference, width, height - halfHeightDifference);
        }
    }

    public interface CameraSourcePreviewCallback {

        void onCameraPreviewInitialized(SurfaceView sourcePreview);
    }

    public static class Size {

        public int width, height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
