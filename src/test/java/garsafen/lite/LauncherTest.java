/*
 * Gives each test a fresh launcher and helpers that drive it like a user, reading results back
 * through Robolectric's WebView shadow.
 */
package garsafen.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Drives the launcher as a user would: types into its fields, taps its buttons, reads its page. */
@RunWith(RobolectricTestRunner.class)
public abstract class LauncherTest {
	MtcbusActivity launcher;
	ActivityController<Webviewdialog> dialog;

	@Before
	public void start() {
		// setup runs the launcher through onCreate to resume, so its fields, adapters and WebView
		// exist before any step.
		launcher = Robolectric.buildActivity(MtcbusActivity.class).setup().get();
	}

	void type(int field, String text) {
		((TextView) launcher.findViewById(field)).setText(text);
	}

	void tap(int button) {
		launcher.findViewById(button).performClick();
	}

	static String page(Activity activity, int webView) {
		// Returns the data of the last loadDataWithBaseURL call. Before any load the shadow gives
		// null, and this throws.
		return shadowOf((WebView) activity.findViewById(webView)).getLastLoadDataWithBaseURL().data;
	}

	String page() {
		return page(launcher, R.id.result);
	}

	/** Runs a route search between two stops and returns its page 0. */
	String findRoute(String from, String to) {
		type(R.id.from, from);
		type(R.id.to, to);
		tap(R.id.findButton);
		return page();
	}

	/** Taps More until page 1 holds the text: a route search's page 1 comes from a thread. */
	String pageOne(String expected) throws InterruptedException {
		// Makes at most 200 tries 50 ms apart, about 10 seconds. Each tap reloads result[1], and
		// the last page is returned even if the text never came.
		for (int tries = 0; tries < 200 && !page().contains(expected); tries++) {
			Thread.sleep(50);
			tap(R.id.moreButton);
		}
		return page();
	}

	/** Presses a button of the result page, as its script does, and opens the dialog it starts. */
	String pressInPage(String number) {
		WebView result = (WebView) launcher.findViewById(R.id.result);
		((MtcbusActivity) shadowOf(result).getJavascriptInterface("app")).makeToast(number, 10);
		dialog = Robolectric.buildActivity(Webviewdialog.class, shadowOf(launcher).getNextStartedActivity()).setup();
		return page(dialog.get(), R.id.webviewroute1);
	}
}
