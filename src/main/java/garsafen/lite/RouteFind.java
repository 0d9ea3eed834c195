/*
 * Works out bus and suburban-train routes between the two stages held in MtcbusActivity.sfrom and
 * sto, and renders each answer as an HTML page of route buttons. stage_route is the entry point.
 * It starts trainRouteFind on a thread for test[1], then builds test[0] from the direct routes, or
 * else from one-change (routes_between) or two-change (three_stages) suggestions. Change points
 * come from findnodepoints and cmprfn, which find the stages reachable by one bus from both ends.
 * They are ranked by straight-line detour using start_from_point coordinates and
 * Location.distanceBetween, then graded by how often buses serve them in freq_check or
 * freq_check_three. The stages picked are shared with other code through StageFinder's static
 * arrays.
 */
package garsafen.lite;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * All search state lives in statics (MtcbusActivity.sfrom and sto, StageFinder's arrays) plus the
 * test array, so two searches running at once would overwrite each other's results.
 */
public class RouteFind extends MtcbusActivity {

	//Variables
	public static final String LOG_TAG = "mtcbuslite";
	/**
	 * Index of the first cursor column holding a stop name in rows from Databasenew.stage_details.
	 * findnodepoints, freq_check, freq_check_three and three_route read stops from here rightwards
	 * until the first empty column, so changing this static shifts all of them at once.
	 */
	public static int start_stage = 10;
	/**
	 * Reset to 0 on each stage_route call. Set to 1 once direct routes were found and the
	 * low-frequency alternative was not offered, that is, two or more direct routes, or one with
	 * an interval of 32 or less.
	 */
	public static int trainchecker = 0;
	/**
	 * Result pair returned by stage_route: slot 0 is the bus HTML and slot 1 the train HTML. The
	 * same array object is returned each time and slot 1 is written by a background thread, so
	 * callers hold a live reference, not a snapshot.
	 */
	public String[] test = new String[2];
	private Context localcontext;
	/**
	 * Captured once when the instance is created, so sfrom and sto must be set before
	 * construction. routes_between and trainroutesbetween re-read the statics instead, so a later
	 * change reaches them but not the methods using these fields.
	 */
	String fromStage = MtcbusActivity.sfrom.toUpperCase().trim();
	String toStage = MtcbusActivity.sto.toUpperCase().trim();
	public ProgressDialog pDialog;

	// Stage Route
	public String[] stage_route(Databasenew db, Db2 db2) {
		// The bus answer is built synchronously into test[0]. The train answer comes from
		// trainRouteFind on a thread started here and never joined, so test[1] may still hold an
		// earlier value when the array is returned. Change stages chosen for the bus answer end up
		// in StageFinder.redstg.
		Log.v("RouteFind", "stageroute start");
		StageFinder.ticker = 2;
		MtcbusActivity.traindialog = 0;
		MtcbusActivity.busdialog = 1;
		ArrayList<String> listofnodepoints = new ArrayList<String>();
		// Both StageFinder arrays are wiped across their 30 slots so markers from the previous
		// search do not survive; at most four stages are collected later, well within 30.
		for (int mg = 0; mg < 30; mg++) {
			StageFinder.stg[mg] = null;
		}
		for (int mg = 0; mg < 30; mg++) {
			StageFinder.redstg[mg] = null;
		}
		trainchecker = 0;
		StageFinder.startText1 = " ";
		StageFinder.startText2 = " ";
		ArrayList<String> rslt = new ArrayList<String>();
		ArrayList<String> temp = new ArrayList<String>();
		// Each result page starts with this head, whose showToast forwards to a JavaScript
		// interface named app; every route button generated in this class calls showToast with its
		// route number.
		test[0] = "<html><head>	<script type='text/javascript'>function showToast(message){app.makeToast(message, 10); return false;}</script></head><body>";

		// Check for Train
		StageFinder.stg[0] = MtcbusActivity.sfrom;
		StageFinder.stg[1] = MtcbusActivity.sto;

		// The train thread gets copies of these two lists, since trainRouteFind appends fromStage
		// and toStage to them while this method goes on reading them in cmprfn.
		final ArrayList<String> t = findnodepoints(db, toStage);
		final ArrayList<String> f = findnodepoints(db, fromStage);
		// Copied into final locals because the anonymous Runnable may only capture final
		// variables.
		final Databasenew dbf = db;
		final Db2 db2f = db2;
		// find the train route on a separate thread
		Thread trainroutefinder = new Thread(new Runnable() {
			public void run() {
				// Run a task specified by a Runnable Object asynchronously.
				test[1] = trainRouteFind(dbf, new ArrayList<String>(f), new ArrayList<String>(t), db2f);
			}
		});
		// Starting the thread before the bus queries lets the train search overlap them; nothing
		// later waits for it to finish.
		trainroutefinder.start();

		// Check for Bus
		try {
			// One row per direct route from origin to destination: column 0 is read as the service
			// interval, printed with " mts.", and route_no_id as the route number.
			Cursor c = db.RouteFinder(fromStage, toStage);
			int Column2 = c.getColumnIndex("route_no_id");
			int count = 0;
			// Ends as the lowest column-0 value seen, capped at 100. Rows of 45 and 60 leave 45, a
			// single row of 120 leaves 100, and any row of 0 leaves 0.
			int frquency = 100;

			test[0] += "<table><tr><th>Route No.</th><th>Frequency (approx.)</th></tr>";
			c.moveToFirst();

			if (c != null) {
				try {
					// With no direct route the cursor is empty, so the first getString throws and
					// control jumps to the catch that writes the not-found message and the
					// change-over suggestions.
					do {
						String stage = c.getString(Column2).toUpperCase()
								.trim();
						int tem_f = c.getInt(0);
						// A zero interval is shown as an empty cell rather than as "0 mts.".
						if (tem_f != 0) {
							test[0] += "<tr><td><button"
									+ " id="
									+ stage
									+ " onClick='showToast(\""
									+ stage
									+ "\")' "
									+ "style='vertical-align:center;width:100%;color: black;white-space:nowrap;text-align: center;text-shadow: 0 1px 2px rgba(0, 0, 0, 0.25);background: #2ecc71;border: 0 none;line-height: 20px;cursor: pointer;-webkit-box-shadow: inset 0 -2px #28be68;box-shadow: inset 0 -2px #28be68;font-weight: bold;padding: 7px 10px;border-radius: 2px 2px 2px 2px;display: inline-block;'"
									+ " value=" + stage + ">" + stage
									+ "</button>" + "</td><td>" + c.getInt(0)
									+ " mts.</td></tr>";
						} else {
							test[0] += "<tr><td><button"
									+ " id="
									+ stage
									+ " onClick='showToast(\""
									+ stage
									+ "\")' "
									+ "style='vertical-align:center;width:100%;color: black;white-space:nowrap;text-align: center;text-shadow: 0 1px 2px rgba(0, 0, 0, 0.25);background: #2ecc71;border: 0 none;line-height: 20px;cursor: pointer;-webkit-box-shadow: inset 0 -2px #28be68;box-shadow: inset 0 -2px #28be68;font-weight: bold;padding: 7px 10px;border-radius: 2px 2px 2px 2px;display: inline-block;'"
									+ " value=" + stage + ">" + stage
									+ "</button>" + "</td><td>  " + "</td></tr>";
						}
						count++;
						if (frquency > tem_f) {
							frquency = tem_f;
						}

					} while (c.moveToNext());
					// Reached only when every row was read, so the table is closed only on this
					// path.
					c.close();
					test[0] += "</table></body></html>";

					// a single infrequent direct route: offer a change-over option too
					try {
						// A change-over is offered only when exactly one direct route exists and
						// its interval is above 32. One route every 45 minutes qualifies; one
						// every 30, or any two routes, do not.
						if (frquency > 32 && count == 1) {
							// Candidates are stages reachable by one bus from both ends.
							// distance_based keeps those with a detour under 200 km, sorts them
							// and sets each frqncy grade.
							ArrayList<String> r_b = cmprfn(f, t);
							ArrayList<String> tempA = new ArrayList<String>();
							List<StageDetail> sd = distance_based(r_b, db,
									fromStage, toStage, db2);
							// Accepts candidates whose detour stays below 1.4 times that of the
							// first sorted entry, so a first entry at 10 km admits others under 14
							// km. An empty sd throws here, and the catch below drops the whole
							// suggestion.
							double distn = sd.get(0).distance * 1.4;
							for (StageDetail s : sd) {
								// Picks a single stage, preferring grade 4, then 3, then 2, within
								// the limit. With none, tempA stays empty, routes_between returns
								// an empty string and only the heading is appended.
								if (s.frqncy == 4 && s.distance < distn) {
									tempA.add(s.stage);
									break;
								}
							}
							if (tempA.isEmpty()) {
								for (StageDetail s : sd) {
									if (s.frqncy == 3 && s.distance < distn) {
										tempA.add(s.stage);
										break;
									}
								}
							}
							if (tempA.isEmpty()) {
								for (StageDetail s : sd) {
									if (s.frqncy == 2 && s.distance < distn) {
										tempA.add(s.stage);
										break;
									}
								}
							}
							String append_temp = routes_between(tempA, db);
							for (String smp : tempA) {
								// Records each chosen stage once, skipping empty names, for the
								// markers copied into redstg at the end.
								if (!listofnodepoints.contains(smp) && smp.compareToIgnoreCase("")!=0) {
									listofnodepoints.add(smp);
								}
							}
							test[0] += "<i><b>Direct Service is Low Frequent</b><i><br/><i><b>Other Option</b></i><br/>"
									+ append_temp;
						} else {
							trainchecker = 1;
						}
					} catch (Exception ignored) {
					}
				} catch (Exception ignored) {
					// Discards any partly written table so the page restarts from the bare head.
					c.close();
					test[0] = "<html><head>	<script type='text/javascript'>function showToast(message){app.makeToast(message, 10); return false;}</script></head><body>";
					test[0] += "<p><i>Direct Bus Route from </i> <b>"
							+ TextUtils.htmlEncode(MtcbusActivity.sfrom) + "</b>"
							+ " <i>to</i> <b>"
							+ TextUtils.htmlEncode(MtcbusActivity.sto) + "</b>"
							+ "<i> is not found</i></p>";

					// Without a direct route the first sorted candidate is always taken, then at
					// most one grade-4, one grade-3 and one grade-2 stage within the 1.4 limit.
					// tempA therefore holds one to four names, and the first one may appear twice.
					ArrayList<String> r_b = cmprfn(f, t);
					ArrayList<String> tempA = new ArrayList<String>();
					List<StageDetail> sd = distance_based(r_b, db, fromStage,
							toStage, db2);
					// If sd is empty this throws, and the outer catch keeps only the not-found
					// message.
					double distn = sd.get(0).distance * 1.4;
					tempA.add(sd.get(0).stage);
					for (StageDetail s : sd) {
						if (s.frqncy == 4 && s.distance < distn) {
							tempA.add(s.stage);
							break;
						}
					}
					for (StageDetail s : sd) {
						if (s.frqncy == 3 && s.distance < distn) {
							tempA.add(s.stage);
							break;
						}
					}
					for (StageDetail s : sd) {
						if (s.frqncy == 2 && s.distance < distn) {
							tempA.add(s.stage);
							break;
						}
					}

					String t1;
					// A single entry means no graded stage qualified, so a two-change search is
					// tried; if it throws, the page keeps only the not-found message.
					if (tempA.size() <= 1) {
						try {
							t1 = three_stages(db, fromStage, toStage, db2);
							test[0] += t1;
						} catch (Exception ignored1) {
						}
					} else {
						// routes_between prints the first stage plainly and puts the "Frequent
						// routes" heading before the second, so the nearest stage leads and the
						// graded ones follow.
						t1 = "<i><b>Shortest Route</b></i><br/>" + routes_between(tempA, db);
						for (String smp : tempA) {
							if (!listofnodepoints.contains(smp) && smp.compareToIgnoreCase("")!=0) {
								listofnodepoints.add(smp);
							}
						}
						test[0] += t1;
					}
				}
			}
		} catch (Exception e) {
		}

		// Copies the collected change stages into redstg in the order they were chosen.
		int c = 0;
		for (String s : listofnodepoints) {
			StageFinder.redstg[c] = s.trim();
			c++;
		}

		Log.v("RouteFind", "stageroute end");
		Log.v("RouteFind", "stageroute" + test[0]);
		Log.v("RouteFind", "stageroute" + test[1]);
		return test;
	}

	// find nodepoints
	public ArrayList<String> findnodepoints(Databasenew db, String j) {
		// Returns every stage on every route through j, upper-cased, trimmed, without duplicates
		// and without j itself, in first-seen order. On any failure it returns what was gathered
		// so far. An unknown stage gives an empty list.
		ArrayList<String> stage_list = new ArrayList<String>();
		try {
			Cursor c = db.stage_details(j);
			c.getColumnIndex("route_no_id");
			String stage;
			ArrayList<String> rslt = new ArrayList<String>();

			c.moveToFirst();
			// Guards the do-while, which would otherwise read a row from an empty cursor.
			if (c.getCount() > 0) {
				do {
					// Reads one route's stops left to right from column start_stage, and an empty
					// cell ends that route: a row holding "A", "B", "", "C" yields A and B only. A
					// NULL cell makes getString return null, and toUpperCase then ends the whole
					// scan through the catch.
					for (int cnt = start_stage; cnt < c.getColumnCount(); cnt++) {
						stage = c.getString(cnt).toUpperCase().trim();

						int tk = stage.compareTo("");
						if (tk == 0) {
							break;
						}
						// Comparing against j trimmed and upper-cased keeps the start stage out
						// however it was typed.
						if (stage != null
								&& !stage_list.contains(stage.toUpperCase()
										.trim())
								&& stage.compareTo(j.toUpperCase().trim()) != 0) {
							stage_list.add(stage.toUpperCase().trim());
						}

					}

				} while (c.moveToNext());
			}

			c.close();
		} catch (Exception ignored) {
		}

		return stage_list;

	}

	// compare 1st stage list with last stage list
	public ArrayList<String> cmprfn(ArrayList<String> l1, ArrayList<String> l2) {
		// Returns the entries of l1 that also occur in l2, compared trimmed and ignoring case,
		// upper-cased and in l1's order: l1 [A, B, C] with l2 [c, a] gives [A, C]. An l1 entry is
		// added once per matching l2 entry, so duplicates in l2 repeat it. Null entries on either
		// side are skipped.
		Log.v("RouteFind", "cmprfn start");
		String s = "<br/>" + l1.size() + "<br/>" + l2.size();
		Iterator<String> itr1 = l1.iterator();
		Iterator<String> itr2 = l2.iterator();
		ArrayList<String> selected_list = new ArrayList<String>();
		String selected = "<br/>List of Selected points <br/>";

		while (itr1.hasNext()) {

			String s1 = itr1.next();
			if (s1 != null) {
				while (itr2.hasNext()) {

					String s2 = itr2.next();
					if (s2 != null) {
						if (s1.trim().equalsIgnoreCase(s2.trim())) {
							selected_list.add(s1.toUpperCase().trim());
							selected += "<br/>" + s1;
						}
					}

				}
			}
			// A fresh iterator over l2 is needed for each l1 entry, since the old one is exhausted
			// after the inner loop; reusing it would compare only the first l1 entry.
			itr2 = l2.iterator();
		}

		Log.v("RouteFind", "cmprfn end");
		return selected_list;
	}

	// routes_between
	public String routes_between(ArrayList<String> s, Databasenew db) {
		// For each stage in s, prints the direct routes from sfrom to that stage and from that
		// stage to sto as two tables of buttons. An empty list gives an empty string.
		Log.v("RouteFind", "routesbetween start");
		int counter = 0;
		String se = "";
		String frm = MtcbusActivity.sfrom.toUpperCase().trim();
		String to = MtcbusActivity.sto.toUpperCase().trim();

		Cursor c = null;
		Cursor c1;
		String stage = "";
		String stage1 = "";
		int Column2;
		int Column21;
		ArrayList<String> buslist_1 = new ArrayList<String>();
		ArrayList<String> buslist_2 = new ArrayList<String>();
		ArrayList<String> clist_1 = new ArrayList<String>();
		ArrayList<String> clist_2 = new ArrayList<String>();
		for (String s_l : s) {
			// The counter makes the heading appear once, before the second entry. It advances even
			// for a null entry, so a null first entry still uses up the unheaded slot.
			if(counter==0){
				counter++;
			}
			else if(counter==1){
				se += "<br/><i><b>Frequent routes</b></i><br/>";
				counter++;
			}
			if (s_l != null) {
				boolean invalid = false;

				// try to find route to nodes
				try {
					// If no route reaches the stage, the first getString throws, the stage is
					// marked invalid and nothing is printed for it; the loop goes on with the next
					// stage.
					c = db.RouteFinder(frm, s_l);
					Column2 = c.getColumnIndex("route_no_id");
					c.moveToFirst();
					int twst_1 = 0;
					int twst_2 = 0;

					if (c != null) {
						do {
							stage = c.getString(Column2).toUpperCase().trim();
							buslist_1.add(stage);
							twst_1++;
						} while (c.moveToNext());
					}
					c.close();
					c1 = db.RouteFinder(s_l, to);
					Column21 = c1.getColumnIndex("route_no_id");
					c1.moveToFirst();

					if (c1 != null) {
						do {
							// Second-leg failures are caught per row and logged. An empty second
							// leg therefore still prints its heading with an empty table.
							try {
								stage1 = c1.getString(Column21).toUpperCase()
										.trim();
								buslist_2.add(stage1);
								twst_2++;
							} catch (Exception e) {
								Log.v("RouteFind", "second leg " + e.getMessage());
							}
						} while (c1.moveToNext());
					}
					c1.close();

				} catch (Exception e) {
					if (c != null)
						c.close();
					invalid = true;
				}

				if (invalid != true) {

					int countchecker;
					se += "<p>" + TextUtils.htmlEncode(frm.toUpperCase()) + " <i>to</i>" + " <b>"
							+ s_l.toUpperCase() + "</b>" + "<br/>"
							+ "<table><tr>";
					countchecker = 0;
					// A new table row starts after the fifth button and after every fourth one
					// after that. countchecker reaches 4 on the fifth button, is reset to 0 and
					// then incremented to 1, so rows hold 5, 4, 4, and so on.
					for (String l1 : buslist_1) {
						se += "<td><button"
								+ " id="
								+ l1
								+ " onClick='showToast(\""
								+ l1
								+ "\")' "
								+ "style='vertical-align:center;width:100%;color: black;white-space:nowrap;text-align: center;text-shadow: 0 1px 2px rgba(0, 0, 0, 0.25);background: #2ecc71;border: 0 none;line-height: 20px;cursor: pointer;-webkit-box-shadow: inset 0 -2px #28be68;box-shadow: inset 0 -2px #28be68;font-weight: bold;padding: 7px 10px;border-radius: 2px 2px 2px 2px;display: inline-block;'"
								+ " value=" + l1 + ">" + l1 + "</button>"
								+ "</td>";
						if (countchecker == 4) {
							se += "</tr><tr>";
							countchecker = 0;
						}
						countchecker++;
					}
					countchecker = 0;
					se += "</table>";
					se += "<p>" + "<b>" + s_l.toUpperCase() + "</b>"
							+ " <i>to</i> " + TextUtils.htmlEncode(to.toUpperCase()) + "<br/>";
					se += "<table><tr>";
					for (String l2 : buslist_2) {
						se += "<td><button"
								+ " id="
								+ l2
								+ " onClick='showToast(\""
								+ l2
								+ "\")' "
								+ "style='vertical-align:center;width:100%;color: black;white-space:nowrap;text-align: center;text-shadow: 0 1px 2px rgba(0, 0, 0, 0.25);background: #2ecc71;border: 0 none;line-height: 20px;cursor: pointer;-webkit-box-shadow: inset 0 -2px #28be68;box-shadow: inset 0 -2px #28be68;font-weight: bold;padding: 7px 10px;border-radius: 2px 2px 2px 2px;display: inline-block;'"
								+ " value=" + l2 + ">" + l2 + "</button>"
								+ "</td>";
						if (countchecker == 4) {
							se += "</tr><tr>";
							countchecker = 0;
						}
						countchecker++;
					}
					countchecker = 0;
					se += "</table>";
				}
				// Emptying both bus lists keeps one stage's routes from leaking into the next
				// stage's tables, even when this stage was invalid.
				clist_1.clear();
				clist_2.clear();
				clist_1.addAll(buslist_1);
				clist_2.addAll(buslist_2);
				buslist_1.clear();
				buslist_2.clear();
			}
		}
		Log.v("RouteFind", "routesbetween end");
		return se;

	}

	// geo_point
	public ArrayList<String>[] geopoint(ArrayList<String> rslt, Db2 db2) {
		// Resolves both endpoints to coordinates and fills three of the four slots with stage
		// lists from Db2: slot 0 from sqr with both coordinate pairs, slot 1 from btwn_lat with
		// the two latitudes, slot 2 from btwn_lng with the two longitudes. Slot 3 is never filled,
		// and slots stay null when an earlier step throws.
		Log.v("RouteFind", "geopoint start");
		int lat=0;
		int lng=0;
		ArrayList<String>[] clctn =  new ArrayList[4];
		try {
			int[] s_point = start_from_point(db2, fromStage);
			int[] d_point = start_from_point(db2, toStage);
			// Stored coordinates are integers in millionths of a degree, so dividing by 1,000,000
			// gives degrees: an integer of 13082680 becomes 13.08268.
			final double i = 1000000.0;
			double s = s_point[0] / i;
			double t = s_point[1] / i;
			double u = d_point[0] / i;
			double v = d_point[1] / i;
			float[] ds = new float[1];
			float[] ds1 = new float[1];
			Location.distanceBetween(s, t, u, v, ds);
			float f = ds[0];
			try{
				double d = f / 1000;

				List<StageDetail> sd = new ArrayList<StageDetail>();

				for (String r : rslt) {
					int[] stg_point = start_from_point(db2, r.trim().toUpperCase());
					Location.distanceBetween(s, t, stg_point[0]/i, stg_point[1]/i, ds);
					Location.distanceBetween(stg_point[0]/i, stg_point[1]/i, u, v, ds1);
					double d1 = ds[0]/1000.0;
					double d2 = ds1[0]/1000.0;
					double dt = d1+d2;
					if(dt < 200){
						sd.add(new StageDetail(r.trim().toUpperCase(), dt));
					}
				}
			}catch(Exception e){}
			clctn[0] = btwn_sqr(db2,s_point[0],s_point[1],d_point[0],d_point[1]);

			clctn[1] = btwn_lat(db2,s_point[0],d_point[0]);

			clctn[2] = btwn_lng(db2,s_point[1],d_point[1]);

		}catch(Exception e){}

		int[] a = {lat,lng};



		Log.v("RouteFind", "geopoint end");
		return clctn;
	}

	// return point
	public int[] start_from_point(Db2 d, String p) {
		// Returns columns 1 and 2 of the first row that Db2.plc gives for stage p, cast to int,
		// which truncates any fraction; callers treat them as latitude and longitude in millionths
		// of a degree. A stage with no row, or any failure, leaves {0, 0}. Measured from a stage
		// more than 200 km from that point, such a result fails the 200 km filters.
		Cursor c;
		int[] a = new int[2];
		try {
			c = d.plc(p);
			c.moveToFirst();
			if (c != null) {
				try {
					a[0] = (int) c.getDouble(1);
					a[1] = (int) c.getDouble(2);
					String Stg = c.getString(0).toUpperCase().trim();

				} catch (Exception ignored) {
				}

			}

			c.close();
		} catch (Exception ignored) {
		}
		return a;

	}

	// btwn
	public ArrayList<String> btwn_sqr(Db2 d, int s_lat, int s_lng, int d_lat, int d_lng){
		// Collects column 0, upper-cased and trimmed, from every row of Db2.sqr, skipping any row
		// that fails on its own. On an empty cursor the single pass of the do-while throws inside
		// the row try, so the result is an empty list.
		Log.v("btwn_sqr","start");
		Cursor c;
		ArrayList<String> l = new ArrayList<String>();
		try {
			c = d.sqr(s_lat,s_lng,d_lat,d_lng);
			c.moveToFirst();
			if (c != null) {
				do {
					try {
						String stage = c.getString(0).toUpperCase().trim();
						l.add(stage);
					} catch (Exception ignored) {
					}
				} while (c.moveToNext());

			}

			c.close();
		}
		catch (Exception e){}
		Log.v("btwn_sqr","ed");
		return l;
	}

	public ArrayList<String> btwn_lat(Db2 d, int st, int ds){
		// Same row collection as btwn_sqr, over Db2.btwn_lat with two latitude values.
		Log.v("btwn_lat","start");
		Cursor c;
		ArrayList<String> l = new ArrayList<String>();
		try {
			c = d.btwn_lat(st,ds);
			c.moveToFirst();
			if (c != null) {
				do {
					try {
						String stage = c.getString(0).toUpperCase().trim();
						l.add(stage);
					} catch (Exception ignored) {
					}
				} while (c.moveToNext());

			}

			c.close();
		}
		catch (Exception e){}
		Log.v("btwn_lat","end");
		return l;
	}

	public ArrayList<String> btwn_lng(Db2 d, int st, int ds){
		// Same row collection as btwn_sqr, over Db2.btwn_lng with two longitude values.
		Log.v("btwn_lng","start");
		Cursor c;
		ArrayList<String> l = new ArrayList<String>();
		try {
			c = d.btwn_lng(st,ds);
			c.moveToFirst();
			if (c != null) {
				do {
					try {
						String stage = c.getString(0).toUpperCase().trim();
						l.add(stage);
					} catch (Exception ignored) {
					}
				} while (c.moveToNext());

			}

			c.close();
		}
		catch (Exception e){}
		Log.v("btwn_lng","end");
		return l;
	}

	// get nodes to be checked

	public List<String> getChildNodes(String n, Databasenew h) {
		// For each route through n, finds n among the row's columns and offers the stops just
		// before and just after it, upper-cased, as neighbours. Column 0 is never treated as a
		// stop; the search starts at column 1, not at start_stage.
		Log.v("getChildNodes", "start");
		List<String> childnodes = new LinkedList<String>();
		String stage;
		int chk;
		String before = null;
		String after = null;
		Cursor c = h.stage_details(n);
		c.moveToFirst();
		if (c != null) {
			try {
				do {

					int clmn = 1;
					// Stops at the first column equal to n ignoring case; if n is absent, clmn
					// ends at the column count.
					while (clmn < c.getColumnCount()) {
						if (c.getString(clmn).toUpperCase().trim()
								.equalsIgnoreCase(n)) {
							break;
						} else {
						}
						clmn++;
					}
					// A match in column 1 gives chk 0, so no before stop is read for that row and
					// before keeps its value from an earlier row.
					chk = clmn - 1;

					if (chk > 0) {
						before = c.getString(chk).toUpperCase().trim();

					}
					String tmp = null;

					chk = clmn + 1;

					// Only columns up to 30 are read as after. When tmp stays null, after keeps
					// its value.
					if (chk < 31) {
						try {
							tmp = c.getString(chk);
						} catch (Exception ignored) {
						}
					}

					if (tmp == null || tmp.compareTo("") == 0) {

					} else {
						after = c.getString(chk);
					}
					if (after != null) {
						if (!childnodes.contains(after)) {
							childnodes.add(after.toUpperCase().trim());
						}
					}

					if (before != null) {
						if (!childnodes.contains(before)) {
							childnodes.add(before.toUpperCase().trim());
						}
					}

				} while (c.moveToNext());
			} catch (Exception ignored) {

			}
		}
		c.close();
		Log.v("getChildNodes", "end");
		return childnodes;
	}

	// distance based routes
	public List<StageDetail> distance_based(ArrayList<String> rslt,
			Databasenew myDbHelper_1, String s_from, String s_to, Db2 myDbHelper1) {
		// Keeps each candidate whose straight-line path origin to candidate to destination totals
		// under 200 km, sorts the kept entries and lets freq_check set their frqncy. For example,
		// 3.2 km to the candidate plus 5.1 km onward gives 8.3 km, which is kept. Any exception
		// returns what was gathered so far, possibly unsorted and ungraded.
		Log.v("distance_based", "start");
		List<StageDetail> sd = new ArrayList<StageDetail>();
		try {
			int[] s_point = start_from_point(myDbHelper1, s_from);
			int[] d_point = start_from_point(myDbHelper1, s_to);
			final double i = 1000000.0;
			double s = s_point[0] / i;
			double t = s_point[1] / i;
			double u = d_point[0] / i;
			double v = d_point[1] / i;
			float[] ds;
			float[] ds3;
			ds = new float[1];
			ds3 = new float[1];
			Location.distanceBetween(s, t, u, v, ds);
			double d = ds[0] / 1000;

			for (String r : rslt) {
				int[] stg_point = start_from_point(myDbHelper1, r.trim()
						.toUpperCase());
				ds = new float[1];
				ds3 = new float[1];
				Location.distanceBetween(s, t, stg_point[0] / i,
						stg_point[1] / i, ds);

				Location.distanceBetween(stg_point[0] / i, stg_point[1] / i, u,
						v, ds3);
				double d1 = ds[0] / 1000.0;
				double d2 = ds3[0] / 1000.0;
				double d3 = d1 + d2;
				if (d3 < 200) {
					sd.add(new StageDetail(r.trim().toUpperCase(), d3));
				}
			}
			// Sorting before temp is built lets freq_check receive the names in the same order as
			// sd.
			Collections.sort(sd);
			ArrayList<String> temp = new ArrayList<String>();
			for (StageDetail s_obj : sd) {
				temp.add(s_obj.stage.toUpperCase().trim());
			}
			freq_check(myDbHelper_1, temp, sd, s_from, s_to);

		} catch (Exception ignored) {

		}

		// Db2 stays open: the same instance is used again later in the same search and by its
		// train thread.
		Log.v("distance_based", "end");
		return sd;
	}

	// recursive shortest check

	public String recursive_short(String from, String to, Databasenew db, Db2 db2) {
		// Returns toStage when at least one direct route from "from" to "to" exists. When the
		// cursor is empty, the first getString throws and the method returns the stage at index 1
		// of r_dist's sorted candidates reachable from "from" instead. If that also fails, the
		// initial literal is returned; an error in the outer block returns the exception's
		// message.
		Log.v("recursive_short", "start");
		int Column2;
		Cursor c;
		String t;
		try {
			t = "new function";
			c = db.RouteFinder(from, to);
			Column2 = c.getColumnIndex("route_no_id");
			c.moveToFirst();
			if (c != null) {
				try {
					do {
						String stage = c.getString(Column2).toUpperCase()
								.trim();
						t = toStage;
					} while (c.moveToNext());
				} catch (Exception ol) {
					try {
						ArrayList<String> tem = findnodepoints(db, from);
						List<StageDetail> temp;
						temp = r_dist(tem, from, db2);
						StageDetail s_temp;
						s_temp = temp.get(1);
						t = s_temp.stage;
					} catch (Exception i) {
					}
				}
			}

			c.close();
		} catch (Exception e) {
			t = e.getMessage();
		}
		Log.v("recursive_short", "end");
		return t;

	}

	// r_dist
	public List<StageDetail> r_dist(ArrayList<String> rslt, String from,
			Db2 db2) {
		// Works like distance_based with the destination fixed to the toStage field, but sets no
		// frequency grades and looks up candidate coordinates by the trimmed name without
		// upper-casing it.
		Log.v("r_dist", "start");
		List<StageDetail> sd = new ArrayList<StageDetail>();
		try {
			int[] s_point = start_from_point(db2, from);
			int[] d_point = start_from_point(db2, toStage);
			final double i = 1000000.0;
			final double m = 1000.0;
			double s = s_point[0] / i;
			double t = s_point[1] / i;
			double u = d_point[0] / i;
			double v = d_point[1] / i;
			float[] ds = new float[1];
			float[] ds3 = new float[1];
			Location.distanceBetween(s, t, u, v, ds);
			double d = ds[0] / m;

			for (String r : rslt) {
				int[] stg_point = start_from_point(db2, r.trim());
				Location.distanceBetween(s, t, stg_point[0] / i,
						stg_point[1] / i, ds);

				Location.distanceBetween(stg_point[0] / i, stg_point[1] / i, u,
						v, ds3);
				double d1 = ds[0] / m;
				double d2 = ds3[0] / m;
				double d3 = d1 + d2;
				if (d3 < 200.0) {
					sd.add(new StageDetail(r.trim().toUpperCase(), d3));
				}
			}
			Collections.sort(sd);
			ArrayList<String> temp = new ArrayList<String>();
			for (StageDetail s_obj : sd) {
				temp.add(s_obj.stage.toUpperCase().trim());
			}
		} catch (Exception ignored) {

		}

		Log.v("r_dist", "end");
		return sd;
	}

	// freq check for each point;
	public void freq_check(Databasenew db, ArrayList<String> sorted,
			List<StageDetail> sd, String s_from, String s_to) {
		// Grades each candidate in sorted by how often buses link it to the endpoints. Forward
		// counts routes through s_to and Backward counts routes through s_from; each side gets a
		// grade of 4, 2 or 1, and the two are combined into frqncy on the matching sd entries. If
		// the first cursor read throws, the outer catch ends the method and no frqncy changes.
		Log.v("freq_check", "start");
		ArrayList<String> stage_list;
		ArrayList<String> stage_list1;
		HashMap<String, Integer> stge_f = new HashMap<String, Integer>();
		HashMap<String, Integer> stge_b = new HashMap<String, Integer>();
		try {

			// Forward
			Cursor c = db.stage_details(s_to);
			stage_list = new ArrayList<String>();
			HashMap<String, ArrayList<String>> map = new HashMap<String, ArrayList<String>>();
			// Each candidate collects one interval value per route through s_to that also serves
			// it.
			for (String t : sorted) {
				map.put(t, new ArrayList<String>());
			}
			c.moveToFirst();
			if (c != null) {
				do {
					stage_list.clear();
					for (int cnt = start_stage; cnt < c.getColumnCount(); cnt++) {
						String stage = c.getString(cnt).toUpperCase().trim();
						int tk = stage.compareTo("");
						if (tk == 0) {
							break;
						}
						if (stage != null && !stage_list.contains(stage)) {
							stage_list.add(stage);
						}
					}

					for (String te : sorted) {
						try {
							if (stage_list.contains(te)) {
								int duration = c.getInt(0);
								int ac = c.getInt(2);
								int f = c.getInt(3);
								int dlx = c.getInt(4);
								int ord = c.getInt(5);
								// With all four counts zero, ord becomes 1, so the division below
								// cannot be by zero and the value is simply duration * 2.
								if (ord == 0 && ac == 0 && f == 0 & dlx == 0) {
									ord = 1;
								}

								// Doubles the duration and spreads it over all the counts:
								// duration 60 with ac 1, f 0, dlx 1 and ord 2 gives 120 / 4 = 30.
								// Integer division drops any remainder.
								int frquency = (duration * 2)
										/ (ac + f + dlx + ord);

								map.get(te).add(Integer.toString(frquency));
							}
						} catch (Exception ignored) {
						}

					}

				} while (c.moveToNext());

			}
			c.close();
			for (String te : sorted) {

				int hcount = 0;
				int lcount = 0;
				int mcount = 0;
				for (String s : map.get(te)) {
					int temp = Integer.parseInt(s);
					// Values up to 16 count as high, 17 to 36 as medium, and the rest as low.
					if (temp <= 16) {
						hcount++;
					} else if ((temp > 16) && (temp <= 36)) {
						mcount++;
					} else {
						lcount++;
					}
				}

				int frq;
				// Grade 4 needs at least one high or two medium routes; otherwise one medium or
				// four or more low give 2, else 1. [10] gives 4, [30, 50] gives 2 and [50, 60, 70]
				// gives 1; a candidate on no such route gets 1.
				if (hcount < 1 && mcount < 2) {
					if (mcount == 1 || lcount >= 4) {
						frq = 2;
					} else {
						frq = 1;
					}
				} else {
					frq = 4;
				}
				stge_f.put(te, frq);
			}

			// Backward
			c = db.stage_details(s_from);
			stage_list1 = new ArrayList<String>();
			HashMap<String, ArrayList<String>> map1 = new HashMap<String, ArrayList<String>>();
			for (String t : sorted) {
				map1.put(t, new ArrayList<String>());
			}
			c.moveToFirst();
			try {
				if (c != null) {
					do {
						stage_list1.clear();
						for (int cnt = start_stage; cnt < c.getColumnCount(); cnt++) {
							String stage1 = c.getString(cnt).toUpperCase()
									.trim();
							if (stage1.compareTo("") != 0 && stage1 != null
									&& !stage_list1.contains(stage1)) {
								stage_list1.add(stage1);
							}
						}

						try {
							for (String te : sorted) {
								try {
									if (stage_list1.contains(te)) {
										int duration = c.getInt(0);
										int ac = c.getInt(2);
										int f = c.getInt(3);
										int dlx = c.getInt(4);
										int ord = c.getInt(5);
										if (ord == 0 && ac == 0 && f == 0
												&& dlx == 0) {
											ord = 1;
										}
										int frquency = (duration * 2)
												/ (ac + f + dlx + ord);
										map1.get(te).add(Integer.toString(frquency));
									}
								} catch (Exception ignored) {
								}
							}
						} catch (Exception ignored) {
						}

					} while (c.moveToNext());
				}
				c.close();
			} catch (Exception ignored) {
			}

			for (String te : sorted) {

				int hcount = 0;
				int lcount = 0;
				int mcount = 0;
				for (String s : map1.get(te)) {
					int temp = Integer.parseInt(s);
					if (temp <= 16) {
						hcount++;
					} else if ((temp > 16) && (temp <= 36)) {
						mcount++;
					} else {
						lcount++;
					}
				}

				int frq;
				if (hcount < 1 && mcount < 2) {
					if (mcount == 1 || lcount >= 4) {
						frq = 2;
					} else {
						frq = 1;
					}
				} else {
					frq = 4;
				}
				stge_b.put(te, frq);
			}

			// Combines the two sides: 4 and 4 give 4, a 4 paired with a 2 gives 3, 2 and 2 give 2,
			// and any side graded 1 gives 1. For example, forward 4 with backward 1 gives 1.
			for (StageDetail s_obj : sd) {
				for (String te : sorted) {
					if (s_obj.stage.compareTo(te) == 0) {
						if (stge_f.get(te) == 4 && stge_b.get(te) == 4) {
							s_obj.frqncy = 4;
							break;
						} else if (stge_f.get(te) == 4 && stge_b.get(te) == 2) {
							s_obj.frqncy = 3;
							break;
						} else if (stge_f.get(te) == 2 && stge_b.get(te) == 4) {
							s_obj.frqncy = 3;
							break;
						} else if (stge_f.get(te) == 2 && stge_b.get(te) == 2) {
							s_obj.frqncy = 2;
							break;
						} else if (stge_f.get(te) >= 2 && stge_b.get(te) >= 2) {
							break;
						} else {
							s_obj.frqncy = 1;
							break;
						}

					}
				}
			}
		} catch (Exception ignored) {
		}
		Log.v("freq_check", "end");

	}

	// 3 stage end

	public String three_stages(Databasenew db, String from, String to, Db2 db2) {
		// Builds a two-change route: origin to a first change node1, on to a second change, then
		// to the destination. The HTML comes from three_route, first for the nearest node1 and
		// then, under "Frequent path", for a graded alternative when one can be built.
		Log.v("three_stages", "start");
		List<StageDetail> sd;
		ArrayList<String> tempA;
		String short_temp;
		String temp_string;
		String temp_frq;

		ArrayList<String> fn1 = findnodepoints(db, from);
		ArrayList<String> fn2 = findnodepoints(db, to);
		ArrayList<String> temp1 = new ArrayList<String>(fn1);
		temp1.addAll(fn2);
		Collections.sort(temp1);

		// The HashSet drops names reachable from both ends; its order is unspecified, so r_b is
		// sorted again to give a fixed alphabetical input.
		Set<String> Unique_set = new HashSet<String>(temp1);
		ArrayList<String> r_b = new ArrayList<String>(Unique_set);
		Collections.sort(r_b);
		tempA = new ArrayList<String>();
		// Grades here come only from the origin side, through freq_check_three.
		sd = distance_based_three(r_b, db, from, to, db2);
		// The nearest entry is the first change, unless it is the destination itself, when index 1
		// is used. An empty list throws here.
		if (sd.get(0).stage.compareTo(to) == 0) {
			tempA.add(sd.get(1).stage.toUpperCase().trim());
		} else {
			tempA.add(sd.get(0).stage.toUpperCase().trim());
		}
		// tempA's second entry is the first grade-4 stage in sorted order, or failing that grade
		// 3, then grade 2; it may equal the first entry.
		for (StageDetail s : sd) {
			if (s.frqncy == 4) {
				tempA.add(s.stage.toUpperCase().trim());
				break;
			}
		}

		// Still one entry means no grade-4 stage was found.
		if (tempA.size() == 1) {
			for (StageDetail s : sd) {
				if (s.frqncy == 3) {
					tempA.add(s.stage.toUpperCase().trim());
					break;
				}
			}
		}
		if (tempA.size() == 1) {
			for (StageDetail s : sd) {
				if (s.frqncy == 2) {
					tempA.add(s.stage.toUpperCase().trim());
					break;
				}
			}
		}

		// Shortest Route
		ArrayList<String> shortest = findnodepoints(db, tempA.get(0));
		ArrayList<String> short_b = cmprfn(shortest, fn2);

		List<StageDetail> sd_short = distance_based(short_b, db, tempA.get(0),
				to, db2);
		short_temp = sd_short.get(0).stage;

		// three_route gives an empty string when a leg has no route.
		temp_string = three_route(db, from, tempA.get(0), short_temp, to);

		// Frequent Route
		try {

			// Throws when tempA has no second entry or no graded second change exists, and the
			// catch then leaves out the frequent section.
			ArrayList<String> frqnt = findnodepoints(db, tempA.get(1));
			ArrayList<String> frqnt_b = cmprfn(frqnt, fn2);

			List<StageDetail> sd_frqnt = distance_based(frqnt_b, db,
					tempA.get(1), to, db2);
			ArrayList<String> tempF = new ArrayList<String>();
			for (StageDetail s : sd_frqnt) {
				if (s.frqncy == 4) {
					tempF.add(s.stage.toUpperCase().trim());
					break;
				}
			}
			if (tempF.isEmpty()) {
				for (StageDetail s : sd_frqnt) {
					if (s.frqncy == 3) {
						tempF.add(s.stage.toUpperCase().trim());
						break;
					}
				}
			}
			if (tempF.isEmpty()) {
				for (StageDetail s : sd_frqnt) {
					if (s.frqncy == 2) {
						tempF.add(s.stage.toUpperCase().trim());
						break;
					}
				}
			}
			temp_frq = three_route(db, from, tempA.get(1), tempF.get(0), to);

			temp_string += "<b><i>Frequent path</i></b>" + "<br/>"
					+ temp_frq + "<br/>";
		} catch (Exception i) {
		}

		Log.v("three_stages", "end");
		return temp_string;
	}

	// 3 stage route between
	public String three_route(Databasenew db, String from, String node1,
			String node2, String to) {
		// Renders three legs as button tables. The first two legs come from routes through node1:
		// those whose stops include from, and those whose stops include node2. The third leg lists
		// direct routes from node2 to to. from and node2 are matched against upper-cased, trimmed
		// stop names, so they must be passed in that form.
		Log.v("three_route", "start");
		// Stays empty if a cursor step fails before the HTML is started.
		String temp = "";
		Cursor c, c1 = null;
		ArrayList<String> stage_list;
		ArrayList<String> list1 = new ArrayList<String>();
		ArrayList<String> list2 = new ArrayList<String>();
		ArrayList<String> list3 = new ArrayList<String>();
		c = db.stage_details(node1);
		stage_list = new ArrayList<String>();

		try {

			c.moveToFirst();
			if (c != null) {
				do {
					stage_list.clear();
					// Reads the stops as findnodepoints does, ending at the first empty column.
					for (int cnt = start_stage; cnt < c.getColumnCount(); cnt++) {
						String stage = c.getString(cnt).toUpperCase().trim();
						int tk = stage.compareTo("");
						if (tk == 0) {
							break;
						}

						if (stage != null && !stage_list.contains(stage)) {
							stage_list.add(stage);
						}
					}

					if (stage_list.contains(from)) {
						list1.add(c
								.getString(c.getColumnIndex("route_no_id"))
								.toUpperCase().trim());
					}
					if (stage_list.contains(node2)) {
						list2.add(c
								.getString(c.getColumnIndex("route_no_id"))
								.toUpperCase().trim());
					}

				} while (c.moveToNext());
			}
			c.close();
			// An empty result here throws on the first getString, so the method returns "".
			c1 = db.RouteFinder(node2, to);

			c1.moveToFirst();

			if (c1 != null) {
				do {
					list3.add(c1
							.getString(c1.getColumnIndex("route_no_id"))
							.toUpperCase().trim());

				} while (c1.moveToNext());

			}
			c1.close();

			temp = "<div><b>" + TextUtils.htmlEncode(from) + "</b> <i>to</i> <b>" + TextUtils.htmlEncode(node1) + "</b>"
					+ "</div>" + "<table><tr>";
			int chkr = 0;
			for (String te : list1) {
				temp += "<td><button"
						+ " id="
						+ te
						+ " onClick='showToast(\""
						+ te
						+ "\")' "
						+ "style='vertical-align:center;width:100%;color: black;white-space:nowrap;"
						+ "text-align: center;text-shadow: 0 1px 2px rgba(0, 0, 0, 0.25);"
						+ "background: #2ecc71;border: 0 none;line-height: 20px;"
						+ "cursor: pointer;-webkit-box-shadow: inset 0 -2px #28be68;"
						+ "box-shadow: inset 0 -2px #28be68;font-weight: bold;padding: 7px 10px;"
						+ "border-radius: 2px 2px 2px 2px;display: inline-block;'"
						+ " value=" + te + ">" + te + "</button>"
						+ "</td><td>";
				// Closes the table row after every fifth button.
				chkr++;
				if (chkr == 5) {
					temp += "</tr>";
					chkr = 0;
				}
			}
			chkr = 0;
			temp += "</tr></table>" + "<div><b>" + TextUtils.htmlEncode(node1) + "</b> <i>to</i> <b>"
					+ TextUtils.htmlEncode(node2) + "</b></div>" + "<table><tr>";
			for (String te : list2) {
				temp += "<td><button"
						+ " id="
						+ te
						+ " onClick='showToast(\""
						+ te
						+ "\")' "
						+ "style='vertical-align:center;width:100%;color: black;white-space:nowrap;"
						+ "text-align: center;text-shadow: 0 1px 2px rgba(0, 0, 0, 0.25);"
						+ "background: #2ecc71;border: 0 none;line-height: 20px;"
						+ "cursor: pointer;-webkit-box-shadow: inset 0 -2px #28be68;"
						+ "box-shadow: inset 0 -2px #28be68;font-weight: bold;padding: 7px 10px;"
						+ "border-radius: 2px 2px 2px 2px;display: inline-block;'"
						+ " value=" + te + ">" + te + "</button>"
						+ "</td><td>";
				chkr++;
				if (chkr == 5) {
					temp += "</tr>";
					chkr = 0;
				}
			}

			chkr = 0;
			temp += "</tr></table>" + "<div><b>" + TextUtils.htmlEncode(node2) + "</b> <i>to</i> <b>"
					+ TextUtils.htmlEncode(to) + "</b></div>" + "<table><tr>";
			for (String te : list3) {
				temp += "<td><button"
						+ " id="
						+ te
						+ " onClick='showToast(\""
						+ te
						+ "\")' "
						+ "style='vertical-align:center;width:100%;color: black;white-space:nowrap;"
						+ "text-align: center;text-shadow: 0 1px 2px rgba(0, 0, 0, 0.25);"
						+ "background: #2ecc71;border: 0 none;line-height: 20px;"
						+ "cursor: pointer;-webkit-box-shadow: inset 0 -2px #28be68;"
						+ "box-shadow: inset 0 -2px #28be68;font-weight: bold;padding: 7px 10px;"
						+ "border-radius: 2px 2px 2px 2px;display: inline-block;'"
						+ " value=" + te + ">" + te + "</button>"
						+ "</td><td>";
				chkr++;
				if (chkr == 5) {
					temp += "</tr>";
					chkr = 0;
				}
			}
			temp += "</tr></table>";

		} catch (Exception i) {
			if (c1 != null)
				c1.close();
		}
		Log.v("three_route", "end");
		return temp;
	}

	// distance_based_three
	public List<StageDetail> distance_based_three(ArrayList<String> rslt,
			Databasenew myDbHelper_1, String s_from, String s_to, Db2 db2) {
		// Filters and sorts like distance_based, but upper-cases and trims both endpoint names
		// before lookup and hands grading to freq_check_three.
		Log.v("distance_based_three", "start");
		List<StageDetail> sd = new ArrayList<StageDetail>();
		try {
			int[] s_point = start_from_point(db2, s_from.toUpperCase().trim());
			int[] d_point = start_from_point(db2, s_to.toUpperCase().trim());
			final double i = 1000000.0;
			final double m = 1000.0;
			double s = s_point[0] / i;
			double t = s_point[1] / i;
			double u = d_point[0] / i;
			double v = d_point[1] / i;
			float[] ds = new float[1];
			float[] ds3 = new float[1];
			Location.distanceBetween(s, t, u, v, ds);
			double d = ds[0] / m;

			for (String r : rslt) {
				int[] stg_point = start_from_point(db2, r.trim().toUpperCase());
				Location.distanceBetween(s, t, stg_point[0] / i,
						stg_point[1] / i, ds);

				Location.distanceBetween(stg_point[0] / i, stg_point[1] / i, u,
						v, ds3);
				double d1 = ds[0] / m;
				double d2 = ds3[0] / m;
				double d3 = d1 + d2;
				if (d3 < 200.0) {
					sd.add(new StageDetail(r.trim().toUpperCase(), d3));
				}
			}
			Collections.sort(sd);
			ArrayList<String> sorted = new ArrayList<String>();
			for (StageDetail s_obj : sd) {
				sorted.add(s_obj.stage.toUpperCase().trim());
			}
			freq_check_three(myDbHelper_1, sorted, sd, s_from, s_to);

		} catch (Exception ignored) {

		}

		Log.v("distance_based_three", "end");
		return sd;
	}

	// freq check for each point for 3 stages
	public void freq_check_three(Databasenew db, ArrayList<String> sorted,
			List<StageDetail> sd, String s_from, String s_to) {
		// Grades candidates from routes through s_from only, with the same interval formula,
		// buckets and grade rules as freq_check, and sets frqncy from that single side.
		Log.v("freq_check_three", "start");
		ArrayList<String> stage_list;
		HashMap<String, Integer> stge_f = new HashMap<String, Integer>();
		HashMap<String, Integer> stge_b = new HashMap<String, Integer>();
		try {

			// Forward
			Cursor c = db.stage_details(s_from);
			stage_list = new ArrayList<String>();
			HashMap<String, ArrayList<String>> map = new HashMap<String, ArrayList<String>>();
			for (String t : sorted) {
				map.put(t, new ArrayList<String>());
			}
			c.moveToFirst();
			if (c != null) {
				do {
					stage_list.clear();
					for (int cnt = start_stage; cnt < c.getColumnCount(); cnt++) {
						String stage = c.getString(cnt).toUpperCase().trim();
						int tk = stage.compareTo("");
						if (tk == 0) {
							break;
						}
						if (stage != null && !stage_list.contains(stage)) {
							stage_list.add(stage);
						}
					}

					for (String te : sorted) {
						try {
							if (stage_list.contains(te)) {
								int duration = c.getInt(0);
								int ac = c.getInt(2);
								int f = c.getInt(3);
								int dlx = c.getInt(4);
								int ord = c.getInt(5);
								if (ord == 0 && ac == 0 && f == 0 && dlx == 0) {
									ord = 1;
								}
								int frquency = (duration * 2)
										/ (ac + f + dlx + ord);
								map.get(te).add(Integer.toString(frquency));
							}
						} catch (Exception ignored) {
						}

					}

				} while (c.moveToNext());

			}
			c.close();
			for (String te : sorted) {
				int hcount = 0;
				int lcount = 0;
				int mcount = 0;

				for (String s : map.get(te)) {
					int temp = Integer.parseInt(s);
					if (temp <= 16) {
						hcount++;
					} else if ((temp > 16) && (temp <= 36)) {
						mcount++;
					} else {
						lcount++;
					}
				}
				int frq;
				if (hcount < 1 && mcount < 2) {
					if (mcount == 1 || lcount >= 4) {
						frq = 2;
					} else {
						frq = 1;
					}
				} else {
					frq = 4;
				}
				stge_f.put(te, frq);
			}

			// Taking the first test that matches, a grade of 4 becomes frqncy 4, a grade of 2
			// becomes 3 and a grade of 1 becomes 1.
			for (StageDetail s_obj : sd) {
				for (String te : sorted) {
					if (s_obj.stage.compareTo(te) == 0) {
						if (stge_f.get(te) == 4) {
							s_obj.frqncy = 4;
							break;
						} else if (stge_f.get(te) == 4) {
							s_obj.frqncy = 3;
							break;
						} else if (stge_f.get(te) == 2) {
							s_obj.frqncy = 3;
							break;
						} else if (stge_f.get(te) == 2) {
							s_obj.frqncy = 2;
							break;
						} else if (stge_f.get(te) >= 2) {
							break;
						} else {
							s_obj.frqncy = 1;
							break;
						}

					}
				}
			}
		} catch (Exception ignored) {
		}
		Log.v("freq_check_three", "end");

	}

	// nearby routes
	public String nearbyroutes(ArrayList<String> from, ArrayList<String> to,
			Databasenew mydb) {
		// For every pair of a stage in from and a stage in to, prints a "from-to" heading followed
		// by the direct route numbers separated by spaces; the heading appears even when no route
		// exists. It closes mydb before returning, so the caller's helper is closed too.
		Log.v("nearbyroutes", "start");
		int Column2;
		Cursor c;
		String html = "";
		for (String f : from) {
			for (String t : to) {
				try {
					c = mydb.RouteFinder(f, t);
					Column2 = c.getColumnIndex("route_no_id");
					html += "<b>" + f + "-" + t + "</b>" + "<br/>";
					c.moveToFirst();
					if (c != null) {
						try {
							do {
								String stage = c.getString(Column2)
										.toUpperCase().trim();
								html += stage + " ";
							} while (c.moveToNext());
						} catch (Exception ignored) {
						}
					}
					c.close();
				} catch (Exception ignored) {
				}
			}
		}
		Log.v("nearbyroutes", "end");
		mydb.close();
		return html;
	}

	// Train route find
	public String trainRouteFind(Databasenew db, ArrayList<String> from,
			ArrayList<String> to, Db2 db2) {
		// Keeps the stages reachable from each end, plus the end itself, that appear in
		// trainStationList. Each side is then sorted by distance from its own endpoint, and the
		// nearest stop on each side is used. The train option is shown only when its length is
		// under 1.5 times the straight-line distance between the endpoints.
		Log.v("trainRouteFind", "start");
		double traindistance;
		double directdistance;
		double percentinc = 1.5;

		String htmlData = "<html><head>	<script type='text/javascript'>function showToast(message){app.makeToast(message, 10); return false;}</script></head><body>";
		ArrayList<String> trainStationList;
		trainStationList = new ArrayList<String>();
		ArrayList<String> fselectedlist = new ArrayList<String>();
		ArrayList<String> tselectedlist = new ArrayList<String>();
		// Candidates are compared after lower-casing and trimming, so every entry must be stored
		// in lower case. Each one also needs a key in trainroutesbetween's map, because the
		// station name comes from that lookup.
		trainStationList.add("annanur r.s".toLowerCase());
		trainStationList.add("Ashok Leyland".toLowerCase());
		trainStationList.add("ATHIPATTU R.S.".toLowerCase());
		trainStationList.add("ATHIPET PUDU NGR".toLowerCase());
		trainStationList.add("Avadi".toLowerCase());
		trainStationList.add("Broadway".toLowerCase());
		trainStationList.add("CANCER HOSPITAL SCAN CENTRE( GANDHI NAGAR)"
				.toLowerCase());
		trainStationList.add("Central".toLowerCase());
		trainStationList.add("Chenglepet O.T.".toLowerCase());
		trainStationList.add("Chepauk".toLowerCase());
		trainStationList.add("Chevvaipettai R.S.".toLowerCase());
		trainStationList.add("Chromepet".toLowerCase());
		trainStationList.add("Clive Battery".toLowerCase());
		trainStationList.add("Egmore".toLowerCase());
		trainStationList.add("Elavur".toLowerCase());
		trainStationList.add("Ennore".toLowerCase());
		trainStationList.add("Ernavoor Gate".toLowerCase());
		trainStationList.add("G.K.M.Colony".toLowerCase());
		trainStationList.add("Guduvanchery".toLowerCase());
		trainStationList.add("Guindy R.S".toLowerCase());
		trainStationList.add("Gummudipoondi R.S.".toLowerCase());
		trainStationList.add("I.O.C".toLowerCase());
		trainStationList.add("Indira Nagar".toLowerCase());
		trainStationList.add("Kadambathur".toLowerCase());
		trainStationList.add("KANCHEEPURAM".toLowerCase());
		trainStationList.add("Karakku".toLowerCase());
		trainStationList.add("Kavaraipalayam".toLowerCase());
		trainStationList.add("KAVARAPED".toLowerCase());
		trainStationList.add("Korattur".toLowerCase());
		trainStationList.add("Korukkupet R.S".toLowerCase());
		trainStationList.add("Luz".toLowerCase());
		trainStationList.add("MANAVALAN NAGAR".toLowerCase());
		trainStationList.add("MANDAVELI".toLowerCase());
		trainStationList.add("Maraimalai Nagar".toLowerCase());
		trainStationList.add("MENAMBAKKAM OLD AIRPORT".toLowerCase());
		trainStationList.add("Minjur New Terminus".toLowerCase());
		trainStationList.add("MYLAPORE YMIA".toLowerCase());
		trainStationList.add("Nemilicheri".toLowerCase());
		trainStationList.add("Nungambakkam R.S".toLowerCase());
		trainStationList.add("Pallavaram".toLowerCase());
		trainStationList.add("Parrys".toLowerCase());
		trainStationList.add("Pattabiram".toLowerCase());
		trainStationList.add("PATTAMANDIRI".toLowerCase());
		trainStationList.add("PAZHAVANTHANGAL Road Jn.".toLowerCase());
		trainStationList.add("Perambur B.S".toLowerCase());
		trainStationList.add("Perungulathur".toLowerCase());
		trainStationList.add("Ponneri".toLowerCase());
		trainStationList.add("Queen Marys Clg.".toLowerCase());
		trainStationList.add("S.P.Koil".toLowerCase());
		trainStationList.add("Saidapet".toLowerCase());
		trainStationList.add("SILANTHIKUTTAI".toLowerCase());
		trainStationList
				.add("Simpson- Chintadripet( Periyar Bridge/ P.OR&SONS)"
						.toLowerCase());
		trainStationList.add("St Thomas Mount R.S".toLowerCase());
		trainStationList.add("T.Nagar".toLowerCase());
		trainStationList.add("T.V.T Rly Gate".toLowerCase());
		trainStationList.add("Tambaram".toLowerCase());
		trainStationList.add("Tambaram Sanatorium".toLowerCase());
		trainStationList.add("Thailapuram".toLowerCase());
		trainStationList.add("Tharamani I.R.T. RD. JN.".toLowerCase());
		trainStationList.add("Thirunindravoor".toLowerCase());
		trainStationList.add("Thirusoolam National Airp".toLowerCase());
		trainStationList.add("Thiruvanmiyur R.S".toLowerCase());
		trainStationList.add("Triplicane".toLowerCase());
		trainStationList.add("Urapakkam School".toLowerCase());
		trainStationList.add("V.Nagar".toLowerCase());
		trainStationList.add("Vandaloor".toLowerCase());
		trainStationList.add("Velacherry MRTS".toLowerCase());
		trainStationList.add("Veppampattu Eswaran Nagar".toLowerCase());
		trainStationList.add("Villivakkam".toLowerCase());
		trainStationList.add("High Court".toLowerCase());
		trainStationList.add("Madhya Kailash".toLowerCase());
		trainStationList.add("CHEPAUK STADIUM".toLowerCase());
		trainStationList.add("Royapuram P.S".toLowerCase());
		trainStationList.add("EGMORE NORTH R.S.".toLowerCase());
		trainStationList.add("PERAMBUR LOCO BRIDGE".toLowerCase());
		trainStationList.add("Guindy TVK I.E".toLowerCase());
		trainStationList.add("Guindy Race Course".toLowerCase());
		trainStationList.add("TONDAIAYRPET".toLowerCase());

		trainStationList.add("Gnanamoorthy Nagar".toLowerCase());

		trainStationList.add("Korukkupet".toLowerCase());
		trainStationList.add("Mylapore".toLowerCase());

		trainStationList.add("OIL MILL".toLowerCase());
		trainStationList.add("Minjur".toLowerCase());
		trainStationList.add("V.M.Street".toLowerCase());

		trainStationList.add("LOYOLA COLLEGE( NUNGAMBAKKAM)".toLowerCase());
		trainStationList.add("Pallavaram R.S".toLowerCase());
		trainStationList.add("Jn.Of.Palavanthangal &Gst".toLowerCase());
		trainStationList.add("Saidapet West".toLowerCase());
		trainStationList.add("Tambaram East".toLowerCase());
		trainStationList.add("MEPZ/ TAMBARAM SANATORIUM".toLowerCase());

		trainStationList.add("TARAMANI TCS".toLowerCase());
		trainStationList.add("Thirunindravoor Rly.Stn.".toLowerCase());

		trainStationList.add("TRIPLICANE KANNAGI STATUE".toLowerCase());

		trainStationList.add("Vandaloor R.G/MANNIVAKKAM".toLowerCase());
		trainStationList.add("Veppampattu R.S.".toLowerCase());
		// Adding the endpoints lets the origin or destination itself serve as the station stop, at
		// distance 0.
		from.add(fromStage);
		to.add(toStage);
		for (String f : from) {
			if (trainStationList.contains(f.toLowerCase().trim())) {
				fselectedlist.add(f);
			}
		}

		for (String t : to) {
			if (trainStationList.contains(t.toLowerCase().trim())) {
				tselectedlist.add(t);
			}
		}
		List<StageDetail> fsd;
		List<StageDetail> tsd;
		ArrayList<String> tempA = new ArrayList<String>();
		ArrayList<String> temp = new ArrayList<String>();
		fsd = traindistance_based(fselectedlist, db, fromStage, db2);
		tsd = traindistance_based(tselectedlist, db, toStage, db2);

		directdistance = distancebetween(fromStage, toStage, db2);

		// With no station stop on one side, the train distance is set to 999 km, which fails the
		// 1.5 test unless the direct distance exceeds 666 km.
		if (fsd.isEmpty() || tsd.isEmpty()) {
			traindistance = 999;
		} else {
			// Train distance: origin to its nearest station stop, plus the straight line between
			// the two stops, plus the destination's stop to the destination.
			traindistance = fsd.get(0).distance
					+ distancebetween(fsd.get(0).stage, tsd.get(0).stage, db2)
					+ tsd.get(0).distance;
		}

		// A direct distance of 10 km allows up to 15 km: 1.2 + 12.0 + 0.8 = 14 km is shown, while
		// 16 km gives the "much longer" message.
		if ((directdistance * percentinc) > traindistance) {
			htmlData += trainroutesbetween(fsd, tsd, db);
		} else {
			htmlData += "<div><p><i>Train route much longer than Bus Route</i></p></div>"
					+ "</body></html>";
		}

		Log.v("trainRouteFind", "end");
		return htmlData;
	}

	// Train route between
	public String trainroutesbetween(List<StageDetail> ftrainlist,
			List<StageDetail> ttrainlist, Databasenew db) {

		// Maps each station-side stage to its station name and groups the stations into four line
		// lists. The trip is described in up to three parts. A bus leg runs to the first station
		// unless it is within 0.40 km. Then comes one train, or two with a change at the central
		// hub when the lines differ, and a bus leg from the last station, again subject to the
		// 0.40 km rule.
		Log.v("trainroutesbetween", "start");
		HashMap<String, String> trainStationListMap = new HashMap<String, String>();
		trainStationListMap.put("Annanur R.S".toLowerCase(), "Annanur RS");
		trainStationListMap.put("Ashok Leyland".toLowerCase(), "Kathivakkam RS");
		trainStationListMap.put("ATHIPATTU R.S.".toLowerCase(), "Attipattu RS");
		trainStationListMap.put("ATHIPET PUDU NGR".toLowerCase(),
				"Attipattu Pudunagar RS");
		trainStationListMap.put("Avadi".toLowerCase(), "Avadi RS");
		trainStationListMap.put("Broadway".toLowerCase(), "Chennai Fort RS");
		trainStationListMap.put("High Court".toLowerCase(), "Chennai Fort RS");
		trainStationListMap.put("Madhya Kailash".toLowerCase(),
				"Kasthurba Nagar RS");
		trainStationListMap.put("CANCER HOSPITAL SCAN CENTRE( GANDHI NAGAR)"
				.toLowerCase(), "Kasthurba Nagar RS");
		// HashMap keeps the last value put for a key, so after these three puts "central" maps to
		// "Park Town RS".
		trainStationListMap
				.put("Central".toLowerCase(), "Chennai Central RS");
		trainStationListMap.put("Central".toLowerCase(), "Chennai Park RS");
		trainStationListMap.put("Central".toLowerCase(), "Park Town RS");

		trainStationListMap.put("Chenglepet O.T.".toLowerCase(),
				"Chengalpattu Jn RS");
		trainStationListMap.put("Chepauk".toLowerCase(), "Chepak RS");
		trainStationListMap.put("CHEPAUK STADIUM".toLowerCase(), "Chepak RS");
		trainStationListMap.put("Chevvaipettai R.S.".toLowerCase(),
				"Sevvapet Road RS");
		trainStationListMap.put("Chromepet".toLowerCase(), "Chromepet RS");
		trainStationListMap.put("Clive Battery".toLowerCase(), "Royapuram RS");
		trainStationListMap.put("Royapuram P.S".toLowerCase(), "Royapuram RS");
		trainStationListMap.put("Egmore".toLowerCase(), "Chennai Egmore RS");
		trainStationListMap.put("EGMORE NORTH R.S.".toLowerCase(),
				"Chennai Egmore RS");
		trainStationListMap.put("Elavur".toLowerCase(), "Elavur RS");
		trainStationListMap.put("Ennore".toLowerCase(), "Ennore RS");
		trainStationListMap.put("Ernavoor Gate".toLowerCase(), "Wimco Nagar RS");
		trainStationListMap.put("G.K.M.Colony".toLowerCase(),
				"Perambur Loco Works RS");
		trainStationListMap.put("PERAMBUR LOCO BRIDGE".toLowerCase(),
				"Perambur Loco Works RS");
		trainStationListMap.put("Guduvanchery".toLowerCase(), "Guduvancheri RS");
		trainStationListMap.put("Guindy Race Course".toLowerCase(), "Guindy RS");
		trainStationListMap.put("Guindy TVK I.E".toLowerCase(), "Guindy RS");
		trainStationListMap.put("Guindy R.S".toLowerCase(), "Guindy RS");
		trainStationListMap.put("Gummudipoondi R.S.".toLowerCase(),
				"Gummudipundi RS");
		trainStationListMap.put("I.O.C".toLowerCase(), "Tondiarpet RS");
		trainStationListMap.put("TONDAIAYRPET".toLowerCase(), "Tondiarpet RS");
		trainStationListMap.put("Indira Nagar".toLowerCase(), "Indira Nagar RS");
		trainStationListMap.put("Kadambathur".toLowerCase(), "Kadambattur RS");
		trainStationListMap.put("KANCHEEPURAM".toLowerCase(),
				"Kanchipuram (Old) RS");
		trainStationListMap.put("Karakku".toLowerCase(), "Pattaravakkam RS");
		trainStationListMap.put("Gnanamoorthy Nagar".toLowerCase(),
				"Pattaravakkam RS");
		trainStationListMap.put("Kavaraipalayam".toLowerCase(),
				"Hindu College RS");
		trainStationListMap.put("KAVARAPED".toLowerCase(), "Kavaraipettai RS");
		trainStationListMap.put("Korattur".toLowerCase(), "Korattur RS");
		trainStationListMap.put("Korukkupet".toLowerCase(), "Korukkupet RS");
		trainStationListMap.put("Korukkupet R.S".toLowerCase(), "Korukkupet RS");
		trainStationListMap.put("Luz".toLowerCase(), "Thirumayilai RS");
		trainStationListMap.put("Mylapore".toLowerCase(), "Thirumayilai RS");
		trainStationListMap.put("MANAVALAN NAGAR".toLowerCase(),
				"Thiruvallur RS");
		trainStationListMap.put("OIL MILL".toLowerCase(), "Thiruvallur RS");
		trainStationListMap.put("MANDAVELI".toLowerCase(), "Mandaveli RS");
		trainStationListMap.put("Maraimalai Nagar".toLowerCase(),
				"Maraimalai Nagar RS");
		trainStationListMap.put("MENAMBAKKAM OLD AIRPORT".toLowerCase(),
				"Minambakkam RS");
		trainStationListMap.put("Minjur".toLowerCase(), "Minjur RS");
		trainStationListMap.put("Minjur New Terminus".toLowerCase(), "Minjur RS");
		trainStationListMap.put("MYLAPORE YMIA".toLowerCase(),
				"Mundakanni Amman Koil RS");
		trainStationListMap.put("V.M.Street".toLowerCase(),
				"Mundakanni Amman Koil RS");
		trainStationListMap.put("Nemilicheri".toLowerCase(), "Nemillichery RS");
		trainStationListMap.put("LOYOLA COLLEGE( NUNGAMBAKKAM)".toLowerCase(),
				"Nungambakkam RS");
		trainStationListMap.put("Nungambakkam R.S".toLowerCase(),
				"Nungambakkam RS");
		trainStationListMap.put("Pallavaram".toLowerCase(), "Pallavaram RS");
		trainStationListMap.put("Pallavaram R.S".toLowerCase(), "Pallavaram RS");
		trainStationListMap.put("Parrys".toLowerCase(), "Chennai Beach RS");
		trainStationListMap.put("Pattabiram".toLowerCase(), "Pattabiram RS");
		trainStationListMap.put("PATTAMANDIRI".toLowerCase(),
				"Nandiampakkam H RS");
		trainStationListMap.put("Jn.Of.Palavanthangal &Gst".toLowerCase(),
				"Palavanthangal RS");
		trainStationListMap.put("PAZHAVANTHANGAL Road Jn.".toLowerCase(),
				"Palavanthangal RS");
		trainStationListMap.put("Perambur B.S".toLowerCase(), "Perambur RS");
		trainStationListMap.put("Perungulathur".toLowerCase(), "Perungulathur RS");
		trainStationListMap.put("Ponneri".toLowerCase(), "Ponneri RS");
		trainStationListMap.put("Queen Marys Clg.".toLowerCase(),
				"Light House RS");
		trainStationListMap.put("S.P.Koil".toLowerCase(), "Singaperumal koil RS");
		trainStationListMap.put("Saidapet West".toLowerCase(), "Saidapet RS");
		trainStationListMap.put("Saidapet".toLowerCase(), "Saidapet RS");
		trainStationListMap.put("SILANTHIKUTTAI".toLowerCase(),
				"Perambur Carriage Works RS");
		trainStationListMap.put("Simpson- Chintadripet( Periyar Bridge/ P.OR&SONS)"
				.toLowerCase(), "Chintadripet RS");
		trainStationListMap.put("St Thomas Mount R.S".toLowerCase(),
				"St.Thomas Mount RS");
		trainStationListMap.put("T.Nagar".toLowerCase(), "Mambalam RS");
		trainStationListMap.put("Anjugam School".toLowerCase(), "Mambalam RS");
		trainStationListMap.put("T.V.T Rly Gate".toLowerCase(), "Tiruvottiyur RS");
		trainStationListMap.put("Tambaram East".toLowerCase(), "Tambaram RS");
		trainStationListMap.put("Tambaram".toLowerCase(), "Tambaram RS");
		trainStationListMap.put("MEPZ/ TAMBARAM SANATORIUM".toLowerCase(),
				"Tambaram Sanatorium RS");
		trainStationListMap.put("Tambaram Sanatorium".toLowerCase(),
				"Tambaram Sanatorium RS");
		trainStationListMap.put("Thailapuram".toLowerCase(), "Potheri RS");
		trainStationListMap.put("TARAMANI TCS".toLowerCase(), "Tharamani RS");
		trainStationListMap.put("Tharamani I.R.T. RD. JN.".toLowerCase(),
				"Tharamani RS");
		trainStationListMap.put("Thirunindravoor Rly.Stn.".toLowerCase(),
				"Thiruninravur RS");
		trainStationListMap.put("Thirunindravoor".toLowerCase(), "Thiruninravur RS");
		trainStationListMap.put("Thirusoolam National Airp".toLowerCase(),
				"Thirusulam RS");
		trainStationListMap.put("Thiruvanmiyur R.S".toLowerCase(),
				"Thiruvanmiyur RS");
		trainStationListMap.put("Triplicane".toLowerCase(), "Thiruvallikeni RS");
		trainStationListMap
				.put("TRIPLICANE KANNAGI STATUE".toLowerCase(), "Thiruvallikeni RS");
		trainStationListMap.put("Urapakkam School".toLowerCase(), "Urapakkam RS");
		trainStationListMap.put("V.Nagar".toLowerCase(), "Washermenpet RS");
		trainStationListMap.put("Vandaloor R.G/MANNIVAKKAM".toLowerCase(),
				"Vandalur RS");
		trainStationListMap.put("Vandaloor".toLowerCase(), "Vandalur RS");
		trainStationListMap.put("Madipakkam Rd. Jn.".toLowerCase(), "Velacherry RS");
		trainStationListMap.put("Velacherry MRTS".toLowerCase(), "Velacherry RS");
		trainStationListMap
				.put("Veppampattu R.S.".toLowerCase(), "Veppampattu RS");
		trainStationListMap.put("Veppampattu Eswaran Nagar".toLowerCase(),
				"Veppampattu RS");
		trainStationListMap.put("Villivakkam".toLowerCase(), "Villivakkam RS");
		ArrayList<String> msb_vly;
		msb_vly = new ArrayList<String>();
		// A station in several of these lists gets the code of the list tested first below.
		msb_vly.add("Chepak RS".toLowerCase());
		msb_vly.add("Chennai Fort RS".toLowerCase());
		msb_vly.add("Kasthurba Nagar RS".toLowerCase());
		msb_vly.add("Velacherry RS".toLowerCase());
		msb_vly.add("Thirumayilai RS".toLowerCase());
		msb_vly.add("Tharamani RS".toLowerCase());
		msb_vly.add("Thiruvallikeni RS".toLowerCase());
		msb_vly.add("Mundakanni Amman Koil RS".toLowerCase());
		msb_vly.add("Park Town RS".toLowerCase());
		msb_vly.add("Indira Nagar RS".toLowerCase());
		msb_vly.add("Korattur RS".toLowerCase());
		msb_vly.add("Mandaveli RS".toLowerCase());
		msb_vly.add("Light House RS".toLowerCase());
		msb_vly.add("Chintadripet RS".toLowerCase());
		msb_vly.add("Thiruvanmiyur RS".toLowerCase());
		msb_vly.add("Chennai Beach RS".toLowerCase());

		ArrayList<String> msb_tmlp;
		msb_tmlp = new ArrayList<String>();
		msb_tmlp.add("Guduvancheri RS".toLowerCase());
		msb_tmlp.add("Chennai Park RS".toLowerCase());
		msb_tmlp.add("Vandalur RS".toLowerCase());
		msb_tmlp.add("Chennai Egmore RS".toLowerCase());
		msb_tmlp.add("Mambalam RS".toLowerCase());
		msb_tmlp.add("Guindy RS".toLowerCase());
		msb_tmlp.add("Palavanthangal RS".toLowerCase());
		msb_tmlp.add("Nungambakkam RS".toLowerCase());
		msb_tmlp.add("Tambaram Sanatorium RS".toLowerCase());
		msb_tmlp.add("Pallavaram RS".toLowerCase());
		msb_tmlp.add("Saidapet RS".toLowerCase());
		msb_tmlp.add("Tambaram RS".toLowerCase());
		msb_tmlp.add("Chengalpattu Jn RS".toLowerCase());
		msb_tmlp.add("Chromepet RS".toLowerCase());
		msb_tmlp.add("Kanchipuram (Old) RS".toLowerCase());
		msb_tmlp.add("Maraimalai Nagar RS".toLowerCase());
		msb_tmlp.add("Minambakkam RS".toLowerCase());
		msb_tmlp.add("Perungulathur RS".toLowerCase());
		msb_tmlp.add("Singaperumal koil RS".toLowerCase());
		msb_tmlp.add("St.Thomas Mount RS".toLowerCase());
		msb_tmlp.add("Potheri RS".toLowerCase());
		msb_tmlp.add("Thirusulam RS".toLowerCase());
		msb_tmlp.add("Urapakkam RS".toLowerCase());
		msb_tmlp.add("Chennai Fort RS".toLowerCase());
		msb_tmlp.add("Chennai Beach RS".toLowerCase());

		ArrayList<String> mas_slr;
		mas_slr = new ArrayList<String>();
		mas_slr.add("Gummudipundi RS".toLowerCase());
		mas_slr.add("Korukkupet RS".toLowerCase());
		mas_slr.add("Tondiarpet RS".toLowerCase());
		mas_slr.add("Ennore RS".toLowerCase());
		mas_slr.add("Wimco Nagar RS".toLowerCase());
		mas_slr.add("Ponneri RS".toLowerCase());
		mas_slr.add("Tiruvottiyur RS".toLowerCase());
		mas_slr.add("Kavaraipettai RS".toLowerCase());
		mas_slr.add("Elavur RS".toLowerCase());
		mas_slr.add("Kathivakkam RS".toLowerCase());
		mas_slr.add("Minjur RS".toLowerCase());
		mas_slr.add("Attipattu RS".toLowerCase());
		mas_slr.add("Attipattu Pudunagar RS".toLowerCase());
		mas_slr.add("Nandiampakkam H RS".toLowerCase());
		mas_slr.add("Chennai Central RS".toLowerCase());
		mas_slr.add("Chennai Beach RS".toLowerCase());
		mas_slr.add("Washermenpet RS".toLowerCase());
		mas_slr.add("Royapuram RS".toLowerCase());

		ArrayList<String> mas_trt;
		mas_trt = new ArrayList<String>();
		mas_trt.add("Pattaravakkam RS".toLowerCase());
		mas_trt.add("Thiruvallur RS".toLowerCase());
		mas_trt.add("Perambur Loco Works RS".toLowerCase());
		mas_trt.add("Avadi RS".toLowerCase());
		mas_trt.add("Sevvapet Road RS".toLowerCase());
		mas_trt.add("Vyasarpadi Jeeva RS".toLowerCase());
		mas_trt.add("Hindu College RS".toLowerCase());
		mas_trt.add("Pattabiram RS".toLowerCase());
		mas_trt.add("Perambur RS".toLowerCase());
		mas_trt.add("Perambur Carriage Works RS".toLowerCase());
		mas_trt.add("Villivakkam RS".toLowerCase());
		mas_trt.add("Kadambattur RS".toLowerCase());
		mas_trt.add("Thiruninravur RS".toLowerCase());
		mas_trt.add("Veppampattu RS".toLowerCase());
		mas_trt.add("Annanur RS".toLowerCase());
		mas_trt.add("Nemillichery RS".toLowerCase());
		mas_trt.add("Chennai Central RS".toLowerCase());
		mas_trt.add("Chennai Beach RS".toLowerCase());
		mas_trt.add("Washermenpet RS".toLowerCase());
		mas_trt.add("Royapuram RS".toLowerCase());

		Cursor c, c1;
		String stage, stage1;
		int Column2;
		int Column21;
		String se = "";
		String frm = MtcbusActivity.sfrom.toUpperCase().trim();
		String to = MtcbusActivity.sto.toUpperCase().trim();

		ArrayList<String> buslist_1 = new ArrayList<String>();
		ArrayList<String> buslist_2 = new ArrayList<String>();
		// Both lists must be non-empty: get(0) throws otherwise, and nothing in this method
		// catches it.
		String ftrain = ftrainlist.get(0).stage.trim();
		String ttrain = ttrainlist.get(0).stage.trim();
		int countchecker;
		// A station stop more than 0.40 km from the origin gets a bus leg listing direct routes;
		// otherwise only a line naming the stop and its station is printed.
		if (ftrainlist.get(0).distance > .40) {
			try {
				c = db.RouteFinder(frm, ftrain);
				Column2 = c.getColumnIndex("route_no_id");
				c.moveToFirst();
				if (c.getCount() > 0) {
					do {
						stage = c.getString(Column2).toUpperCase().trim();

						buslist_1.add(stage);

					} while (c.moveToNext());
				}
				c.close();
			} catch (Exception ignored) {
			}

			se += "<p>" + TextUtils.htmlEncode(frm.toUpperCase()) + " <i>to</i>" + " <b>"
					+ trainStationListMap.get(ftrain.toLowerCase().trim())
					+ " Station</b>" + "<table><tr>";
			countchecker = 0;
			// Same button layout as routes_between: five in the first row, then four per row.
			for (String l1 : buslist_1) {
				se += "<td><button"
						+ " id="
						+ l1
						+ " onClick='showToast(\""
						+ l1
						+ "\")' "
						+ "style='vertical-align:center;width:100%;color: black;white-space:nowrap;text-align: center;text-shadow: 0 1px 2px rgba(0, 0, 0, 0.25);background: #2ecc71;border: 0 none;line-height: 20px;cursor: pointer;-webkit-box-shadow: inset 0 -2px #28be68;box-shadow: inset 0 -2px #28be68;font-weight: bold;padding: 7px 10px;border-radius: 2px 2px 2px 2px;display: inline-block;'"
						+ " value=" + l1 + ">" + l1 + "</button>"
						+ "</td>";
				if (countchecker == 4) {
					se += "</tr><tr>";
					countchecker = 0;
				}
				countchecker++;

			}

			se += "</tr></table>";

		} else {
			se += "<div><b>" + ftrain + "</b> Bus Stop to <b>"
					+ trainStationListMap.get(ftrain.toLowerCase().trim())
					+ " Station</b></div>";
		}

		// A stage missing from the map gives null here, and the toLowerCase calls below then
		// throw.
		String fromstation = trainStationListMap.get(ftrain.toLowerCase()
				.trim());
		String tostation = trainStationListMap
				.get(ttrain.toLowerCase().trim());

		// Codes follow the first list that contains the station: msb_tmlp 1, msb_vly 2, mas_trt 3,
		// mas_slr 4, and 0 for a station in none. Chennai Fort RS, in both msb_tmlp and msb_vly,
		// gets 1; Chennai Central RS, in mas_trt and mas_slr, gets 3.
		int routefinder = 0;
		int routefinder2 = 0;
		if (msb_tmlp.contains(fromstation.toLowerCase().trim())) {
			routefinder = 1; // Chennai Beach-Tambaram,Chengalpattu line
		} else if (msb_vly.contains(fromstation.toLowerCase().trim())) {
			routefinder = 2; // Chennai Beach-Velachery line
		} else if (mas_trt.contains(fromstation.toLowerCase().trim())) {
			routefinder = 3; // Chennai Beach/Central -
			// Thiruvallur,Avadi,Arakonam/Thiruttani Line
		} else if (mas_slr.contains(fromstation.toLowerCase().trim())) {
			routefinder = 4; // Chennai Beach/Central -
			// Gummudipoondi/Sullurupeta line
		}

		if (msb_tmlp.contains(tostation.toLowerCase().trim())) {
			routefinder2 = 1; // Chennai Beach-Tambaram,Chengalpattu line
		} else if (msb_vly.contains(tostation.toLowerCase().trim())) {
			routefinder2 = 2; // Chennai Beach-Velachery line
		} else if (mas_trt.contains(tostation.toLowerCase().trim())) {
			routefinder2 = 3; // Chennai Beach/Central -
			// Thiruvallur,Avadi,Arakonam/Thiruttani Line
		} else if (mas_slr.contains(tostation.toLowerCase().trim())) {
			routefinder2 = 4; // Chennai Beach/Central -
			// Gummudipoondi/Sullurupeta line
		}

		// A start at Chennai Fort RS or Chennai Beach RS takes the destination's code when the
		// destination is on the line-1 or line-2 list, so no change is shown. For example, a Beach
		// start coded 1 with a Velacherry RS destination coded 2 becomes 2.
		if (fromstation
				.toLowerCase()
				.trim()
				.compareTo(
						"Chennai Fort RS".toLowerCase().trim()) == 0
				|| fromstation.toLowerCase().trim()
						.compareTo("Chennai Beach RS".toLowerCase().trim()) == 0) {
			if (msb_tmlp.contains(tostation.toLowerCase().trim())) {
				routefinder = routefinder2; // Chennai Beach-Tambaram,
				// Chengalpattu line
			} else if (msb_vly.contains(tostation.toLowerCase().trim())) {
				routefinder = routefinder2; // Chennai Beach-Velachery line
			} else {

			}
		}

		// Mirror of the check above, for a destination at one of those two stations.
		if (tostation
				.toLowerCase()
				.trim()
				.compareTo(
						"Chennai Fort RS".toLowerCase().trim()) == 0
				|| tostation
						.toLowerCase()
						.trim()
						.compareTo(
								"Chennai Beach RS".toLowerCase().trim()) == 0) {
			if (msb_tmlp.contains(fromstation.toLowerCase().trim())) {
				routefinder2 = routefinder; // Chennai Beach-Tambaram,
				// Chengalpattu line
			} else if (msb_vly.contains(fromstation.toLowerCase().trim())) {
				routefinder2 = routefinder; // Chennai Beach-Velachery line
			} else {

			}

		}

		// Equal codes mean a single train; two stations both coded 0 also land here and get no
		// line text.
		if (routefinder == routefinder2) {
			se += "<div><b>"
					+ fromstation
					+ " Station</b>"
					+ " <i>to</i> " + "<b>"
					+ tostation
					+ " Station</b>";
			if (routefinder == 1) {
				se += "<p> Chennai Beach - Tambaram,Chengalpattu Line</p>"
						+ "</div>";
			} else if (routefinder == 2) {
				se += "<p> Chennai Beach - Velachery Line</p>" + "</div>";
			} else if (routefinder == 3) {
				se += "<p> Chennai Beach/Central - Avadi,Thiruvallur,Arakkanom,Tiruttani Line "
						+ "</p></div>";
			} else if (routefinder == 4) {
				se += "<p> Chennai Beach/Central - Gummudipoondi,Sullurpeta Line</p>"
						+ "</div>";
			}
		} else {
			// Different codes: the first train runs to the hub station on the origin's line, then
			// comes a change, then a train out on the destination's line.
			if (routefinder == 1) {
				se += "<div><b>"
						+ fromstation
						+ " Station</b>"
						+ " <i>to</i> "
						+ "<b>Chennai Park Station</b>"
						+ "<br/>Chennai Beach - Tambaram Line" + "<br/>";

			} else if (routefinder == 2) {
				se += "<div><b>"
						+ fromstation
						+ " Station</b>"
						+ " <i>to</i> "
						+ "<b>Chennai Park Station</b>"
						+ "<br/>Chennai Beach - Velachery Line train" + "<br/>";

			} else if (routefinder == 3) {
				se += "<div><b>"
						+ fromstation
						+ " Station</b>"
						+ " <i>to</i> "
						+ "<b>Chennai Central Station</b>"
						+ "<br/>Chennai Beach/Central - Arakkanom Line"
						+ "<br/>";

			} else if (routefinder == 4) {
				se += "<div><b>"
						+ fromstation
						+ " Station</b>"
						+ " <i>to</i> "
						+ "<b>Chennai Central Station</b>"
						+ "<br/>Chennai Beach/Central - Gummudipoondi Line"
						+ "<br/>";

			}

			se += "<br/>"
					+ "<div><i>Change Train at Chennai Central(Moore Market Complex)-Park town-Chennai Park Hub</i></div>"
					+ "<br/>";
			if (routefinder2 == 1) {
				se += "<b>Chennai Park Station</b>" + " <i>to</i> " + "<b>"
						+ tostation + "</b>"
						+ "<br/>Chennai Beach - Tambaram Line" + "<br/>"
						+ "</p></div>";

			} else if (routefinder2 == 2) {
				se += "<b>Park Town Station</b>" + " <i>to</i> " + "<b>"
						+ tostation + "</b>"
						+ "<br/>Chennai Beach - Velachery Line train" + "<br/>"
						+ "</p></div>";

			} else if (routefinder2 == 3) {
				se += "<b>Chennai Central Station</b>" + " <i>to</i> " + "<b>"
						+ tostation + "</b>"
						+ "<br/>Chennai Central - Arakkanom Line" + "<br/>"
						+ "</p></div>";

			} else if (routefinder2 == 4) {
				se += "<b>Chennai Central Station</b>" + " <i>to</i> " + "<b>"
						+ tostation + "</b>"
						+ "<br/>Chennai Central - Gummudipoondi Line"
						+ "<br/>" + "</p></div>";

			}
		}

		// The same 0.40 km rule, applied to the last leg from the destination-side station.
		if (ttrainlist.get(0).distance > .40) {
			try {
				Log.v(ttrain, to);
				c1 = db.RouteFinder(ttrain, to);
				Column21 = c1.getColumnIndex("route_no_id");
				c1.moveToFirst();

				if (c1 != null) {
					do {
						try {
							stage1 = c1.getString(Column21).toUpperCase()
									.trim();
							buslist_2.add(stage1);

						} catch (Exception ignored) {
						}
					} while (c1.moveToNext());
				}
				c1.close();
			} catch (Exception ignored) {
			}

			countchecker = 0;
			se += "</table>" + "<div><p><b>"
					+ tostation.toUpperCase() + " Station</b>"
					+ " <i>to</i> " + TextUtils.htmlEncode(to.toUpperCase())
					+ " Bus Stop" + "</div>" + "<table><tr>";

			for (String l2 : buslist_2) {
				se += "<td><button"
						+ " id="
						+ l2
						+ " onClick='showToast(\""
						+ l2
						+ "\")' "
						+ "style='vertical-align:center;width:100%;color: black;white-space:nowrap;text-align: center;text-shadow: 0 1px 2px rgba(0, 0, 0, 0.25);background: #2ecc71;border: 0 none;line-height: 20px;cursor: pointer;-webkit-box-shadow: inset 0 -2px #28be68;box-shadow: inset 0 -2px #28be68;font-weight: bold;padding: 7px 10px;border-radius: 2px 2px 2px 2px;display: inline-block;'"
						+ " value=" + l2 + ">" + l2 + "</button>"
						+ "</td>";
				if (countchecker == 4) {
					se += "</tr><tr>";
					countchecker = 0;
				}
				countchecker++;

			}

			se += "</tr></table>";
		} else {
			se += "<div><b>"
					+ trainStationListMap.get(ttrain.toLowerCase().trim())
					+ "</b> Station is to <b>" + ttrain + " Bus Stop</b></div>";

		}

		buslist_1.clear();
		buslist_2.clear();
		Log.v("trainroutesbetween", "end");
		return se;

	}

	public List<StageDetail> traindistance_based(ArrayList<String> rslt,
			Databasenew myDbHelper_1, String sp, Db2 db2) {
		// Sorts every candidate by straight-line distance in km from sp alone, with no upper
		// limit, so the first entry is the nearest station stop. Any failure returns the entries
		// gathered so far, possibly unsorted.
		Log.v("traindistance_based", "start");
		List<StageDetail> sd = new ArrayList<StageDetail>();
		try {
			int[] spoint = start_from_point(db2, sp);
			final double i = 1000000.0;
			final double m = 1000.0;
			double s = spoint[0] / i;
			double t = spoint[1] / i;
			float[] ds;
			ds = new float[1];
			double d1;

			for (String r : rslt) {
				int[] stg_point = start_from_point(db2, r.trim().toUpperCase());
				Location.distanceBetween(s, t, stg_point[0] / i,
						stg_point[1] / i, ds);

				d1 = ds[0] / m;
				sd.add(new StageDetail(r.trim().toUpperCase(), d1));
			}
			Collections.sort(sd);

		} catch (Exception ignored) {

		}

		Log.v("traindistance_based", "end");
		return sd;

	}

	/**
	 * Straight-line distance in km between two stages, from their Db2 coordinates. It returns 0.0
	 * only if a step throws; a stage missing from Db2 is measured from latitude 0, longitude 0
	 * instead.
	 */
	public double distancebetween(String from, String to, Db2 db2) {
		double d1 = 0.0;
		Log.v("distancebetween", "start");
		try {
			int[] spoint = start_from_point(db2, from.trim().toUpperCase());
			final double i = 1000000.0;
			final double m = 1000.0;
			double s = spoint[0] / i;
			double t = spoint[1] / i;
			float[] ds;
			ds = new float[1];

			int[] stg_point = start_from_point(db2, to.trim().toUpperCase());
			Location.distanceBetween(s, t, stg_point[0] / i, stg_point[1] / i,
					ds);

			d1 = ds[0] / m;

		} catch (Exception ignored) {

		}
		Log.v("distancebetween", "end");
		return d1;

	}
}
