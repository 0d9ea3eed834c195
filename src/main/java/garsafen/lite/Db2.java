/*
 * Queries the geopoint table in the database that SQLiteAssetHelper opens from the bundled
 * "geopoint.db". Places can be matched by id, ignoring case and surrounding spaces, or by integer
 * ranges on the lat and lng columns. Each range method puts its bounds in ascending order first,
 * because SQL BETWEEN is inclusive at both ends and matches nothing when the low bound is above
 * the high bound.
 */
package garsafen.lite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class Db2 extends SQLiteAssetHelper
{

	public static final String LOG_TAG = "transitlite";
	private static String DB_PATH = "/data/data/transit.lite/databases/";
	private static String DB_NAME="geopoint";
	private SQLiteDatabase myDataBase; 
	private static final String DATABASE_NAME = "geopoint.db";
	private static final int DATABASE_VERSION = 1;
	String Tb_name="geopoint";
	
	public Db2(Context context)
	{

		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	
	
	/**
	 * Returns all columns of the rows whose place_id matches after upper-casing and trimming.
	 */
	public Cursor plc(String plc)
	{
		String plc_tmp=plc.toUpperCase().trim();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c=db.rawQuery("select * from "+Tb_name+" where UPPER(trim(place_id))=?",new String[] {plc_tmp});
		return c;
		
	}
	/**
	 * Returns the place ids inside a box. For example, sqr(20, 80, 10, 70) swaps both pairs and
	 * searches lat 10 to 20 and lng 70 to 80.
	 */
	public Cursor sqr(int latdt,int lngdt,int latdd,int lngdd){
            SQLiteDatabase db=this.getReadableDatabase();
            if (latdt>latdd) {
            		int temp=latdt;
            		latdt=latdd;
            		latdd=temp;
            }
            if (lngdt>lngdd) {
	            int temp=lngdt;
	            lngdt=lngdd;
	            lngdd=temp;
            }
            Cursor c=db.rawQuery("select place_id from "+Tb_name+" where lat between ? and ? and lng between ? and ?",new String[] {Integer.toString(latdt),Integer.toString(latdd),Integer.toString(lngdt),Integer.toString(lngdd)});                
		    return c;
	}
	/**
	 * Same as sqr, but filters on latitude only.
	 */
	public Cursor btwn_lat(int dt,int dd){
            SQLiteDatabase db=this.getReadableDatabase();
            if (dt>dd) {
            		int temp=dt;
            		dt=dd;
            		dd=temp;
            }
            Cursor c=db.rawQuery("select place_id from "+Tb_name+" where lat between ? and ?",new String[] {Integer.toString(dt),Integer.toString(dd)});
                return c;
	}
	/**
	 * Same as sqr, but filters on longitude only.
	 */
	public Cursor btwn_lng(int dt,int dd){
            SQLiteDatabase db=this.getReadableDatabase();
            if (dt>dd) {
            		int temp=dt;
            		dt=dd;
            		dd=temp;
            }
            Cursor c=db.rawQuery("select place_id from "+Tb_name+" where lng between ? and ?",new String[] {Integer.toString(dt),Integer.toString(dd)});
                return c;
	}
        
	/**
	 * Uses a strict comparison, so rows whose lat equals the argument are left out.
	 */
	public Cursor test(int lat){
            SQLiteDatabase db=this.getReadableDatabase();
            Cursor c=db.rawQuery("select place_id from "+Tb_name+" where lat>?",new String[] {Integer.toString(lat)});
                return c;
	}
}
