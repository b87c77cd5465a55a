package com.eldevex.framework.icehttpconnection;

import android.net.Uri;

import com.obdalio.base.core.AppVersionInfoProvider;
import com.obdalio.network.debug.EnvironmentOverride;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * RequestBuilder supports setting communication parameters using a building pattern
 *
 * @param <T> The response input type
 * @param <E> The expected service error in which this {@link HttpConnectionService} is specific to.
 *           Extends {@link Throwable}
 */
public class IceRequestBuilder<T, E extends Throwable> {
  /**
   * 1000 * 10 = 10 000 ms, i.e. 10 seconds; the connect timeout below has the same default.
   */
  private static final int DEFAULT_READ_TIMEOUT = 1000 * 10; // ms
  private static final int DEFAULT_CONNECT_TIMEOUT = 1000 * 10; // ms

  private InputSerializer<T> inputSerializer;

  private OutputSerializer outputSerializer;

  /**
   * Headers keep insertion order, and a key added twice is sent twice; duplicates are not merged.
   */
  private final List<HeaderField> headers = new ArrayList<>();

  private int readTimeout = DEFAULT_READ_TIMEOUT;

  private int connectionTimeout = DEFAULT_CONNECT_TIMEOUT;

  private HttpMethod method = HttpMethod.GET;

  private HttpStatusCodeHandler httpStatusCodeHandler = new HttpStatusCodeDefaultHandler();

  /**
   * Stays null until setErrorAdapter is called; the serializers above are null by default in the
   * same way.
   */
  private HttpErrorAdapter<E> errorAdapter;

  private final Uri.Builder builder;

  /**
   * Resolved lazily, so the lookup only happens when getValue is called, which is only in debug
   * builds in the two-argument constructor.
   */
  private final Lazy<EnvironmentOverride> environmentOverride =
      KoinJavaComponent.inject(EnvironmentOverride.class);

  /**
   * Initializes required information for HttpUrlConnection. A valid serviceAddress
   * and servicePath must be provided prior to making a request
   *
   * @param protocol https or http based on connection type
   * @param serviceAddress digital network identification for the host server
   */
  public IceRequestBuilder(NetworkProtocol protocol, String serviceAddress) {
    // Release builds use serviceAddress unchanged; only debug builds let the environment override
    // rewrite the host.
    final boolean isDebug = KoinJavaComponent.<AppVersionInfoProvider>get(AppVersionInfoProvider.class).isDebugEnabled();
    final String address;
    if (isDebug) { // only override environment in debug builds
      address = environmentOverride.getValue().rewriteEnvironment(serviceAddress);
    } else {
      address = serviceAddress;
    }

    // encodedAuthority takes the address as is, without percent-encoding, so a host with a port
    // like "host:8080" passes through.
    builder = new Uri.Builder().scheme(protocol.toString()).encodedAuthority(address);
  }

  /**
   * Scheme, host, path, query and fragment come from the parsed URL, and no environment rewrite is
   * applied here.
   */
  public IceRequestBuilder(String serviceUrl) {
    builder = Uri.parse(serviceUrl).buildUpon();
  }

  /**
   * Provides additional functionality to the Uri Builder member by calling the
   * appendPath(String path) member's method. If using facebook openapi, it's valid
   * to say if the endpoint is "https://graph.facebook.com/me/feed" then {@link #appendPath(String)}
   * is required.
   *
   * @param servicePath expected service call i.e ("me", "feed", etc)
   * @return IceRequestBuilder A reference to itself allowing for configuration in a building style
   * @see android.net.Uri.Builder
   */
  public IceRequestBuilder<T, E> appendPath(String servicePath) {
    // Uri.Builder encodes the segment, so a "/" inside servicePath becomes %2F instead of starting
    // a new segment.
    builder.appendPath(servicePath);
    return this;
  }

  /**
   * Sets the path of the builder, replacing any path set before
   *
   * @param servicePath expected service call i.e ("me", "feed", etc)
   * @return IceRequestBuilder A reference to itself allowing for configuration in a building style
   * @see android.net.Uri.Builder
   */
  public IceRequestBuilder<T, E> appendEncodedPath(String servicePath) {
    // Replaces the whole path rather than appending to it; "/" characters are kept as separators,
    // and later appendPath calls add to this path.
    builder.path(servicePath);
    return this;
  }

  /**
   * Provides additional functionality to the Uri Builder member by calling the
   * appendQueryParameter(String key, String body) member's method. If using facebook openapi, it's
   * valid to say if the endpoint is "https://graph.facebook.com/me/feed?key=name" then
   * query parameters may be required.
   *
   * @param key Query parameter expected by the server
   * @param body Query value expected by the server
   * @return IceRequestBuilder A reference to itself allowing for configuration in a building style
   * @see android.net.Uri.Builder
   */
  public IceRequestBuilder<T, E> appendQueryParameter(String key, String body) {
    // The key and value are encoded by Uri.Builder, and adding the same key twice gives two
    // entries in the query.
    builder.appendQueryParameter(key, body);
    return this;
  }

