package com.eldevex.framework.parcellable.util;

/**
 * Contains functions to deal with enums
 */
public final class EnumUtil {

    private EnumUtil() {
        // Not meant to be instantiated
    }

    /**
     * Returns the position in the enum of the requested entry
     * 
     * @param value Enum of which the position should be returned
     * @param <E>   type of the enum
     */
    public static <E extends Enum<E>> int toIntValue( final E value) {
        // -1 stands for null, and fromIntValue maps it back to null.
        int result = -1;
        if (value != null) {
            result = value.ordinal();
        }
        return result;
    }

    /**
     * Returns entry at position {@code ord}
     * 
     * @param cls      Class of the enum
     * @param ord      Position of the entry which should be returned
     * @param <E>      type of the enum
     */
    public static <E extends Enum<E>> E fromIntValue( final Class<E> cls, final int ord) {
        E result = null;
        // Only -1 maps to null. Other negatives, or ordinals past the last constant, throw
        // ArrayIndexOutOfBoundsException.
        if (ord != -1) {
            E[] entries = cls.getEnumConstants();

            result = entries[ord];
        }
        return result;
    }

    /**
     * Returns a String array containing string representations of all enum entries.
     * 
     * @param cls Class of the enum
     * @param <E> type of the enum
     */
    public static <E extends Enum<E>> String[] toStringArray( final Class<E> cls) {
        // The field name is ignored by the overload, so both methods return toString values.
        return toStringArray(cls, null);
    }

    /**
     * Returns a String array containing string representations of all enum entries.
     *
     * @param cls Class of the enum
     * @param fieldName not used
     * @param <E> type of the enum
     */
    public static <E extends Enum<E>> String[] toStringArray( final Class<E> cls, String fieldName) {
        // getEnumConstants is in declaration order, so index i holds the entry with ordinal i.
        E[] entries = cls.getEnumConstants();
        final int length = entries.length;
        String[] res = new String[length];
        for( int i = 0, len = res.length; i < len; i++) {
            E s = entries[i];
            res[i] = s.toString();
        }
        return res;
    }

}
