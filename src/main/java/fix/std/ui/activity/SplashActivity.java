package fix.std.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import fix.std.app.AppHelper;
import fix.std.app.BaseApp;
import fix.std.logging.Logger;
import fix.std.utils.FileUtils;

/**
 *
 * {@link fix.std.ui.activity.SplashActivity Splash} activity.
 *
 */
public abstract class SplashActivity extends BaseActivity {

  // Members
  // ///////////////////////////////////////////////////////////////////////////



  private final int layoutId;
  /**
   * Measured from the moment ensureMinimumDelay starts; time spent in shouldDelay counts toward
   * it. For example, 2000 ms minus 300 ms spent gives a 1700 ms sleep.
   */
  private final long minDisplayMillis;
  private final boolean fullscreen;

  // Internals
  // ///////////////////////////////////////////////////////////////////////////

  private void ensureMinimumDelay() {
    final long startTime = System.currentTimeMillis();
    // If shouldDelay returns false, there is no wait at all.
    if (!shouldDelay())
      return;

    final long elapsed = System.currentTimeMillis() - startTime;
    // Cast to int: a minimum above Integer.MAX_VALUE ms would wrap around.
    final int remaining = (int) (minDisplayMillis - elapsed);

    if (remaining > 0)
      FileUtils.sleep(remaining);
  }

  // API
  // ///////////////////////////////////////////////////////////////////////////



  @Override
  public String getLogTag() {
    return "Splash";
  }

  // Ctor
  // ///////////////////////////////////////////////////////////////////////////

  /**
   * Create splash activity (calls {@link #SplashActivity(int, long, boolean)} with fullscreen flag
   * set to true).
   */
  protected SplashActivity(final int layoutId, final long minDisplayMillis) {
    this(layoutId, minDisplayMillis, true);
  }

  /**
   * Create splash activity. Note that during splash screen, the back button is set to
   * {@link Feature#backButtonIgnore} state.
   *
   * @param layoutId           Layout resource-id.
   * @param minDisplayMillis   Minimum display time in milliseconds.
   * @param fullscreen         If true the splash screen has no title bar and is in fullscreen mode.
   */
  protected SplashActivity(
    final int layoutId,
    final long minDisplayMillis,
    final boolean fullscreen
  ) {
    // Back is always ignored while the splash is shown, whatever the subclass wants.
    super(Feature.backButtonIgnore);
    this.layoutId = layoutId;
    this.minDisplayMillis = minDisplayMillis;
    this.fullscreen = fullscreen;
  }

  // OVERRIDED
  // ///////////////////////////////////////////////////////////////////////////

  /**
   * Should delay splash thread for minimum {@link #minDisplayMillis} milliseconds?
   */
  protected boolean shouldDelay() {
    return true;
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    if (fullscreen) {
      try {
        // The window feature must be requested before super.onCreate sets up content, otherwise
        // the request throws; such a failure is only logged.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
      } catch (final Throwable e) {
        Logger.error("Splash", e);
      }
      getWindow().setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
      );
    }

    super.onCreate(savedInstanceState);



    final LayoutInflater inflater = LayoutInflater.from(this);
    final View splashView = inflater.inflate(layoutId, null);


    setContentView(splashView);
    if (fullscreen && getSupportActionBar() != null) {
      getSupportActionBar().hide();
    }

    // With a broken filesystem, no thread starts, so the splash stays up and never moves on.
    if (!BaseApp.isFilesysBroken()) {
      final Thread thread = new Thread() {

        @Override
        public void run() {
          // Runs off the UI thread. A tap interrupts the thread, which is meant to end the sleep
          // early; after that the next activity starts as usual.
          ensureMinimumDelay();
          final Intent i = new Intent(AppHelper.getApplication(), BaseApp.getActivityClass());
          startActivity(i);
          finish();
        }
      };
      thread.start();
      splashView.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
          thread.interrupt();
        }
      });
    }


  }
}
