/*
 * Ties a file value holder to a config. It stores the holder's path as a string and offers an
 * editable text preference that also opens a file dialog when tapped. Typed text and dialog picks
 * both end in setValue, which canonicalizes the path, stores it, and notifies the owner's
 * observers. The dialog path then refreshes the text and summary of the widget kept from
 * buildPreference. Only buildPreference sets that widget reference, so the picker callback relies
 * on it having run.
 */
package fix.std.config;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.Preference;

import java.io.File;
import java.io.IOException;

import fix.std.ui.dialog.FileDialog;
import fix.std.ui.settings.InlineEditTextPreference;
import fix.std.value.FileValue;
import fix.std.value.Value;

public final class FileSetting extends Setting {
    private final FileValue fileStore;
    private final boolean pickDirectory;
    private final String filter;
    private File defaultFile;
    private InlineEditTextPreference preferenceWidget;
    private FileDialog.FileSelectedCallback filePicker;

    private FileSetting(FileValue store, boolean pickDir, Config.ConfigKey definition, Config owner, String extList) {
        // Index 0 keeps the key equal to the definition's name.
        super(owner, definition, 0, store);
        this.fileStore = store;
        // The default path is whatever the holder points to at construction. A null file makes
        // loading pass null.
        this.defaultFile = this.fileStore.getFile();
        this.pickDirectory = pickDir;
        this.filter = extList;
    }

    public static FileSetting create(Config owner, FileValue store, Config.ConfigKey definition, boolean allowDir, String extList) {
        FileSetting set = new FileSetting(store, allowDir, definition, owner, extList);
        set.registerWithOwner(store);
        return set;

    }


    private void applyFile(File file) {
        assert preferenceWidget != null;
        setValue(file.getAbsolutePath());
        updateWidget();
    }


    private void openPicker(final Activity parent) {
        if (filePicker == null) {
            // Created once and reused for every dialog opened from this setting.
            filePicker = new FileDialog.FileSelectedCallback() {
                @Override
                public void onFileSelected(File file) {
                    applyFile(file);
                }
            };
        }
        // pickDirectory selects the open dialog, otherwise the save dialog. Both start at the
        // current file and apply the extension filter.
        if (pickDirectory) {
            FileDialog.showOpen(parent, getTitle(), getSummary(), fileStore.getFile(), filter, filePicker);
        } else {
            FileDialog.showSave(parent, getTitle(), getSummary(), fileStore.getFile(), filter, filePicker);
        }
    }

    private void updateWidget() {
        preferenceWidget.setText(getValueText());
        updateSummary(preferenceWidget);
    }

    @Override
    protected void saveTo(SharedPreferences.Editor editor) {
        editor.putString(getKey(), fileStore.asString());
    }


    @Override
    protected void loadFrom(SharedPreferences prefs) {
        // The stored string, or the default path when none is stored, goes through the holder's
        // parse.
        fileStore.parse(prefs.getString(getKey(), defaultFile == null ? null : defaultFile.getAbsolutePath()));
    }

    @Override
    public void setValue(String text) {
        setValue(text, true);
    }

    @Override
    public void setValue(String text, boolean notify) {
        File srcFile = this.fileStore.getFile();
        File dstFile = new File(text);
        // The same file as now returns early without notifying. The comparison uses the raw text
        // before canonicalizing.
        if (srcFile != null && srcFile.equals(dstFile)) {
            return;
        }
        try {
            // getCanonicalFile resolves segments such as "..", so "/a/b/../c" becomes "/a/c". If
            // it throws, the absolute path is stored unresolved.
            this.fileStore.setFile(dstFile.getCanonicalFile());
        } catch (IOException e) {
            this.fileStore.setFile(dstFile.getAbsoluteFile());
        }
        if (notify) {
            owner.notifyObservers();
        }
    }

    @Override
    protected Preference buildPreference(final Activity activity) {
        InlineEditTextPreference editPreference = new InlineEditTextPreference(activity);
        editPreference.setText(getValueText());
        editPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                setValue(newValue.toString());
                updateSummary(preference);
                return true;
            }
        });
        editPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                openPicker(activity);
                return true;
            }
        });

        // Kept so dialog picks can update the widget after it was built.
        preferenceWidget = editPreference;

        return editPreference;
    }

    @Override
    public Value getStore() {
        return getFileStore();
    }

    public FileValue getFileStore() {
        return fileStore;
    }
}
