/*
 * Holds an attachment's MIME type and URI, read from JSON or a Parcel and written back to either.
 * Both JSON fields are required. The Parcel form stores the MIME type under "type", while JSON
 * uses "mimeType".
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificareAttachment implements Parcelable {
    private static String URI_KEY = "uri";
    private static String MIME_TYPE_KEY = "type";

    public static Parcelable.Creator<NotificareAttachment> CREATOR = new Parcelable.Creator<NotificareAttachment>() {
        public NotificareAttachment[] newArray(int size) {
            return new NotificareAttachment[size];
        }

        @Override
        public NotificareAttachment createFromParcel(Parcel source) {
            return new NotificareAttachment(source);
        }
    };

    private String mimeType;
    private String uri;

    /**
     * Throws when mimeType or uri is missing or JSON null, so an object built here always has both
     * values.
     */
    public NotificareAttachment(JSONObject attachmentJSON) throws JSONException {
        if (attachmentJSON.isNull("mimeType") || attachmentJSON.isNull(URI_KEY)) {
            throw new JSONException("invalid attachment json value");
        }

        this.mimeType = attachmentJSON.getString("mimeType");
        this.uri = attachmentJSON.getString(URI_KEY);
    }

    /**
     * Reads the Bundle written by writeToParcel. The keys must match that method, since a missing
     * key silently yields null.
     */
    public NotificareAttachment(Parcel source) {
        Bundle bundle = source.readBundle(NotificareAttachment.class.getClassLoader());

        this.mimeType = bundle.getString(MIME_TYPE_KEY);
        this.uri = bundle.getString(URI_KEY);
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getUri() {
        return uri;
    }

    /**
     * Uses the same field names the JSON constructor requires, so the output can be parsed back
     * into an attachment.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("mimeType", getMimeType());
        jsonObject.put(URI_KEY, getUri());

        return jsonObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();

        bundle.putString(MIME_TYPE_KEY, getMimeType());
        bundle.putString(URI_KEY, getUri());

        dest.writeBundle(bundle);
    }
}
