package com.obdalio.uicompose.images

public enum class AsyncImageBridgeScaleType(private val key: Int) {

    /**
     * Scale the image to fill the given width.
     */
    FillWidth(0),

    /**
     * Scale the image to fit within the given size.
     * Keeps the image's aspect ratio.
     */
    FitCenter(1),

    /**
     * Keep the image at its original size, scaling it down only if it is
     * larger than the given size.
     */
    Center(2),
    ;

    public companion object {

        /**
         * Returns null when no entry has this key, so an unknown attribute value leaves the
         * caller's default scale unchanged.
         */
        public fun fromKey(key: Int): AsyncImageBridgeScaleType? {
            return entries.firstOrNull { it.key == key }
        }
    }
}
