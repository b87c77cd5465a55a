/*
 * Holds an application's settings: id, name, region and inbox configs, a map of service flags,
 * action categories kept as raw JSON keyed by name, and user data fields keyed by their key. It is
 * read from a JSONObject and can be written back to JSON or passed through a Parcel. The two forms
 * use different key names for several fields, such as _id in JSON against id in the Bundle. Arrays
 * in the JSON become maps on input and are flattened back into arrays on output, so their order is
 * not preserved.
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.util.Log;

public class NotificareApplicationInfo implements Parcelable {

    // region Keys

    private static final String TAG = "NotificareAppInfo";

    /**
     * Bundle keys for the parcel form. The JSON form uses _id, regionConfig, inboxConfig and
     * actionCategories instead, and shares only name, services and userDataFields.
     */
    private static final String ID_KEY = "id";
    private static final String NAME_KEY = "name";
    private static final String REGION_CONFIG_KEY = "region_config";
    private static final String INBOX_CONFIG_KEY = "inbox_config";
    private static final String SERVICES_KEY = "services";
    private static final String ACTION_CATEGORIES_KEY = "action_categories";
    private static final String USER_DATA_FIELDS_KEY = "userDataFields";

    /**
     * Names that may appear as keys of the services map, for use with hasServiceEnabled.
     */
    public static final String SERVICE_KEY_APNS = "apns";
    public static final String SERVICE_KEY_OAUTH2 = "oauth2";
    public static final String SERVICE_KEY_GCM = "gcm";
    public static final String SERVICE_KEY_RICH_PUSH = "richPush";
    public static final String SERVICE_KEY_INBOX = "inbox";
    public static final String SERVICE_KEY_WEBSOCKETS = "websockets";
    public static final String SERVICE_KEY_STORAGE = "storage";
    public static final String SERVICE_KEY_PASSBOOK = "passbook";
    public static final String SERVICE_KEY_IN_APP_PURCHASE = "inAppPurchase";
    public static final String SERVICE_KEY_LOCATION_SERVICES = "locationServices";

    // endregion

    private String id;
    private String name;
    private NotificareRegionConfig regionConfig;
    private NotificareInboxConfig inboxConfig;
    /**
     * Service name to enabled flag, as given in the services object.
     */
    private Map<String, Boolean> services;
    /**
     * Each category's own JSON object, keyed by its name field.
     */
    private Map<String, JSONObject> actionCategories;
    private Map<String, NotificareUserDataField> userDataFields;

    /**
     * Only _id is required, and getString throws JSONException without it. A missing name becomes
     * the empty string, and missing sections leave null configs or empty maps.
     */
    public NotificareApplicationInfo(JSONObject json) throws JSONException {

        // Process Identifier
        this.id = json.getString("_id");

        // Process Name
        this.name = json.optString(NAME_KEY);

        // Process Region Config
        JSONObject regionConfig = json.optJSONObject("regionConfig");
        if (regionConfig != null) {
            this.regionConfig = new NotificareRegionConfig(regionConfig);
        } else {
            this.regionConfig = null;
        }

        // Process Inbox Config
        JSONObject inboxConfig = json.optJSONObject("inboxConfig");
        if (inboxConfig != null) {
            this.inboxConfig = new NotificareInboxConfig(inboxConfig);
        } else {
            this.inboxConfig = null;
        }

        // Process Services
        JSONObject services = json.optJSONObject(SERVICES_KEY);
        this.services = new HashMap<>();
        if (services != null) {
            Iterator<String> iter = services.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                // getBoolean also accepts the strings true and false and throws for any other
                // value, which aborts the whole constructor.
                this.services.put(key, services.getBoolean(key));
            }
        }

        // Process Action Categories
        this.actionCategories = new HashMap<>();
        JSONArray actionCategories = json.optJSONArray("actionCategories");
        if (actionCategories != null) {
            for (int idx = 0; idx < actionCategories.length(); idx++) {
                JSONObject action = actionCategories.getJSONObject(idx);
                // A category without a name throws; of two categories with the same name, only the
                // later one is kept.
                this.actionCategories.put(action.getString("name"), action);
            }
        }

        // Process User Data Fields
        this.userDataFields = new HashMap<>();
        JSONArray udf = json.optJSONArray(USER_DATA_FIELDS_KEY);
        if (udf != null) {
            for (int idx = 0; idx < udf.length(); idx++) {
                NotificareUserDataField field = new NotificareUserDataField(udf.getJSONObject(idx));
                // Fields are keyed by getKey, so a later field with a repeated key replaces the
                // earlier one.
                this.userDataFields.put(field.getKey(), field);
            }
        }

    }

    public NotificareApplicationInfo(Parcel parcel) {
        // Reads the Bundle written by writeToParcel, whose keys differ from the JSON ones.
        Bundle info = parcel.readBundle(NotificareApplicationInfo.class.getClassLoader());

        this.id = info.getString(ID_KEY);
        this.name = info.getString(NAME_KEY);
        this.regionConfig = info.getParcelable(REGION_CONFIG_KEY);
        this.inboxConfig = info.getParcelable(INBOX_CONFIG_KEY);

        this.services = new HashMap<>();
        Bundle bServices = info.getBundle(SERVICES_KEY);
        if (bServices != null) {
            for (String key : bServices.keySet()) {
                this.services.put(key, bServices.getBoolean(key));
            }
        }

        this.actionCategories = new HashMap<>();
        Bundle bActionCategories = info.getBundle(ACTION_CATEGORIES_KEY);
        if (bActionCategories != null) {
            try {
                for (String key : bActionCategories.keySet()) {
                    // Each category travels as its JSON text and is parsed again here.
                    this.actionCategories.put(key, new JSONObject(bActionCategories.getString(key)));
                }
            } catch (JSONException e) {
                // A parse failure stops the loop: categories already parsed are kept, the rest are
                // dropped, and the object is still built.
                Log.e(TAG, "unable to parse actionCategories from parcel: " + e.getMessage(), e);
            }
        }

        this.userDataFields = new HashMap<>();
        // The user data fields arrive as a list and are rebuilt into the map by key.
        List<NotificareUserDataField> udf = info.getParcelableArrayList(USER_DATA_FIELDS_KEY);
        if (udf != null) {
            for (NotificareUserDataField field : udf) {
                this.userDataFields.put(field.getKey(), field);
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public NotificareRegionConfig getRegionConfig() {
        return regionConfig;
    }

    public NotificareInboxConfig getInboxConfig() {
        return inboxConfig;
    }

    public Map<String, Boolean> getServices() {
        return services;
    }

    public Boolean hasServiceEnabled(String key) {
        // True only when the key is present and mapped to true; an unknown service reads as false
        // rather than null.
        return this.services != null && this.services.containsKey(key) && this.services.get(key);
    }

    public Map<String, JSONObject> getActionCategories() {
        return actionCategories;
    }

    public Map<String, NotificareUserDataField> getUserDataFields() { return userDataFields; }

    public JSONObject toJSONObject() throws JSONException {

        JSONObject json = new JSONObject();
        json.put("_id", this.getId());
        json.put(NAME_KEY, this.getName());
        // A null region or inbox config is passed to put as null, which org.json treats as
        // removing the key, so it is omitted.
        json.put("regionConfig", this.getRegionConfig() != null ? this.getRegionConfig().toJSONObject() : null);
        json.put("inboxConfig", this.getInboxConfig() != null ? this.getInboxConfig().toJSONObject() : null);
        // The services map is copied into a nested object of service name to boolean.
        json.put(SERVICES_KEY, new JSONObject(this.getServices()));

        JSONArray actionCategories = new JSONArray();
        // HashMap order decides the array order, so it may differ from the order first received.
        for (JSONObject c : this.getActionCategories().values()) {
            actionCategories.put(c);
        }
        json.put("actionCategories", actionCategories);

        JSONArray udf = new JSONArray();
        for (NotificareUserDataField field : this.getUserDataFields().values()) {
            udf.put(field.toJSONObject());
        }
        json.put(USER_DATA_FIELDS_KEY,udf);

        return json;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        Bundle info = new Bundle();
        info.putString(ID_KEY, this.getId());
        info.putString(NAME_KEY, this.getName());
        info.putParcelable(REGION_CONFIG_KEY, this.getRegionConfig());
        info.putParcelable(INBOX_CONFIG_KEY, this.getInboxConfig());

        Bundle services = new Bundle();
        // Flags go into a nested Bundle keyed by service name.
        for (String k : this.getServices().keySet()) {
            services.putBoolean(k, this.getServices().get(k));
        }

        info.putBundle(SERVICES_KEY, services);

        Bundle actionCategories;
        try {
            actionCategories = new Bundle();
            for (JSONObject a : this.getActionCategories().values()) {
                // Categories are keyed by their name and stored as JSON text, which the Parcel
                // constructor parses back.
                actionCategories.putString(a.getString("name"), a.toString());
            }
        } catch (JSONException e) {
            // If any category lacks a name, the whole nested Bundle is dropped; the Parcel
            // constructor then finds none and leaves the map empty.
            actionCategories = null;
        }

        info.putBundle(ACTION_CATEGORIES_KEY, actionCategories);

        ArrayList<NotificareUserDataField> udf = new ArrayList<>();
        // Sent as a Parcelable list and rekeyed by getKey on the reading side.
        for (NotificareUserDataField field : this.getUserDataFields().values()) {
            udf.add(field);
        }

        info.putParcelableArrayList(USER_DATA_FIELDS_KEY, udf);

        dest.writeBundle(info);
    }

    /**
     * Used by Android to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static Parcelable.Creator<NotificareApplicationInfo> CREATOR
            = new Parcelable.Creator<NotificareApplicationInfo>() {

        public NotificareApplicationInfo createFromParcel(Parcel in) {
            return new NotificareApplicationInfo(in);
        }

        public NotificareApplicationInfo[] newArray(int size) {
            return new NotificareApplicationInfo[size];
        }
    };
}
