/*
 * Adds pinch zoom, double-tap zoom and panning to an async image view by combining two matrices:
 * baseMatrix fits the drawable centered in the view, and zoomMatrix holds the user's scale and pan
 * on top of it. Touch events go to a ScaleGestureDetector and a GestureDetector, which update
 * zoomMatrix and the tracked scale, and applyMatrix then recombines both into the image matrix.
 * When a finger lifts or the gesture is cancelled, the auto-reset mode decides whether the zoom is
 * cleared or the image is recentered. A new drawable clears the zoom, and the first applyMatrix
 * switches the scale type to MATRIX.
 */
package com.eldevex.jumboclient.application.ui.component.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * A {@link JumboAsyncImageView} that can be pinch-zoomed, panned while zoomed, and zoomed by a
 * double tap. When a gesture ends, the {@link AutoResetMode} decides whether the image springs back
 * to its fitted size.
 */
public class JmbZoomableImageView extends JumboAsyncImageView {

    /**
     * Factor for a double tap on an unzoomed image; zoomBy still clamps it, so with the defaults a
     * scale of 1 becomes 3.
     */
    private static final float DEFAULT_DOUBLE_TAP_SCALE = 3f;

    /**
     * Fit-center placement of the drawable, rebuilt in every applyMatrix from the current view and
     * drawable sizes.
     */
    private final Matrix baseMatrix = new Matrix();
    /**
     * User zoom and pan, applied after the base fit; when it is reset, the image shows at its
     * fitted size.
     */
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    /**
     * A minScale below 1 lets a pinch shrink the image under its fitted size, which the default
     * UNDER mode undoes on release.
     */
    private float minScale = 0.6f;
    private float maxScale = 8f;
    private boolean doubleTapToZoom = true;
    private boolean autoCenter = true;
    @AutoResetMode
    private int autoResetMode = AutoResetMode.UNDER;
    /**
     * Total zoom relative to the fitted image, kept in step with zoomMatrix by zoomBy and reset; 1
     * means unzoomed.
     */
    private float scale = 1f;

    public JmbZoomableImageView(Context context) {
        this(context, null);
    }

    public JmbZoomableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JmbZoomableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is incremental per event, so each step multiplies the
                // current zoom around the fingers' focus point.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!doubleTapToZoom) {
                    return false;
                }
                // A double tap on a zoomed image goes back to the fitted size.
                if (scale > 1f) {
                    reset(true);
                } else {
                    zoomBy(DEFAULT_DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning is consumed only while zoomed in; otherwise onTouchEvent can fall back
                // to the plain view handling.
                if (scale <= 1f) {
                    return false;
                }
                // The distances are previous minus current position, so negating them makes the
                // image follow the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    public void setDoubleTapToZoom(boolean doubleTapToZoom) {
        this.doubleTapToZoom = doubleTapToZoom;
    }

    /**
     * @param minScale the smallest scale a pinch reaches, relative to the fitted image
     * @param maxScale the largest scale a pinch reaches
     */
    public void setScaleRange(float minScale, float maxScale) {
        // Takes effect on the next zoomBy; the current scale is not clamped again here.
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    public void setAutoCenter(boolean autoCenter) {
        this.autoCenter = autoCenter;
    }

    public void setAutoResetMode(@AutoResetMode int autoResetMode) {
        this.autoResetMode = AutoResetMode.Parser.fromInt(autoResetMode);
    }

    /**
     * Goes back to the fitted image; the animate flag is accepted for callers, the reset is
     * immediate.
     */
    public void reset(boolean animate) {
        zoomMatrix.reset();
        scale = 1f;
        applyMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The parent constructor may set a drawable before this class's fields are initialized.
        if (zoomMatrix == null) {
            return;
        }
        // A new image starts unzoomed; the matrix is applied only once matrix mode is active,
        // otherwise the existing scale type lays the image out until the first zoom.
        zoomMatrix.reset();
        scale = 1f;
        if (getScaleType() == ScaleType.MATRIX) {
            applyMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The base fit depends on the view size, so a resize rebuilds the image matrix.
        if (getScaleType() == ScaleType.MATRIX) {
            applyMatrix();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        // The gesture detector is on the left of the OR, so it sees every event even when the
        // scale detector already handled it.
        handled = gestureDetector.onTouchEvent(event) || handled;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onGestureEnd();
        }
        // A zoomed image keeps the gesture, so a parent pager does not swipe while panning.
        if (scale > 1f && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // When neither detector consumed the event, the ImageView's own handling, such as clicks,
        // runs.
        return handled || super.onTouchEvent(event);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        // Example: scale 2, factor 5 and maxScale 8 give newScale 8 and an applied factor of 4, so
        // the matrix and scale stay in step when clamped.
        float newScale = Math.max(minScale, Math.min(maxScale, scale * factor));
        factor = newScale / scale;
        scale = newScale;
        zoomMatrix.postScale(factor, factor, focusX, focusY);
        applyMatrix();
    }

    private void onGestureEnd() {
        boolean resetNeeded;
        switch (autoResetMode) {
            // OVER resets a zoomed-in image, ALWAYS any image not at its fitted size, NEVER none,
            // and UNDER or any other value one zoomed out below the fit.
            case AutoResetMode.OVER:
                resetNeeded = scale > 1f;
                break;
            case AutoResetMode.ALWAYS:
                resetNeeded = scale != 1f;
                break;
            case AutoResetMode.NEVER:
                resetNeeded = false;
                break;
            default:
                resetNeeded = scale < 1f;
                break;
        }
        if (resetNeeded) {
            reset(true);
        } else if (autoCenter) {
            center();
        }
    }

    /**
     * An image smaller than the view is centered; a larger one is moved so no empty border shows.
     */
    private void center() {
        RectF bounds = displayedBounds();
        if (bounds == null) {
            return;
        }
        float dx = 0;
        float dy = 0;
        // Example: view width 1000, image width 600 at left 100 give dx = 200 - 100 = 100, leaving
        // equal 200 px margins.
        if (bounds.width() <= getWidth()) {
            dx = (getWidth() - bounds.width()) / 2f - bounds.left;
        } else if (bounds.left > 0) {
            dx = -bounds.left;
        } else if (bounds.right < getWidth()) {
            dx = getWidth() - bounds.right;
        }
        if (bounds.height() <= getHeight()) {
            dy = (getHeight() - bounds.height()) / 2f - bounds.top;
        } else if (bounds.top > 0) {
            dy = -bounds.top;
        } else if (bounds.bottom < getHeight()) {
            dy = getHeight() - bounds.bottom;
        }
        zoomMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    private RectF displayedBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        // Maps the intrinsic rectangle through the current image matrix to get the image's
        // on-screen bounds.
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(bounds);
        return bounds;
    }

    private void applyMatrix() {
        Drawable drawable = getDrawable();
        // Without a drawable or before layout there is nothing to fit.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The fitted (fit center) placement is the base every zoom starts from.
        RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, getWidth(), getHeight());
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        if (getScaleType() != ScaleType.MATRIX) {
            setScaleType(ScaleType.MATRIX);
        }
        // Base first, then zoom, so zoom focus points and pan distances act in view coordinates.
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoomMatrix);
        setImageMatrix(matrix);
    }
}
