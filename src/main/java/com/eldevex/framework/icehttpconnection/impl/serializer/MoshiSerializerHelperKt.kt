@file:JvmName("MoshiSerializerHelperKt")

package com.eldevex.framework.icehttpconnection.impl.serializer

import com.eldevex.framework.icehttpconnection.IceRequestBuilder

/**
 * Sets a Moshi input serializer for the response type (T) on this IceRequestBuilder.
 * Needs the model::type (T) and the errorHandler class, where E : Throwable
 */
inline fun <reified T, E : Throwable> IceRequestBuilder<T, E>.useInputSerializer(
): IceRequestBuilder<T, E> {
    // T is reified at the call site, so the caller's declared response type picks the adapter.
    return setInputSerializer(inputSerializerFor<T>())
}

/**
 * Sets a Moshi output serializer for the request body on this IceRequestBuilder.
 * Needs the response type (T), the errorHandler class, where E : Throwable and the body type (**D**)
 */
inline fun <T, E : Throwable, reified D : Any> IceRequestBuilder<T, E>.useOutputSerializer(
    data: D
): IceRequestBuilder<T, E> {
    return setOutputSerializer(outputSerializerFor(data))
}

/**
 * T::class.java drops generic arguments. For List<Foo> the adapter sees only List.
 */
inline fun <reified T> inputSerializerFor(): MoshiInputSerializer<T> =
    inputSerializerFor(T::class.java)

/**
 * The type comes from the static type of data at the call site. A subtype held in a parent-typed
 * variable serializes as the parent.
 */
inline fun <reified T> outputSerializerFor(data: T): MoshiOutputSerializer<T> =
    outputSerializerFor(T::class.java, data)

fun <T> inputSerializerFor(clazz: Class<T>): MoshiInputSerializer<T> {
    return MoshiInputSerializer(clazz)
}

fun <T> outputSerializerFor(clazz: Class<T>, data: T): MoshiOutputSerializer<T> {
    return MoshiOutputSerializer(data, clazz)
}
