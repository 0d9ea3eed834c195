/*
 * Holds one stage with its distance from a reference point, sorts stages by that distance, and
 * rates how often buses serve the trips from a begin stage to this stage and from this stage to an
 * end stage. freq_check runs two RouteFinder queries on the given Databasenew, stores column 1 of
 * each row in forward and backward, and counts column 0 values in three bands: up to 16, 17 to 36,
 * and above 36. It turns each trip's counts into a partial rating, combines the two into frqncy,
 * and closes the database at its end.
 */
package garsafen.lite;

import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.util.Log;

import java.util.ArrayList;

//Class for collecting stage details
public class StageDetail implements Comparable<StageDetail>{
	public final static String LOG_TAG="garsafen";
	public String stage;
	public int frqncy;
	public ArrayList<String> forward = new ArrayList<String>();
	public ArrayList<String> backward = new ArrayList<String>();
	public double distance;
	
	public StageDetail(String stg, double dist){
		stage = stg;
		distance = dist;
	}
	@Override
	public int compareTo(StageDetail compareStage){
		// The difference is scaled by 1e9 before the int cast so that small gaps still give a
		// nonzero sign. For example, distances 0.0012 and 0.0010 give 200000, so this stage sorts
		// after the other.
		double compareQuantity = compareStage.distance; 
		   //ascending order
	    double r = (this.distance - compareQuantity)*1000000000;
	    
		     int re = (int)r;
		     return re;
		   }
	public void freq_check(Databasenew db, String begin, String end)
	{
		int hcount=0, mcount=0, lcount=0, f_frq=0, b_frq=0, frq=0;
		Cursor c = null, c1 = null;
		 try{
 	    	 c = db.RouteFinder(begin,stage);Log.v(LOG_TAG,"before first Cursor"+stage);
 	    	 	c.moveToFirst();Log.v(LOG_TAG,"After first Cursor"+stage);
 	    	  if(c!=null)
 	    	  do{
 	    			  	String a = c.getString(1);
 	    			  	forward.add(a);
 	    			  	int b= c.getInt(0);
 	    			  	if(b<=16)
 	    			  	{
 	    			  		hcount+=1;
 	    			  	}
 	    			  	else if(b>16 && b<=36)
 	    			  	{
 	    			  		mcount+=1;
 	    			  	}
 	    			  	else{
							lcount+=1;
						}
 	    		} while (c.moveToNext());
 	    	  // With no value up to 16 and fewer than two in 17 to 36, the rating is 2 when
 	    	  // exactly one mid value or at least four high values exist, else 1; any other counts
 	    	  // give 4. For example, counts 0, 0, 5 give 2.
 	    	  if(hcount<1 && mcount<2)
	    	   {
		    	   if(mcount==1 || lcount>=4)
		    	   {f_frq=2;}
		    	    else{
					f_frq=1;}
	    	   }
	    	   else{
					f_frq=4;
				}
 	    	  }
 	     catch(Exception e)
 	     {
 	     }
		// Closed outside the try so the cursor is released even when reading rows fails.
		if(c!=null)
			c.close();
	       try {
	    	   int hcount1=0, mcount1=0, lcount1=0;
	    	   c1 = db.RouteFinder(stage,end); Log.v(LOG_TAG,"before second Cursor"+stage);
	    	  		c1.moveToFirst();Log.v(LOG_TAG,"after second Curssor"+stage);
	    	   		
	    	   if(c1!=null)
	    	    do
	    	    {
	    			String a = c1.getString(1);
	    			backward.add(a);
	    			int b= c1.getInt(0);
	    			if(b<=16)
	    			{
	    				hcount1+=1;
	    			}
	    			else if(b>16 && b<=36)
	    			{
	    				mcount1+=1;
	    			}
	    			else{
						lcount1+=1;
					}
	    	  }while (c1.moveToNext());
	    	   if(hcount1<1 && mcount1<2)
	    	   {
		    	   if(mcount1==1 || lcount1>=4)
		    	   {b_frq=2;}
		    	    else{
					b_frq=1;}
	    	   }
	    	   else{
					b_frq=4;
				}
	       	   	
	       	   		          }
	       catch(CursorIndexOutOfBoundsException e)
	        {
	       	  Log.v("garsafen","out of bounds"+e.getMessage()); 	    	  
	        }
	       if(c1!=null)
	    	   c1.close();
	       // Both 4 gives 4, one 4 and one 2 gives 3, both 2 gives 2, and any partial below 2
	       // gives 1. A partial left at 0 by a failed query therefore yields 1.
	       if(f_frq==4 && b_frq==4)
		    	   frqncy = 4;
		   else if(f_frq==4 && b_frq==2)
			   frqncy = 3;
		   else if(f_frq==2 && b_frq==4)
			   frqncy = 3;
		   else if(f_frq==2 && b_frq==2)
			   frqncy = 2;
		   else if(f_frq<2 || b_frq<2)
			   frqncy = 1;
	         db.close();
	}
}
