/*
 * Runs each job of the app end to end on Robolectric against the bundled data. A test fills the
 * launcher's fields, taps a search button and reads the HTML the result WebView last loaded, then
 * taps More for page 1. Map and dialog tests build those activities from the intent the launcher
 * started. They read what their WebView loaded or the markers, polyline and camera that GoogleMap
 * keeps in public fields. The expected strings are cut from generated markup, so a markup change
 * breaks them even when the data is right.
 */
package garsafen.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** One test a job of the app, each run from the launcher. */
public class JobsTest extends LauncherTest {

	@Test
	public void busRouteShowsStagesCountsFrequencyAndTimings() throws Exception {
		// Page 0 holds the ends, trip time, stage count, frequency and stage list; page 1 holds
		// the timing tables.
		type(R.id.route, "21G");
		tap(R.id.routeButton);
		String route = page();
		assertTrue(route.contains("<b>BROADWAY</b> <i>to</i> <b>TAMBARAM</b>"));
		assertTrue(route.contains("90 mts(approx.)"));
		assertTrue(route.contains("Ordinary: </b></td><td>14"));
		assertTrue(route.contains("Frequency: </b></td><td>9 mts"));
		assertTrue(route.contains("<td>SAIDAPET</td></tr><tr><td>GUINDY R.S</td>"));
		// startText1 is a StageFinder static that a route search fills with a frequency band,
		// trailing space included.
		assertEquals("High Frequency ", StageFinder.startText1);
		tap(R.id.moreButton);
		String timings = page();
		assertTrue(timings.contains("05:00, 05:15, 05:30"));
		assertTrue(timings.contains("Night Bus Timings</b><p><b>BROADWAY</b>"));
		assertTrue(timings.contains("GS Timings</b><p><b>TAMBARAM</b>"));
	}

	@Test
	public void stopShowsItsRoutesAndStopsNearIt() {
		// Page 0 counts the routes through the stop and lists them as buttons. Page 1 lists nearby
		// stages with how many routes pass each, including one with none.
		type(R.id.stop, "Guindy R.S");
		tap(R.id.stopButton);
		String routes = page();
		assertTrue(routes.contains("<b>3</b> Buses passing through <b>GUINDY R.S</b>"));
		assertTrue(routes.contains("value=21G>21G</b></center></button></td><td>BROADWAY - TAMBARAM"));
		assertTrue(routes.contains("value=5E>5E</b></center></button></td><td>BESANT NAGAR - GUINDY R.S"));
		tap(R.id.moreButton);
		String near = page();
		assertTrue(near.contains("Stages near by GUINDY R.S"));
		assertTrue(near.contains("<td>SAIDAPET</td><td>2 Routes</td>"));
		assertTrue(near.contains("<td>ADYAR</td><td>3 Routes</td>"));
		assertTrue(near.contains("<td>GUINDY RS</td><td>0 Routes</td>"));
	}

	@Test
	public void routeBetweenStopsDirectWithTrainOption() throws Exception {
		String direct = findRoute("Saidapet", "Tambaram");
		assertTrue(direct.contains("value=21G>21G</button></td><td>9 mts."));
		assertTrue(direct.contains("value=M18>M18</button></td><td>23 mts."));
		// The train option is page 1, written by a thread after page 0 is shown. So pageOne polls
		// for it instead of tapping More once.
		String train = pageOne("Tambaram RS Station");
		assertTrue(train.contains("<b>SAIDAPET</b> Bus Stop to <b>Saidapet RS Station</b>"));
		assertTrue(train.contains("<b>Saidapet RS Station</b> <i>to</i> <b>Tambaram RS Station</b>"
				+ "<p> Chennai Beach - Tambaram,Chengalpattu Line"));
	}

