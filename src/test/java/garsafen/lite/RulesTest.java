/*
 * Checks the smaller rules under the jobs through the same launcher: suggestions, empty fields,
 * label lookup, frequency bands, not-found pages, train direction, name lookup and the map's error
 * result. frequencyBands also calls StageDetail.freq_check directly with a Databasenew that
 * records every cursor it hands out.
 */
package garsafen.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules, branches and error paths that the jobs rest on. */
public class RulesTest extends LauncherTest {

	@Test
	public void launcherOffersRouteLabelsStationNamesAndLines() {
		AutoCompleteTextView route = (AutoCompleteTextView) launcher.findViewById(R.id.route);
		// Item 2 of the route suggestions is the third label in StageFinder.rt.
		assertEquals("M114 Cut", route.getAdapter().getItem(2));
		AutoCompleteTextView station = (AutoCompleteTextView) launcher.findViewById(R.id.stationTo);
		assertEquals("Guindy RS", station.getAdapter().getItem(7));
		assertEquals(10, ((Spinner) launcher.findViewById(R.id.line)).getCount());
		WebView result = (WebView) launcher.findViewById(R.id.result);
		assertEquals(launcher, shadowOf(result).getJavascriptInterface("app"));
		assertTrue(result.getSettings().getJavaScriptEnabled());
	}

	@Test
	public void anEmptyFieldShowsAMessageAndRunsNoSearch() {
		type(R.id.from, "Saidapet");
		// To is left empty, so the search stops at the message and nothing is loaded, as the null
		// last load shows.
		tap(R.id.findButton);
		assertEquals("Please fill in the field first", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf((WebView) launcher.findViewById(R.id.result)).getLastLoadDataWithBaseURL());
	}

	@Test
	public void aRouteLabelGoesToItsKeyAndAnUnknownOneIsNotFound() {
		type(R.id.route, "M114 Cut");
		tap(R.id.routeButton);
		assertTrue(page().contains("<center><b>M114 CUT</b> </center><center><b>BESANT NAGAR</b>"));
		tap(R.id.moreButton);
		assertEquals("No Bus Timings Found", page());
		type(R.id.route, "X99");
		tap(R.id.routeButton);
		assertTrue(page().contains("Bus Route: X99 is not found"));
	}

	@Test
	public void frequencyBands() {
		String[] routes = {"21G", "M18", "M114 Cut"};
		String[] bands = {"High Frequency ", "Medium Frquency ", "Low Frquency "};
		for (int r = 0; r < routes.length; r++) {
			type(R.id.route, routes[r]);
			tap(R.id.routeButton);
			assertEquals(bands[r], StageFinder.startText1);
		}
		// A change point's rating joins the routes into it with those out of it.
		String[][] changes = {{"ADYAR", "BESANT NAGAR", "CENTRAL"}, {"MYLAPORE", "BESANT NAGAR", "CENTRAL"},
				{"THOUSAND LIGHTS", "LUZ", "EGMORE"}, {"POONAMALLEE", "KUNDRATHUR", "ANNA NAGAR"}};
		int[] ratings = {4, 3, 2, 1};
		final List<Cursor> opened = new ArrayList<Cursor>();
		for (int c = 0; c < changes.length; c++) {
			StageDetail change = new StageDetail(changes[c][0], 0);
			// This anonymous Databasenew keeps every cursor RouteFinder returns, so the test can
			// check afterwards that each one was closed.
			change.freq_check(new Databasenew(launcher) {
				@Override
				public Cursor RouteFinder(String from, String to) {
					Cursor found = super.RouteFinder(from, to);
					opened.add(found);
					return found;
				}
			}, changes[c][1], changes[c][2]);
			// frqncy is the rating that freq_check stores; the four change points give 4 down to
			// 1.
			assertEquals(changes[c][0], ratings[c], change.frqncy);
		}
		// The four calls open eight cursors in all, and freq_check must have closed every one by
		// the time it returns.
		assertEquals(8, opened.size());
		for (Cursor found : opened)
			assertTrue(found.isClosed());
	}

	@Test
	public void aStopOrAPairWithNoRoute() {
		type(R.id.stop, "Nowhere");
		tap(R.id.stopButton);
		// An unknown stop still gives a page: a count of 0 and a not-found line with the name as
		// typed.
		assertTrue(page().contains("<b>0</b> Buses passing through <b>NOWHERE</b>"));
		assertTrue(page().contains("Bus Route: Nowhere is not found"));
		assertTrue(findRoute("Nowhere", "Tambaram").endsWith("<b>Nowhere</b> <i>to</i> <b>Tambaram</b><i> is not found</i></p>"));
	}

	@Test
	public void aSingleInfrequentDirectRouteOffersAChange() {
		String page = findRoute("Besant Nagar", "Central");
		// The only direct route is low frequency, so the page adds a change at Adyar as another
		// option.
		assertTrue(page.contains("value=M114CU>M114CU</button></td><td>35 mts."));
		assertTrue(page.contains("Direct Service is Low Frequent"));
		assertTrue(page.contains("Other Option</b></i><br/><p>BESANT NAGAR <i>to</i> <b>ADYAR</b>"));
		assertTrue(page.contains("<p><b>ADYAR</b> <i>to</i> CENTRAL"));
	}

	@Test
	public void theTrainOptionChangesLinesAtTheHubOrIsTooLong() throws Exception {
		findRoute("T.Nagar", "Perambur B.S");
		// The train option may change lines, here at Chennai Central. For Kundrathur to Porur it
		// is only reported as much longer than the bus.
		String change = pageOne("Perambur RS");
		assertTrue(change.contains("<b>Mambalam RS Station</b> <i>to</i> <b>Chennai Park Station</b>"));
		assertTrue(change.contains("Change Train at Chennai Central"));
		assertTrue(change.contains("<b>Chennai Central Station</b> <i>to</i> <b>Perambur RS</b>"));
		findRoute("Kundrathur", "Porur");
		assertTrue(pageOne("Train route").contains("Train route much longer than Bus Route"));
	}

	@Test
	public void trainsRunBothWaysAndSomeStationsHaveNoDirectTrain() {
		type(R.id.stationFrom, "Tambaram RS");
		// Lower case is accepted, and the reverse direction lists 40002 toward MSB but not 40001.
		type(R.id.stationTo, "guindy rs");
		tap(R.id.trainButton);
		assertTrue(page().contains("Towards Beach"));
		tap(R.id.moreButton);
		assertTrue(page().contains("<td>40002</td><td>05:20</td><td>05:44</td><td>MSB</td>"));
		assertFalse(page().contains("40001"));
		// Stations with no common train give a no-direct-train message instead of a timetable.
		type(R.id.stationTo, "Perambur RS");
		tap(R.id.trainButton);
		assertTrue(page().contains("No direct train from </i><b>Tambaram RS</b> <i>to</i> <b>Perambur RS</b>"));
	}

	@Test
	public void searchTrainGivesTheCodeOfAKnownStationOnly() {
		assertEquals("GDY", Searching.searchTrain("guindy RS"));
		assertEquals("Nowhere RS", Searching.searchTrain("Nowhere RS"));
	}

	@Test
	public void theLauncherTellsWhenTheMapFailed() {
		tap(R.id.mapButton);
		Intent map = shadowOf(launcher).getNextStartedActivity();
		// The launcher reads only returnKey, so any intent carrying "error" brings the message.
		shadowOf(launcher).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("returnKey", "error"));
		assertEquals("The map could not be shown", ShadowToast.getTextOfLatestToast());
	}
}
