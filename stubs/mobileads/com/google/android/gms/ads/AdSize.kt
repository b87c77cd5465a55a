// Stand-in for the Google Mobile Ads ad size (com.google.android.gms.ads.AdSize).
package com.google.android.gms.ads

/** Width and height in dp; FLUID (-3 x -4) sizes the ad to its content. */
class AdSize(val width: Int, val height: Int) {

    override fun equals(other: Any?): Boolean = other is AdSize && other.width == width && other.height == height

    override fun hashCode(): Int = 31 * width + height

    companion object {
        @JvmField
        val FLUID = AdSize(-3, -4)
    }
}
