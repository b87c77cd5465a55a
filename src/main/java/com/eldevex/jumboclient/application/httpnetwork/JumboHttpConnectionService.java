/*
 * Wraps an underlying HTTP connection service so each builder it creates carries language,
 * user-agent, JSON content, gzip and timeout defaults plus an error adapter, while doRequest adds
 * the stored token, store and assortment ids and the login and sensor headers at send time. A
 * status-code handler wrapped around every request writes new token, store and assortment ids from
 * responses back into shared preferences, where later requests read them. Known error codes either
 * clear the stored session and flag all in-flight calls as canceled, or notify update observers.
 * It also installs a response cache and queues authenticated file downloads through the platform
 * DownloadManager.
 */
package com.eldevex.jumboclient.application.httpnetwork;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.http.HttpResponseCache;
import android.os.Environment;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.eldevex.framework.caf.error.ErrorCode;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;
import com.eldevex.framework.icehttpconnection.HttpConnectionService;
import com.eldevex.framework.icehttpconnection.HttpErrorAdapter;
import com.eldevex.framework.icehttpconnection.HttpStatusCodeHandler;
import com.eldevex.framework.icehttpconnection.IceRequestBuilder;
import com.eldevex.framework.icehttpconnection.impl.serializer.MoshiInputSerializerKt;
import com.eldevex.framework.parsing.exception.ParseException;
import com.eldevex.jumboclient.application.manager.JumboDownloadManager;
import com.eldevex.jumboclient.application.manager.UpdateVersionManager;
import com.eldevex.jumboclient.application.manager.UpdateVersionManagerImpl;
import com.eldevex.jumboclient.modules.ConnectionStatusUtil;
import com.obdalio.base.logger.Log;
import com.obdalio.base.utils.ResUtil;
import com.obdalio.botmanager.BotManager;
import com.obdalio.legacy.services.R;
import com.obdalio.network.client.EventClearSession;
import com.obdalio.network.client.EventUpdateVersion;
import com.obdalio.network.client.UserAgentUtil;
import com.obdalio.network.client.error.NetworkErrorsContainer;
import com.obdalio.network.client.error.ResultError;
import com.obdalio.services.network.interceptor.AuthHeader;
import com.obdalio.services.network.interceptor.AuthenticationEngine;
import com.squareup.moshi.JsonDataException;

import java.io.File;
import java.io.IOException;
import java.net.CacheResponse;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.HttpUrl;

import org.koin.java.KoinJavaComponent;

public class JumboHttpConnectionService implements HttpConnectionService<CafException>, JumboDownloadManager {

    /**
     * Response header read by isCachedResponse: a value containing "CACHE" marks the response as
     * served from the cache, and the cache lookup fallback is skipped.
     */
    public static final String X_ANDROID_RESPONSE_SOURCE = "X-Android-Response-Source";
    public static final String APPLICATION_JSON_CONTENT_TYPE = "application/json";

    protected final Context context;

    /**
     * Holds the ids of doRequest calls in flight so clearSessionId can flag them; a flagged call
     * throws instead of returning its result.
     */
    private final RunningCallManager runningCallManager =  new RunningCallManager();
    private final HttpConnectionService<CafException> httpConnectionService;
    private final String userAgent;
    /**
     * The three injected dependencies are resolved from Koin on the first getValue() call, not
     * when the service is constructed.
     */
    private final Lazy<BotManager> botManager = KoinJavaComponent.inject(BotManager.class);
    private final Lazy<NetworkErrorsContainer> networkErrorsContainer = KoinJavaComponent.inject(NetworkErrorsContainer.class);
    private final Lazy<AuthenticationEngine> authenticationEngine = KoinJavaComponent.inject(AuthenticationEngine.class);
    private final UpdateVersionManagerImpl updateVersionManager = new UpdateVersionManagerImpl();

