package fix.std.utils;

import android.app.Application;
import android.graphics.drawable.Drawable;

import fix.std.app.AppHelper;

/**
 * Resources of the application set in AppHelper. The "2" variants return null instead of
 * throwing: for id 0, before AppHelper is initialized, or when the resource is missing.
 */
public final class ResourceUtils {
	private ResourceUtils() {
	}

	public static String getString(int resId) {
		// This throws when AppHelper has no application yet or the id is missing. Use getString2
		// where either can happen.
		return AppHelper.getApplication().getString(resId);
	}

	public static String getString2(int resId) {
		Application app = AppHelper.getApplication();
		// Id 0 is never a valid resource, so it is refused before the lookup.
		if (resId == 0 || app == null)
			return null;
		try {
			return app.getString(resId);
		} catch (Throwable e) {
			return null;
		}
	}

	public static String getFormattedString(int resId, Object... args) {
		return AppHelper.getApplication().getString(resId, args);
	}

	public static Drawable getDrawable2(int resId) {
		Application app = AppHelper.getApplication();
		if (resId == 0 || app == null)
			return null;
		try {
			return app.getDrawable(resId);
		} catch (Throwable e) {
			return null;
		}
	}
}
