/*
 * Hosts a preference list in a plain ListView by driving Android's PreferenceManager through
 * reflection on its non-public methods and constructor. onCreate creates the manager and the list
 * view, inflates the saved XML resource into the current screen and queues a bind. Setting a new
 * screen also queues a bind, and the handler later attaches the screen to the list view on the
 * main thread. Lifecycle events (activity result, stop, destroy) are forwarded to the manager.
 * Each reflective call logs its exception, and the getters then return null.
 */
package fix.std.ui.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.a.v;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;

import fix.std.logging.Logger;
import fix.std.utils.FileUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * PreferenceFragment compatible with the Android support library,
 * driving PreferenceManager through reflection.
 */
@SuppressLint("HandlerLeak")
public class SettingsFragment extends v
{
	private static final String TAG = "d";
	private PreferenceManager preferenceManager;
	private ListView listView;
	private int xmlRes;
	/**
	 * Message 0 means "bind the current screen to the list". scheduleBind keeps at most one of
	 * these queued.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
			if(msg.what == 0) {
				bindScreen();
			}
		}
	};

	public PreferenceManager getPrefManager()
	{
		return preferenceManager;
	}

	public PreferenceScreen getScreen()
	{
		try {
			Method method = PreferenceManager.class.getDeclaredMethod("getPreferenceScreen");
			method.setAccessible(true);
			// Returns null if the manager has no screen yet, or if the reflective call fails.
			return (PreferenceScreen)method.invoke(preferenceManager);
		} catch(Exception ex) {
			Logger.warningf(TAG, "%s: %s", FileUtils.callerName(1), ex);
		}
		return null;
	}

	public void inflateXml(int xmlRes)
	{
		try {
			Method method = PreferenceManager.class.getDeclaredMethod("inflateFromResource", Context.class, int.class, PreferenceScreen.class);
			method.setAccessible(true);
			// The current screen is passed as the root, so the preferences in the XML are added
			// into it and not put in a new screen.
			PreferenceScreen screen = (PreferenceScreen)method.invoke(preferenceManager, getActivity(), xmlRes, getScreen());
			setPreferenceScreen(screen);
		} catch(Exception ex) {
			Logger.warningf(TAG, "%s: %s", FileUtils.callerName(1), ex);
		}
	}

	/**
	 * Hook for subclasses, called from onCreate with the screen after inflation and the resource
	 * id. It does nothing by default.
	 */
	protected void onXmlInflated(PreferenceScreen xmlRoot, int xmlRes)
	{
	}

	public void setPreferenceScreen(PreferenceScreen screen)
	{
		try {
			Method method = PreferenceManager.class.getDeclaredMethod("setPreferences", PreferenceScreen.class);
			method.setAccessible(true);
			// A bind is queued only when the manager reports that the screen changed and the new
			// screen is not null.
			if((Boolean)method.invoke(preferenceManager, screen)) {
				if(screen != null) {
					scheduleBind();
				}
			}
		} catch(Exception ex) {
			Logger.warningf(TAG, "%s: %s", FileUtils.callerName(1), ex);
		}
	}

	@Override public void onSaveInstanceState(Bundle outState)
	{
		// Saved under "xml" and read back in onCreate, so a recreated fragment inflates the same
		// resource.
		outState.putInt("xml", xmlRes);
		super.onSaveInstanceState(outState);
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState)
	{
		scheduleBind();
		// The same list view built in onCreate is returned each time. onDestroyView detaches it
		// from its parent so it can be attached again later.
		return listView;
	}

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if(savedInstanceState != null) {
			xmlRes = savedInstanceState.getInt("xml");
		}
		// If reflection fails this is null, and the reflective calls that follow then fail and
		// only log.
		preferenceManager = createPreferenceManager();
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		listView = new ListView(getActivity());
		listView.setId(android.R.id.list);
		listView.setLayoutParams(params);
		listView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		listView.setDrawSelectorOnTop(false);
		inflateXml(xmlRes);
		scheduleBind();
		onXmlInflated(getScreen(), xmlRes);
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		try {
			Method method = PreferenceManager.class.getDeclaredMethod("dispatchActivityResult", int.class, int.class, Intent.class);
			method.setAccessible(true);
			method.invoke(preferenceManager, requestCode, resultCode, data);
		} catch(Exception ex) {
			Logger.warningf(TAG, "%s: %s", FileUtils.callerName(1), ex);
		}
	}

	private PreferenceManager createPreferenceManager()
	{
		try {
			Constructor<PreferenceManager> constructor = PreferenceManager.class.getDeclaredConstructor(Activity.class, int.class);
			constructor.setAccessible(true);
			// Calls the hidden constructor with the host activity and a fixed int value.
			return constructor.newInstance(getActivity(), 100);
		} catch(Exception ex) {
			Logger.warningf(TAG, "%s: %s", FileUtils.callerName(1), ex);
		}
		return null;
	}

	@Override public void onStop()
	{
		super.onStop();
		try {
			Method method = PreferenceManager.class.getDeclaredMethod("dispatchActivityStop");
			method.setAccessible(true);
			method.invoke(preferenceManager);
		} catch(Exception ex) {
			Logger.warningf(TAG, "%s: %s", FileUtils.callerName(1), ex);
		}
	}

	@Override public void onDestroyView()
	{
		super.onDestroyView();
		ViewParent parent = listView.getParent();
		if(parent != null) {
			((ViewGroup)parent).removeView(listView);
		}
	}

	@Override public void onDestroy()
	{
		super.onDestroy();
		// A bind message still queued is dropped, as it would bind to the cleared list view.
		handler.removeMessages(0);
		// After this point, onCreateView would return null until onCreate runs again.
		listView = null;
		try {
			Method method = PreferenceManager.class.getDeclaredMethod("dispatchActivityDestroy");
			method.setAccessible(true);
			method.invoke(preferenceManager);
		} catch(Exception ex) {
			Logger.warningf(TAG, "%s: %s", FileUtils.callerName(1), ex);
		}
	}

	private void scheduleBind()
	{
		// Coalesces repeated requests: several calls before the handler runs result in a single
		// bind.
		if(handler.hasMessages(0))
			return;
		handler.obtainMessage(0).sendToTarget();
	}

	private void bindScreen()
	{
		PreferenceScreen screen = getScreen();
		// With no screen there is nothing to bind, and the list stays empty.
		if(screen != null) {
			screen.bind(listView);
		}
	}
}
