/*
 * Wraps a File for conversion to and from its absolute path, substituting BaseApp.getAppDir()
 * whenever the file is null.
 */
package fix.std.value;

import java.io.File;

import fix.std.app.BaseApp;

/**
 * A value holding a file; falls back to the application directory when none is set.
 */
public final class FileValue extends Value {

	private File file;

	public FileValue() {
		file = BaseApp.getAppDir();
	}

	
	public FileValue(File value) {
		file = value;
	}

	/**
	 * Covers a null passed to the File constructor, which is not replaced at construction.
	 */
	private void ensureFile() {
		if (file == null) file = BaseApp.getAppDir();
	}
	
	@Override
	public String asString() {
		ensureFile();
		return file.getAbsolutePath();
	}

	public void setFile(File file) {
		this.file = file == null?BaseApp.getAppDir():file;
	}

	@Override
	public void parse(String value) {
		file = value == null?BaseApp.getAppDir():new File(value); 
	}

	public File getFile() {
		ensureFile();
		return file;
	}

	@Override
	public String toString() {
		return asString();
	}
}
