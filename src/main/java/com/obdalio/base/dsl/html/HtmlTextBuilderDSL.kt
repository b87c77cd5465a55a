/*
 * DSL marker that stops nested builder blocks from implicitly calling outer builders' methods.
 */
package com.obdalio.base.dsl.html

@DslMarker
annotation class HtmlTextBuilderDSL
