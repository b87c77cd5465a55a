/*
 * Builds the reply screen for a notification action that asks for a photo, a typed message or
 * both, chosen by the request code of the pending result read in onCreate. onCreateView loads the
 * photo from the app's external pictures folder, downsamples it with calculateSampleSize, rotates
 * it by the angle getImageOrientation reads from EXIF, and recompresses it to JPEG. On send, the
 * image bytes are uploaded first and the returned path becomes the media extra of the reply;
 * text-only replies skip the upload. Progress, outcome and finish are reported to the parent
 * fragment through NotificationFragmentCallback, so onCreate must run first to set both the
 * callback and pendingResult.
 */
package re.notifica.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import re.notifica.Notificare;
import re.notifica.NotificareCallback;
import re.notifica.NotificareError;
import re.notifica.R;
import re.notifica.model.NotificarePendingResult;
import re.notifica.util.Log;

public class NotificationKeyboardFragment extends Fragment {
    /**
     * Pixel budget for the decoded photo: 640*480 = 307,200 pixels, which calculateSampleSize must
     * get under.
     */
    private static final int MAX_PIXELS = 640*480;

    private static final String TAG = "KeyboardFragment";

    /**
     * Read from the fragment arguments in onCreate; while it is null, onCreateView inflates
     * nothing.
     */
    private NotificarePendingResult pendingResult;
    /**
     * The parent fragment cast in onCreate; every progress, success, failure and finish signal
     * goes here.
     */
    protected NotificationFragmentCallback callback;

    /**
     * Expects options already filled by a bounds-only decode. Each pass doubles the ratio, which
     * divides the pixel count by four, so the result is always a power of two. Example: 2592x1944
     * is 5,038,848 pixels; ratios 1, 2 and 4 leave 5,038,848, 1,259,712 and 314,928, all above
     * 307,200, while 8 leaves 78,732, so 8 is returned and the image decodes at about 324x243.
     */
    protected static int calculateSampleSize(BitmapFactory.Options options) {
        // get total number of pixels
        int totalPixels = options.outWidth * options.outHeight;

        // initialize count to 1
        int ratio = 1;

        // keep dividing by two until the max number of pixels is satisfied
        while (totalPixels / (ratio * ratio) > MAX_PIXELS) {
            ratio *= 2;
        }

        Log.d(TAG, "Reading bitmap image of " + options.outWidth + "x" + options.outHeight + " pixels with sampleSize " + ratio);

        return ratio;
    }

    /**
     * Maps the EXIF orientation tag to a clockwise angle for Matrix.setRotate: 90, 180 or 270 for
     * the plain rotation values, and 0 for normal, missing, mirrored or transposed orientations.
     */
    protected static int getImageOrientation(String imagePath) {
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
        } catch (IOException e) {
            // A read failure is only logged; the caller then gets 0 and shows the image unrotated.
            Log.e(TAG, "couldn't read image file: " + e.getMessage());
        }
        return rotate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Make sure parent fragment implements the callback interface
        try {
            // A parent of the wrong type is rethrown with a clearer message; a missing parent
            // casts as null and leaves callback null.
            callback = (NotificationFragmentCallback) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException("parent fragment must implement NotificationFragmentCallback");
        }

