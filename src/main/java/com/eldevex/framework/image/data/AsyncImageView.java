/*
 * Shows remote images: setImageUrl turns a URL and optional size into an AsyncImageInfo, stores it
 * as the current request and asks the ImageManager singleton for it, passing one long-lived result
 * handler. The handler shows a returned bitmap only if its info still equals the stored one, so
 * answers to replaced or cleared requests are dropped. While the placeholder drawable is shown, an
 * optional placeholder scale type replaces the view's own, which is saved and restored when any
 * other image is set. Pending requests are cancelled when the URL changes or the view leaves the
 * window.
 */
package com.eldevex.framework.image.data;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.eldevex.framework.image.data.handler.OnGetImageResultHandler;
import com.eldevex.framework.image.data.manager.ImageManager;
import com.eldevex.framework.image.exception.GetImageException;
import com.eldevex.jumboclient.application.ui.component.image.InvalidUrlException;
import com.obdalio.base.logger.Log;
import com.obdalio.legacy.services.R;

import java.lang.ref.WeakReference;

/**
 * AsyncImageView is a spin off of the ImageView class that supports retrieving images from a remote url.
 * setImageUrl loads the bitmap for the given remote URL into the view.
 */
public class AsyncImageView extends AppCompatImageView {

  private ImageLoadedListener listener;

  /**
   * The request this view currently wants, or null; it is matched against incoming results and
   * against new requests to skip repeats.
   */
  private AsyncImageInfo imageInfo = null;

  // Handles image get request responses from the image cache
  private final AsyncImageResultHandler resultHandler = new AsyncImageResultHandler(this);

  private ImageView.ScaleType placeHolderScaleType;
  /**
   * Scale type in force before the placeholder one was applied; null means there is nothing to
   * restore.
   */
  protected ImageView.ScaleType savedScaleType;
  protected Drawable placeholder;

