package com.eldevex.framework.parcellable;

import android.os.Parcel;

import com.eldevex.framework.parcellable.util.EnumUtil;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Contains reusable read/write functions for parcels
 */
public final class ParcelHelper {

    /**
     * Reads a Boolean out of a parcel
     *
     * @param in Parcel to read from
     * @return Boolean reconstructed from the parcel, {@code null} if the Boolean was originally {@code null}
     */
    public static Boolean readBooleanObject( final Parcel in) {
        // The encoding is -1 for null, 0 for false and 1 for true. Any other value reads back as
        // null.
        final int intValue = in.readInt();
        Boolean b;
        switch (intValue) {
            case -1: {
                b = null;
                break;
            }
            case 0: {
                b = Boolean.FALSE;
                break;
            }
            case 1: {
                b = Boolean.TRUE;
                break;
            }
            default: {
                b = null;
                break;
            }
        }
        return b;

    }

    /**
     * Writes a Boolean into a parcel.
     *
     * @param out        Parcel to write to
     * @param inputValue Boolean to store in the parcel
     */
    public static void writeBooleanObject( final Parcel out, final Boolean inputValue) {
        int insertValue;
        if (inputValue == null) {
            insertValue = -1;
        } else if (inputValue.booleanValue()) {
            insertValue = 1;
        } else if(!inputValue.booleanValue()) {
            insertValue = 0;
        } else {
            // Not reached, both values are handled above
            insertValue = -2;
        }
        out.writeInt(insertValue);
    }

    /**
     * Reads a boolean value out of a parcel.
     *
     * @param in Parcel to read from.
     * @return Boolean reconstructed from the parcel
     */
    public static boolean readBoolean( final Parcel in) {
        // Any nonzero byte reads as true, although writeBoolean only ever writes 0 or 1.
        return (in.readByte() != 0);
    }

    /**
     * Writes a boolean value into a parcel.
     *
     * @param out        Parcel to write to
     * @param inputValue Boolean to store in the parcel.
     */
    public static void writeBoolean( final Parcel out, final boolean inputValue) {
        out.writeByte((byte) (inputValue ? 1 : 0));
    }

    /**
     * Reads a Map out of a parcel.
     *
     * @param in         Parcel to read from
     * @param keyClass   Class of the key of the map
     * @param valueClass Class of the value of the map
     * @param <K>        type of the key of the map
     * @param <V>        type of the value of the map
     * @return Map reconstructed from the parcel, {@code null} if the map was originally {@code null}
     */
    public static <K, V> HashMap<K, V> readMap( final Parcel in, final Class<K> keyClass, final Class<V> valueClass) {
        HashMap<K, V> values = null;
        // A size of -1 is what writeMap writes for a null map. Any negative size gives null.
        final int size = in.readInt();
        if (size >= 0) {
            values = new HashMap<K, V>();
            for( int i = 0; i < size; i++) {
                // The casts are unchecked, so an entry of another type only fails when the caller
                // uses it.
                final K key = (K) in.readValue(keyClass.getClassLoader());
                final V value = (V) in.readValue(valueClass.getClassLoader());
                values.put(key, value);
            }
        }
        return values;
    }

    /**
     * Writes a Map into a parcel.
     *
     * @param out          Parcel to write to
     * @param input        Map to store in the parcel
     * @param <K>          type of the key of the map
     * @param <V>          type of the value of the map
     */
    public static <K, V> void writeMap( final Parcel out, final Map<K, V> input) {
        int size;
        if (input == null) {
            size = -1;
        } else {
            size = input.size();
        }
        out.writeInt(size);
        if (input != null) {
            final Iterator<Map.Entry<K, V>> entrySetIterator = input.entrySet().iterator();
            // The loop runs exactly size times because readMap reads exactly that many key/value
            // pairs. The map must not change between size() and this loop.
            for( int i = 0; i < size; i++) {
                final Map.Entry<K, V> entry = entrySetIterator.next();
                out.writeValue(entry.getKey());
                out.writeValue(entry.getValue());
            }
        }
    }


