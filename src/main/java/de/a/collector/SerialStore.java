package de.a.collector;

import fix.std.app.AppHelper;
import fix.std.logging.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A named persistent single-object cache: the object is Java-serialized into a file of that name
 * in the app dir.
 */
public final class SerialStore {

	private static final String TAG = "NCsysSerialStore";

	private final String name;

	public SerialStore(String name) {
		this.name = name;
	}

	private File getFile() {
		// Name "x" gives the file x.ser in the app dir, so two stores with one name share a file.
		return new File(AppHelper.getAppDir(), name + ".ser");
	}

	/**
	 * Returns the stored object, or null when nothing is stored.
	 */
	public Object read() throws IOException, ClassNotFoundException {
		final File file = getFile();
		// A missing file means nothing is stored, so this returns null rather than throwing.
		if(!file.exists())
			return null;
		try (ObjectInputStream in = new ObjectInputStream(
				new BufferedInputStream(new FileInputStream(file)))) {
			return in.readObject();
		}
	}

	public void delete() {
		//noinspection ResultOfMethodCallIgnored
		getFile().delete();
	}

	/**
	 * Replaces the stored object; a failed write is logged.
	 */
	public void overwrite(Object value) {
		final File file = getFile();
		// FileOutputStream empties the old file first, so a write that fails partway may leave a
		// file that read then fails on.
		try (ObjectOutputStream out = new ObjectOutputStream(
				new BufferedOutputStream(new FileOutputStream(file)))) {
			out.writeObject(value);
		} catch(IOException e) {
			Logger.warn(TAG, e);
		}
	}
}