  public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs, defStyle);
  }

  /**
   * Basic Constructor
   */
  public AsyncImageView(Context context) {
    this(context, null);
  }

  public AsyncImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The listener is still null here, so the placeholder applied at the end of init notifies
   * nobody.
   */
  protected void init(Context context, AttributeSet attrs, int defStyle) {
    TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.async_img);
    placeholder = styledAttributes.getDrawable(R.styleable.async_img_placeholder);
    String scaleType = styledAttributes.getString(R.styleable.async_img_placeholderScaleType);
    if (scaleType != null) {
      placeHolderScaleType = getScaleType(scaleType);
    }
    styledAttributes.recycle();
    applyPlaceholder();
  }

  public void setPlaceholder(Drawable placeholderDrawable) {
    placeholder = placeholderDrawable;
    applyPlaceholder();
  }

  /**
   * Apply the placeholder drawable to the image view
   */
  public void applyPlaceholder() {
    // The listener is told about the placeholder even when no placeholder drawable exists.
    if (placeholder != null) {
      setImageDrawable(placeholder);
    }
    if(listener != null){
      listener.onPlaceHolder();
    }
  }

  @Override
  public void setImageBitmap(Bitmap bitmap) {
    super.setImageBitmap(bitmap);
    resetScaleType();
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    super.setImageDrawable(drawable);
    // Identity check: only the exact placeholder instance gets the placeholder scale type. The
    // null check on savedScaleType keeps a second placeholder set from saving the placeholder
    // scale type over the original.
    if ((drawable == placeholder) && (placeHolderScaleType != null)) {
      if (savedScaleType == null) {
        savedScaleType = getScaleType();
      }
      setScaleType(placeHolderScaleType);
    }
    else {
      resetScaleType();
    }
  }

  @Override
  public void setImageResource(int resId) {
    super.setImageResource(resId);
    resetScaleType();
  }

  private void resetScaleType() {
    if (savedScaleType != null) {
      setScaleType(savedScaleType);
      savedScaleType = null;
    }
  }

  /**
   * setImageUrl builds an AsyncImageInfo from the url and the current view size,
   * and requests the image from the image manager with this view's result handler.
   *
   * @param url remote url used to retrieve the assets image objects
   */
  public void setImageUrl(String url) {
    // Before layout both sizes are 0, which leads to a request without dimensions.
    int height = this.getHeight();
    int width = this.getWidth();
    setImageUrl(url, width, height);
  }

  public void setImageUrl(String url, int width, int height) {
    AsyncImageInfo previousImageInfo = this.imageInfo;
    AsyncImageInfo imageInfo = null;
    try {
      // A null or empty URL is thrown and caught at once, clearing the current request and showing
      // the placeholder.
      if ((url != null) && (url.length() != 0)) {
        if ((height > 0) && (width > 0)) {
          ImageDimensions imageDimensions = new ImageDimensions(width, height);
          imageInfo = new AsyncImageInfo(url, imageDimensions);
        } else {
          imageInfo = new AsyncImageInfo(url);
        }
      } else {
        throw new InvalidUrlException("Invalid url");
      }
    } catch (InvalidUrlException e) {
      this.imageInfo = null;
      applyPlaceholder();
      Log.w("AsyncImageView", "Invalid url: " + (url == null ? "null" : url), e);
      return;
    }

    if (previousImageInfo != null) {
      // Equal info (for example, same URL and same 200x100 size) reports loaded and sends no new
      // request.
      if (previousImageInfo.equals(imageInfo)) {
        if(listener != null){
          listener.onImageLoaded(); // same image was already requested
        }
        return;
      } else {
        ImageManager imageManager = ImageManager.getImageManager();
        // this.imageInfo still holds the previous request here, because the new one is only stored
        // below.
        imageManager.cancelImage(this.imageInfo, this.resultHandler);
        applyPlaceholder();
      }
    }
    // Stored before getImage so a result delivered during that call already matches at the check
    // in onGetImageSuccess.
    this.imageInfo = imageInfo;
    ImageManager imageManager = ImageManager.getImageManager();
    imageManager.getImage(this.imageInfo, this.resultHandler);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (imageInfo != null && resultHandler != null) {
      ImageManager imageManager = ImageManager.getImageManager();
      imageManager.cancelImage(this.imageInfo, this.resultHandler);
    }
  }

  /**
   *
   * @param listener The listener to notify them an image has loaded.
   */
  public void setImageLoadedListener(ImageLoadedListener listener){
    this.listener = listener;
  }


  /**
   * AsyncImageResultHandler handles image get request response from the cache itself
   */
  private class AsyncImageResultHandler implements OnGetImageResultHandler {
    /**
     * The view is read through a weak reference; if it has been collected, results are ignored.
     */
    private final WeakReference<AsyncImageView> weakImageView;

    AsyncImageResultHandler(AsyncImageView imageView) {
      weakImageView = new WeakReference<>(imageView);
    }

    @Override
    public void onGetImageSuccess(ImageInfo imageInfo, Bitmap image) {
      AsyncImageView imageView = weakImageView.get();
      if (imageView != null) {
        // Results for any info other than the current one are stale and are discarded.
        if ((image != null) && (imageInfo != null) && (imageInfo.equals(imageView.imageInfo))) {
          imageView.setImageBitmap(image);
          if(AsyncImageView.this.listener != null){
            AsyncImageView.this.listener.onImageLoaded();
          }
        }
      }
    }

    @Override
    public void onGetImageFailed(ImageInfo imageInfo, GetImageException e) {
      // Failures are only logged; whatever drawable is showing stays.
      Log.d("AsyncImageView", "Get image failed: " + e);
    }
  }

  /**
   * Maps a camelCase attribute to the enum name by putting an underscore before the first capital
   * and upper-casing: "centerCrop" gives index 6, "center_Crop", then CENTER_CROP; "fitXY" gives
   * FIT_XY; "center" stays CENTER. Unknown names return null, so no placeholder scale type is
   * used.
   */
  private ImageView.ScaleType getScaleType(String scaleType) {
    ImageView.ScaleType scale;
    String temp = scaleType;
    int index = getFirstUpperCaseIndex(scaleType);
    if (index > -1) {
      StringBuilder sb = new StringBuilder(scaleType);
      sb.insert(index, '_');
      temp = sb.toString();
    }
    try {
      scale = ImageView.ScaleType.valueOf(temp.toUpperCase());
    } catch (Exception e) {
      scale = null;
      Log.w("AsyncImageView", "Unknown scale type: " + scaleType);
    }

    return scale;
  }

  /**
   * Returns -1 when the word has no upper-case letter.
   */
  private int getFirstUpperCaseIndex(String word) {
    int upperCaseIndex = -1;
    for (int i = 0; i < word.length(); i++) {
      if (Character.isUpperCase(word.charAt(i))) {
        upperCaseIndex = i;
        break;
      }
    }

    return upperCaseIndex;
  }

  /**
   * Forgets the current image info and shows the placeholder, or clears the drawable
   * when no placeholder is set.
   */
  public void clearImage() {
    this.imageInfo = null;

    if (placeholder != null) {
      applyPlaceholder();
    } else {
      // Goes through the overridden setImageDrawable, which restores any saved scale type.
      setImageDrawable(null);
    }
  }

  /**
   * onImageLoaded follows a matching bitmap or a repeat request for the same info; onPlaceHolder
   * follows every applyPlaceholder call.
   */
  public interface ImageLoadedListener{
    public void onImageLoaded();
    public void onPlaceHolder();
  }
}
