/*
 * Records one visit to a region: the region id, start and end times, and a list of beacon
 * sightings with the proximity and device location at each. Callers add sightings with addBeacon,
 * close the session with end, and serialise it with toJSON, which closes the session itself if end
 * was never called. Sightings compare by beacon major, minor and proximity, and the
 * alwaysLogBeacons flag decides whether repeated sightings are kept.
 */
package re.notifica.model;

import android.location.Location;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import re.notifica.util.Log;

public class NotificareBeaconSession {
    private static final String TAG = "BeaconSession";
    /**
     * A single formatter, shared by every session and by BeaconLocation, for timestamps with
     * milliseconds and a zone offset.
     */
    private static SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

    private String regionId;
    private Date start;
    private Date end;
    private List<BeaconLocation> beaconLocations;
    private boolean alwaysLogBeacons = false;

    /**
     * The start time is taken when the session is constructed.
     */
    public NotificareBeaconSession(String pRegionId, boolean pAlwaysLogBeacons) {
        this.regionId = pRegionId;
        start = new Date();
        beaconLocations = new ArrayList<>();
        alwaysLogBeacons = pAlwaysLogBeacons;
    }

    public NotificareBeaconSession(NotificareRegion pRegion, boolean pAlwaysLogBeacons) {
        this(pRegion.getRegionId(), pAlwaysLogBeacons);
    }

    public void end() {
        end = new Date();
    }

    /**
     * With alwaysLogBeacons, a sighting is dropped only when it equals the most recent entry, so
     * A, A, B, A records A, B, A. Without the flag, any sighting already in the list is dropped,
     * so the same sequence records A, B.
     */
    public void addBeacon(NotificareBeacon beacon, Location location) {
        BeaconLocation bl = new BeaconLocation(beacon, location);
        if (alwaysLogBeacons) {
            if (beaconLocations.isEmpty() || !beaconLocations.get(beaconLocations.size() - 1).equals(bl)) {
                beaconLocations.add(new BeaconLocation(beacon, location));
            }
        } else {
            if (!beaconLocations.contains(bl)) {
                beaconLocations.add(new BeaconLocation(beacon, location));
            }
        }
    }

    public JSONObject toJSON() {
        if (end == null) {
            end = new Date();
        }
        JSONObject json = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            for (BeaconLocation bl : beaconLocations) {
                array.put(bl.toJSON());
            }
            json.put("fence", regionId);
            json.put("start", dateFormatter.format(start));
            json.put("end", dateFormatter.format(end));
            // Duration in fractional seconds; a session running from 10:00:00.000 to 10:01:30.500
            // gives 90.5.
            json.put("length", ((end.getTime() - start.getTime()) / 1000.0));
            json.put("beacons", array);

        } catch (JSONException e) {
            // On a JSON error the object is still returned after logging, possibly only partly
            // filled.
            Log.e(TAG, "unable to convert location to JSON");
        }
        return json;
    }


    /**
     * One sighting. Proximity is captured from the beacon when the sighting is created, so later
     * distance updates do not change it.
     */
    private class BeaconLocation {
        private NotificareBeacon beacon;
        private Location location;
        private int proximity;
        private Date timestamp;

        public BeaconLocation(NotificareBeacon pBeacon, Location pLocation) {
            beacon = pBeacon;
            proximity = pBeacon.getCurrentProximity();
            location = pLocation;
            timestamp = new Date();
        }

        /**
         * Time and location are ignored, so two sightings of the same major and minor at the same
         * proximity are equal. A sighting with no beacon never equals anything.
         */
        @Override
        public boolean equals(Object o) {
            // null check
            if (o == null) {
                return false;
            }
            // type check
            if (o.getClass() != getClass()) {
                return false;
            }

            BeaconLocation bl = (BeaconLocation) o;
            if (bl.beacon != null && beacon != null) {
                return (bl.proximity == proximity && bl.beacon.getMajor() == beacon.getMajor() && bl.beacon.getMinor() == beacon.getMinor());
            } else {
                return false;
            }
        }

        /**
         * Combines the same fields that equals compares, so equal sightings hash alike.
         */
        @Override
        public int hashCode() {
            int hash = proximity;

            if (beacon != null) {
                hash = hash * 37 + beacon.getMajor();
                hash = hash * 37 + beacon.getMinor();
            }
            return hash;
        }

        public JSONObject toJSON() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("major", beacon.getMajor());
            json.put("minor", beacon.getMinor());
            json.put("proximity", proximity);
            if (location != null) {
                JSONObject loc = new JSONObject();
                loc.put("latitude", location.getLatitude());
                loc.put("longitude", location.getLongitude());
                json.put("location", loc);
            }
            json.put("timestamp", dateFormatter.format(timestamp));
            return json;
        }
    }
}
