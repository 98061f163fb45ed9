/*
 * Base for app activities that applies a set of Feature flags fixed at construction and reports
 * lifecycle state to BaseApp. onCreate, onPause and onResume pass created, paused and running to
 * BaseApp.updateActivity. onCreate also sets the app title and, with useHomeButton, enables the
 * action-bar up button. A back press goes first to the registered back handlers, newest first, and
 * then to the policy the features choose; the two-press modes use lastBackPressTime, which
 * onResume resets. The home item reuses that back path when the fragment back stack is empty, and
 * each options-menu build lets every menu handler add items.
 */
package fix.std.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import fix.std.FxaResourceIds;
import fix.std.app.BaseApp;
import fix.std.collect.GrowableArray;
import fix.std.config.Config;
import fix.std.logging.Logger;
import fix.std.ui.dialog.Message2;
import fix.std.utils.FileUtils;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Wrapper for {@link android.app.Activity}.
 *
 * <p>Features:
 * <ul>
 *   <li>correct home button handling;</li>
 *   <li>quick logging helper;</li>
 *   <li>custom back button handling (back-order);</li>
 *   <li>auto save all on app exit;</li>
 *   <li>auto update application state.</li>
 * </ul>
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements ActivityHooks {

  // Feature
  // ///////////////////////////////////////////////////////////////////////////

  /**
   * Activity feature.
   */
  public enum Feature {

    /** Use home button like it is expected by android. */
    useHomeButton,

    /** Completely ignore back button. */
    backButtonIgnore,

    /** Exit activity with back button. */
    backButtonExit,

    /** Exit activity with back button on press it 2 times. */
    backButtonExitPress2,

    /** Default back button handling on press it 2 times.*/
    backButtonFinishPress2,

    menuWorkAround,

  }

  // Members
  // ///////////////////////////////////////////////////////////////////////////



  private final EnumSet<Feature> features;
  /**
   * onBackPressed walks these from the last to the first, so the newest handler gets the first
   * chance to consume a press.
   */
  private final GrowableArray<BackHandler> backHandlers;
  private final GrowableArray<MenuHandler> menuHandlers;

  /**
   * Serves one activity result at most: onActivityResult clears it in a finally block on every
   * path.
   */
  private ResultHandler resultHandler;
  private long lastBackPressTime;

  // API

  /**
   * @return log tag string.
   */
  public abstract String getLogTag();

  /**
   * EnumSet.copyOf throws on an empty plain collection, so null or empty arguments take the noneOf
   * branch; duplicate features collapse into one.
   */
  protected BaseActivity(final Feature... features) {
    this.features = FileUtils.isNullOrEmptyArray(features) ? EnumSet.noneOf(Feature.class)
        : EnumSet.copyOf(Arrays.asList(features));


    this.backHandlers = GrowableArray.of(BackHandler.class);
    this.menuHandlers = GrowableArray.of(MenuHandler.class);
  }

  /**
   * @return enabled features.
   */
  protected final EnumSet<Feature> getFeatures() {
    return features;
  }

  // OVERRIDED
  // ///////////////////////////////////////////////////////////////////////////

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    Logger.debugf(getLogTag(), "onActivityResult() : rq=%d rs=%d", requestCode, resultCode);
    try {
      if (resultHandler == null) {
        super.onActivityResult(requestCode, resultCode, data);
        return;
      }
      // A result whose request code differs from the handler's is only logged, yet the finally
      // block still clears the handler.
      if (requestCode != resultHandler.getRequestCode()) {
        Logger.warning(getLogTag(), "onActivityResult() : invalid request code!");
        return;
      }

      if (resultCode == RESULT_OK) {
        resultHandler.onResult(data);
      } else {
        resultHandler.onResultFailed(data, resultCode);
      }
    } finally {
      resultHandler = null;
    }
  }

  @Override
  public void onBackPressed() {
    for (int i = backHandlers.count() - 1; i >= 0; --i)
      if (backHandlers.get(i).handleBack()) {
        return;
      }

    // A press that a handler consumed never gets here. backButtonIgnore is tested first, so it
    // wins over backButtonExit, and both win over the two-press modes; with none of the four flags
    // set, the superclass handling runs.
    if (features.contains(Feature.backButtonIgnore)) {
      return;
    } else if (features.contains(Feature.backButtonExit)) {
      finish();
      return;
    } else if (!features.contains(Feature.backButtonExitPress2)
        && !features.contains(Feature.backButtonFinishPress2)) {
      super.onBackPressed();
      return;
    }

    // Example: a first press at t=1000 stores 1000 and shows the hint. A second press at t=5000
    // gives delta 4000, which is below 60000, so Config.saveAll runs and the activity leaves.
    final long now = System.currentTimeMillis();
    final long delta = now - lastBackPressTime;
    if (delta < 60000L) {
      Config.saveAll();
      if (features.contains(Feature.backButtonExitPress2)) {
        finish();
      } else {
        super.onBackPressed();
      }
      return;
    }
    lastBackPressTime = now;
    Message2.showFormattedMessage(FxaResourceIds.StringIds.FXA_APP_EXIT_HINT);
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    BaseApp.updateActivity(this, getLogTag(), BaseApp.State.created);
    setTitle(BaseApp.getInstance().getTitle());

    if (features.contains(Feature.useHomeButton)) {
      // Each action-bar call is guarded on its own, so a missing action bar is logged without
      // aborting onCreate, and the second call still runs.
      try {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      } catch (final Throwable e) {
        Logger.errorMessage(getLogTag(), FileUtils.describe(e));
      }

      try {
        getSupportActionBar().setHomeButtonEnabled(true);
      } catch (final Throwable e) {
        Logger.errorMessage(getLogTag(), FileUtils.describe(e));
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    for (final MenuHandler handler : menuHandlers) {
      handler.addMenuItems(menu);
    }
    return true;
  }

  @Override
  protected void onDestroy() {
    if (BaseApp.isLoggingEnabled()) {
      Logger.debug(getLogTag(), FileUtils.callerName(1));
    }
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    // With useHomeButton, the home item pops the fragment back stack if it has entries; otherwise
    // it goes through onBackPressed, so the back handlers and back features apply.
    if (features.contains(Feature.useHomeButton) && item.getItemId() == android.R.id.home) {
      final FragmentManager fm = getSupportFragmentManager();
      if (fm.getBackStackEntryCount() > 0) {
        fm.popBackStack();
      } else {
        onBackPressed();
      }
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    super.onPause();
    BaseApp.updateActivity(this, getLogTag(), BaseApp.State.paused);
  }

  @Override
  protected void onResume() {
    super.onResume();
    BaseApp.updateActivity(this, getLogTag(), BaseApp.State.running);
    // Resetting to 0 makes the next press a first press, because delta then equals the current
    // time and far exceeds 60000.
    lastBackPressTime = 0;
  }

}
