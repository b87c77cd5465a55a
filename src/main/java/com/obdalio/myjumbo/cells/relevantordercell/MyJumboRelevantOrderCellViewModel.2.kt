package com.obdalio.myjumbo.cells.relevantordercell

/**
 * Milliseconds: 30 * 60 * 1000 = 1,800,000.
 */
private const val MINUTES_30 = 30.toLong() * 60.toLong() * 1000.toLong()

/**
 * Milliseconds: 3 * 60 * 1000 = 180,000.
 */
const val MINUTES_3 = 3.toLong() * 60.toLong() * 1000.toLong()
