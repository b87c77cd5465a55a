package com.eldevex.framework.icehttpconnection;

/**
 * Describes the public interface for an http service. HttpConnectionService supports the creation
 * of a request object instance which configures functionality for a http request. The
 * HttpConnectionService implements functional code to for a request to be made to the expected
 * data, and returns the expected result object.
 *
 * @param <E> The expected service error
 */
public interface HttpConnectionService<E extends Exception> {
  /**
   * This method should instantiate an IceRequestBuilder object, and configure output and input
   * handling as well as the connection method.
   *
   * @param <T> Request object type
   * @return IceRequestBuilder An instance of a IceRequestBuilder responsible for handling both
   * a request and the expected response {@link IceRequestBuilder}
   */
  public <T> IceRequestBuilder<T, E> createRequestBuilder();


  /**
   * This method should instantiate an IceRequestBuilder object, and configure output and input
   * handling as well as the connection method.
   *
   * @param <T> Request object type
   * @param fullPath Useful when you have responsibility to create valid and complete URL
   * path for the request
   * @return IceRequestBuilder An instance of a IceRequestBuilder responsible for handling both
   * a request and the expected response {@link IceRequestBuilder}
   */
  public <T> IceRequestBuilder<T, E> createRequestBuilderFullPath(String fullPath);

  /**
   * Performs a IceRequestBuilder request. This will inflate the request body as needed, and encode
   * any request parameters. Throws a service specific exception responsible for handling any
   * service specific errors.
   *
   * @param <T> Request object type
   * @param requestBuilder configured object containing request and response behavior object
   * @return T parsed object of requestBody
   * @throws E Service specific error thrown
   */
  public <T> T doRequest(IceRequestBuilder<T, E> requestBuilder) throws E;
}
