/*
 * File-private durations in milliseconds; three minutes is 1000 × 60 × 3 = 180000.
 */
package com.obdalio.myjumbo.delivery

private const val MINUTES_3 = 1000 * 60 * 3L
private const val MINUTES_15 = 1000 * 60 * 15L
private const val MINUTES_30 = 1000 * 60 * 30L
