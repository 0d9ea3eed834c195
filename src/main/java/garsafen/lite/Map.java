package garsafen.lite;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Projection;

//Displays GoogleMaps with markers
public class Map extends FragmentActivity implements OnMapReadyCallback{
private MapView mapView;
private MapController mapController;
private Projection projection;
private ProgressDialog progressDialog;
public final static String LOG_TAG="garsafen";
public static int count = 0;
String [] tmp = new String[50];
/**
 * Default camera target, used only when no row of the first stage in StageFinder.stg is loaded.
 * calldb and redcalldb overwrite it from that stage's rows.
 */
double latitude0 = 13.098957,longitude0 = 80.132389;
/**
 * Starts at 1 so finish() reports "error" unless onCreate gets through the map setup and clears
 * it.
 */
int errorcode = 1;
public void finishActivity(View v) {
	this.finish();
	}
@Override
public void finish() {
    // Every exit path comes through here, including the catch in onCreate and the Play Store
    // listener. The result code is always RESULT_OK, so the caller must read the "returnKey" extra
    // to tell success from failure.
    Intent data = new Intent();
    // Return the error status
    if(errorcode == 1)
    	data.putExtra("returnKey", "error");
    else
    	data.putExtra("returnKey", "noerror");
    // Set the result to be delivered back to the previous Activity
    setResult(RESULT_OK, data);
    // Close Activity
    super.finish();
}

@Override
public void onConfigurationChanged(Configuration newConfig)
{
    super.onConfigurationChanged(newConfig);
	// The manifest hands rotation to this method, so the f layout and what onCreate loaded into it
	// stay on screen.
}

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.f); //Displays the layout f.xml file.
	getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

	webview_route = (WebView) findViewById(R.id.webviewroute1);
	webview_route.getSettings().setJavaScriptEnabled(true); 
	WebSettings webSettings = webview_route.getSettings();
	webview_route.getSettings().setBuiltInZoomControls(false); // disables the built-in zoom controls

	webSettings.setTextSize(WebSettings.TextSize.NORMAL); //sets Normal text size in webviews

	// Opens the markup that calldb and redcalldb extend with table cells. It must be set before
	// either of them runs.
	htmlData = "<html><body><div  style=\"vertical-align:middle\"><b>";

	try
	{
		// Loading map
		initilizeMap();

	}
	catch (Exception e)
	{
		e.printStackTrace();
	}       
//Displays Action Bar header Text and 2 Buttons at the bottom. 
//These contents are taken from variables from other activities.
	TextView text = (TextView)findViewById(R.id.label);
	text.setText(MtcbusActivity.MapHeader);
	TextView text1 = (TextView)findViewById(R.id.mapbottomttext1);
	text1.setText(StageFinder.startText2);
	TextView text2 = (TextView)findViewById(R.id.mapbottomttext2);
	text2.setText(StageFinder.startText1);
