package fix.std.ui.activity;

import android.content.Intent;
import android.view.Menu;

/**
 * Activity-hooks interface.
 *
 */
public interface ActivityHooks {

  /**
   * Back handler for activity back button hook helper. Used by
   * {@link BaseActivity}.
   */
  static abstract class BackHandler {

    /**
     * If the {@link android.app.Activity#onBackPressed()} function's call this callback, the
     * {@link android.app.Activity#onBackPressed()} returns without further handling - so when
     * {@link #handleBack()} returns true, the default are not handled.
     */
    protected abstract boolean handleBack();
  }


  /**
   * Menu handler for menu-items helper. Used by {@link BaseActivity}.
   */
  static abstract class MenuHandler {

    /**
     * For add items in menu.
     */
    protected abstract void addMenuItems(final Menu menu);
  }

  /**
   * Result handler for start intent activity for result hook helper. Used by
   * {@link BaseActivity}.
   */
  static abstract class ResultHandler {

    /**
     * This class never assigns the field, so it keeps its default of 0 unless set from elsewhere.
     */
    private int requestCode;

    /** @return {@link #requestCode} field. */
    public final int getRequestCode() {
      return requestCode;
    }

    /**
     * Is called from {@link android.app.Activity#onActivityResult(int, int, android.content.Intent)} when
     * {@link android.app.Activity#RESULT_OK} is returned.
     *
     * @param data Result data.
     */
    protected abstract void onResult(Intent data);

    /**
     * Is called from {@link android.app.Activity#onActivityResult(int, int, android.content.Intent)} when
     * something-else then {@link android.app.Activity#RESULT_OK} is returned.
     *
     * @param data       Result data (can be null).
     * @param resultCode Result code.
     */
    protected void onResultFailed(final Intent data, int resultCode) {
    }
  }
}
