/*
 * Base for a group of settings stored together in one private SharedPreferences file, named "Cnf_"
 * plus a key built from the definition's class simple name and its name(). Each constructed config
 * is added to a static registry shared by all instances, which saveAll walks. A new config whose
 * key is already registered replaces the earlier one of the same class. Settings add themselves to
 * entries through register, then load and save loop over entries, with each setting reading or
 * writing its own key. Each config holds its own observers, which settings notify after a value
 * changes.
 */
package fix.std.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import fix.std.app.AppHelper;
import fix.std.collect.GrowableArray;
import fix.std.error.Described;
import fix.std.utils.StringUtils;
import fix.std.value.Value;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class Config {
    /**
     * Guarded by its own lock. keys mirrors the keys of the configs in it, so duplicates can be
     * checked quickly.
     */
    private static final List<Config> registry;
    private static final Set<String> keys;
    private final GrowableArray<ConfigObserver> observers = GrowableArray.of(ConfigObserver.class);
    private final GrowableArray<Setting> entries = GrowableArray.of(Setting.class);
    private final String key;
    private final ConfigKey definition;
    private final int version;
    protected final SharedPreferences prefs;


    static {
        registry = new ArrayList<>();
        keys = new HashSet<>();
    }

    protected Config(ConfigKey definition) {
        this(buildKey(definition), definition);
    }

    private Config(String key, ConfigKey definition) {
        this.key = key;
        // Runs before this instance is added, so a re-created config of the same class replaces
        // the earlier registered one. The registry is shared, so it is read and changed under its
        // lock.
        synchronized (registry) {
            unregisterDuplicate();
        }
        this.definition = definition;
        this.version = -1;
        // Without an application, prefs stays null and load and save do nothing.
        this.prefs = AppHelper.getApplication() == null ? null : AppHelper.getApplication().getSharedPreferences("Cnf_"
                + this.key, Context.MODE_PRIVATE);

        synchronized (registry) {
            registry.add(this);
            keys.add(this.key);
        }
    }

    /**
     * Example: a definition of class a.b.Keys with name() MAIN gives "KeysMAIN". A class name with
     * no dot past index 0 is used whole.
     */
    private static String buildKey(ConfigKey cnf) {
        String name = cnf.getClass().getName();
        int i = name.lastIndexOf('.');
        if (i <= 0) {
            return name + cnf.name();
        } else {
            return name.substring(i + 1) + cnf.name();
        }
    }

    public static void saveAll() {
        // The registry lock is held through every save, so configs constructed meanwhile wait.
        synchronized (registry) {
            for (Config cnf : registry) {
                cnf.save();
            }
        }
    }

    private void unregisterDuplicate() {
        if (!keys.contains(key)) {
            return;
        }
        Config duplicate = null;
        for (Config registered : registry) {
            if (registered.key.equals(key)) {
                duplicate = registered;
                break;
            }
        }
        // class equality check
        if (!duplicate.getClass().getName().equals(getClass().getName())) {
            // we throw if duplicate has different class source
            throw new AssertionError(String.format("Config object with key '%s' exists!", key));
        }
        // Removing the earlier instance and its key lets the constructor add this one under the
        // same key.
        registry.remove(duplicate);
        keys.remove(key);

    }

    protected Setting register(Setting setting, Value store) {
        entries.add(setting);
        return setting;
    }

    /**
     * Matches by identity of the value holder, not by equality, and returns null when no setting
     * wraps it.
     */
    public final Setting findSetting(Value store) {
        for (Setting set : entries) {
            if (set.getStore() == store) {
                return set;
            }
        }
        return null;
    }

    public final String getDisplayName() {
        // Without a definition the key is shown. Otherwise only the first line of the description
        // is returned, when a newline follows at least one character; else the whole text is
        // returned.
        if (definition == null) {
            return key;
        }
        String name = definition.describe();

        if (version >= 0)
            name += " " + version;
        int i;
        if ((i = StringUtils.indexOfChar(name, '\n')) > 0) {
            return name.substring(0, i);
        } else {
            return name;
        }
    }


    public final void addObserver(ConfigObserver observer) {
        // Adding the same observer twice has no effect, so it is notified once per change.
        if (observers.indexOf(observer) < 0) {
            observers.add(observer);
        }
    }

    public final GrowableArray<Setting> getEntries() {
        return entries;
    }


    public void load() {
        if (prefs == null) return;
        for (Setting setting : entries) {
            setting.loadFrom(prefs);
        }
    }

    @SuppressLint("ApplySharedPref")
    public void save() {
        if (prefs == null) return;
        SharedPreferences.Editor editor = prefs.edit();
        // Clearing first drops keys no longer written by any entry, so after the final commit the
        // file holds only the keys the current settings write.
        editor.clear();
        editor.commit();

        for (Setting setting : entries) {
            setting.saveTo(editor);
        }
        editor.commit();
    }


    public final void notifyObservers() {
        // Each observer runs on the caller's thread before this returns.
        for (ConfigObserver observer : observers) {
            observer.onChanged();
        }
    }


    /**
     * An abstract class rather than an interface; onChanged is protected, so it is called from
     * within this package.
     */
    public static abstract class ConfigObserver {
        protected abstract void onChanged();
    }


    public interface ConfigKey extends Described {

        String describe();

        String name();
    }

}