//Creates a complete polyline object and loads it in variable polyLineOptions
	polyLineOptions = new PolylineOptions();
	// Must run after initilizeMap and after polyLineOptions is created, because it adds markers to
	// googleMap and points to polyLineOptions. It also sets latitude0 and longitude0, which the
	// camera target below uses.
	calldb(); //Loads markers of intermediate stops of current bus stage
	    //Display parameters of polyline drawn in blue
	    polyLineOptions.width(2);
	    polyLineOptions.color(Color.BLUE);

	// The polyline is added only after calldb, so it already holds every intermediate stop in
	// order.
	try{
	    	//Adding polyline options to map
	    	googleMap.addPolyline(polyLineOptions);  
	    	//setting up map controls
	   	googleMap.getUiSettings().setMapToolbarEnabled(false);
	   	googleMap.getUiSettings().setZoomControlsEnabled(true);
	   	
	   	CameraPosition cameraPosition;
	   	if(StageFinder.ticker == 1) //ticker == 1: nearest stages, zoomed in closer
	   	 cameraPosition = new CameraPosition.Builder()
	    .target(new LatLng(latitude0, longitude0)).zoom(14).build();
	   	else
	   		cameraPosition = new CameraPosition.Builder()
	    .target(new LatLng(latitude0, longitude0)).zoom(12).build(); //Moves focus to first stage of the route
	    // Cleared only after the polyline and UI settings succeeded. The catch below sets it back
	    // to 1.
	    errorcode = 0;
     googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition)); 
  	}
	catch(Exception e)
	{
		//the map could not be set up, so close the activity
		errorcode = 1;
		this.finish();
	}
	htmlData = htmlData + "</tr></table></b></div>"; //Completes the table parameters
	if(StageFinder.ticker == 1) //ticker == 1: nearest stages
	htmlData = htmlData + "<p><b>Nearest Stages</b></p>";
	else if(StageFinder.ticker == 3) //ticker == 3: nearest bus stages
	htmlData = htmlData + "<p><b>Nearest Bus Stages</b></p>";
	else if(StageFinder.ticker == 2) //ticker == 2: changing points
	htmlData = htmlData + "<p><b>Changing Points</b></p>";
	else htmlData = htmlData + "<p><b></b></p>";
	htmlData = htmlData + "<div  style=\"vertical-align:middle\"><b>";
	// Runs after the camera has already been aimed. The latitude0 and longitude0 it writes do not
	// move the view.
	redcalldb(); // Loads red markers of the bus stages - this method is similar to calldb()
	htmlData = htmlData + "</table></div></body></html>"; //Completes the table parameters
	// This asset base URL lets the relative stop.png and redstop.png in the markup load from the
	// app's assets.
	webview_route.loadDataWithBaseURL("file:///android_asset/", htmlData,"text/html", "utf-8", null);
	
}
@Override
protected void onResume() 
{
	super.onResume();
	// Retries fetching the map. initilizeMap does nothing once googleMap is set.
	initilizeMap();
}
 
@Override
public void onMapReady(GoogleMap map) {
	
}
private SupportMapFragment mapFragment;