	@Test
	public void routeBetweenStopsWithOneChange() {
		// With no direct route, the page says so and then offers a shortest route and a frequent
		// route, each split at a change point.
		String change = findRoute("Mylapore", "Tambaram");
		assertTrue(change.contains("<b>Mylapore</b> <i>to</i> <b>Tambaram</b><i> is not found"));
		assertTrue(change.contains("Shortest Route</b></i><br/><p>MYLAPORE <i>to</i> <b>THOUSAND LIGHTS</b>"));
		assertTrue(change.contains("<p><b>THOUSAND LIGHTS</b> <i>to</i> TAMBARAM"));
		assertTrue(change.contains("Frequent routes</b></i><br/><p>MYLAPORE <i>to</i> <b>CENTRAL</b>"));
	}

	@Test
	public void routeBetweenStopsWithTwoChangesGoesThroughTheNearestFirstChange() {
		String twoChanges = findRoute("Kundrathur", "Anna Nagar");
		assertTrue(twoChanges.contains("<div><b>KUNDRATHUR</b> <i>to</i> <b>PORUR</b></div>"));
		assertTrue(twoChanges.contains("value=88K>88K"));
		assertTrue(twoChanges.contains("<div><b>PORUR</b> <i>to</i> <b>VADAPALANI</b></div>"));
		assertTrue(twoChanges.contains("<div><b>VADAPALANI</b> <i>to</i> <b>ANNA NAGAR</b></div>"));
		assertTrue(twoChanges.contains("value=25G>25G"));
	}

	@Test
	public void trainsBetweenTwoStations() {
		type(R.id.stationFrom, "Guindy RS");
		type(R.id.stationTo, "Tambaram RS");
		tap(R.id.trainButton);
		// Page 0 gives the distance, stop count and running time between the stations, and the
		// direction of travel.
		String upcoming = page();
		assertTrue(upcoming.contains("<b>12 Kms.</b>"));
		assertTrue(upcoming.contains("<b>10 Stops</b>"));
		assertTrue(upcoming.contains("<b>00h 24m </b>"));
		assertTrue(upcoming.contains("Towards Tambaram, Chengalpattu, Thirumalpur"));
		tap(R.id.moreButton);
		String timetable = page();
		assertTrue(timetable.contains("<b>4 - 5 Hours</b>"));
		assertTrue(timetable.contains("<td>40001</td><td>04:56</td><td>05:20</td><td>TBM</td>"));
		assertTrue(timetable.contains("<td>40701</td><td>07:31</td><td>07:55</td><td>TMLP</td>"));
		assertTrue(timetable.contains("<td>40009</td><td>22:41</td><td>23:05</td>"));
		// 40002 runs the other way, as RulesTest shows, so this direction's timetable must leave
		// it out.
		assertFalse(timetable.contains("40002"));
	}

