package garsafen.lite;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Full-screen activity that shows bus or train stage details as HTML in a WebView. onCreate picks
 * the generator from the MtcbusActivity flags: bus details come from StageFinder.stgfndrdialog on
 * a Databasenew, and train details come from traindetail on a Db3. Both databases are closed after
 * the HTML is built. The header and bottom texts are copied from static fields.
 */
public class Webviewdialog extends Activity {
	
	private WebView webviewDialog;
	String[] htmlData;
	public void finishActivity(View v) {
	    this.finish();
	    
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
	    // Only forwards the change to the superclass, so the loaded page is not rebuilt here.
	    super.onConfigurationChanged(newConfig);

	    
	}
	    /** Called when the activity is first created. */
	    @Override
	    public void onCreate(Bundle savedInstanceState) 
	    {
	    	
	        super.onCreate(savedInstanceState);
	        this.setContentView(R.layout.webviewdialog);
	        getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

	        
	        webviewDialog = (WebView) findViewById(R.id.webviewroute1);
	        webviewDialog.getSettings().setJavaScriptEnabled(true); 
	        WebSettings webSettings = webviewDialog.getSettings();
	        webviewDialog.getSettings().setBuiltInZoomControls(false); 
			webSettings.setTextSize(WebSettings.TextSize.NORMAL);
	        Db3 db3 = new Db3(this);
	    	Databasenew db = new Databasenew(this);
	    	StageFinder n=new StageFinder();
	        
	    		// One of the two flags must be 1 for htmlData to hold a result. The bus flag wins
	    		// if both are set.
	    		if(MtcbusActivity.busdialog == 1)
	    		htmlData = n.stgfndrdialog(db);
	    		else if(MtcbusActivity.traindialog == 1)
	    		htmlData = n.traindetail(db3);
	    	db.close();
			db3.close();
			TextView text = (TextView)findViewById(R.id.label);
			text.setText(MtcbusActivity.MapHeader);
			
			TextView text1 = (TextView)findViewById(R.id.mapbottomttext1);
			text1.setText(StageFinder.startText2);
			TextView text2 = (TextView)findViewById(R.id.mapbottomttext2);
			text2.setText(StageFinder.startText1);
			
	    	// Closes the table in the first part and appends the second part, so the result needs
	    	// at least two elements.
	    	htmlData[0] = htmlData[0] + "</table>"+htmlData[1];
	    	Log.v("hari","un called"+htmlData[0]);
	        // With a null base URL, relative paths in the page are not resolved against the app's
	        // assets.
	        webviewDialog.loadDataWithBaseURL(null, htmlData[0], "text/html", "utf-8", null);
	        
	    }
}