/**
* Loads the map from its fragment if it is not loaded yet
* */
private void initilizeMap() 
{
	Log.v("play service check", ""+GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext()));
	// The map is fetched from the fragment once, and later calls keep the same instance.
	if (googleMap == null)
	{
		googleMap = ((SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.mapview)).getMap();
		Log.v("googlemap", "obj"+googleMap);
		
	}
}
	public GoogleMap googleMap;
	String htmlData;
	WebView webview_route;
	double latitude = 12.98942, longitude = 80.20204;
	public GeoPoint[] gp = new GeoPoint[50];
	public PolylineOptions polyLineOptions = null;

	
	
	public static int dg = 0;
	public static int m11 = 3;

	/**
	 * Walks the first 50 entries of StageFinder.stg and looks up each trimmed name with Db2.plc.
	 * Every row gives a marker, a polyline point and an HTML cell. A row that throws is skipped,
	 * and a stage that throws ends the walk.
	 */
	public void calldb() 
	{
		// Holds latitude and longitude pairs: 100 slots, so 50 pairs. It is only logged.
		int a[] = new int[100], m=0;
    	try 
    	{	
    	  Db2 myDbHelper1;
  		  myDbHelper1  = new Db2(this);
    	  Cursor c;
    	  int sam=50,tmpin=0;
    	  try
    	  {
    	  for(int g=0;g<sam;g++)
    	  {
    		  if(StageFinder.stg[g].trim()==null)
    			  continue;
    		  count++;
    		  c= myDbHelper1.plc(StageFinder.stg[g].trim());
    		  c.moveToFirst();
    		  if(c!=null)
    		  do{
    			  try
    			  {
    	        	// Coordinates are stored as integers scaled by 1E6. For example, 13098957 /
    	        	// 1E6 = 13.098957.
    	        	int lati1  = (int)c.getDouble(1);
    	        	int longi1  = (int)c.getDouble(2);
    	        	Log.v(LOG_TAG,"hari"+lati1); Log.v(LOG_TAG,"hari"+longi1);
    	        	// Only stage 0 sets the camera target. If it has several rows, the last row
    	        	// wins.
    	        	if(g==0) {
						latitude0 = lati1/1E6;
						longitude0 = longi1/1E6;
    	        	}	
    	        	a[m]=lati1;
    	        	m++;
    	        	a[m]=longi1;
    	        	m++;
    	        	tmp[tmpin] = StageFinder.stg[g].trim();
					tmpin++;
    	        	latitude = lati1/1E6;
    	        	longitude = longi1/1E6;
    	        	// Stop names are upper-cased here, but not in redcalldb.
    	        	htmlData = htmlData + "<td><img width='10px' height= 10px' src='stop.png' alt='Bus'/>&nbsp;</td><td >"+StageFinder.stg[g].trim().toUpperCase()+"&nbsp;</td>";
    	        	Log.v(LOG_TAG,lati1 + " changed to "+latitude);
    	        	googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude,longitude)).title(StageFinder.stg[g].trim()).icon(BitmapDescriptorFactory.fromResource(R.drawable.androidmapicon)));
    	        	polyLineOptions.add(new LatLng(latitude,longitude));
    	    		c.getString(0);
    			  }
    			  catch(Exception e2){} //a row that fails is skipped
    		  	} while (c.moveToNext());
    		
    		  c.close();
    	}
    	  }
    	  catch(Exception e4){Log.v(LOG_TAG,"a_calldb null at stage");} //stops at the first stage that fails
    		  	// Reached even when a stage throws, because that catch sits inside this try.
    		  	myDbHelper1.close();
    	} 
    	catch (SQLException e) 
    	{}
    	// Logs all 100 slots, including unused zeros.
    	for(int il=0;il<a.length;il++)
        Log.v(LOG_TAG,"hari"+a[il]);
	}
	/**
	 * Same lookup as calldb, but over StageFinder.redstg. It uses red icons and redstop.png, adds
	 * no polyline points and keeps names in their original case.
	 */
	public void redcalldb() 
	{
		int a[] = new int[100], m=0;
    	try 
    	{
    	  Db2 myDbHelper1;
  		  myDbHelper1  = new Db2(this);
    	  Cursor c;
    	  int sam=50,tmpin=0;
    	  try
    	  {
    	  for(int g=0;g<sam;g++)
    	  {
    		  if(StageFinder.redstg[g].trim()==null)
    			  continue;
    		  count++;
    		  c= myDbHelper1.plc(StageFinder.redstg[g].trim());
    		  c.moveToFirst();
    		  if(c!=null)
    		  do{
    			  try
    			  {
    	        	int lati1  = (int)c.getDouble(1);
    	        	int longi1  = (int)c.getDouble(2);
    	        	Log.v(LOG_TAG,"hari"+lati1); Log.v(LOG_TAG,"hari"+longi1);
    	        	if(g==0) {
						latitude0 = lati1/1E6;
						longitude0 = longi1/1E6;
    	        	}	
    	        	a[m]=lati1;
    	        	m++;
    	        	a[m]=longi1;
    	        	m++;
    	        	tmp[tmpin] = StageFinder.redstg[g].trim();
					tmpin++;
    	        	latitude = lati1/1E6;
    	        	longitude = longi1/1E6;
    	        	htmlData = htmlData + "<td><img width='10px' height= 10px' src='redstop.png' alt='Bus'/>&nbsp;</td><td >"+StageFinder.redstg[g].trim()+"&nbsp;</td>";
    	        	Log.v(LOG_TAG,lati1 + " changed to "+latitude);
    	        	googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude,longitude)).title(StageFinder.redstg[g].trim()).icon(BitmapDescriptorFactory.fromResource(R.drawable.redandroidmapicon)));
    	    		c.getString(0);
    			  }
    			  catch(Exception e2){} //a row that fails is skipped
    		  	} while (c.moveToNext());
    		
    		  c.close();
    	}
    	  }
    	  catch(Exception e4){Log.v(LOG_TAG,"a_calldb null at stage");} //stops at the first stage that fails
    		  	myDbHelper1.close();
    	} 
    	catch (SQLException e) 
    	{}
    	for(int il=0;il<a.length;il++)
        Log.v(LOG_TAG,"hari"+a[il]);
	}
    public boolean isGoogleMapsInstalled()
    {
       try
       {
          // Only the presence of the Maps package is checked. Flags 0 requests no extra info.
          getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0 );
          return true;
       } catch(PackageManager.NameNotFoundException e) {
          return false;
       }
    }
    
    public DialogInterface.OnClickListener getGoogleMapsListener()
    {
       return new DialogInterface.OnClickListener() 
       {
          @Override
          public void onClick( DialogInterface dialog, int id )
          {
             // Opens the Maps store page and then closes this activity. finish() reports whatever
             // errorcode holds at that moment.
             Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse( "market://details?id=com.google.android.apps.maps" ) );
             startActivity( intent );
             finish();
          }
       };
    }
}
