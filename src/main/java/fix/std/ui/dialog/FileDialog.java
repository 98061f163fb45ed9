/*
 * Shows a file browser built on an AlertDialog, in three modes: choose an existing file, name a
 * file to write, or pick a directory. The static show methods resolve a readable start directory
 * and a title; the constructor then inflates the layout, wires the list and button listeners and
 * loads the first directory. loadDirectory fills the shared files array that FileAdapter and
 * RowHolder read when drawing rows. Item clicks either descend into a directory or, depending on
 * mode, confirm or prefill a file name. Confirmation checks access by actually opening the file,
 * then hands it to the callback and dismisses the dialog.
 */
package fix.std.ui.dialog;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import fix.std.FxaResourceIds;
import fix.std.app.BaseApp;
import fix.std.collect.GrowableArray;
import fix.std.collect.ImmutableStringArray;
import fix.std.utils.FileUtils;
import fix.std.utils.ResourceUtils;
import fix.std.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

/**
 * File selection dialog. There are 3 modes supported:
 * <ul>
 * <li>Selection of an existing file</li>
 * <li>Selection of a new file</li>
 * <li>Selection of a path</li>
 * </ul>
 */
public final class FileDialog {

	/**
	 * Private constructor creates the actual dialog to show.
	 * 
	 * 
	 * @param activity
	 *            Parent activity
	 * @param callback
	 *            Called when the user confirms his selection.
	 * @param mode
	 *            Current operation mode.
	 * @param title
	 *            Dialog title
	 * @param message
	 *            Message to be displayed
	 * @param dir
	 *            Starting directory
	 * @param filter
	 *            Extension filter in the form 'dll,exe,bmp,tif,png'
	 */
	private FileDialog(Activity activity, FileSelectedCallback callback, DialogMode mode, String title, String message, File dir,
			String filter) {
		assert activity != null;
		assert callback != null;

		this.activity = activity;
		this.callback = callback;
		this.title = title;
		this.mode = mode;
		this.sortOrder = SortOrder.name;
		this.currentDir = dir;
		// The filter is lowercased and split on the separator set ",;|", e.g. "PNG;jpg" gives the
		// entries "png" and "jpg"; a null filter becomes empty, so every file is listed.
		this.filter = filter == null ? ImmutableStringArray.EMPTY : StringUtils.split(filter.toLowerCase(Locale.US), ",;|");
		this.files = GrowableArray.of(File.class);
		this.adapter = new FileAdapter();

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);

