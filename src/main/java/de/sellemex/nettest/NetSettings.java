/*
 * Defines an app configuration with a single key, whose description is a localized string
 * resource, and loads its stored values as soon as an instance is constructed.
 */
package de.sellemex.nettest;

import fix.std.config.Config;
import fix.std.utils.ResourceUtils;

public final class NetSettings extends Config {
	
	// ===========================
	// region /* ConfigKey */
	// ===========================

    private enum SettingsKey implements Config.ConfigKey {
		// Key
		KEY(R.string.NCQA_SETTINGS_PARAM),
        ;

        private final int descriptionId;

        SettingsKey(int descriptionId) {
            this.descriptionId = descriptionId;
        }

        @Override
        public String describe() {
            return ResourceUtils.getString2(descriptionId);
        }
    }

    // ===========================
 	// endregion
 	// ===========================
 	
    NetSettings() {
        super(SettingsKey.KEY);
        // Called after super has received the key, so a constructed instance already holds loaded
        // values.
        load();
    }

}
