/*
 * Activity base whose layout holds a content frame and a navigation drawer list, with the drawer
 * enabled only when useHomeButton is among the features. onCreate installs the drawer layout
 * through the superclass setContentView, because this class disables its own overloads; subclasses
 * put their content into getContentFrame. When the drawer is enabled, a DrawerHelper is built
 * whose open and close callbacks invalidate the options menu. Otherwise the drawer is locked
 * closed and the helper stays null. Back, the menu key and the home item close or toggle the
 * drawer before anything falls through to BaseActivity.
 */
package fix.std.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import fix.std.FxaResourceIds;

/**
 * {@link BaseActivity Base-activity} with home button and navigation drawer.
 *
 *
 */
public abstract class DrawerActivity extends BaseActivity {

  // Members
  // ///////////////////////////////////////////////////////////////////////////



  private FrameLayout contentFrame;

  /**
   * Stays null when the drawer is disabled and before onCreate; the callbacks below check for
   * that.
   */
  private DrawerHelper drawerHelper;

  private final boolean homeButtonEnabled;
  /**
   * Equals homeButtonEnabled, which the constructor sets once, so the drawer exists only with
   * useHomeButton.
   */
  private boolean drawerEnabled;

  // API
  // ///////////////////////////////////////////////////////////////////////////

  /**
   * @param open Set the drawer state (open/close).
   */
  public final void setDrawerOpen(final boolean open) {
    // The assert fires only when assertions are enabled; without a helper, this call throws
    // NullPointerException.
    assert drawerHelper != null;
    drawerHelper.setDrawerOpen(open);
  }

  /**
   * @return The content frame of this activity (content beside the drawer).
   */
  public final FrameLayout getContentFrame() {
    return contentFrame;
  }

  /** @return {@link DrawerHelper} for this drawer-activity. */
  public final DrawerHelper getDrawerHelper() {
    assert drawerHelper != null;
    return drawerHelper;
  }

  @Override
  public void onBackPressed() {
    // An open drawer absorbs the first back press, so the back handlers and back features see only
    // presses made while it is closed.
    if (isDrawerOpen()) {
      setDrawerOpen(false);
      return;
    }
    super.onBackPressed();
  }

  @Override
  public void onConfigurationChanged(final Configuration config) {
    super.onConfigurationChanged(config);
    if (drawerHelper != null) {
      drawerHelper.onConfigurationChanged(config);
    }
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The superclass method is called directly because this class's own overloads are disabled.
    super.setContentView(FxaResourceIds.LayoutIds.fxa_ui_layout_drw_act);
    contentFrame = (FrameLayout) findViewById(FxaResourceIds.ViewIds.fxa_act_drw_mDrwContent);
    final DrawerLayout drawerLayout = (DrawerLayout) findViewById(FxaResourceIds.ViewIds.fxa_act_drw_mDrwLayout);
    final ListView drawerList = (ListView) findViewById(FxaResourceIds.ViewIds.fxa_act_drw_mDrwLeft);


    // Without a drawer, the layout is locked closed so swipes cannot open it, and no helper is
    // created.
    if (!drawerEnabled) {
      if (drawerLayout != null) {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
      }
      return;
    }

    assert drawerLayout != null;
    assert drawerList != null;

    drawerHelper = new DrawerHelper(this, drawerLayout, drawerList) {

      @Override
      protected void onDrawerOpened() {
        supportInvalidateOptionsMenu();
      }

      @Override
      protected void onDrawerClosed() {
        supportInvalidateOptionsMenu();
      }
    };
  }

  @Override
  public boolean onKeyDown(final int keyCode, final KeyEvent event) {
    // The hardware menu key toggles the drawer instead of opening the options menu.
    if (drawerEnabled && drawerHelper != null && keyCode == KeyEvent.KEYCODE_MENU) {
      drawerHelper.setDrawerOpen(!drawerHelper.isDrawerOpen());
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    // This runs before BaseActivity's home handling, so with a drawer the home item never pops the
    // back stack.
    if (drawerHelper != null && item.getItemId() == android.R.id.home) {
      // With a helper, the home item toggles the drawer; other items go on to the handlers below.
      drawerHelper.handleHomeItem(item);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPostCreate(final Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    if (drawerHelper != null) {
      // Called after onPostCreate so that the toggle's indicator matches the drawer state restored
      // by then.
      drawerHelper.syncDrawerState();
    }
  }

  // Properties
  // ///////////////////////////////////////////////////////////////////////////

  /** @return Is navigation drawer open? */
  public final boolean isDrawerOpen() {
    return drawerHelper != null && drawerHelper.isDrawerOpen();
  }

  // Override, Disabled
  // ///////////////////////////////////////////////////////////////////////////

  /**
   * Disabled, use {@link #getContentFrame()} for set custom content
   */
  @Override
  public void setContentView(final int layoutResID) {
    // With assertions disabled the call is ignored, so the layout passed here never appears.
    assert false;
  }

  /**
   * Disabled, use {@link #getContentFrame()} for set custom content.
   */
  @Override
  public void setContentView(final View view) {
    assert false;
  }

  /**
   * Disabled, use {@link #getContentFrame()} for set custom content.
   */
  @Override
  public void setContentView(
    final View view, final ViewGroup.LayoutParams params
  ) {
    assert false;
  }

  // Ctor
  // ///////////////////////////////////////////////////////////////////////////

  protected DrawerActivity(final Feature... features) {
    super(features);

    // getFeatures can be used here because the superclass constructor has already filled the set.
    homeButtonEnabled = getFeatures().contains(Feature.useHomeButton);
    drawerEnabled = homeButtonEnabled;
  }
}