		// Only before Honeycomb does a boolean read from the library's inverse dialog style decide
		// whether to force the inverted background; the TypedArray is recycled right after that
		// read.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			TypedArray attrs = activity.obtainStyledAttributes(FxaResourceIds.StyleIds.fxa_style_dialog_inverse,
					FxaResourceIds.StyleableIds.FXA);

			boolean invert = attrs.getBoolean(FxaResourceIds.StyleableIds.FXA_invertDialogs, false);
			attrs.recycle();

			if (invert) {
				builder.setInverseBackgroundForced(true);
			}
		}
		if (message != null)
			builder.setMessage(message);

		View v = activity.getLayoutInflater().inflate(FxaResourceIds.LayoutIds.fxa_dlg_file, null);
		builder.setView(v);
		pathView = (TextView) v.findViewById(FxaResourceIds.ViewIds.fxa_dlg_file_mTxtPath);
		newFileLabel = (TextView) v.findViewById(FxaResourceIds.ViewIds.fxa_dlg_file_mTxtNewFile);
		newFileName = (EditText) v.findViewById(FxaResourceIds.ViewIds.fxa_dlg_file_mEdtNewFile);
		fileList = (ListView) v.findViewById(FxaResourceIds.ViewIds.fxa_dlg_file_mList);
		cancelButton = (Button) v.findViewById(FxaResourceIds.ViewIds.fxa_dlg_file_mBtnCancel);
		saveButton = (Button) v.findViewById(FxaResourceIds.ViewIds.fxa_dlg_file_mBtnSave);

		fileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				onItemClicked(v, position);
			}
		});

		// setupViews calls loadDirectory, which writes pathView and files and reads filter,
		// sortOrder and adapter, so it must come after all of those fields are assigned above.
		setupViews();

		fileList.setAdapter(adapter);

		// dialog is assigned last; the code paths that dismiss it run only on user clicks after
		// the dialog is shown.
		dialog = Message2.showDialog(builder, null);
	}

	private void setupViews() {
		// Open mode hides the name field and the confirm button, so selection happens only by
		// tapping a file; path mode keeps the confirm button, relabelled Open, to accept the
		// current directory.
		switch (mode) {
		case open:
			newFileLabel.setVisibility(View.GONE);
			newFileName.setVisibility(View.GONE);
			saveButton.setVisibility(View.GONE);
			break;
		case save:
			break;
		case path:
			newFileLabel.setVisibility(View.GONE);
			newFileName.setVisibility(View.GONE);
			saveButton.setText(FxaResourceIds.StringIds.FXA_DLG_FILE_BTN_OPEN);
			break;
		default:
			assert false;
			break;
		}
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onConfirm();
			}
		});

		loadDirectory(currentDir);
	}

	/**
	 * Shows the dialog for the selection of an existing file.
	 * 
	 * @param activity
	 *            current activity
	 * @param title
	 *            Dialog title
	 * @param message
	 *            Message to be displayed
	 * @param dir
	 *            Starting directory
	 * @param filter
	 *            Extension filter in the form 'dll,exe,bmp,tif,png'
	 * @param callback
	 *            The callback to be called the user confirms the selection.
	 */
	public static void showOpen(Activity activity, String title, String message, File dir, String filter,
			FileSelectedCallback callback) {
		// The start directory falls back to the app directory when it is null, when it is a file
		// without a parent, or when it cannot be read; a file path is replaced by its parent
		// first, e.g. /sdcard/a.txt starts in /sdcard.
		File startDir = dir;

		if (startDir == null) {
			startDir = BaseApp.getAppDir();
		}
		if (startDir.isFile()) {
			startDir = startDir.getParentFile();
			if (startDir == null) {
				startDir = BaseApp.getAppDir();
			}
		}
		if (!startDir.canRead()) {
			startDir = BaseApp.getAppDir();
		}

		// A null or empty title is replaced by the library's default open title.
		String dialogTitle = FileUtils.isNullOrEmpty(title) ? ResourceUtils.getString2(FxaResourceIds.StringIds.FXA_DLG_FILE_OPEN_TIT) : title;
		new FileDialog(activity, callback, DialogMode.open, dialogTitle, message, startDir, filter);
	}

	/**
	 * Shows the dialog for the selection of a new file.
	 * 
	 * @param activity
	 *            current activity
	 * @param title
	 *            Dialog title
	 * @param message
	 *            Message to be displayed
	 * @param dir
	 *            Starting directory
	 * @param filter
	 *            Extension filter in the form dll,exe,bmp,tif,png'
	 * @param callback
	 *            The callback to be called the user confirms the selection.
	 */
	public static void showSave(Activity activity, String title, String message, File dir, String filter, FileSelectedCallback callback) {

		// Same start-directory fallbacks as showOpen, followed by the default save title.
		File startDir = dir;

		if (startDir == null)
			startDir = BaseApp.getAppDir();
		if (startDir.isFile()) {
			startDir = startDir.getParentFile();
			if (startDir == null) {
				startDir = BaseApp.getAppDir();
			}
		}
		if (!startDir.canRead()) {
			startDir = BaseApp.getAppDir();
		}

		String dialogTitle = FileUtils.isNullOrEmpty(title) ? ResourceUtils.getString2(FxaResourceIds.StringIds.FXA_DLG_FILE_SAVE_TIT) : title;
		new FileDialog(activity, callback, DialogMode.save, dialogTitle, message, startDir, filter);
	}

	/**
	 * Array adapter used to define the list content.
	 */
	final class FileAdapter extends BaseAdapter {

		public File getFile(int position) {
			return files.get(position);
		}

		@Override
		public int getCount() {
			return files.count();
		}

		@Override
		public Object getItem(int position) {
			return getFile(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Rows are recycled: a new row inflates the layout and stores a RowHolder in its tag, a
		 * reused row takes its holder back from the tag, and bind refills it from files.
		 */
		@Override
		public View getView(int position, View v, ViewGroup parent) {
			RowHolder item;

			if (v == null) {
				v = activity.getLayoutInflater().inflate(FxaResourceIds.LayoutIds.fxa_dlg_file_row, null);
				item = new RowHolder(v);
				v.setTag(item);
			} else {
				item = (RowHolder) v.getTag();
			}
			item.bind(position);
			return v;
		}
	}

	/**
	 * View holder class used to cache individual rows.
	 */
	final class RowHolder {

		public RowHolder(View v) {
			icon = (ImageView) v.findViewById(FxaResourceIds.ViewIds.fxa_dlg_file_mRowIcon);
			label = (TextView) v.findViewById(FxaResourceIds.ViewIds.fxa_dlg_file_mRowText);
		}

		/**
		 * Reads files directly, so it shows whatever loadDirectory last stored; directories get
		 * the folder icon and everything else the file icon.
		 */
		public void bind(int position) {
			this.position = position;

			final File f = files.get(position);

			label.setText(f.getName());
			icon.setImageResource(f.isDirectory() ? FxaResourceIds.DrawableIds.fxa_icn_sys_folder
					: FxaResourceIds.DrawableIds.fxa_icn_sys_file);
		}

		int position;

		final ImageView icon;
		final TextView label;
	}

	/**
	 * Open mode never reaches here because its confirm button is hidden. In save mode an empty
	 * name does nothing; a name not matching the filter gets the first filter entry appended, with
	 * a dot added if missing, e.g. "report" with filter "csv,txt" becomes "report.csv", and the
	 * field is updated to show it.
	 */
	private void onConfirm() {
		switch (mode) {
		case open:
			assert false;
			break;
		case save: {
			if (newFileName.getText().length() > 0) {
				String fileName = newFileName.getText().toString();

				if (!matchesFilter(fileName)) {
					if (!filter.isEmpty()) {
						String wantedExt = filter.first();
						if (wantedExt.charAt(0) != '.') {
							wantedExt = '.' + wantedExt;
						}
						fileName = fileName + wantedExt;
						newFileName.setText(fileName);
					}
				}
				File f = new File(currentDir, fileName);
				confirmSelection(f);
			}
			break;
		}
		case path:
			selectPath(currentDir);
			break;
		default:
			assert false;
			break;
		}
	}

	/**
	 * The row file is made absolute and then canonical so the ".." entry resolves to the real
	 * parent directory; if canonicalization throws, the absolute path is used as is.
	 */
	private void onItemClicked(View v, int position) {

		File f = files.get(position).getAbsoluteFile();
		try {
			f = f.getCanonicalFile();
		} catch (Throwable e) {
		}
		if (f.isDirectory()) {
			if (f.canRead()) {
				loadDirectory(f);
			} else {
				Message2.showMessage(activity.getString(FxaResourceIds.StringIds.FXA_DLG_FILE_ERR_READ_DIR, f.getName()));
			}
		} else {
			// A plain file is chosen at once in open mode, copied into the name field in save mode
			// and ignored in path mode, where only directories matter.
			switch (mode) {
			case open:
				confirmSelection(f);
				break;
			case save:
				newFileName.setText(f.getName());
				break;
			case path:
				break;
			default:
				assert false;
				break;
			}
		}
	}

	/**
	 * Replaces the contents of files with the visible entries of dir. An unlistable directory
	 * switches to the filesystem root instead. Every directory except the root gets a ".." entry,
	 * hidden entries are skipped, and plain files must match the filter unless it is empty.
	 */
	private void loadDirectory(File dir) {
		File[] dirs;

		currentDir = dir;
		files.clear();

		dirs = currentDir.listFiles();
		if (dirs == null) {
			currentDir = rootDir;
			dirs = currentDir.listFiles();
			// Where the root cannot be listed either, the list stays empty.
			if (dirs == null) {
				dirs = new File[0];
			}
		}
		pathView.setText(currentDir.getAbsolutePath());
		if (!currentDir.equals(rootDir)) {
			// parentDir's name is "..", so this entry is currentDir/.., which onItemClicked
			// canonicalizes to the parent.
			files.add(new File(currentDir, parentDir.getName()));
		}
		for (File f : dirs) {
			if (!f.isHidden()) {
				if (f.isDirectory() || filter.isEmpty() || matchesFilter(f.getName())) {
					files.add(f);
				}
			}
		}
		// The constructor always sets sortOrder to name, so directories come first, then names in
		// case-insensitive order.
		sortOrder.sort(files);
		adapter.notifyDataSetChanged();
		adapter.notifyDataSetInvalidated();
	}

	private static void sortFiles(GrowableArray<File> files) {

		final Comparator<File> cmp = new Comparator<File>() {

			@Override
			public int compare(File lhs, File rhs) {
				return compareFiles(lhs, rhs);
			}

			// Directories precede files; within each group names compare ignoring case, e.g. "b"
			// sorts before "C".
			private int compareFiles(File lhs, File rhs) {
				boolean localIsDirectory = lhs.isDirectory();
				boolean otherIsDirectory = rhs.isDirectory();

				if (localIsDirectory != otherIsDirectory) {
					return localIsDirectory ? -1 : 1;
				}
				return lhs.getName().compareToIgnoreCase(rhs.getName());
			}
		};

		// The backing array is sorted in place, over its filled range only.
		if (!files.isEmpty()) Arrays.sort(files.toArray(), 0, files.count(), cmp);
	}

	/**
	 * Save mode first probes writability; a new file is accepted at once, while an existing one
	 * needs Yes on the overwrite prompt before the callback runs. Other modes accept the file only
	 * if it opens for reading. A failed probe shows an error and leaves the dialog open.
	 */
	private void confirmSelection(final File file) {
		if (mode == DialogMode.save) {
			if (!canWrite(file)) {
				return;
			}
			if (!file.exists()) {
				callback.onFileSelected(file);
				dialog.dismiss();
			} else {
				String msg = activity.getString(FxaResourceIds.StringIds.FXA_DLG_FILE_MSG_OVWRT, file.getName());
				// The Yes handler runs later through the main-looper post in DialogButtons, so the
				// callback and dismiss happen after the prompt has processed the click.
				Message2.showTextMessageWithListener(title, 0, msg, new DialogButtons(DialogButtons.ButtonSet.yesNo) {

					@Override
					public void onYesClicked() {
						callback.onFileSelected(file);
						dialog.dismiss();
					}

					@Override
					public void onNoClicked() {
						// Do nothing.
					}
				});
			}
		} else if (canRead(file)) {
			callback.onFileSelected(file);
			dialog.dismiss();
		}
	}

	/**
	 * Only an existing directory is accepted; otherwise the call returns silently and the dialog
	 * stays open.
	 */
	private void selectPath(final File dir) {
		assert mode == DialogMode.path;

		if (!dir.isDirectory()) {
			return;
		}
		callback.onFileSelected(dir);
		dialog.dismiss();
	}

	/**
	 * Opening in append mode creates a missing file without truncating an existing one, and a file
	 * created only for this probe is deleted again, so a true result leaves the directory contents
	 * as they were.
	 */
	private boolean canWrite(final File file) {
		FileOutputStream os;

		try {
			boolean existed = file.exists();
			os = new FileOutputStream(file, true);
			FileUtils.closeQuietly(os);
			if (!existed) {
				file.delete();
			}
			return true;
		} catch (Throwable e) {
			Message2.showErrorMessage(e);
			return false;
		}
	}

	/**
	 * Probes readability by opening and immediately closing a stream; any failure, including a
	 * missing file, shows the error and yields false.
	 */
	private boolean canRead(final File file) {
		FileInputStream is;

		try {
			is = new FileInputStream(file);
			FileUtils.closeQuietly(is);
			return true;
		} catch (Throwable e) {
			Message2.showErrorMessage(e);
			return false;
		}
	}

	/**
	 * Case-insensitive suffix test against each filter entry, e.g. "Photo.PNG" matches "png". With
	 * an empty filter the loop never runs and the result is false, which is why loadDirectory
	 * checks filter.isEmpty() first.
	 */
	private boolean matchesFilter(String filename) {
		filename = filename.toLowerCase(Locale.US);
		for (int i = 0; i < filter.size(); i++) {
			if (filename.endsWith(filter.get(i))) {
				return true;
			}
		}
		return false;
	}

	private final Activity activity;
	private final FileSelectedCallback callback;
	private final String title;
	private final Button cancelButton;
	private final Button saveButton;
	private final ListView fileList;
	private final DialogFragment dialog;
	private final FileAdapter adapter;
	private final EditText newFileName;
	private final TextView newFileLabel;
	private final TextView pathView;
	private final SortOrder sortOrder;
	private final DialogMode mode;
	private final ImmutableStringArray filter;

	// ********** Mutables:
	private File currentDir;
	/**
	 * Shared between loadDirectory, which rewrites it, and the adapter and row holders, which read
	 * it by position.
	 */
	private final GrowableArray<File> files;

	/**
	 * Fallback when a directory cannot be listed, and the one directory that gets no ".." entry.
	 */
	private final static File rootDir = new File("/");
	/**
	 * Only its name is used, to build the ".." entry under the current directory.
	 */
	private final static File parentDir = new File("../");

	/**
	 * Used to define the operation mode for the dialog.
	 */
	public enum DialogMode {
		path, open, save
	}

	public static enum SortOrder {
		name {

			@Override
			public void sort(GrowableArray<File> files) {
				sortFiles(files);
			}
		},
		type {

			@Override
			public void sort(GrowableArray<File> files) {
				// TODO sort by type
			}
		},
		date {

			@Override
			public void sort(GrowableArray<File> files) {
				// TODO sort by date
			}
		};

		public abstract void sort(GrowableArray<File> files);
	}

	/**
	 * Type of listener called when the user selects a file.
	 */
	public interface FileSelectedCallback {
		/**
		 * Receives the chosen file or directory just before the dialog is dismissed.
		 */
		void onFileSelected(final File file);
	}
}
