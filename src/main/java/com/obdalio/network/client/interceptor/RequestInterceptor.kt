/*
 * An OkHttp Interceptor type that adds no members of its own.
 */
package com.obdalio.network.client.interceptor

import okhttp3.Interceptor

interface RequestInterceptor : Interceptor
