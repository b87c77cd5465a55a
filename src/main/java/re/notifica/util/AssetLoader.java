/*
 * Fetches remote assets and reports each result through a NotificareCallback. JSON and string
 * loads build a GET Request whose anonymous Callback checks the response: an error is passed on,
 * an empty body becomes onSuccess(null), and otherwise the body is parsed or returned. Image loads
 * use Glide. The callback variant fetches a Bitmap on an AsyncTask background thread and reports
 * back from onPostExecute. The ImageView variants hand the view straight to Glide, optionally
 * through an alpha-blending transformation.
 */
package re.notifica.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.Notificare;
import re.notifica.NotificareCallback;
import re.notifica.NotificareError;
import re.notifica.api.Callback;
import re.notifica.api.Request;
import re.notifica.api.Response;

public class AssetLoader {

    /**
     * Prefix for every log line written by the request callbacks below.
     */
    public static final String TAG = AssetLoader.class.getSimpleName();

    /**
     * Tag given to TrafficStats on the image-fetching thread, so that thread's network traffic is
     * counted under this value in data usage stats.
     */
    private final static int NOTFICARE_ASSET_LOADER_THREAD_ID = 1;

    // expects a full address (ex: http://...)
    public static void  loadJSON(String urlString, final NotificareCallback<JSONObject> callback){
        URL url = null;
        // A string with no valid protocol, such as "example.com/a.json", makes the URL constructor
        // throw, so the caller gets a "malformed url" error and no request is built.
        try {
            url = new URL(urlString);
            AssetLoader.loadJSON(url, callback);
        } catch (MalformedURLException e) {
            callback.onError(new NotificareError("malformed url"));
        }
    }

    public static void loadJSON(URL url, final NotificareCallback<JSONObject> callback) {
        // This method returns nothing itself; the caller receives its result only through the
        // anonymous Callback.
        Request request = new Request(url, "GET", false, null, null, new Callback() {

            @Override
            public void onStart() {
                Log.d(TAG, "Request started: loadJSON");
            }

            @Override
            public void onCompleted(Response response) {
                Log.d(TAG, "Request completed: loadJSON: "
                        + String.valueOf(response.getResponseCode()));

                // An error on the Response skips all body handling, and that same NotificareError
                // is handed to the caller unchanged.
                if (response.getError() != null) {
                    Log.d(TAG, response.getError().getMessage());
                    callback.onError(response.getError());
                } else {
                    Log.v(TAG, response.getResponseString());
                    // A missing or empty body counts as success with a null object, so callers
                    // must handle a null JSONObject; the early return keeps the empty body away
                    // from getResponseData.
                    if (response.getResponseString() == null || response.getResponseString().isEmpty()) {
                        callback.onSuccess(null);
                        return;
                    }
                    try {
                        JSONObject data = response.getResponseData();
                        callback.onSuccess(data);
                    } catch (JSONException ex) {
                        callback.onError(new NotificareError("error parsing response data"));
                    }
                }

            }
        });

        request.call();
    }

    // expects a full address (ex: http://...)
    public static void loadString(String urlString, final NotificareCallback<String> callback){
        URL url = null;
        try {
            url = new URL(urlString);
            AssetLoader.loadString(url, callback);
        } catch (MalformedURLException e) {
            callback.onError(new NotificareError("malformed url"));
        }
    }

    /**
     * Follows the same flow as the URL overload of loadJSON, but passes the body through as raw
     * text, so there is no parse step and no parse error.
     */
    public static void loadString(URL url, final NotificareCallback<String> callback){
        Request request = new Request(url, "GET", false, null, null, new Callback() {

            @Override
            public void onStart() {
                Log.d(TAG, "Request started: loadString");
            }

            @Override
            public void onCompleted(Response response) {
                Log.d(TAG, "Request completed: loadString: "
                        + String.valueOf(response.getResponseCode()));

                if (response.getError() != null) {
                    Log.d(TAG, response.getError().getMessage());
                    callback.onError(response.getError());
                } else {
                    Log.v(TAG, response.getResponseString());
                    // An empty body yields onSuccess(null), not an empty string.
                    if (response.getResponseString() == null || response.getResponseString().isEmpty()) {
                        callback.onSuccess(null);
                        return;
                    }
                    callback.onSuccess(response.getResponseString());
                }

            }
        });

        request.call();
    }

    public static void loadImage(final String url, final NotificareCallback<Bitmap> callback) {

        // A null or "" URL is rejected before any task is created, so no background work starts
        // for it.
        if (url == null || url.length() == 0) {
            callback.onError(new NotificareError("cannot load image with empty url"));
            return;
        }

        // onPostExecute runs on the main thread after doInBackground, so the callback is delivered
        // there; a null bitmap from any failure becomes a "could not load image" error.
        AssetAsyncTask task = new AssetAsyncTask() {
            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (callback != null) {
                    if (bitmap != null){
                        callback.onSuccess(bitmap);
                    } else {
                        callback.onError(new NotificareError("could not load image"));
                    }

                }
            }
        };

        // The single URL becomes urls[0] in doInBackground.
        task.execute(new String[]{url});
    }

    public static void loadImage(String imageUrl, ImageView view){
        Glide.with(Notificare.shared().getApplicationContext())
            .load(imageUrl)
            .into(view);
    }

    /**
     * Works like the overload above, except that each loaded bitmap is redrawn by
     * BitmapAlphaTransformation with the given alpha before it is shown.
     */
    public static void loadImage(String imageUrl, ImageView view, int alpha){
        Glide.with(Notificare.shared().getApplicationContext())
                .load(imageUrl)
                .transform(new BitmapAlphaTransformation(alpha))
                .into(view);
    }

    /**
     * Fetches one bitmap off the main thread; the Long progress type is never reported.
     */
    private static class AssetAsyncTask extends AsyncTask<String, Long, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... urls) {
            try {
                android.net.TrafficStats.setThreadStatsTag(NOTFICARE_ASSET_LOADER_THREAD_ID);

                // submit().get() blocks this worker thread until Glide finishes decoding the image
                // or fails.
                Bitmap bitmap = Glide.with (Notificare.shared().getApplicationContext())
                        .asBitmap()
                        .load(urls[0])
                        .submit().get();
                return bitmap;
            } catch (InterruptedException e) {
                return null;
            } catch (ExecutionException e) {
                return null;
            }
        }
    }

    private static class BitmapAlphaTransformation extends BitmapTransformation {

        private static final String ID = "re.notifica.passbook.BitmapAlphaTransformation";
        private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
        private int alpha;

        BitmapAlphaTransformation(int alpha){
            this.alpha = alpha;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The output is a pooled ARGB_8888 bitmap of the target size, and the source is drawn
            // unscaled at (0,0), so a source larger than outWidth x outHeight is cut off at the
            // right and bottom.
            Bitmap bitmap = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            android.graphics.Canvas c = new android.graphics.Canvas(bitmap);
            android.graphics.Paint paint = new android.graphics.Paint();
            // Paint alpha runs from 0 to 255 and scales the source's opacity; for example, 128
            // draws it at about half opacity.
            paint.setAlpha(alpha);
            c.drawBitmap(toTransform, 0, 0, paint);
            return bitmap;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BitmapAlphaTransformation;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // Only the fixed ID bytes go into Glide's disk cache key for this transformation.
            messageDigest.update(ID_BYTES);
        }

        @Override
        public int hashCode() {
            return -1095212928;
        }
    }
}