        if (getArguments() != null) {
            // If the bundle has no value under this key, pendingResult stays null and onCreateView
            // returns null.
            pendingResult = getArguments().getParcelable("re.notifica,intent.extra.PendingResult");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = null;

        if (pendingResult != null) {
            // Show the action bar
            if (callback != null) {
                callback.onNotificationFragmentShouldShowActionBar();
            }

            ImageView imageView = null;
            EditText editText = null;

            // Request code 200 uses the layout with both an image and a message field, 100 an
            // image only, 300 a message only; any other code leaves result null.
            if (pendingResult.getRequestCode() == 200) {
                // Inflate the layout for this fragment
                result = inflater.inflate(R.layout.notificare_callback_camera_keyboard, container, false);
                imageView = (ImageView) result.findViewById(R.id.notificare_callback_image);
                editText = (EditText) result.findViewById(R.id.notificare_callback_message);
                editText.requestFocus();

                if (getActivity() != null) {
                    // Forces the soft keyboard open on the focused message field and resizes the
                    // window rather than panning it while the keyboard shows.
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            } else if (pendingResult.getRequestCode() == 100) {
                // Inflate the layout for this fragment
                result = inflater.inflate(R.layout.notificare_callback_camera, container, false);
                imageView = (ImageView) result.findViewById(R.id.notificare_callback_image);
            } else if (pendingResult.getRequestCode() == 300) {
                // Inflate the layout for this fragment
                result = inflater.inflate(R.layout.notificare_callback_keyboard, container, false);
                editText = (EditText) result.findViewById(R.id.notificare_callback_message);
                editText.requestFocus();

                if (getActivity() != null) {
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }

            if (result != null) {
                if (imageView != null) {
                    Bitmap bitmap = null;

                    Context context = Notificare.shared().getApplicationContext();

                    String storage = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator;
                    // Only the last path segment of the image URI is used, so the photo must sit
                    // directly in the app's external Pictures directory under that file name.
                    String imagePath = storage + pendingResult.getImageUri().getLastPathSegment();

                    // First decode with inJustDecodeBounds=true to check dimensions
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills
                    // outWidth and outHeight, which calculateSampleSize needs before the real
                    // decode.
                    BitmapFactory.decodeFile(imagePath, options);

                    // Calculate inSampleSize
                    options.inSampleSize = calculateSampleSize(options);

                    // Decode bitmap with inSampleSize set
                    options.inJustDecodeBounds = false;
                    options.inPurgeable = true;
                    // Second decode allocates the downsampled bitmap; null means the file is
                    // missing or not decodable, and the else branch then just finishes the
                    // fragment.
                    bitmap = BitmapFactory.decodeFile(imagePath, options);

                    if (bitmap != null) {
                        // read the image orientation from the metadata
                        int rotate = getImageOrientation(imagePath);

                        // Rotate bitmap
                        Matrix matrix = new Matrix();
                        matrix.setRotate(rotate);
                        // Makes a rotated copy so both the preview and the uploaded JPEG are
                        // upright; with 90 or 270 degrees, width and height swap.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);

                        // reduce filesize for upload
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // Quality 80 JPEG encoded once here, so every press of send uploads these
                        // same bytes.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                        imageView.setImageBitmap(bitmap);

                        final byte[] bytes = stream.toByteArray();
                        // Copied to a final local for the listener; it is null for request code
                        // 100, so no message extra is added.
                        final EditText messageField = editText;

                        // Send button click
                        result.findViewById(R.id.notificare_send_button).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Show the progress bar as upload may take a while
                                callback.onNotificationFragmentStartProgress();

                                // The upload must finish before the reply, because its returned
                                // path is appended to the storage base to form the media extra.
                                Notificare.shared().uploadFile(pendingResult.getNotification().getNotificationId(), "image/jpeg", bytes, new NotificareCallback<String>() {
                                    @Override
                                    public void onSuccess(final String result) {
                                    Log.d(TAG, "Upload created");

                    // Built inside onSuccess, so the message is the field's text when the upload
                    // returns, not when send was pressed.
                    HashMap<String,Object> extras = new HashMap<>();
                                        if (messageField != null && messageField.getText() != null) {
                                            extras.put("message", messageField.getText().toString());
                                        }

                // Build the S3 URL
                extras.put("media", "https://s3-eu-west-1.amazonaws.com/notificare-storage".concat(result));

                // Log reply
                Notificare.shared().createReply(pendingResult.getNotification().getNotificationId(), pendingResult.getAction().getLabel(), extras, new NotificareCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        Log.d(TAG, "Reply logged");

                                                                                // Hide the progress bar
                        callback.onNotificationFragmentEndProgress();

                                                                                // Action succeeded
                        callback.onNotificationFragmentActionSucceeded();
                        // Finished is signalled after success and after every failure, so the
                        // parent can close this screen in each outcome.
                        callback.onNotificationFragmentFinished();
                    }

                    @Override
                    public void onError(NotificareError error) {
                        Log.e(TAG, "Error logging reply", error);

                        // Hide the progress bar
                        callback.onNotificationFragmentEndProgress();

                        // Action failed
                        callback.onNotificationFragmentActionFailed(getResources().getString(R.string.notificare_action_failed));
                        callback.onNotificationFragmentFinished();
                    }
                });
                                    }

        @Override
        public void onError(NotificareError error) {
            Log.e(TAG, "Error on upload", error);

                                // Hide the progress bar
                callback.onNotificationFragmentEndProgress();

                                // Action failed
                callback.onNotificationFragmentActionFailed(getResources().getString(R.string.notificare_action_failed));
                // An upload failure skips the reply entirely.
                callback.onNotificationFragmentFinished();
        }
                });
            }
        });
                    } else {
        // Cannot parse image from local storage, finish fragment
        callback.onNotificationFragmentFinished();
                    }
                } else {
        // Text-only path for request code 300: no upload, and the reply carries just the message
        // extra.
        final EditText messageField = editText;

        // Send button click
        result.findViewById(R.id.notificare_send_button).setOnClickListener(new View.OnClickListener() {
            @Override
                            public void onClick(View view) {
                                // Show the progress bar as log reply may take a while
                                callback.onNotificationFragmentStartProgress();

                                HashMap<String,Object> extras = new HashMap<>();
                                if (messageField != null && messageField.getText() != null) {
                                    extras.put("message", messageField.getText().toString());
                                }

                                // Same reply call as the image path, but with no media extra.
                                Notificare.shared().createReply(pendingResult.getNotification().getNotificationId(), pendingResult.getAction().getLabel(), extras, new NotificareCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean result) {
                                        Log.d(TAG, "Reply logged");

                                        // Hide the progress bar
                                        callback.onNotificationFragmentEndProgress();

                                        // Action succeeded
                                        callback.onNotificationFragmentActionSucceeded();
                                        callback.onNotificationFragmentFinished();
                                    }

                                    @Override
                                    public void onError(NotificareError error) {
                                        Log.e(TAG, "Error logging reply", error);

                                        // Hide the progress bar
                                        callback.onNotificationFragmentEndProgress();

                                        // Action failed
                                        callback.onNotificationFragmentActionFailed(getResources().getString(R.string.notificare_action_failed));
                                        callback.onNotificationFragmentFinished();
                                    }
                                });
                            }
                        });
                    }
                }
            }

        // Null when pendingResult is missing or the request code is none of 100, 200 or 300.
        return result;
    }
}
