package com.mgie.tools;

import javax.microedition.rms.RecordStore;

import lib.core.text.ResourceLoader;

/**
 * Stand-in for the maker's string and record store helpers, which can't be had. Record stores are
 * named; their record ids are those the store gives (a new store's first records are 1, 2, 3).
 * A store that can't be opened or read throws a RuntimeException.
 */
public final class StringFunction {

	/** The pieces of s between each occurrence of separator, empty pieces included. */
	public static String[] split(String s, String separator) {
		return ResourceLoader.split(s, separator);
	}

	/** The bytes as UTF-8 text. */
	public static String convertToUTF(byte[] data) {
		try {
			return new String(data, 0, data.length, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new RuntimeException(e.toString());
		}
	}

	public static boolean isRSExist(String name) {
		String[] names = RecordStore.listRecordStores();
		for (int i = 0; names != null && i < names.length; i++) {
			if (names[i].equals(name)) {
				return true;
			}
		}
		return false;
	}

	public static void createRS(String name) {
		close(open(name, true));
	}

	public static void deleteRS(String name) {
		try {
			RecordStore.deleteRecordStore(name);
		} catch (Exception e) {
		}
	}

	/** Adds each value as a new record, in order. */
	public static void addStrRecs(String name, String[] values) {
		RecordStore rs = open(name, false);
		try {
			for (int i = 0; i < values.length; i++) {
				byte[] data = values[i].getBytes("UTF-8");
				rs.addRecord(data, 0, data.length);
			}
		} catch (Exception e) {
			throw new RuntimeException(e.toString());
		} finally {
			close(rs);
		}
	}

	/** The records with these ids as text; null for an empty record. */
	public static String[] readStrRecs(String name, int[] ids) {
		byte[][] records = readRecs(name, ids);
		String[] values = new String[records.length];
		for (int i = 0; i < records.length; i++) {
			values[i] = records[i] == null ? null : convertToUTF(records[i]);
		}
		return values;
	}

	/** The records with these ids; null for an empty record. */
	public static byte[][] readRecs(String name, int[] ids) {
		RecordStore rs = open(name, false);
		try {
			byte[][] records = new byte[ids.length][];
			for (int i = 0; i < ids.length; i++) {
				records[i] = rs.getRecord(ids[i]);
			}
			return records;
		} catch (Exception e) {
			throw new RuntimeException(e.toString());
		} finally {
			close(rs);
		}
	}

	/** Writes each value over the record with the matching id. */
	public static void setStrRecs(String name, String[] values, int[] ids) {
		RecordStore rs = open(name, false);
		try {
			for (int i = 0; i < values.length; i++) {
				byte[] data = values[i].getBytes("UTF-8");
				rs.setRecord(ids[i], data, 0, data.length);
			}
		} catch (Exception e) {
			throw new RuntimeException(e.toString());
		} finally {
			close(rs);
		}
	}

	private static RecordStore open(String name, boolean create) {
		try {
			return RecordStore.openRecordStore(name, create);
		} catch (Exception e) {
			throw new RuntimeException(e.toString());
		}
	}

	private static void close(RecordStore rs) {
		try {
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}
}
