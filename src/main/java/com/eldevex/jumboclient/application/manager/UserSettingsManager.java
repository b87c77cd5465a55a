package com.eldevex.jumboclient.application.manager;

/**
 * Key Value container which stores {@link java.lang.String}, {@link java.lang.Integer},
 * {@link java.lang.Long}, {@link java.lang.Float}, and {@link java.lang.Boolean}
 * values.
 */
public interface UserSettingsManager {

	/**
	 * Check if there is a value at the given key
	 * 
	 * @param key
	 * @return whether there was a value
	 */
	boolean contains(String key);

	/**
	 * Remove the value at the given key
	 * 
	 * @param key
	 * @return whether remove succeeded
	 */
	boolean remove(String key);

	/**
	 * Read a value from the given key. This value must be a
	 * {@link java.lang.String}
	 * 
	 * @param key
	 * @return the value, null if there is no value
	 */
	String readString(String key);

	/**
	 * Read a value from the given key. This value must be a
	 * {@link java.lang.String}
	 * 
	 * @param key
	 * @param dflt
	 *            default value
	 * @return the value, dflt if there is no value
	 */
	String readString(String key, String dflt);

	/**
	 * Read a value from the given key. This value must be a
	 * {@link java.lang.Boolean}, return false if value not in preferences
	 * 
	 * @param key
	 * @return the value, false if there is no value
	 */
	boolean readBoolean(String key);

	/**
	 * Read a value from the given key. This value must be a
	 * {@link java.lang.Boolean}.
	 * 
	 * @param key
	 * @param dflt
	 *            default value
	 * @return the value, dflt if there is no value
	 */
	boolean readBoolean(String key, boolean dflt);

	/**
	 * Read a value from the given key. This value must be a
	 * {@link java.lang.Integer}, return 0 if value not in preferences
	 * 
	 * @param key
	 * @return the value, 0 if there is no value
	 */
	int readInt(String key);

	/**
	 * Read a value from the given key. This value must be a
	 * {@link java.lang.Integer}
	 * 
	 * @param key
	 * @param dflt
	 *            default value
	 * @return the value, dflt if there is no value
	 */
	int readInt(String key, int dflt);
	
	/**
	 * Read a value from the given key. This value must be a
	 * {@link java.lang.Long}, return 0 if value not in preferences
	 * 
	 * @param key
	 * @return the value, 0 if there is no value
	 */
	long readLong(String key);

	/**
	 * Read a value from the given key. This value must be a
	 * {@link java.lang.Long}
	 * 
	 * @param key
	 * @param dflt
	 *            default value
	 * @return the value, dflt if there is no value
	 */
	long readLong(String key, long dflt);
	
	/**
	 * Read a value from the given key. This value must be a
	 * {@link java.lang.Float}, return 0 if value not in preferences
	 * 
	 * @param key
	 * @return the value, 0 if there is no value
	 */
	float readFloat(String key);

	/**
	 * Read a value from the given key. This value must be a
	 * {@link java.lang.Float}
	 * 
	 * @param key
	 * @param dflt
	 *            default value
	 * @return the value, dflt if there is no value
	 */
	float readFloat(String key, float dflt);
	
	/**
	 * Writes a value at a key
	 * 
	 * @param key
	 * @param value
	 */
	void writeString(String key, String value);
	
	/**
	 * Writes a value at a key
	 * 
	 * @param key
	 * @param value
	 */
	void writeBoolean(String key, boolean value);
	
	/**
	 * Writes a value at a key
	 * 
	 * @param key
	 * @param value
	 */
	void writeInt(String key, int value);
	
	/**
	 * Writes a value at a key
	 * 
	 * @param key
	 * @param value
	 */
	void writeLong(String key, long value);
	
	/**
	 * Writes a value at a key
	 * 
	 * @param key
	 * @param value
	 */
	void writeFloat(String key, float value);

}
