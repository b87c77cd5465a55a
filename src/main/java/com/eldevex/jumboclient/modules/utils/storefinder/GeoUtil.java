/*
 * Turns a free-text place name into an android Address by calling a Maps geocode JSON endpoint
 * through the HTTP service bound in Koin under GEO_HTTP_SERVICE. getAddress encodes the query,
 * reads the maps API key from the app's manifest metadata, and fetches the response. It then takes
 * the coordinates and formatted address from the first result. Missing fields in a parsed response
 * are recorded with Crashlytics instead of thrown, while failures of the request itself surface as
 * CafException.
 */
package com.eldevex.jumboclient.modules.utils.storefinder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Address;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;
import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.framework.icehttpconnection.HttpErrorAdapter;
import com.eldevex.framework.icehttpconnection.IceRequestBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.koin.core.qualifier.StringQualifier;
import org.koin.java.KoinJavaComponent;

/**
 * Utility class that looks up addresses through the geocode API of the
 * geo HTTP service.
 */
public final class GeoUtil {

    private static final String METADATA_API_KEY = "com.google.android.maps.v2.API_KEY";

    private GeoUtil() {
    }

    /**
     * Provides the address object about a given place, parsed from the
     * geocode response. Returns null when no result is found.
     */
    public static Address getAddress(Context context, String locationName)
            throws CafException {
        // For example, "Main St 1\nTown" becomes "Main St 1 Town" and then "Main%20St%201%20Town".
        // Only newlines and spaces are changed; every other character passes as it is.
        String query = locationName.replace("\n", " ");
        query = query.replace(" ", "%20");
        String googleMapsKey = getApiKey(context);
        JSONObject dataObj = getLocationInfo(query, googleMapsKey);
        LatLng geoPoint = getGeoPoint(dataObj);
        // An empty results array gives no Address at all, even though a name was supplied.
        if (geoPoint == null) {
            return null;
        }
        Address address = new Address(Locale.getDefault());
        address.setLatitude(geoPoint.latitude);
        address.setLongitude(geoPoint.longitude);
        String[] locationLines = getFormattedAddress(dataObj);
        // An empty array comes from a parse failure in getFormattedAddress. The caller's original,
        // unencoded text then becomes the single address line.
        if (locationLines.length == 0) {
            address.setAddressLine(0, locationName);
        } else {
            // For example, "Street 1, 1234 AB Town, Country" gives three lines. The second and
            // third keep their leading space, because the split is on the bare comma.
            for (int i = 0; i < locationLines.length; i++) {
                address.setAddressLine(i, locationLines[i]);
            }
        }
        return address;
    }

    /**
     * Calls the geocode API and returns the response as a Json Object
     */
    private static JSONObject getLocationInfo(final String address, final String googleMapsKey) throws CafException {
        // The cast assumes that the Koin binding for this qualifier is a service whose errors are
        // CafException.
        HttpConnectionService<CafException> httpCon = (HttpConnectionService<CafException>) KoinJavaComponent.get(HttpConnectionService.class,
                new StringQualifier("GEO_HTTP_SERVICE"));
        IceRequestBuilder<Object, CafException> requestBuilder = httpCon.createRequestBuilder();
        // The address value arriving here already has its spaces replaced by %20 in getAddress.
        requestBuilder.appendPath("maps").appendPath("api")
                .appendPath("geocode").appendPath("json")
                .appendQueryParameter("address", address.toString())
                .appendQueryParameter("ka", "")
                .appendQueryParameter("sensor", "false")
                .appendQueryParameter("key", googleMapsKey)
                .setErrorAdapter(new HttpErrorAdapter<CafException>() {

                    // Client and server failures both map to the same CafException type and code,
                    // so callers cannot tell them apart.
                    @Override
                    public CafException mapClientError(IOException e) {
                        return new CafException(
                                IceException.IceExceptionType.CLIENT, 501);
                    }

                    @Override
                    public CafException mapServerError(HttpURLConnection con) {
                        return new CafException(
                                IceException.IceExceptionType.CLIENT, 501);
                    }
                })
                .setInputSerializer(inputStream -> {
                    // The body is read one byte at a time until end of stream and then decoded as
                    // UTF-8 in one go. Decoding only at the end keeps multi-byte characters
                    // intact.
                    int bit = 0;
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    while ((bit = inputStream.read()) != -1) {
                        bytes.write(bit);
                    }
                    try {
                        return new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                    } catch (JSONException e) {
                        // A body that is not a JSON object is reported as an IOException without
                        // the parse detail.
                        throw new IOException();
                    }
                });
        return (JSONObject) httpCon.doRequest(requestBuilder);
    }

    /**
     * Reads our google maps api key from the manifest
     */
    private static String getApiKey(final Context context) {

        // The key stays empty if the package lookup fails, and the request is then sent with that
        // empty key.
        String apiKey = "";

        try {
            ApplicationInfo applicationInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            apiKey = applicationInfo.metaData
                    .getString(METADATA_API_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return apiKey;
    }

    /**
     * Parses the json response returned by the geocode api collecting the
     * longitude and latitude of the address.
     */
    private static LatLng getGeoPoint(JSONObject dataObj) {
        double lon = 0;
        double lat = 0;
        try {
            // An empty results array is the only case that returns null. When several results come
            // back, only the first is used.
            if (((JSONArray) dataObj.get("results")).length() == 0) {
                return null;
            }
            // The value is read from results[0].geometry.location.lng, and the latitude is read
            // the same way from lat.
            lon = ((JSONArray) dataObj.get("results")).getJSONObject(0)
                    .getJSONObject("geometry").getJSONObject("location")
                    .getDouble("lng");
            lat = ((JSONArray) dataObj.get("results")).getJSONObject(0)
                    .getJSONObject("geometry").getJSONObject("location")
                    .getDouble("lat");

        } catch (JSONException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        return new LatLng(lat, lon);
    }

    private static String[] getFormattedAddress(JSONObject dataObj) {
        try {
            // Only the first result's formatted_address is used, which is the same entry the
            // coordinates came from.
            String locationName = ((JSONArray) dataObj.get("results")).getJSONObject(0).getString("formatted_address");
            return locationName.split(",");

        } catch (JSONException ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        return new String[0];
    }

}
