/*
 * Holds one asset record, built from a JSON object received from the API or restored from an
 * Android Parcel, and turned back into either form. The Parcel form is a flat Bundle keyed by the
 * static key names. The JSON form nests the button label and action under "button", and the
 * content type, length and file name under "metaData". getUrl builds a download address from the
 * asset key and the base URL of the shared Notificare instance, so that instance must be reachable
 * when it is called.
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.Notificare;

public class NotificareAsset implements Parcelable {
    /**
     * Bundle keys for the Parcel form. Only TITLE_KEY, DESCRIPTION_KEY, EXTRA_KEY and KEY_KEY
     * double as JSON keys; the rest of the JSON uses nested literal names.
     */
    private static String TITLE_KEY = "title";
    private static String DESCRIPTION_KEY = "description";
    private static String EXTRA_KEY = "extra";
    private static String KEY_KEY = "key";
    private static String BUTTON_LABEL_KEY = "buttonLabel";
    private static String BUTTON_ACTION_KEY = "buttonAction";
    private static String CONTENT_TYPE_KEY = "contentType";
    private static String CONTENT_LENGTH_KEY = "contentLength";
    private static String ORIGINAL_FILE_NAME_KEY = "originalFileName";

    public static final Parcelable.Creator<NotificareAsset> CREATOR = new Parcelable.Creator<NotificareAsset>() {
        public NotificareAsset createFromParcel(Parcel in) {
            return new NotificareAsset(in);
        }

        public NotificareAsset[] newArray(int size) {
            return new NotificareAsset[size];
        }
    };

    private String title;
    private String description;
    private JSONObject extra;
    private String key;
    private String buttonLabel;
    private String buttonAction;
    private String contentType;
    private int contentLength;
    private String originalFileName;

    /**
     * Rebuilds the asset from the single Bundle written by writeToParcel. String keys that are
     * absent come back null, and an absent content length comes back 0.
     */
    protected NotificareAsset(Parcel in) {
        Bundle bundle = in.readBundle(NotificareAsset.class.getClassLoader());

        this.title = bundle.getString(TITLE_KEY);
        this.description = bundle.getString(DESCRIPTION_KEY);
        // extra travels as JSON text because a Bundle cannot hold a JSONObject. Text that no
        // longer parses leaves extra null instead of failing the whole read.
        String extraJSON = bundle.getString(EXTRA_KEY);
        if (extraJSON != null) {
            try {
                this.extra = new JSONObject(extraJSON);
            } catch (JSONException e) {
                this.extra = null;
            }
        }

        this.key = bundle.getString(KEY_KEY);
        this.buttonLabel = bundle.getString(BUTTON_LABEL_KEY);
        this.buttonAction = bundle.getString(BUTTON_ACTION_KEY);
        this.contentType = bundle.getString(CONTENT_TYPE_KEY);
        this.contentLength = bundle.getInt(CONTENT_LENGTH_KEY);
        this.originalFileName = bundle.getString(ORIGINAL_FILE_NAME_KEY);
    }

    /**
     * Title is the only required field, and a missing or JSON-null title throws. Every other
     * missing value stays null, or 0 for contentLength.
     */
    public NotificareAsset(JSONObject assetJSON) throws JSONException {
        if (assetJSON.isNull(TITLE_KEY)) {
            throw new JSONException("invalid asset json value");
        }

        this.title = assetJSON.getString(TITLE_KEY);

        if (!assetJSON.isNull(DESCRIPTION_KEY)) {
            this.description = assetJSON.optString(DESCRIPTION_KEY);
        }

        if (!assetJSON.isNull(EXTRA_KEY)) {
            this.extra = assetJSON.optJSONObject(EXTRA_KEY);
        }

        if (!assetJSON.isNull(KEY_KEY)) {
            this.key = assetJSON.optString(KEY_KEY);
        }

        // A missing or non-object "button" or "metaData" entry is skipped, which leaves its fields
        // at their defaults.
        JSONObject buttonJSON = assetJSON.optJSONObject("button");
        if (buttonJSON != null) {
            if (!buttonJSON.isNull("label")) {
                this.buttonLabel = buttonJSON.optString("label");
            }

            if (!buttonJSON.isNull("action")) {
                this.buttonAction = buttonJSON.optString("action");
            }
        }

        JSONObject metaDataJSON = assetJSON.optJSONObject("metaData");
        if (metaDataJSON != null) {
            if (!metaDataJSON.isNull("contentType")) {
                this.contentType = metaDataJSON.optString("contentType");
            }

            // optInt yields 0 when contentLength is absent or not numeric, so 0 also stands for an
            // unknown length.
            this.contentLength = metaDataJSON.optInt("contentLength");

            if (!metaDataJSON.isNull("originalFileName")) {
                this.originalFileName = metaDataJSON.optString("originalFileName");
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public JSONObject getExtra() {
        return extra;
    }

    public String getKey() {
        return key;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public String getButtonAction() {
        return buttonAction;
    }

    public String getContentType() {
        return contentType;
    }

    public int getContentLength() {
        return contentLength;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    /**
     * Returns null for a null or empty key, or when the joined string is not a valid URL. For key
     * "abc" the result is the base URL followed by "/asset/file/abc".
     */
    public URL getUrl() {
        if (key == null || key.isEmpty()) {
            return null;
        }

        try {
            return new URL(Notificare.shared().getPushApiBaseUrl() + "/asset/file/" + this.key);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /**
     * Produces the nested shape the JSON constructor reads, so the result can be parsed back. put
     * with a null value drops that key and putOpt skips null values, so unset fields are simply
     * absent. The button and metaData objects are always present, though possibly empty.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put(TITLE_KEY, getTitle());
        jsonObject.put(DESCRIPTION_KEY, getDescription());
        jsonObject.put(EXTRA_KEY, getExtra());
        jsonObject.put(KEY_KEY, getKey());

        JSONObject buttonJSON = new JSONObject();
        buttonJSON.putOpt("label", getButtonLabel());
        buttonJSON.putOpt("action", getButtonAction());

        jsonObject.putOpt("button", buttonJSON);

        JSONObject metaDataJSON = new JSONObject();
        // contentLength is boxed to a non-null Integer, so it is always written, as 0 when
        // unknown.
        metaDataJSON.putOpt("contentLength", getContentLength());
        metaDataJSON.putOpt("contentType", getContentType());
        metaDataJSON.putOpt("originalFileName", getOriginalFileName());

        jsonObject.put("metaData", metaDataJSON);

        return jsonObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();

        bundle.putString(TITLE_KEY, getTitle());
        bundle.putString(DESCRIPTION_KEY, getDescription());

        // Only a non-null extra is stored; the reader then finds no EXTRA_KEY and keeps extra
        // null.
        if (getExtra() != null) {
            bundle.putString(EXTRA_KEY, getExtra().toString());
        }

        bundle.putString(KEY_KEY, getKey());
        bundle.putString(BUTTON_LABEL_KEY, getButtonLabel());
        bundle.putString(BUTTON_ACTION_KEY, getButtonAction());
        bundle.putString(CONTENT_TYPE_KEY, getContentType());
        bundle.putInt(CONTENT_LENGTH_KEY, getContentLength());
        bundle.putString(ORIGINAL_FILE_NAME_KEY, getOriginalFileName());

        dest.writeBundle(bundle);
    }
}
