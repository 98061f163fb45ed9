/*
 * Connects a DrawerLayout, its ListView of entries and an ActionBarDrawerToggle for an
 * AppCompatActivity. The constructor enables the action-bar home-as-up button. It registers the
 * toggle as the drawer listener, so open and close events reach the abstract onDrawerOpened and
 * onDrawerClosed, and it attaches an ArrayAdapter of DrawerEntry objects to the list. Entries
 * added through addItem become rows via RowHolder, which shows the title, an optional subtitle and
 * an icon, and dims disabled entries. Clicking a row runs its listener and closes the drawer, and
 * the owning activity forwards configuration changes, post-create sync and home-item presses to
 * the matching methods.
 */
package fix.std.ui.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import fix.std.FxaResourceIds;
import fix.std.utils.FileUtils;
import fix.std.utils.ResourceUtils;

/**
 * Drawer helper class.
 *
 */
public abstract class DrawerHelper {

  // Members
  // ///////////////////////////////////////////////////////////////////////////



  private final AppCompatActivity activity;
  private final DrawerLayout drawerLayout;
  private final ListView drawerList;
  private final ActionBarDrawerToggle drawerToggle;
  /**
   * Backs drawerList; the entries live only here, in list order.
   */
  private final DrawerAdapter adapter;

  // API
  // ///////////////////////////////////////////////////////////////////////////

  /**
   * Add new drawer entry.
   *
   * @param title The title (Android string-resource id).
   * @param description The entry description text (Android string-resource id).
   * @param iconId The icon drawable id.
   * @param listener Listener, cannot be null.
   * @return The new drawer entry.
   */
  public DrawerEntry addItem(
    final int title, final int description,
    final int iconId, final DrawerListener listener
  ) {
    // Position -1 makes insertItem append the entry at the end.
    return insertItem(-1, new DrawerEntry(title, description, iconId, listener));
  }

  // Internals
  // ///////////////////////////////////////////////////////////////////////////

  private DrawerEntry insertItem(final int position, final DrawerEntry entry) {
    if (position < 0) {
      adapter.add(entry);
    } else {
      adapter.insert(entry, position);
    }
    // The adapter is told its data changed so the ListView redraws its rows with the new entry.
    adapter.notifyDataSetInvalidated();
    adapter.notifyDataSetChanged();
    return entry;
  }

  // Virtual
  // ///////////////////////////////////////////////////////////////////////////

  /**
   * Override for receive opened callback.
   */
  protected abstract void onDrawerOpened();

  /**
   * Calls during Activity's {@link android.app.Activity#onConfigurationChanged(Configuration)}.
   *
   * @param config New {@link Configuration}.
   */
  public void onConfigurationChanged(final Configuration config) {
    drawerToggle.onConfigurationChanged(config);
  }

