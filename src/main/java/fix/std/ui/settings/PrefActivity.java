/*
 * Abstract settings screen that builds its preference list from the Config groups a subclass
 * returns. The list lives in a fragment placed into a frame created in code. On resume, and after
 * any change from a registered setting, the whole screen is cleared and rebuilt with one category
 * per non-null group. Each visible setting adds its own preference, and every setting registers
 * this activity as its change listener. On pause those registrations are cleared again, so changes
 * made while paused do not trigger rebuilds.
 */
package fix.std.ui.settings;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.view.WindowManager;
import android.widget.FrameLayout;

import fix.std.FxaResourceIds.StringIds;
import fix.std.collect.GrowableArray;
import fix.std.config.ChangeListener;
import fix.std.config.Config;
import fix.std.config.Setting;
import fix.std.ui.activity.BaseActivity;

public abstract class PrefActivity extends BaseActivity implements ChangeListener
{
	private boolean hasFocus;
	private final SettingsFragment prefsFragment;

	protected abstract Config[] getGroups();

	protected PrefActivity()
	{
		super(BaseActivity.Feature.useHomeButton);
		this.prefsFragment = new SettingsFragment();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle(StringIds.FXA_APPLBASE_CONFIG_TIT);
		// Keeps the soft keyboard closed when the screen first opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		attachFragment();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Rebuilding on each resume picks up setting changes made while the screen was away.
		onChanged();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		for(Config group : getGroups()) {
			if(group == null)
				continue;
			GrowableArray<Setting> members = group.getEntries();
			for(int i = 0; i < members.count(); i++) {
				Setting member = members.get(i);
				// Registering null removes this activity as the listener.
				member.registerWith(null);
			}
		}
	}

	@SuppressLint("NewApi")
	private void attachFragment()
	{
		FrameLayout frameLayout = new FrameLayout(this);
		// Id 1 is the container passed to the fragment transaction below, so the two values must
		// stay equal.
		frameLayout.setId(1);
		setContentView(frameLayout);
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			frameLayout.setFitsSystemWindows(true);
		getSupportFragmentManager().beginTransaction().replace(1, prefsFragment).commit();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		if(this.hasFocus)
			return;
		this.hasFocus = true;
	}

	private void addGroupPrefs(PreferenceCategory category, Config group)
	{
		GrowableArray<Setting> entries = group.getEntries();
		for(int i = 0; i < entries.count(); i++) {
			Setting setting = entries.get(i);
			// Every setting is registered, hidden ones too, so a change to any of them rebuilds
			// the screen. That lets a hidden setting become visible.
			setting.registerWith(this);
			if(setting.isVisible())
				category.addPreference(setting.createPreference(this));
		}
	}

	@Override
	public void onChanged()
	{
		rebuildScreen();
	}

	/**
	 * The screen is created on first use and then reused. removeAll keeps groups from being added
	 * twice across rebuilds.
	 */
	private void rebuildScreen()
	{
		PreferenceScreen screen = prefsFragment.getScreen();
		if(screen == null) {
			screen = prefsFragment.getPrefManager().createPreferenceScreen(this);
			prefsFragment.setPreferenceScreen(screen);
		}
		screen.removeAll();
		Config[] groups = getGroups();
		if(groups == null)
			return;
		for(Config group : groups) {
			if(group == null)
				continue;
			PreferenceCategory category = new PreferenceCategory(this);
			category.setTitle(group.getDisplayName());
			screen.addPreference(category);
			addGroupPrefs(category, group);
		}
	}
}
