/*
 * Implements UserSettingsManager over one private SharedPreferences file named at construction.
 * Each read is a direct get that uses the given default, or else null, false or zero. Each write
 * or remove opens a new editor and commits it, so one call persists exactly one key.
 */
package com.eldevex.jumboclient.application.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This class is the default implementation of {@link UserSettingsManager}. It
 * uses the default android {@link android.content.SharedPreferences} class to
 * implement all methods.
 */
public class UserSettingsManagerImpl implements UserSettingsManager {

	/**
	 * Visible to subclasses, which can read or edit the same file.
	 */
	protected final SharedPreferences prefs;

	public UserSettingsManagerImpl(Context context, String prefFileName) {
		// MODE_PRIVATE limits the file to this app; two instances built with the same prefFileName
		// share one store.
		prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
	}

	@Override
	public boolean contains(String key) {
		return prefs.contains(key);
	}

	@Override
	public boolean remove(String key) {
		// commit writes synchronously and returns whether it succeeded; the write methods below
		// ignore that result.
		return prefs.edit().remove(key).commit();
	}
	
	@Override
	public String readString(String key) {
		return prefs.getString(key, null);
	}

	@Override
	public String readString(String key, String dflt) {
		return prefs.getString(key, dflt);
	}

	@Override
	public boolean readBoolean(String key) {
		// The typed getters throw ClassCastException when the key holds a value of a different
		// type.
		return prefs.getBoolean(key, false);
	}

	@Override
	public boolean readBoolean(String key, boolean dflt) {
		return prefs.getBoolean(key, dflt);
	}

	@Override
	public int readInt(String key) {
		return prefs.getInt(key, 0);
	}

	@Override
	public int readInt(String key, int dflt) {
		return prefs.getInt(key, dflt);
	}

	@Override
	public long readLong(String key) {
		return prefs.getLong(key, 0l);
	}

	@Override
	public long readLong(String key, long dflt) {
		return prefs.getLong(key, dflt);
	}

	@Override
	public float readFloat(String key) {
		return prefs.getFloat(key, 0.0f);
	}

	@Override
	public float readFloat(String key, float dflt) {
		return prefs.getFloat(key, dflt);
	}

	@Override
	public void writeString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	@Override
	public void writeBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}

	@Override
	public void writeInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	@Override
	public void writeLong(String key, long value) {
		prefs.edit().putLong(key, value).commit();
	}

	@Override
	public void writeFloat(String key, float value) {
		prefs.edit().putFloat(key, value).commit();
	}

}
