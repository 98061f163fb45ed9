/*
 * Builds an "About" dialog around an inflated layout that holds two HTML web views, a
 * version-number line and a bottom area that callers can add views to. A factory method creates
 * the instance, fills in the version number and returns it; callers then set the about and version
 * HTML, icon, title or extra views on the shared AlertDialog.Builder, and finally call show. The
 * header image and text start hidden, and so does the version web view. Once setVersionText has
 * run, a long press on either web view swaps which one is visible.
 */
package fix.std.ui.about;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fix.std.FxaResourceIds.LayoutIds;
import fix.std.FxaResourceIds.StringIds;
import fix.std.FxaResourceIds.ViewIds;
import fix.std.app.BaseApp;
import fix.std.ui.dialog.DialogButtons;
import fix.std.ui.dialog.Message2;
import fix.std.utils.FileUtils;

import java.text.DateFormat;

public final class AboutDialog
{
	private final LinearLayout bottomLayout;
	private final ImageView headerImage;
	private final TextView headerText;
	private final WebView aboutWebView;
	private final WebView versionWebView;
	private final TextView versionNumberText;
	private final AlertDialog.Builder dialogBuilder;
	private boolean hasVersionText;

	/**
	 * Only the factory methods call this, so the version-number line is filled in right after
	 * construction. The builder is kept in a field so the public setters can change the title,
	 * icon and view before show builds the dialog.
	 */
	private AboutDialog(Activity activity, String title)
	{
		View view = LayoutInflater.from(activity).inflate(LayoutIds.fxa_dlg_about, null);
		bottomLayout = (LinearLayout)view.findViewById(ViewIds.fxa_dlg_about_mLayBotton);
		headerImage = (ImageView)view.findViewById(ViewIds.fxa_dlg_about_mImgHdr);
		headerText = (TextView)view.findViewById(ViewIds.fxa_dlg_about_mTxtHdr);
		aboutWebView = (WebView)view.findViewById(ViewIds.fxa_dlg_about_mTxtText);
		versionWebView = (WebView)view.findViewById(ViewIds.fxa_dlg_about_mTxtVers);
		versionNumberText = (TextView)view.findViewById(ViewIds.fxa_dlg_about_mTxtVersNum);
		headerImage.setVisibility(View.GONE);
		headerText.setVisibility(View.GONE);
		dialogBuilder = new AlertDialog.Builder(activity);
		dialogBuilder.setCancelable(true);
		dialogBuilder.setTitle(title);
		dialogBuilder.setIcon(android.R.drawable.ic_dialog_info);
		dialogBuilder.setView(view);
		aboutWebView.getSettings().setDefaultFontSize(14);
		versionWebView.getSettings().setDefaultFontSize(12);
		versionWebView.setVisibility(View.GONE);
		// Each long press asks for the other view: pressing the about text shows the version text,
		// and pressing the version text brings the about text back.
		aboutWebView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override public boolean onLongClick(View v) { return toggleWebViews(true); }
		});
		versionWebView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override public boolean onLongClick(View v) { return toggleWebViews(false); }
		});
		// Adds a single cancel-style button whose label is replaced with the Close string.
		new DialogButtons(DialogButtons.ButtonSet.cancel) {
			@Override public String getCancelText() { return getString(Message2.btnClose); }
		}.addTo(dialogBuilder);
	}

	/**
	 * Does nothing until setVersionText has loaded content, so the user is never switched to an
	 * empty version view. It always returns true, so every long press counts as handled.
	 */
	private boolean toggleWebViews(boolean showVersion)
	{
		if(hasVersionText) {
			aboutWebView.setVisibility(showVersion ? View.GONE : View.VISIBLE);
			versionWebView.setVisibility(showVersion ? View.VISIBLE : View.GONE);
		}
		return true;
	}

	public static AboutDialog create(Activity activity)
	{
		return createWithTitle(activity, activity.getString(StringIds.FXA_DLG_ABOUT_TIT));
	}

	/**
	 * A null or empty title falls back to the default about title, so create and
	 * createWithTitle(activity, "") give the same result.
	 */
	public static AboutDialog createWithTitle(Activity activity, String title)
	{
		assert activity != null;
		title = FileUtils.isNullOrEmpty(title) ? activity.getString(StringIds.FXA_DLG_ABOUT_TIT): title;
		AboutDialog dlg = new AboutDialog(activity, title);
		// The version-number line is filled from a string resource format, with the app version's
		// text passed as its argument.
		dlg.versionNumberText.setText(activity.getString(StringIds.FXA_DLG_ABOUT_VERS_TXT, BaseApp.getVersion().toString()));
		return dlg;
	}

	public void setTitle(int resId)
	{
		dialogBuilder.setTitle(resId);
	}

	public void addBottomView(View view)
	{
		bottomLayout.addView(view);
	}

	public void show(DialogButtons buttons)
	{
		Message2.showDialog(dialogBuilder, buttons);
	}

	/**
	 * The base URL points at the app's asset folder, so relative image or link paths in the HTML
	 * resolve to bundled assets. The text is decoded as UTF-8.
	 */
	public void setAboutText(String aboutBody)
	{
		assert aboutBody != null;
		aboutWebView.loadDataWithBaseURL("file:///android_asset/", aboutBody, "text/html", FileUtils.UTF_8.name(), null);
	}

	public void setIcon(int resId)
	{
		// Clears any drawable icon on the builder before the resource icon is set.
		dialogBuilder.setIcon(null);
		dialogBuilder.setIcon(resId);
	}

	/**
	 * Setting any version text, even text with no placeholders, turns on the long-press toggle.
	 */
	public void setVersionText(String versionText)
	{
		assert versionText != null;
		hasVersionText = true;
		// Placeholders are filled in order with the build date first and then the version. For
		// example, "Built %s (v%s)" becomes "Built" followed by the medium-format date of the
		// version, then the version's text in parentheses. If there is only one %s, it takes the
		// date and the extra argument is ignored.
		if(versionText.contains("%s")) {
			BaseApp.Version ver = BaseApp.getVersion();
			String dateStr = DateFormat.getDateInstance(DateFormat.MEDIUM).format(ver.getDate());
			versionText = String.format(versionText, dateStr, ver);
		}
		versionWebView.loadDataWithBaseURL("file:///android_asset/", versionText, "text/html", FileUtils.UTF_8.name(), null);
	}
}