  /**
   * Handle default home-item (call open/close functions).
   *
   * @param item Item to check and handle (if handled).
   */
  public void handleHomeItem(final MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // Only the home item is acted on; any other item is ignored, and nothing is returned to tell
      // the caller which happened.
      setDrawerOpen(!isDrawerOpen());
    }
  }

  // API
  // ///////////////////////////////////////////////////////////////////////////

  /**
   * Set drawer state (open/close).
   *
   * @param open Should drawer be opened?
   */
  public void setDrawerOpen(final boolean open) {
    if (open) {
      // drawerList is the drawer view, so it selects which drawer of the layout opens or closes.
      drawerLayout.openDrawer(drawerList);
    } else {
      drawerLayout.closeDrawer(drawerList);
    }
  }

  /**
   * Override for receive closed callback.
   */
  protected abstract void onDrawerClosed();

  /**
   * Sync the drawer indicator with the toggle button.
   */
  public void syncDrawerState() {
    // ActionBarDrawerToggle.syncState updates the action-bar indicator to match whether the drawer
    // is open.
    drawerToggle.syncState();
  }

  // Properties
  // ///////////////////////////////////////////////////////////////////////////

  /**
   * @return Drawer's current open state.
   */
  public boolean isDrawerOpen() {
    return drawerLayout.isDrawerOpen(drawerList);
  }

  // Types
  // ///////////////////////////////////////////////////////////////////////////

  private final class DrawerAdapter extends ArrayAdapter<DrawerEntry> {

    DrawerAdapter(final Context context) {
      super(context, FxaResourceIds.LayoutIds.fxa_menu_drawer_row);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
      // An entry marked invisible gets a fresh empty LinearLayout instead of an inflated row.
      final DrawerEntry data = getItem(position);
      if (!data.visible) {
        return new LinearLayout(activity);
      }

      // A recycled view without a RowHolder tag, such as one of those empty layouts, is dropped so
      // the cast below cannot fail.
      if (convertView != null && !(convertView.getTag() instanceof RowHolder)) {
        convertView = null;
      }

      final RowHolder holder;
      // A new row is inflated once and keeps its RowHolder as its tag, so later reuse skips the
      // view lookups.
      if (convertView == null) {
        final LayoutInflater inflater = activity.getLayoutInflater();
        convertView = inflater.inflate(FxaResourceIds.LayoutIds.fxa_menu_drawer_row, null);
        holder = new RowHolder(convertView);
        convertView.setTag(holder);
      } else {
        holder = (RowHolder) convertView.getTag();
      }

      holder.bind(getItem(position));
      return convertView;
    }

    @Override
    public boolean isEnabled(final int position) {
      // A disabled entry reports false, so the ListView does not treat its row as clickable and
      // its listener is not run from a click.
      final DrawerEntry data = getItem(position);
      return data.enabled;
    }
  }

  /**
   * Drawer entry.
   */
  public static final class DrawerEntry {

    final String title;
    String subtitle;
    Drawable icon;
    boolean enabled;
    boolean visible;

    final DrawerListener listener;

    // Ctor
    public DrawerEntry(
      final int title, final int description, final int iconId,
      final DrawerListener listener
    ) {
      // The resource ids are resolved to a string and a drawable right away, so the entry holds
      // resolved values.
      this(ResourceUtils.getString2(title), ResourceUtils.getString2(description),
        ResourceUtils.getDrawable2(iconId), listener);
    }

    public DrawerEntry(
      final String title, final DrawerListener listener
    ) {
      super();
      // The title must be non-empty and the listener non-null; the click handler calls the
      // listener without a null check.
      assert !FileUtils.isNullOrEmpty(title);
      assert listener != null;

      this.listener = listener;
      this.title = title;

      visible = true;
      enabled = true;
    }

    public DrawerEntry(
      final String title,
      final String subtitle, final Drawable icon,
      final DrawerListener listener
    ) {
      this(title, listener);
      setIcon(icon);
      setSubtitle(subtitle);
    }

    /**
     * Setters return the entry for chaining; a change shows only after the adapter redraws the
     * row.
     */
    public DrawerEntry setIcon(final Drawable icon) {
      this.icon = icon;
      return this;
    }

    public DrawerEntry setSubtitle(final String subtitle) {
      this.subtitle = subtitle;
      return this;
    }
  }

  /**
   * Drawer listener.
   */
  public interface DrawerListener {

    /**
     * Called when a {@link DrawerEntry} is selected.
     */
    void onSelected();
  }

  /**
   * Row holder.
   */
  private final class RowHolder {

    /**
     * Keeps the row's child views so that each bind avoids repeated findViewById calls.
     */
    final View rowView;
    final ImageView iconView;
    final TextView titleView;
    final TextView descriptionView;

    // Ctor
    RowHolder(final View rowView) {
      super();
      this.rowView = rowView;
      iconView = (ImageView) rowView.findViewById(FxaResourceIds.ViewIds.fxa_drawer_mIcon);
      titleView = (TextView) rowView.findViewById(FxaResourceIds.ViewIds.fxa_drawer_mTitle);
      descriptionView = (TextView) rowView.findViewById(FxaResourceIds.ViewIds.fxa_drawer_mText);
    }

    // API
    void bind(final DrawerEntry data) {
      if (!data.visible) {
        rowView.setVisibility(View.GONE);
        return;
      }
      rowView.setVisibility(View.VISIBLE);
      titleView.setText(data.title);
      // A null or empty subtitle hides the description line rather than showing blank text.
      if (FileUtils.isNullOrEmpty(data.subtitle)) {
        descriptionView.setVisibility(View.GONE);
      } else {
        descriptionView.setText(data.subtitle);
        descriptionView.setVisibility(View.VISIBLE);
      }

      // A disabled entry draws its text and icon in the disabled state.
      titleView.setEnabled(data.enabled);
      descriptionView.setEnabled(data.enabled);
      iconView.setEnabled(data.enabled);

      if (data.icon == null) {
        iconView.setVisibility(View.GONE);
      } else {
        // mutate keeps the alpha change from spreading to other users of the same drawable. An
        // alpha of 255 draws the icon fully opaque, and 100 of 255 dims it for a disabled entry.
        data.icon.mutate().setAlpha(data.enabled ? 255 : 100);
        iconView.setImageDrawable(data.icon);
        iconView.setVisibility(View.VISIBLE);
      }
    }
  }

  // Ctor
  // ///////////////////////////////////////////////////////////////////////////

  /**
   * @param activity The owner activity, cannot be null.
   * @param drawerLayout The drawer layout, cannot be null.
   * @param drawerList The drawer list, cannot be null.
   */
  public DrawerHelper(
    final AppCompatActivity activity,
    final DrawerLayout drawerLayout, final ListView drawerList
  ) {
    super();
    this.activity = activity;
    this.drawerLayout = drawerLayout;
    this.drawerList = drawerList;
    this.adapter = new DrawerAdapter(this.activity);

    // The two string ids are the accessibility descriptions for opening and closing the drawer.
    drawerToggle = new ActionBarDrawerToggle(
      this.activity, this.drawerLayout,
      FxaResourceIds.StringIds.FXA_MENU_DRAWER_OPEN, FxaResourceIds.StringIds.FXA_MENU_DRAWER_CLOSE) {

      @Override
      public void onDrawerOpened(final View drawerView) {
        DrawerHelper.this.onDrawerOpened();
      }

      @Override
      public void onDrawerClosed(final View drawerView) {
        DrawerHelper.this.onDrawerClosed();
      }
    };
    // getSupportActionBar is used without a null check, so the activity must have an action bar
    // when the helper is built.
    this.activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    this.activity.getSupportActionBar().setHomeButtonEnabled(true);
    this.drawerLayout.setDrawerShadow(FxaResourceIds.DrawableIds.fxa_icn_menu_drawer_shadow, Gravity.START);
    // Registering the toggle as the drawer listener lets drawer slides update the indicator and
    // reach onDrawerOpened and onDrawerClosed.
    this.drawerLayout.setDrawerListener(drawerToggle);
    this.drawerList.setAdapter(adapter);
    this.drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(
        final AdapterView<?> parent, final View view,
        final int position, final long id
      ) {
        // The selected entry's listener runs first, and then the drawer closes.
        adapter.getItem(position).listener.onSelected();
        drawerLayout.closeDrawer(DrawerHelper.this.drawerList);
      }
    });
  }
}
