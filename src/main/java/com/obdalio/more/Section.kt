/*
 * Four sections, each pairing a string key with an index.
 */
package com.obdalio.more

enum class Section(val key: String, val index: Int) {
    VOICE("voice", 0),
    STORE_FINDER("storeFinder", 1),
    SERVICE("service", 2),
    SETTINGS("settings", 3);

    companion object {
        /**
         * Matches keys exactly and case-sensitively, returning the first match.
         */
        fun fromKey(key: String): Section? {
            for (section in values()) {
                if (section.key == key) {
                    return section
                }
            }
            // Unknown keys, including an empty string, end here.
            return null
        }
    }
}
