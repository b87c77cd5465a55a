/*
 * Describes a beacon: its identity, major and minor numbers, an optional linked notification and
 * region, configured proximity and battery data, and a live distance and RSSI that callers set
 * while ranging. The notification and region can each be held as a full object or as an id alone.
 * The JSON and Parcel readers accept both forms, the writers emit whichever is present, and
 * populateNotification or populateRegion attach the full object later once its id matches.
 * getCurrentProximity turns the live distance into one of the PROXIMITY_ constants. Equality and
 * hashing use only the beacon id.
 */
package re.notifica.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.NotificareError;

/**
 * Model representing a beacon.
 */
public class NotificareBeacon implements Parcelable {
    private static String BEACON_ID_KEY = "beacon_id";
    private static String NAME_KEY = "name";
    private static String MAJOR_KEY = "major";
    private static String MINOR_KEY = "minor";
    private static String PROXIMITY_KEY = "proximity";
    private static String TRIGGERS_KEY = "triggers";
    private static String BATTERY_LEVEL_KEY = "battery_level";
    private static String PURPOSE_KEY = "purpose";
    private static String NOTIFICATION_KEY = "notification";
    private static String REGION_KEY = "region_id";
    private static String TIMEZONE_KEY = "timezone";
    private static String LOCATION_KEY = "location";
    private static String DISTANCE_KEY = "distance";
    private static String RSSI_KEY = "rssi";

    /**
     * Values returned by getCurrentProximity; they are separate from the proximity string read
     * from JSON.
     */
    public static int PROXIMITY_UNKNOWN = 0;
    public static int PROXIMITY_IMMEDIATE = 1;
    public static int PROXIMITY_NEAR = 2;
    public static int PROXIMITY_FAR = 3;

    /**
     * Distance thresholds, in whatever unit setCurrentDistance receives. Below 0.2 is immediate,
     * below 2 is near, and anything larger is far.
     */
    private static double PROXIMITY_NEAR_DISTANCE = 0.2;
    private static double PROXIMITY_FAR_DISTANCE = 2;

    public static Parcelable.Creator<NotificareBeacon> CREATOR = new Parcelable.Creator<NotificareBeacon>() {
        public NotificareBeacon[] newArray(int size) {
            return new NotificareBeacon[size];
        }

        @Override
        public NotificareBeacon createFromParcel(Parcel source) {
            return new NotificareBeacon(source);
        }
    };

    private String beaconId;
    private String name;
    private String notificationId;
    private NotificareNotification notification;
    private String regionId;
    private NotificareRegion region;
    private int major;
    private int minor;
    private String proximity;
    private String timezone;
    private Boolean triggers;
    private double batteryLevel;
    private String purpose;
    private NotificarePoint location;
    /**
     * Boxed so that a distance that was never set can be told apart; getCurrentDistance reports
     * that case as -1.
     */
    private Double distance;
    private int rssi;

    /**
     * Requires "_id" and "name". "major" and "minor" are read with getInt, so a missing or
     * non-numeric value also throws.
     */
    public NotificareBeacon(JSONObject beaconJSON) throws JSONException {
        if (beaconJSON.isNull("_id") || beaconJSON.isNull("name")) {
            throw new JSONException("invalid beacon json value");
        }

        this.beaconId = beaconJSON.getString("_id");
        this.name = beaconJSON.getString("name");

        // "notification" may be an embedded object, which is parsed and supplies the id, or a
        // plain id string. When the entry is absent, optString leaves the id as the empty string,
        // not null.
        JSONObject notificationJSON = beaconJSON.optJSONObject("notification");
        if (notificationJSON != null) {
            this.notification = new NotificareNotification(notificationJSON);
            this.notificationId = this.notification.getNotificationId();
        } else {
            this.notificationId = beaconJSON.optString("notification");
        }

        // Same two-form handling for "region"; an absent entry leaves regionId empty.
        JSONObject regionJSON = beaconJSON.optJSONObject("region");
        if (regionJSON != null) {
            this.region = new NotificareRegion(regionJSON);
            this.regionId = this.region.getRegionId();
        } else {
            this.regionId = beaconJSON.optString("region");
        }

        this.major = beaconJSON.getInt("major");
        this.minor = beaconJSON.getInt("minor");
        // A missing or null proximity defaults to "immediate", and a missing or null timezone to
        // "UTC".
        if (!beaconJSON.isNull("proximity")) {
            this.proximity = beaconJSON.optString("proximity", "immediate");
        } else {
            this.proximity = "immediate";
        }

        if (!beaconJSON.isNull("timezone")) {
            this.timezone = beaconJSON.optString("timezone", "UTC");
        } else {
            this.timezone = "UTC";
        }

        this.triggers = beaconJSON.optBoolean("triggers", false);
        // optDouble gives NaN when batteryLevel is absent, and toJSONObject then omits the value
        // rather than writing NaN.
        this.batteryLevel = beaconJSON.optDouble("batteryLevel");

        if (!beaconJSON.isNull("purpose")) {
            this.purpose = beaconJSON.optString("purpose");
        }

        // A location object that NotificarePoint rejects is dropped instead of failing the whole
        // beacon.
        JSONObject locationJSON = beaconJSON.optJSONObject("location");
        if (locationJSON != null) {
            try {
                this.location = new NotificarePoint(locationJSON);
            } catch (JSONException e) {
                this.location = null;
            }
        }
    }

