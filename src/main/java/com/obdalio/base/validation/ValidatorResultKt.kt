/*
 * Adds type checks on ValidatorResult and turns an Error into text through Android string
 * resources.
 */
@file:JvmName("ValidatorResultKt")

package com.obdalio.base.validation

import android.content.Context

val ValidatorResult.isOk: Boolean
    get() = this is ValidatorResult.Ok

val ValidatorResult.isError: Boolean
    get() = this is ValidatorResult.Error

fun ValidatorResult.Error.message(ctx: Context): String {
    // getString fills the resource's format placeholders with formatArgs in order.
    return ctx.getString(messageId, *formatArgs)
}
