/*
 * Holds one action: its type, label, optional target, keyboard and camera flags, and an icon name.
 * It is built either from a JSONObject or from a Parcel, and it is written back out with
 * toJSONObject or writeToParcel, which use the same key names. Label and icon are resolved against
 * Android resources when asked for, the label through an optional prefix taken from
 * Notificare.shared().
 */
package re.notifica.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.Notificare;

public class NotificareAction implements Parcelable {

    /**
     * Known values for type; the constructor stores any string it is given without checking it
     * against these.
     */
    public static String ACTION_TYPE_CALLBACK = "re.notifica.action.Callback";
    public static String ACTION_TYPE_BROWSER = "re.notifica.action.Browser";
    public static String ACTION_TYPE_CUSTOM = "re.notifica.action.Custom";
    public static String ACTION_TYPE_APP = "re.notifica.action.App";
    public static String ACTION_TYPE_MAIL = "re.notifica.action.Mail";
    public static String ACTION_TYPE_SMS = "re.notifica.action.SMS";
    public static String ACTION_TYPE_TELEPHONE = "re.notifica.action.Telephone";

    // region Members
    private String type;
    private String label;
    private String target;
    private Boolean keyboard;
    private Boolean camera;
    private String icon;
    // endregion

    // region Keys
    private static String TYPE_KEY = "type";
    /**
     * These keys, with TYPE_KEY, name the fields in both the JSON form and the parcel Bundle.
     */
    private static String LABEL_KEY = "label";
    private static String TARGET_KEY = "target";
    private static String KEYBOARD_KEY = "keyboard";
    private static String CAMERA_KEY = "camera";
    private static String ICON_KEY = "icon";
    // endregion


    public NotificareAction(JSONObject json) throws JSONException {

        // isNull is true both for a missing key and for an explicit JSON null, so either case in
        // type or label rejects the whole action.
        if (json.isNull(TYPE_KEY) || json.isNull(LABEL_KEY))
            throw new JSONException("invalid action json value");

        // Required parameters
        this.type = json.getString(TYPE_KEY);
        this.label = json.getString(LABEL_KEY);

        // The isNull guard keeps a missing or JSON-null target as null instead of letting
        // optString turn it into the text null.
        if (!json.isNull(TARGET_KEY))
            this.target = json.optString(TARGET_KEY, null);

        // Optional parameters
        this.keyboard = json.optBoolean(KEYBOARD_KEY, false);
        // Both flags default to false when absent, so an action built from JSON never has them
        // null.
        this.camera = json.optBoolean(CAMERA_KEY, false);

        JSONObject iconObject = json.optJSONObject(ICON_KEY);
        // An icon given as an object contributes only its android entry, and one given as a string
        // is used whole; when it is missing or null, the icon stays null.
        if (iconObject == null) {
            // The icon may also be given as a plain string.
            if (!json.isNull(ICON_KEY))
                this.icon = json.optString(ICON_KEY);
        } else {
            if (!iconObject.isNull("android"))
                this.icon = iconObject.optString("android");
        }

    }

    public NotificareAction(Parcel parcel) {
        // Reads back the single Bundle that writeToParcel writes; a missing flag key reads as
        // false.
        Bundle info = parcel.readBundle(NotificareAction.class.getClassLoader());

        this.type = info.getString(TYPE_KEY);
        this.label = info.getString(LABEL_KEY);
        this.target = info.getString(TARGET_KEY);
        this.keyboard = info.getBoolean(KEYBOARD_KEY);
        this.camera = info.getBoolean(CAMERA_KEY);
        this.icon = info.getString(ICON_KEY);
    }

    // region Getters

    public String getType() {
        return this.type;
    }

    public String getLabel() {
        return this.label;
    }

    public String getLocalizedLabel(Context c) {

        // With a prefix, the resource name is prefix plus label, so prefix action_ and label reply
        // give action_reply; without a prefix, the label itself is looked up.
        String key = ( Notificare.shared().getLocalizedActionLabelPrefix() != null ?
                Notificare.shared().getLocalizedActionLabelPrefix() + this.getLabel() :
                this.getLabel() );
        int id = c.getResources().getIdentifier(key, "string", c.getPackageName());
        // getIdentifier returns 0 when the app package has no string resource with that name, so
        // the raw label is shown instead.
        if (id == 0) {
            return this.getLabel();
        }

        return c.getString(id);
    }

    public String getTarget() {
        return this.target;
    }

    public Boolean getKeyboard() {
        return this.keyboard;
    }

    public Boolean getCamera() {
        return this.camera;
    }

    public String getIcon() {
        return this.icon;
    }

    public int getIconResource(Context c) {
        // The name is looked up among the platform's own drawables in package android, not the
        // app's; 0 means there is no icon or no such drawable.
        return (this.icon != null ? c.getResources()
                .getIdentifier(this.icon, "drawable", "android") : 0);
    }

    // endregion

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(TYPE_KEY, this.getType());
        json.put(LABEL_KEY, this.getLabel());
        // org.json drops a key whose value is null, so an absent target or icon is left out of the
        // object.
        json.put(TARGET_KEY, this.getTarget());
        json.put(KEYBOARD_KEY, this.getKeyboard());
        json.put(CAMERA_KEY, this.getCamera());
        json.put(ICON_KEY, this.getIcon());

        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Everything goes into one Bundle, so the Parcel constructor must read the same keys.
        Bundle info = new Bundle();
        info.putString(TYPE_KEY, this.getType());
        info.putString(LABEL_KEY, this.getLabel());
        info.putString(TARGET_KEY, this.getTarget());
        info.putBoolean(KEYBOARD_KEY, this.getKeyboard());
        info.putBoolean(CAMERA_KEY, this.getCamera());
        info.putString(ICON_KEY, this.getIcon());

        dest.writeBundle(info);

    }

    /**
     * Lets Android rebuild instances from a Parcel through the Parcel constructor.
     */
    public static Parcelable.Creator<NotificareAction> CREATOR
            = new Parcelable.Creator<NotificareAction>() {

        public NotificareAction createFromParcel(Parcel in) {
            return new NotificareAction(in);
        }

        public NotificareAction[] newArray(int size) {
            return new NotificareAction[size];
        }
    };
}