    /**
     * Reads back the Bundle from writeToParcel. NOTIFICATION_KEY and REGION_KEY hold either a
     * Parcelable or a string id, so getParcelable is tried first. It returns null for a string
     * value, and the id is then read as a string.
     */
    public NotificareBeacon(Parcel source) {
        Bundle bundle = source.readBundle(NotificareBeacon.class.getClassLoader());

        this.beaconId = bundle.getString(BEACON_ID_KEY);
        this.name = bundle.getString(NAME_KEY);

        this.notification = bundle.getParcelable(NOTIFICATION_KEY);
        if (this.notification == null) {
            this.notificationId = bundle.getString(NOTIFICATION_KEY);
        } else {
            this.notificationId = this.notification.getNotificationId();
        }

        this.region = bundle.getParcelable(REGION_KEY);
        if (this.region == null) {
            this.regionId = bundle.getString(REGION_KEY);
        } else {
            this.regionId = this.region.getRegionId();
        }

        this.major = bundle.getInt(MAJOR_KEY);
        this.minor = bundle.getInt(MINOR_KEY);

        this.proximity = bundle.getString(PROXIMITY_KEY);
        this.timezone = bundle.getString(TIMEZONE_KEY);
        this.triggers = bundle.getBoolean(TRIGGERS_KEY);
        this.batteryLevel = bundle.getDouble(BATTERY_LEVEL_KEY);
        this.purpose = bundle.getString(PURPOSE_KEY);
        this.location = bundle.getParcelable(LOCATION_KEY);

        // writeToParcel stores -1 for an unset distance, so the restored distance is -1 rather
        // than null. getCurrentDistance and getCurrentProximity treat -1 the same as unset.
        this.distance = bundle.getDouble(DISTANCE_KEY);
        this.rssi = bundle.getInt(RSSI_KEY);
    }

    public String getBeaconId() {
        return beaconId;
    }