	@Test
	public void everyLineListsItsStationsToTheTerminalAndItsServices() {
		// One terminal for each spinner entry, in spinner order. Lines that end at the same
		// station repeat it.
		String[] terminals = {"Thirumalpur RS", "Velacherry RS", "Sullurpeta RS", "Sullurpeta RS",
				"Pattabiram E Depot RS", "Tiruttani RS", "Pattabiram E Depot RS", "Tiruttani RS",
				"Thiruvallur RS", "Chennai Central RS"};
		Spinner line = (Spinner) launcher.findViewById(R.id.line);
		for (int l = 0; l < terminals.length; l++) {
			line.setSelection(l);
			tap(R.id.lineButton);
			String stations = page();
			assertTrue(stations, stations.contains("<td>" + terminals[l] + "</td>"));
			tap(R.id.moreButton);
			assertTrue(terminals[l], page().contains("First Train"));
		}
		// The stop search first leaves its own state in StageFinder, so the line view after it
		// shows whether that state gets cleared.
		type(R.id.stop, "Adyar");
		tap(R.id.stopButton);
		line.setSelection(0);
		tap(R.id.lineButton);
		assertTrue(page().contains("<td>38</td><td>Thirumalpur RS</td><td>102</td><td>02:50</td>"));
		tap(R.id.mapButton);
		Map map = Robolectric.buildActivity(Map.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
		assertFalse(map.googleMap.markers.isEmpty());
		// After a line view every marker uses the plain icon, and none uses the red one.
		for (MarkerOptions marker : map.googleMap.markers)
			assertEquals(R.drawable.androidmapicon, marker.icon.resourceId);
		assertEquals(" ", ((TextView) map.findViewById(R.id.mapbottomttext1)).getText().toString());
	}

	@Test
	public void detailsOfARouteAndOfTrainsFromTheirButtons() {
		type(R.id.stop, "Guindy R.S");
		tap(R.id.stopButton);
		String route = pressInPage("5E");
		assertTrue(route.contains("<td>BESANT NAGAR</td></tr><tr><td>ADYAR</td></tr><tr><td>GUINDY R.S</td>"));
		// Rotating the dialog must keep both its page and its label, which is the MapHeader that
		// makeToast set.
		dialog.configurationChange(turned());
		assertEquals(route, page(dialog.get(), R.id.webviewroute1));
		assertEquals(MtcbusActivity.MapHeader, ((TextView) dialog.get().findViewById(R.id.label)).getText().toString());

		type(R.id.stationFrom, "Guindy RS");
		type(R.id.stationTo, "Tambaram RS");
		tap(R.id.trainButton);
		String train = pressInPage("40003");
		assertTrue(train.contains("<td>Chennai Beach RS</td><td><b>08:15</b>"));
		assertTrue(train.contains("<td>Tambaram RS</td><td><b>09:05</b>"));
		// A station the train passes without stopping shows No Stop instead of a time.
		assertTrue(train.contains("<td>Saidapet RS</td><td><b>No Stop</b>"));

		type(R.id.stationFrom, "Arakkonam Jn RS");
		type(R.id.stationTo, "Tiruttani RS");
		tap(R.id.trainButton);
		String shuttle = pressInPage("43551");
		assertTrue(shuttle.contains("<td>Arakkonam Jn RS</td><td><b>09:05</b></td></tr>"
				+ "<tr><td>Tiruttani RS</td><td><b>09:22</b>"));
	}

	@Test
	public void mapDrawsTheStagesAndTheStopsNearThem() {
		type(R.id.stop, "Guindy R.S");
		tap(R.id.stopButton);
		tap(R.id.mapButton);
		Intent opened = shadowOf(launcher).getNextStartedActivity();
		ActivityController<Map> shown = Robolectric.buildActivity(Map.class, opened).setup();
		Map map = shown.get();
		GoogleMap drawn = map.googleMap;
		// Six markers: the searched stage comes first with the plain icon, and the last is a
		// nearby stage with the red icon.
		assertEquals(6, drawn.markers.size());
		assertEquals("Guindy R.S", drawn.markers.get(0).title);
		assertEquals(R.drawable.androidmapicon, drawn.markers.get(0).icon.resourceId);
		assertEquals(R.drawable.redandroidmapicon, drawn.markers.get(5).icon.resourceId);
		assertEquals("GUINDY RS", drawn.markers.get(5).title);
		assertEquals(13.009, drawn.camera.target.latitude, 1e-9);
		// This GoogleMap puts the points of every polyline into one list, so a size of 1 means one
		// point was added in all.
		assertEquals(1, drawn.polyline.size());
		String list = page(map, R.id.webviewroute1);
		assertTrue(list.contains("src='stop.png' alt='Bus'/>&nbsp;</td><td >GUINDY R.S"));
		assertTrue(list.contains("Nearest Stages"));
		assertTrue(list.contains("src='redstop.png' alt='Bus'/>&nbsp;</td><td >KATHIPARA"));
		shown.configurationChange(turned());
		assertEquals(list, page(map, R.id.webviewroute1));
		// Finishing the map sets returnKey to "noerror", which the launcher passes over without a
		// message.
		map.finish();
		assertEquals("noerror", shadowOf(map).getResultIntent().getStringExtra("returnKey"));
		shadowOf(launcher).receiveResult(opened, Activity.RESULT_OK, shadowOf(map).getResultIntent());
		assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
	}

	/** The launcher's configuration turned to landscape, as a rotation of the device gives it. */
	private Configuration turned() {
		// The configuration is copied from the launcher's current one, so only the orientation
		// differs.
		Configuration turned = new Configuration(launcher.getResources().getConfiguration());
		turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
		return turned;
	}
}
