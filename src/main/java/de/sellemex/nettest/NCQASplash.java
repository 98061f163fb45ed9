package de.sellemex.nettest;

import fix.std.ui.activity.SplashActivity;

/**
 * The launcher: shows the splash layout, then the library moves on to the main activity.
 */
public final class NCQASplash extends SplashActivity {

    public NCQASplash() {
        // The other argument goes to SplashActivity as is.
        super(R.layout.ncqa_pnl_splash, 2000L);
    }
}