    public String getName() {
        return name;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public NotificareNotification getNotification() {
        return notification;
    }

    public String getRegionId() {
        return regionId;
    }

    public NotificareRegion getRegion() {
        return region;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public String getProximity() {
        return proximity;
    }

    public String getTimezone() {
        return timezone;
    }

    public Boolean getTriggers() {
        return triggers;
    }

    public double getBatteryLevel() {
        return batteryLevel;
    }

    public String getPurpose() {
        return purpose;
    }

    public NotificarePoint getLocation() {
        return location;
    }

    /**
     * Attaches a notification fetched separately. Its id must equal the stored notificationId;
     * otherwise NotificareError is thrown and nothing changes.
     */
    public void populateNotification(NotificareNotification notification) throws NotificareError {
        if (!notification.getNotificationId().equals(this.notificationId)) {
            throw new NotificareError("incorrect notificationId");
        }

        this.notification = notification;
    }

    /**
     * Same id check as populateNotification, made against regionId.
     */
    public void populateRegion(NotificareRegion region) throws NotificareError {
        if (!region.getRegionId().equals(this.regionId)) {
            throw new NotificareError("incorrect regionId");
        }

        this.region = region;
    }

    /**
     * Returns the last value given to setCurrentDistance, or -1 when none was set.
     */
    public double getCurrentDistance() {
        if (distance != null) {
            return distance;
        }

        return -1;
    }

    /**
     * Accuracy is not tracked separately; it is the same value as the current distance.
     */
    public double getCurrentAccuracy() {
        return getCurrentDistance();
    }

    public void setCurrentDistance(double distance) {
        this.distance = distance;
    }

    public int getCurrentRssi() {
        return rssi;
    }

    public void setCurrentRssi(int rssi) {
        this.rssi = rssi;
    }

    /**
     * A zero or negative distance, including the -1 used for unset, gives PROXIMITY_UNKNOWN. For
     * example, 0.1 gives IMMEDIATE, 1.5 gives NEAR and exactly 2 gives FAR, since both comparisons
     * are strict.
     */
    public int getCurrentProximity() {
        if (getCurrentDistance() > 0) {
            if (getCurrentDistance() < PROXIMITY_NEAR_DISTANCE) {
                return PROXIMITY_IMMEDIATE;
            } else if (getCurrentDistance() < PROXIMITY_FAR_DISTANCE) {
                return PROXIMITY_NEAR;
            } else {
                return PROXIMITY_FAR;
            }
        } else {
            return PROXIMITY_UNKNOWN;
        }
    }

    /**
     * Writes the embedded notification and region as objects when present, else their ids,
     * matching the two forms the JSON constructor accepts. The live distance and RSSI are not
     * included.
     */
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("_id", getBeaconId());
        jsonObject.put(NAME_KEY, getName());

        if (getNotification() != null) {
            jsonObject.put(NOTIFICATION_KEY, getNotification().toJSONObject());
        } else {
            jsonObject.put(NOTIFICATION_KEY, getNotificationId());
        }

        if (getRegion() != null) {
            jsonObject.put("region", getRegion().toJSONObject());
        } else {
            jsonObject.put("region", getRegionId());
        }

        jsonObject.put(MAJOR_KEY, getMajor());
        jsonObject.put(MINOR_KEY, getMinor());
        jsonObject.put(PROXIMITY_KEY, getProximity());
        jsonObject.put(TIMEZONE_KEY, getTimezone());
        jsonObject.put(TRIGGERS_KEY, getTriggers());
        if (!Double.isNaN(getBatteryLevel())) {
            jsonObject.put("batteryLevel", getBatteryLevel());
        }
        jsonObject.put(PURPOSE_KEY, getPurpose());

        if (getLocation() != null) {
            jsonObject.put(LOCATION_KEY, getLocation().toJSONObject());
        }

        return jsonObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unlike toJSONObject, also stores the live distance and RSSI. The key names must stay in step
     * with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Bundle bundle = new Bundle();

        bundle.putString(BEACON_ID_KEY, getBeaconId());
        bundle.putString(NAME_KEY, getName());

        if (getNotification() != null) {
            bundle.putParcelable(NOTIFICATION_KEY, getNotification());
        } else {
            bundle.putString(NOTIFICATION_KEY, getNotificationId());
        }

        if (getRegion() != null) {
            bundle.putParcelable(REGION_KEY, getRegion());
        } else {
            bundle.putString(REGION_KEY, getRegionId());
        }

        bundle.putInt(MAJOR_KEY, getMajor());
        bundle.putInt(MINOR_KEY, getMinor());
        bundle.putDouble(DISTANCE_KEY, getCurrentDistance());
        bundle.putInt(RSSI_KEY, getCurrentRssi());
        bundle.putString(PROXIMITY_KEY, getProximity());
        bundle.putString(TIMEZONE_KEY, getTimezone());
        bundle.putBoolean(TRIGGERS_KEY, getTriggers());
        bundle.putDouble(BATTERY_LEVEL_KEY, getBatteryLevel());
        bundle.putString(PURPOSE_KEY, getPurpose());
        bundle.putParcelable(LOCATION_KEY, getLocation());

        dest.writeBundle(bundle);
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Two beacons are equal whenever their ids match, whatever their other fields. hashCode uses
     * the same id so the two stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificareBeacon)) return false;

        NotificareBeacon beacon = (NotificareBeacon) o;

        return beaconId.equals(beacon.beaconId);
    }

    @Override
    public int hashCode() {
        return beaconId.hashCode();
    }
}