  /**
   * Provides additional functionality to the Uri Builder member by calling the
   * builder.fragment(String fragment) member's method.
   *
   * @param fragment url fragment to be set on the url
   * @return IceRequestBuilder A reference to itself allowing for configuration in a building style
   * @see android.net.Uri.Builder
   */
  public IceRequestBuilder<T, E> addURLFragment(String fragment) {
    // Replaces any fragment set before; only one fragment is kept.
    builder.fragment(fragment);
    return this;
  }

  public String toString() {
    // Builds a fresh Uri on each call, so the string reflects every path, query and fragment
    // change made so far.
    return builder.build().toString();
  }

  /**
   * Builder method to set a input serializer to IceRequestBulder
   * @param serializer input serializer implementation going to be used in an IceRequestBuilder
   * @return {@link IceRequestBuilder}
   */
  public IceRequestBuilder<T, E> setInputSerializer(InputSerializer<T> serializer) {
    this.inputSerializer = serializer;
    return this;
  }

  /**
   * Builder method to set the OutputSerializer to IceRequestBulder
   * @param serializer output serializer implementation going to be used in an IceRequestBuilder
   * @return {@link IceRequestBuilder}
   */
  public IceRequestBuilder<T, E> setOutputSerializer(OutputSerializer serializer) {
    this.outputSerializer = serializer;
    return this;
  }

  /**
   * Sets the HttpErrorAdapter to be used for converting a httpCode into an exception
   * instaniated by the adapter.  Must be a valid HttpErrorAdapter implementation,
   * @see HttpErrorAdapter
   * @param adapter Concrete implementation parsing the string response, determining the error
   * code, createing a desired exceptions instance.
   * @param <A> Type which implements HttpErrorAdapter
   * @return IceRequestBuilder A reference to itself allowing for configuration in a building style
   * @see {@link IceRequestBuilder}
   */
  public <A extends HttpErrorAdapter<E>> IceRequestBuilder<T, E> setErrorAdapter(A adapter) {
    this.errorAdapter = adapter;
    return this;
  }

  /**
   * Sets the HttpRequest method to GET or POST, and any other valid Http Method
   * request, the default method is GET
   *
   * @param method method type, GET or POST
   * @return IceRequestBuilder A reference to itself allowing for configuration in a building style
   * @see {@link IceRequestBuilder}
   */
  public IceRequestBuilder<T, E> setMethod(HttpMethod method) {
    this.method = method;
    return this;
  }

  /**
   * Adds a header key-value pair for the request made via this IceRequestBuilder.
   *
   * @param key HTTP request header name
   * @param value HTTP request header values
   * @return IceRequestBuilder A reference to itself allowing for configuration in a building style
   * @see {@link IceRequestBuilder}
   */
  public IceRequestBuilder<T, E> addRequestHeader(String key, String value) {
    this.headers.add(new HeaderField(key, value));
    return this;
  }

  /**
   * Replaces the default HttpStatusCodeDefaultHandler for this request only.
   */
  public IceRequestBuilder<T, E> setHttpStatusCodeHandler(HttpStatusCodeHandler handler) {
    this.httpStatusCodeHandler = handler;
    return this;
  }

  /**
   * Sets the socket read timeout to this value, in milliseconds.
   *
   * @param timeout read timeout value in milliseconds
   * @return IceRequestBuilder A reference to itself allowing for configuration in a building style
   * @see {@link IceRequestBuilder}
   */
  public IceRequestBuilder<T, E> setReadTimeout(int timeout) {
    // The value is stored as given, with no range check.
    this.readTimeout = timeout;
    return this;
  }

  /**
   * Sets a specified timeout value, in milliseconds, to be used when opening
   * a communications link to the resource referenced by this URLRequest.
   *
   * @param timeout connection timeout value in milliseconds
   * @return IceRequestBuilder A reference to itself allowing for configuration in a building style
   * @see {@link IceRequestBuilder}
   */
  public IceRequestBuilder<T, E> setConnectionTimeout(int timeout) {
    this.connectionTimeout = timeout;
    return this;
  }

  public InputSerializer<T> getInputSerializer() {
    return inputSerializer;
  }

  public HttpErrorAdapter<E> getErrorAdapter() {
    return errorAdapter;
  }

  public OutputSerializer getOutputSerializer() {
    return outputSerializer;
  }

  public int getReadTimeout() {
    return readTimeout;
  }

  public int getConnectionTimeout() {
    return connectionTimeout;
  }

  public HttpMethod getMethod() {
    return method;
  }

  public HttpStatusCodeHandler getHttpStatusCodeHandler() {
    return httpStatusCodeHandler;
  }

  /**
   * Returns the live list, so headers added through it become part of this request.
   */
  public List<HeaderField> getHeaders() {
    return headers;
  }

  /**
   * Uri.getPath returns the decoded path, so %2F from appendPath shows as "/" here.
   */
  public String getPath() {
    return builder.build().getPath();
  }

  public static final class HeaderField {
    public final String key;
    public final String value;

    /**
     * Private, so header fields are created only through addRequestHeader.
     */
    private HeaderField(String key, String value) {
      this.key = key;
      this.value = value;
    }
  }
}
