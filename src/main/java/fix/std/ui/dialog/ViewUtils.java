/*
 * Two small view helpers: adding an always-shown action menu item whose title comes from a string
 * resource, and detaching a view from its parent group.
 */
package fix.std.ui.dialog;

import android.graphics.drawable.Drawable;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import fix.std.utils.ResourceUtils;

public final class ViewUtils {

	private ViewUtils() {
	}

	public static MenuItem addMenuItem(Menu menu, int itemId, Drawable icon) {
		// The item id doubles as the string resource id for the title.
		MenuItem item = menu.add(Menu.NONE, itemId, Menu.NONE, ResourceUtils.getString2(itemId));
		if (icon != null) {
			item.setIcon(icon);
		}
		MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
		return item;
	}

	public static void removeFromParent(View view) {
		assert view != null;
		ViewParent parent = view.getParent();

		if (parent instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) parent;
			group.removeView(view);
		}
	}
}