    public JumboHttpConnectionService(Context appContext, HttpConnectionService<CafException> httpConnectionServiceImpl) {
        context = appContext;
        this.httpConnectionService = httpConnectionServiceImpl;
        // Installs a process-wide cache of 10 * 1024 * 1024 = 10,485,760 bytes in "http_cache"
        // under the app cache dir. If installing fails, the error is only printed, so
        // getInstalled() can later return null, which resetCache and doRequest both check.
        try {
            HttpResponseCache.install(new File(appContext.getCacheDir(), "http_cache"),
                    10 * 1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Computed once here and reused for every builder.
        userAgent = UserAgentUtil.generateUserAgent(context);
    }

    /**
     * Flushes pending cache writes, then deletes each entry directly inside the cache directory; a
     * failed delete is only logged and the loop goes on. The installed cache object stays
     * installed.
     */
    public void resetCache() {
        HttpResponseCache installed = HttpResponseCache.getInstalled();
        if(installed != null) {
            installed.flush();
        }

        File httpCacheDirectory = new File(context.getCacheDir(), "http_cache");
        File[] cacheFiles = httpCacheDirectory.listFiles();
        // listFiles returns null when the directory does not exist or cannot be read, in which
        // case there is nothing to delete.
        if (cacheFiles == null) {
            return;
        }
        for (File cacheFile : cacheFiles) {
            boolean isDeleted = cacheFile.delete();
            if(!isDeleted) {
                Log.w("CACHE", "Could not delete cache file " + cacheFile.getName());
            }
        }
    }

    /**
     * Token, store and assortment headers are not set here but in doRequest, so a builder made
     * before login still sends the token stored when it is sent. Timeouts are 30000 ms for reads
     * and 10000 ms for connecting.
     */
    @Override
    public <T> IceRequestBuilder<T, CafException> createRequestBuilder() {
        return httpConnectionService.<T>createRequestBuilder()
                .addRequestHeader(JumboHeaders.HTTP_HEADER_ACCEPT_LANGUAGE.getHeaderName(), getLanguageCode())
                .addRequestHeader(JumboHeaders.USER_AGENT_HEADER.getHeaderName(), userAgent)
                .addRequestHeader(JumboHeaders.CONTENT_TYPE_HEADER.getHeaderName(), APPLICATION_JSON_CONTENT_TYPE)
                .addRequestHeader(JumboHeaders.ACCEPT_HEADER.getHeaderName(), APPLICATION_JSON_CONTENT_TYPE)
                .addRequestHeader(JumboHeaders.ACCEPT_ENCODING_HEADER.getHeaderName(), "gzip")
                .setErrorAdapter(new JumboHttpErrorAdapter())
                .setReadTimeout(30000)
                .setConnectionTimeout(10000);
    }

    /**
     * Same defaults as createRequestBuilder, for an absolute URL rather than a path under the
     * underlying service's base.
     */
    @Override
    public <T> IceRequestBuilder<T, CafException> createRequestBuilderFullPath(String url) {
        return httpConnectionService.<T>createRequestBuilderFullPath(url)
                .addRequestHeader(JumboHeaders.HTTP_HEADER_ACCEPT_LANGUAGE.getHeaderName(), getLanguageCode())
                .addRequestHeader(JumboHeaders.USER_AGENT_HEADER.getHeaderName(), userAgent)
                .addRequestHeader(JumboHeaders.CONTENT_TYPE_HEADER.getHeaderName(), APPLICATION_JSON_CONTENT_TYPE)
                .addRequestHeader(JumboHeaders.ACCEPT_HEADER.getHeaderName(), APPLICATION_JSON_CONTENT_TYPE)
                .addRequestHeader(JumboHeaders.ACCEPT_ENCODING_HEADER.getHeaderName(), "gzip")
                .setErrorAdapter(new JumboHttpErrorAdapter())
                .setReadTimeout(30000)
                .setConnectionTimeout(10000);
    }

    @Override
    public <T> T doRequest(final IceRequestBuilder<T, CafException> request) throws CafException {
        // With no token stored, the send runs under this object's lock, so tokenless requests go
        // one at a time and each reads preferences only after the previous one's response handler
        // has stored any token it got; the handler's save and clearSessionId use the same lock.
        String sessionId = getSessionFromPreferences();
        T result = null;
        // The builder's hashCode is the call id; the same builder object gives the same id to add,
        // isCanceled and remove.
        final long callId = request.hashCode();
        runningCallManager.addRunnngCallId(callId);
        try {
            if (sessionId == null) {
                synchronized (this) {
                    addHeadersFromPreferences(request);
                    result = httpConnectionService.doRequest(request);
                }
            } else {
                addHeadersFromPreferences(request);
                result = httpConnectionService.doRequest(request);
            }

            // If clearSessionId ran while this call was in flight, the result is dropped and a
            // CLIENT CafException with code 0 is thrown; the catch below gets it but finds no
            // ResultError in it.
            boolean canceled = runningCallManager.isCanceled(callId);
            if(canceled) {
                throw new CafException(IceException.IceExceptionType.CLIENT, 0, "Call canceled");
            }
            return result;
        } catch (CafException ex) {
            // Only exceptions carrying a ResultError are mapped; for example AUTH_ERROR cancels
            // in-flight calls, clears token, store and assortment ids and posts a session-cleared
            // event. In every case the original exception is rethrown afterwards.
            ResultError data = ex.getResultError();
            if (data != null) {
                ErrorCode errorCode = ErrorCode.fromString(data.getCode());
                switch (errorCode) {
                    case CUSTOM_ERROR:
                    case AUTH_ERROR:
                    case BLOCKED_USER:
                        clearSessionId(ex);
                        break;
                    case FORCED_UPDATE_APP:
                        updateVersion(data, false);
                        break;
                    case FORCED_UPDATE_OS:
                        updateVersion(data, true);
                        break;
                    // A suspended user keeps the session only when the request's string form
                    // contains "users/login".
                    case BLOCKED_SUSPENDED_USER:
                        String url = request.toString();
                        if (!url.contains("users/login")) {
                            clearSessionId(ex);
                        }
                        break;
                    default:
                        break;
                }
            }
            throw ex;
        } finally {
            // Runs on success and failure alike, including the canceled-call exception, so the id
            // is always removed and cache writes flushed.
            runningCallManager.removeRunnngCallId(callId);
            HttpResponseCache installed = HttpResponseCache.getInstalled();
            if(installed != null) {
                installed.flush();
            }
        }
    }

    @Override
    public void download(String filePath, String fileName){
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Only the URL is taken from this builder. Its default headers are not copied to the
        // DownloadManager request, which gets the token header (null when no session is
        // stored), the current login's headers and the sensor header when available.
        IceRequestBuilder<?, ?> iceRequestBuilder = createRequestBuilder().appendEncodedPath(filePath);

        Uri downloadUri = Uri.parse(iceRequestBuilder.toString());
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        request.addRequestHeader(JumboHeaders.HTTP_HEADER_SESSIONID.getHeaderName(), getSessionFromPreferences());
        for (AuthHeader header : currentLoginHeaders(downloadUri.toString())) {
            request.addRequestHeader(header.getName(), header.getValue());
        }
        // The file lands in the app-specific external files dir under Downloads with name
        // fileName; the notification shows while running and stays after completion.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // if available add header with bot data
        if (botManager.getValue().shouldAddSensorDataHeaderForEndpoint("GET", downloadUri.getPath())) {
            request.addRequestHeader("X-acf-sensor-data", botManager.getValue().getSensorData());
        }

        // Enqueue hands the download to the system service and returns at once; the caller gets
        // neither the download id nor any result.
        downloadManager.enqueue(request);
    }

    /**
     * @return the manager whose observers hear about forced app (false) and OS (true) updates
     */
    public UpdateVersionManager getUpdateVersionManager() {
        return updateVersionManager;
    }

    /**
     * Called only from the response handler, when a response brings a new token.
     */
    private synchronized void addSessionId(String sessionId) {
        saveSessionToPreferences(sessionId);
    }

    /**
     * Observers of the manager are told first, then the version-update event is posted; osUpdate
     * is true for FORCED_UPDATE_OS and false for FORCED_UPDATE_APP.
     */
    private void updateVersion(ResultError result, boolean osUpdate) throws CafException {
        updateVersionManager.updateVersion(result, osUpdate);
        networkErrorsContainer.getValue().getOnVersionUpdate().setEventValue(new EventUpdateVersion(result));
    }

    /**
     * In-flight calls are flagged before the ids are removed, so they throw rather than return
     * results. The lock is the one doRequest holds on its tokenless path. A null cause posts the
     * event with a null ResultError.
     */
    private synchronized void clearSessionId(CafException cause) {
        runningCallManager.cancelAllRunningCalls();
        clearSessionFromPreferences();
        clearStoreFromPreferences();
        clearAssortmentIdFromPreferences();
        ResultError resultError = cause != null ? cause.getResultError() : null;
        networkErrorsContainer.getValue().getOnSessionCleared().setEventValue(new EventClearSession(resultError));
    }

    /**
     * The token header gets the stored value as is, null included, while store and assortment fall
     * back to "" when null. The new status-code handler wraps the request's existing one together
     * with the token sent, so a response repeating that token is not saved again.
     */
    private void addHeadersFromPreferences(IceRequestBuilder<?, ?> request) {
        String storeId = getStoreFromPreferences();
        String sessionId = getSessionFromPreferences();
        String assortmentId = getAssortmentIdFromPreferences();

        request
            .addRequestHeader(JumboHeaders.HTTP_HEADER_SESSIONID.getHeaderName(), sessionId)
            .addRequestHeader(JumboHeaders.HTTP_HEADER_STOREID.getHeaderName(), storeId != null ? storeId : "")
            .addRequestHeader(JumboHeaders.HTTP_HEADER_ASSORTMENT_ID.getHeaderName(), assortmentId != null ? assortmentId  : "")
            .setHttpStatusCodeHandler(new JumboHttpStatusCodeHandler(sessionId, request.getHttpStatusCodeHandler()));

        addCurrentLoginHeaders(request);

        // if available add header with bot data
        if (botManager.getValue().shouldAddSensorDataHeaderForEndpoint(request.getMethod().name(), request.getPath())) {
            request.addRequestHeader("X-acf-sensor-data", botManager.getValue().getSensorData());
        }

    }

    /**
     * The login of the current app (Auth0) has no older session: its requests carry the headers the
     * current network layer's AuthenticationEngine gives, as RequestHeaderInterceptor adds them there.
     */
    private void addCurrentLoginHeaders(IceRequestBuilder<?, ?> request) {
        // The request's string form is parsed as its URL; when it does not parse, no login headers
        // are added.
        for (AuthHeader header : currentLoginHeaders(request.toString())) {
            request.addRequestHeader(header.getName(), header.getValue());
        }
    }

    /** The current login's headers for a request to {@code link} (none when it is no URL or the login gives none). */
    private List<AuthHeader> currentLoginHeaders(String link) {
        HttpUrl url = HttpUrl.parse(link);
        if (url == null) return new ArrayList<>();
        List<AuthHeader> headers;
        try {
            headers = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> authenticationEngine.getValue().getAuthHeaders(url, continuation));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new ArrayList<>();
        }
        return headers == null ? new ArrayList<>() : headers;
    }

    /**
     * Returns "" when nothing is stored, whereas the store and token getters return null.
     */
    public String getAssortmentIdFromPreferences() {
        SharedPreferences preferences = context.getSharedPreferences(ResUtil.getString(context, R.string.shared_prefs), Context.MODE_PRIVATE);
        return preferences.getString("SERVER_ASSORTMENT_ID", "");
    }

    /**
     * Uses the locale variant, else the country, uppercased after a hyphen. Examples: language
     * "en" with country "US" gives "en-US"; language "nl" with no variant or country gives "nl".
     */
    private String getLanguageCode() {
        Locale currentLocale = context.getResources().getConfiguration().locale;
        String language = currentLocale.getLanguage();
        String variant = currentLocale.getVariant();
        if (TextUtils.isEmpty(variant)) {
            variant = currentLocale.getCountry();
        }
        if (TextUtils.isEmpty(variant)) {
            return language;
        }
        return language + "-" + variant.toUpperCase(Locale.US);
    }

    /**
     * Returns null when no store id is stored; addHeadersFromPreferences then sends "".
     */
    public synchronized String getStoreFromPreferences() {
        SharedPreferences preferences = context.getSharedPreferences(ResUtil.getString(context, R.string.shared_prefs), Context.MODE_PRIVATE);
        return preferences.getString("SERVER_STORE_ID", null);
    }

    /**
     * Returns null when no token is stored, which puts doRequest on its locked path.
     */
    public synchronized String getSessionFromPreferences() {
        SharedPreferences preferences = context.getSharedPreferences(ResUtil.getString(context, R.string.shared_prefs), Context.MODE_PRIVATE);
        return preferences.getString("SERVER_SESSION_ID", null);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * read right after this sees the new value.
     */
    private synchronized void saveAssortmentIdToPreferences(String assortmentId) {
        SharedPreferences preferences = context.getSharedPreferences(ResUtil.getString(context, R.string.shared_prefs), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("SERVER_ASSORTMENT_ID", assortmentId).apply();
    }

    private synchronized void saveStoreToPreferences(String store) {
        SharedPreferences preferences = context.getSharedPreferences(ResUtil.getString(context, R.string.shared_prefs), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("SERVER_STORE_ID", store).apply();
    }

    private synchronized void clearStoreFromPreferences() {
        SharedPreferences preferences = context.getSharedPreferences(ResUtil.getString(context, R.string.shared_prefs), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove("SERVER_STORE_ID").apply();
    }

    private synchronized void saveSessionToPreferences(String sessionId) {
        SharedPreferences preferences = context.getSharedPreferences(ResUtil.getString(context, R.string.shared_prefs), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("SERVER_SESSION_ID", sessionId).apply();
    }

    private synchronized void clearSessionFromPreferences() {
        SharedPreferences preferences = context.getSharedPreferences(ResUtil.getString(context, R.string.shared_prefs), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove("SERVER_SESSION_ID").apply();
    }

    private synchronized void clearAssortmentIdFromPreferences() {
        SharedPreferences preferences = context.getSharedPreferences(ResUtil.getString(context, R.string.shared_prefs), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove("SERVER_ASSORTMENT_ID").apply();
    }

    /**
     * generateRequestHeader iterates every constant, so a new constant also becomes a key in the
     * cache lookup headers.
     */
    public enum JumboHeaders {
        HTTP_HEADER_ACCEPT_LANGUAGE("Accept-Language"),
        HTTP_HEADER_SESSIONID("X-jumbo-token"),
        HTTP_HEADER_STOREID("X-jumbo-store"),
        HTTP_HEADER_ASSORTMENT_ID("X-jumbo-assortmentid"),
        USER_AGENT_HEADER("User-Agent"),
        CONTENT_TYPE_HEADER("Content-Type"),
        ACCEPT_HEADER("Accept"),
        ACCEPT_ENCODING_HEADER("Accept-Encoding");

        private final String headerName;

        JumboHeaders(String headerName) {
            this.headerName = headerName;
        }

        public String getHeaderName() { return headerName; }
    }

    /**
     * An inner class so its extract methods can write through the outer service's preference
     * methods. uuid is the token sent with the request and may be null.
     */
    public class JumboHttpStatusCodeHandler implements HttpStatusCodeHandler {

        private final String uuid;
        private final HttpStatusCodeHandler httpStatusCodeHandler;

        public JumboHttpStatusCodeHandler(String uuid, HttpStatusCodeHandler httpStatusCodeHandler) {
            this.uuid = uuid;
            this.httpStatusCodeHandler = httpStatusCodeHandler;
        }

        /**
         * The headers are stored before the wrapped handler runs, so they are saved whatever that
         * handler returns or throws; its return value is passed on unchanged.
         */
        @Override
        public boolean processConnectionResult(HttpURLConnection urlConnection) throws IOException {

            // extract X-jumbo-token header
            extractSessionIdHeader(urlConnection);

            // extract X-jumbo-store header
            extractStoreHeader(urlConnection);

            // extract X-jumbo-assortmentid header
            extractAssormentIdHeader(urlConnection);

            return httpStatusCodeHandler.processConnectionResult(urlConnection);
        }

        /**
         * A missing or empty header leaves the stored id as it is. Unlike the token, it is saved
         * from cached responses too.
         */
        private void extractAssormentIdHeader(HttpURLConnection urlConnection) {
            String assortmentId = urlConnection.getHeaderField(JumboHeaders.HTTP_HEADER_ASSORTMENT_ID.getHeaderName());
            if (!TextUtils.isEmpty(assortmentId)) {
                saveAssortmentIdToPreferences(assortmentId);
            }
        }

        private void extractStoreHeader(HttpURLConnection urlConnection) {
            String storeHeader = urlConnection.getHeaderField(JumboHeaders.HTTP_HEADER_STOREID.getHeaderName());
            if (!TextUtils.isEmpty(storeHeader)) {
                saveStoreToPreferences(storeHeader);
            }
        }

        /**
         * The token is saved only when the response is not from the cache, is non-empty and
         * differs from the one sent. Example: sent null, response "abc" saves "abc"; sent "abc",
         * response "abc" saves nothing.
         */
        private void extractSessionIdHeader(HttpURLConnection urlConnection) {
            String sessionIdHeader = urlConnection.getHeaderField(JumboHeaders.HTTP_HEADER_SESSIONID.getHeaderName());
            if (!isCachedResponse(urlConnection) && !TextUtils.isEmpty(sessionIdHeader)) {
                if (uuid == null || !uuid.contentEquals(sessionIdHeader)) {
                    addSessionId(sessionIdHeader);
                }
            }
        }

        /**
         * Trusts the response-source header when present. Otherwise it looks up the cache with the
         * URL, method and request headers and counts the response as cached when the cached
         * entry's Date list contains this response's Date value. A bad URI or an I/O error counts
         * as not cached.
         */
        private boolean isCachedResponse(HttpURLConnection urlConnection) {
            String fromCacheHeader = urlConnection.getHeaderField(X_ANDROID_RESPONSE_SOURCE);
            if (fromCacheHeader != null) {
                return fromCacheHeader.contains("CACHE");
            }
            boolean cached = false;
            try {
                HttpResponseCache responseCache = HttpResponseCache.getInstalled();
                if (responseCache != null) {
                    CacheResponse cacheResponse = responseCache.get(urlConnection.getURL().toURI(),
                            urlConnection.getRequestMethod(), generateRequestHeader(urlConnection));
                    if (cacheResponse != null &&
                            cacheResponse.getHeaders() != null &&
                            cacheResponse.getHeaders().get("Date") != null) {
                        cached = cacheResponse.getHeaders().get("Date").contains(urlConnection.getHeaderField("Date"));
                    }
                    if (cacheResponse != null && cacheResponse.getBody() != null) {
                        // The body stream of the looked-up entry is closed since only its headers
                        // are needed.
                        cacheResponse.getBody().close();
                    }
                }
            } catch (URISyntaxException e) {
                cached = false;
            } catch (IOException e) {
                cached = false;
            }
            return cached;
        }

        /**
         * Builds the request headers used for the response cache lookup.
         */
        private Map<String, List<String>> generateRequestHeader(final HttpURLConnection urlConnection) {
            // Every header name is a key, including ones the request never set.
            Map<String, List<String>> headerMap = new HashMap<>();
            for (JumboHeaders header : JumboHeaders.values()) {
                String headerName = header.getHeaderName();
                headerMap.put(headerName, generateRequestHeaderItem(urlConnection, headerName));
            }
            return headerMap;
        }

        /**
         * A one-element list holding the request property's value, or "" when it is not set.
         */
        private List<String> generateRequestHeaderItem(HttpURLConnection urlConnection, String headerName) {
            List<String> value = new ArrayList<>();
            if (urlConnection.getRequestProperty(headerName) != null) {
                value.add(urlConnection.getRequestProperty(headerName));
            } else {
                value.add("");
            }
            return value;
        }
    }

    private class JumboHttpErrorAdapter implements HttpErrorAdapter<CafException> {

        /**
         * Returns code 501 with no cause when ConnectionStatusUtil reports no internet, otherwise
         * code -1 with the IOException as cause.
         */
        @Override
        public CafException mapClientError(IOException e) {
            //Has internet connection?
            if (!ConnectionStatusUtil.hasInternetConnection(context)) {
                return new CafException(IceException.IceExceptionType.CLIENT, 501);
            } else {
                return new CafException(IceException.IceExceptionType.CLIENT, -1, e);
            }
        }

        /**
         * Reads the error body as a ResultError, unzipping it when Content-Encoding contains
         * "gzip" in any letter case. A null parse result becomes an empty ResultError. Each server
         * error is logged and recorded to Crashlytics before being returned; an I/O or JSON shape
         * error throws ParseException instead.
         */
        @Override
        public CafException mapServerError(HttpURLConnection urlConnection) throws IOException {
            try {
                boolean gzipEnabled = false;
                String contentEncodingHeader = urlConnection.getHeaderField("Content-Encoding");
                if (contentEncodingHeader != null) {
                    gzipEnabled = contentEncodingHeader.toLowerCase().contains("gzip");
                }

                ResultError errorResult;
                if (gzipEnabled) {
                    errorResult = MoshiInputSerializerKt.readJson(new GZIPInputStream(urlConnection.getErrorStream()), ResultError.class);
                } else {
                    errorResult = MoshiInputSerializerKt.readJson(urlConnection.getErrorStream(), ResultError.class);
                }

                CafException cafException = new CafException(errorResult == null ? new ResultError() : errorResult, urlConnection.getResponseCode());
                Log.logStackTrace(cafException);
                FirebaseCrashlytics.getInstance().recordException(cafException);

                return cafException;
            } catch (IOException | JsonDataException e) {
                throw new ParseException();
            }
        }
    }

    /**
     * Every method holds the manager's lock. Duplicate ids each get their own entry: remove drops
     * only the first match and isCanceled reads only the first match. cancelAllRunningCalls flags
     * the entries present at that moment; calls added later start uncanceled.
     */
    private static class RunningCallManager {
        private final List<RunningCallId> runningCallList = Collections.synchronizedList(new ArrayList<RunningCallId>());

        private synchronized void addRunnngCallId(long callId) {
            runningCallList.add(new RunningCallId(callId, false));
        }

        private synchronized void removeRunnngCallId(long callId) {
            for(int i = 0; i < runningCallList.size(); i++) {
                RunningCallId runningCallId = runningCallList.get(i);
                if(runningCallId.callId == callId) {
                    runningCallList.remove(runningCallId);
                    break;
                }
            }
        }

        private synchronized void cancelAllRunningCalls() {
            for(int i = 0; i < runningCallList.size(); i++) {
                RunningCallId runningCallId = runningCallList.get(i);
                runningCallId.canceled = true;
            }
        }

        /**
         * An id not in the list reports false.
         */
        public synchronized boolean isCanceled(long callId) {
            for(int i = 0; i < runningCallList.size(); i++) {
                RunningCallId runningCallId = runningCallList.get(i);
                if(runningCallId.callId == callId) {
                    return runningCallId.canceled;
                }
            }


            return false;
        }
    }

    /**
     * canceled is written and read only under the manager's lock.
     */
    private static class RunningCallId {
        final long callId;
        boolean canceled;

        RunningCallId(long callId, boolean canceled) {
            this.callId = callId;
            this.canceled = canceled;
        }
    }
}
