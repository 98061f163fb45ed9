/*
 * Stores an enum value holder as its integer index and shows it as a list preference whose entries
 * are the descriptions of the holder's values. A choice in the list comes back as description
 * text, which setValue hands to the holder's setText. When omitFirst is set, the first item is
 * hidden and the selected index shifts down by one.
 */
package fix.std.config;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import fix.std.ui.dialog.Message2;
import fix.std.utils.StringUtils;
import fix.std.value.EnumValue;
import fix.std.value.Value;

public final class ListSetting<T extends EnumValue.EnumItem> extends Setting {
    private final EnumValue<T> listStore;
    private int defaultIndex;
    private boolean omitFirst;

    private ListSetting(EnumValue<T> store, Config.ConfigKey definition, Config owner) {
        super(owner, definition, store);
        this.listStore = store;
    }

    public static <T extends EnumValue.EnumItem> ListSetting<T> create(Config owner, EnumValue<T> store, Config.ConfigKey definition) {
        ListSetting<T> set = new ListSetting<>(store, definition, owner);
        set.initFrom(store);
        set.registerWithOwner(store);
        return set;

    }

    private void initFrom(EnumValue<T> store) {
        this.listStore.setIndex(store.getIndex());
        // The index present at creation becomes the default for loading.
        defaultIndex = store.getIndex();
    }


    @Override
    protected void saveTo(SharedPreferences.Editor editor) {
        editor.putInt(getKey(), listStore.getIndex());
    }


    @Override
    protected void loadFrom(SharedPreferences prefs) {
        try {
            listStore.setIndex(prefs.getInt(getKey(), defaultIndex));
        } catch (Throwable ignore) {
            // Any Throwable from reading or applying the stored index, such as a non-int under the
            // key, resets the holder to the first item rather than to the default.
            listStore.setIndex(0);
        }
    }

    @Override
    public void setValue(String text) {
        setValue(text, true);
    }

    @Override
    public void setValue(String text, boolean notify) {
        // Notifies whenever notify is true, even if the text names the current item.
        listStore.setText(text);
        if (notify) {
            owner.notifyObservers();
        }
    }

    @Override
    protected Preference buildPreference(Activity activity) {
        ListPreference list = new ListPreference(activity);
        String[] items = StringUtils.describeItems(listStore.getValues()).toArray();
        if (omitFirst) {
            // Example: items [A, B, C] with omitFirst become [B, C], and a holder index of 2
            // selects shown index 1. An index of 0 would give -1, which Math.max raises to 0.
            String[] shownItems = new String[items.length - 1];
            System.arraycopy(items, 1, shownItems, 0, shownItems.length);
            items = shownItems;
        }
        list.setEntries(items);
        // Entries and values are the same strings, so the listener receives the description text.
        list.setEntryValues(items);
        int index = Math.max(0, omitFirst ? listStore.getIndex() - 1 : listStore.getIndex());
        list.setValueIndex(index);

        list.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                try {
                    // Picking the current item skips setValue and the summary update.
                    if (!newValue.toString().equals(getValueText())) {
                        setValue(newValue.toString());
                        updateSummary(preference);
                    }
                } catch (Throwable e) {
                    // Errors are shown to the user, and returning false keeps the list's old
                    // selection.
                    Message2.showErrorMessage(e);
                    return false;
                }
                return true;
            }
        });


        return list;
    }

    @Override
    public Value getStore() {
        return getListStore();
    }

    @Override
    public String getValueText() {
        return listStore.getText();
    }

    public EnumValue<T> getListStore() {
        return listStore;
    }
}
