/*
 * Runs each search from the launcher. A button method reads its fields and stores the inputs in
 * public statics. It then asks StageFinder or RouteFind for an array of HTML pages and shows page
 * 0 in the result WebView. The array stays in result, so showMore can load page 1 later and
 * showMap opens Map on the last search. Result pages call makeToast through the JavaScript name
 * "app", which opens Webviewdialog for one route or train.
 */
package garsafen.lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Arrays;

/**
 * The launcher: one field a search, the result's page 0 in a WebView, page 1 and the map on
 * request. The statics carry the search to StageFinder, RouteFind, Map and Webviewdialog.
 */
public class MtcbusActivity extends Activity {
	/**
	 * These are static, so they outlive this activity and keep the last search's inputs until the
	 * next search overwrites them. Each search sets only its own fields and leaves the others as
	 * they were.
	 */
	public static String busrt, a1, sfrom, sto, tstation, tstationto, busNoDialog, MapHeader;
	public static String tourstop = "noval";
	public static int busdialog, traindialog;
	/** The last result; a route search's page 1 is written later by its train thread. */
	String[] result;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		suggest(R.id.route, StageFinder.rt);
		suggest(R.id.stationFrom, Searching.stations);
		suggest(R.id.stationTo, Searching.stations);
		WebView webview = (WebView) findViewById(R.id.result);
		// A page's buttons reach makeToast only with both steps: the script must run, and this
		// activity must be registered as "app".
		webview.getSettings().setJavaScriptEnabled(true);
		webview.addJavascriptInterface(this, "app");
	}

	/** Offers the labels of a key, label array as the field's suggestions. */
	private void suggest(int field, String[] pairs) {
		// Pairs run key, label, key, label, so label l sits at 2l+1. With Searching.stations,
		// label 0 is "Chennai Beach RS" and label 7 is "Guindy RS". An odd length drops the last
		// key, because the division rounds down.
		String[] labels = new String[pairs.length / 2];
		for (int l = 0; l < labels.length; l++)
			labels[l] = pairs[2 * l + 1];
		((AutoCompleteTextView) findViewById(field)).setAdapter(
				new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, labels));
	}

	/** The trimmed text of a field; an empty one tells the user, and the caller runs no search. */
	private String field(int id) {
		// The text is trimmed first, so a field of spaces counts as empty. The empty text is still
		// returned, and each caller checks its length itself.
		String text = ((TextView) findViewById(id)).getText().toString().trim();
		if (text.length() == 0)
			Toast.makeText(this, R.string.empty_field, Toast.LENGTH_SHORT).show();
		return text;
	}

	private void show(String[] pages) {
		result = pages;
		load(pages[0]);
	}

	private void load(String html) {
		((WebView) findViewById(R.id.result)).loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}

	public void searchRoute(View v) {
		String label = field(R.id.route);
		if (label.length() == 0)
			return;
		StageFinder finder = new StageFinder();
		// When search1 gives null, the typed label becomes busrt. So "X99" reaches stgfndr
		// unchanged, and its page reports it as not found.
		String key = finder.search1(label);
		busrt = key == null ? label : key;
		MapHeader = label;
		// StageFinder's ticker and redstg are static; clearing them keeps values left by an
		// earlier route search or line view out of this one.
		StageFinder.ticker = 0;
		Arrays.fill(StageFinder.redstg, null);
		show(finder.stgfndr(new Databasenew(this)));
	}

	public void searchStop(View v) {
		String stop = field(R.id.stop);
		if (stop.length() == 0)
			return;
		a1 = stop;
		MapHeader = stop;
		Databasenew db = new Databasenew(this);
		show(new StageFinder().stage_info(db, new Db2(this)));
		db.close();
	}

	public void searchRoutes(View v) {
		// Both fields are read before the check, so two empty fields give two messages.
		String from = field(R.id.from), to = field(R.id.to);
		if (from.length() == 0 || to.length() == 0)
			return;
		sfrom = from;
		sto = to;
		MapHeader = from + " - " + to;
		// Left open: the train thread goes on using both databases.
		show(new RouteFind().stage_route(new Databasenew(this), new Db2(this)));
	}

	public void searchTrains(View v) {
		String from = field(R.id.stationFrom), to = field(R.id.stationTo);
		if (from.length() == 0 || to.length() == 0)
			return;
		tstation = from;
		tstationto = to;
		MapHeader = from + " - " + to;
		Db3 tDb = new Db3(this);
		show(new StageFinder().train_station(new Db2(this), tDb));
		tDb.close();
	}

	public void showLine(View v) {
		Spinner line = (Spinner) findViewById(R.id.line);
		MapHeader = line.getSelectedItem().toString();
		StageFinder.ticker = 0;
		Arrays.fill(StageFinder.redstg, null);
		StageFinder.startText1 = StageFinder.startText2 = " ";
		Db3 tDb = new Db3(this);
		show(new StageFinder().trainFullTrack(
				getResources().getIntArray(R.array.line_ids)[line.getSelectedItemPosition()], tDb));
		tDb.close();
	}

	public void showMore(View v) {
		// result is null before any search. A route search's page 1 stays null until its train
		// thread writes it, so an early tap does nothing.
		if (result != null && result[1] != null)
			load(result[1]);
	}

	public void showMap(View v) {
		startActivityForResult(new Intent(this, Map.class), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request and result codes are ignored. Only a returnKey of "error" shows the message;
		// "noerror", no extra or no intent shows nothing.
		if (data != null && "error".equals(data.getStringExtra("returnKey")))
			Toast.makeText(this, R.string.map_error, Toast.LENGTH_LONG).show();
	}

	/** Called by a result page's route or train button: shows that route or train. */
	@JavascriptInterface
	public void makeToast(String number, int duration) {
		// duration is unused and no toast is shown. All three statics get the same number before
		// the dialog starts.
		busrt = number;
		busNoDialog = number;
		MapHeader = number;
		startActivity(new Intent(this, Webviewdialog.class));
	}
}
