/*
 * Describes text as data that becomes a CharSequence only when given Resources, so view models can
 * hold it without a Context and pass it through a Bundle as a Parcelable. The companion factories
 * pick one of four private variants. Literal strings come back unchanged, while resource-based
 * variants look up, format and then HTML-parse the text, returning null when ifResourceId yields
 * null for the id.
 */
package com.obdalio.base.core

import android.content.res.Resources
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.obdalio.base.extensions.format
import com.obdalio.base.extensions.formatPlural
import com.obdalio.base.extensions.ifResourceId
import com.obdalio.base.extensions.parseStringToHtml
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Use when the source of the text content is not tied to any resource or context.
 * Works like `sealed class` in the `Model` layer that can be used to resolve to the correct
 * String during `View` time.
 */
@Parcelize
sealed class Text : Parcelable {

    @CheckResult
    abstract fun getValue(resources: Resources): CharSequence?

    companion object {

        fun of(stringValue: String): Text = StringValue(stringValue)

        fun of(@StringRes stringRes: Int): Text = StringResId(stringRes)

        // Arguments are stored as a List marked @RawValue, so parceling succeeds only for values
        // the Parcel can write by itself.
        fun of(@StringRes stringRes: Int, vararg args: Any?): Text =
            StringResIdArgs(stringRes, args.asList())

        fun ofPlural(@PluralsRes pluralsRes: Int, quantity: Int, vararg args: Any?): Text =
            PluralsResId(pluralsRes, quantity, args.asList())

        // EMPTY is one shared StringValue, and as a data class it equals any other Text.of("").
        val EMPTY = of("")
    }

    @Parcelize
    private data class StringValue(val stringValue: String) : Text() {
        override fun getValue(resources: Resources): String = stringValue
    }

    @Parcelize
    private data class StringResId(@StringRes val stringRes: Int) : Text() {
        override fun getValue(resources: Resources): CharSequence? = stringRes.ifResourceId {
            resources.getText(stringRes)
        }?.parseStringToHtml()
    }

    @Parcelize
    private data class StringResIdArgs(
        @StringRes val stringRes: Int,
        val args: @RawValue List<Any?>
    ) : Text() {
        override fun getValue(resources: Resources): CharSequence? = stringRes.ifResourceId {
            resources.format(stringRes, *args.toTypedArray())
        }?.parseStringToHtml()
    }

    @Parcelize
    private data class PluralsResId(
        @PluralsRes val pluralsRes: Int,
        val quantity: Int,
        val args: @RawValue List<Any?>
    ) : Text() {
        override fun getValue(resources: Resources): CharSequence? = pluralsRes.ifResourceId {
            resources.formatPlural(it, quantity, *args.toTypedArray())
        }?.parseStringToHtml()
    }
}
