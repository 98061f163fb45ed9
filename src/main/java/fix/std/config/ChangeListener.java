/*
 * Callback that Setting.setVisible runs when a setting's visibility flips.
 */
package fix.std.config;

public interface ChangeListener {
    void onChanged();
}