    /**
     * Reads a list out of a parcel.
     *
     * @param in            Parcel to read from
     * @param itemClass     Class of the list
     * @param <T>           type of the value of the list
     * @return List reconstructed from the parcel, {@code null} if the list was originally {@code null}
     */
    public static <T> ArrayList<T> readList( final Parcel in, final Class<T> itemClass) {
        ArrayList<T> values = null;
        // Byte 1 means a list follows. Any other value, including the 0 written for a null list,
        // gives null.
        final byte isNull = in.readByte();
        if (isNull == 1) {
            values = new ArrayList<T>();
            in.readList(values, itemClass.getClassLoader());
        }
        return values;
    }

    /**
     * Writes a list into a parcel.
     *
     * @param out      Parcel to write to
     * @param list     List to store in the parcel
     * @param <T>      type of the list
     */
    public static <T> void writeList( final Parcel out, final List<T> list) {
        if (list == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeList(list);
        }
    }

    /**
     * Reads an enum out of a parcel.
     *
     * @param in        Parcel to read from
     * @param cls       Class of the enum
     * @param <E>       type of the value of the enum
     * @return enum reconstructed from the parcel, {@code null} if the enum was originally {@code null}
     */
    public static <E extends Enum<E>> E readEnum( final Parcel in, final Class<E> cls) {
        // An ordinal of -1 reads back as null, as written by writeEnum.
        int ord = in.readInt();
        return EnumUtil.fromIntValue(cls, ord);
    }

    /**
     * Writes an enum into a parcel.
     *
     * @param out      Parcel to write to
     * @param value    Enum to store in the parcel
     * @param <E>      type of the enum
     */
    public static <E extends Enum<E>> void writeEnum( final Parcel out, final E value) {
        // The value stored is the ordinal, so reordering the enum constants changes what an
        // existing parcel reads back as.
        int ord = EnumUtil.toIntValue(value);
        out.writeInt(ord);
    }

    /**
     * Reads an enum set out of a parcel.
     *
     * @param in        Parcel to read from
     * @param cls       Class of the enum
     * @param <E>       type of the value of the enum
     * @return EnumSet reconstructed from the parcel, {@code null} if the enum was originally {@code null}
     */
    public static <E extends Enum<E>> EnumSet<E> readEnumSet( final Parcel in, final Class<E> cls) {
        EnumSet<E> enums;
        // -1 marks a null set. 0 marks an empty set, with no array following.
        int enumSize = in.readInt();
        if (enumSize == -1) {
            enums = null;
        } else {
            enums = EnumSet.noneOf(cls);
            if (enumSize > 0) {
                int[] indexArrayActionsValues = new int[enumSize];
                // Parcel.readIntArray fails if the stored array length differs from enumSize.
                in.readIntArray(indexArrayActionsValues);
                E[] values = cls.getEnumConstants();
                for( int ordinal : indexArrayActionsValues) {
                    // An ordinal past the last constant throws ArrayIndexOutOfBoundsException.
                    enums.add(values[ordinal]);
                }
            }
        }
        return enums;
    }

    /**
     * Writes an enum set into a parcel.
     *
     * @param out      Parcel to write to
     * @param enums    EnumSet to store in the parcel
     * @param <E>      type of the enum
     */
    public static <E extends Enum<E>> void writeEnumSet( final Parcel out, final EnumSet<E> enums) {
        if (enums != null) {
            int enumSize = enums.size();
            out.writeInt(enumSize);
            // No array is written for an empty set, which matches readEnumSet skipping the read
            // for size 0. For example, {A, C} of enum A, B, C is written as 2, then [0, 2].
            if (enumSize > 0) {
                int[] ordinals = new int[enumSize];
                int arrayPosition = 0;
                for( E item : enums) {
                    ordinals[arrayPosition] = item.ordinal();
                    arrayPosition++;
                }
                out.writeIntArray(ordinals);
            }
        } else {
            // -1 is only written for a null set, never as a size.
            out.writeInt(-1);
        }
    }

    private ParcelHelper() {
        // Not meant to be instantiated
    }

}
