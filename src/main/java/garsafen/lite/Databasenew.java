/*
 * Looks up bus routes and bus timetables in the database that SQLiteAssetHelper opens from the
 * bundled asset "mtc.db". Every query method upper-cases and trims its argument and compares it
 * with UPPER(trim(column)), so matches ignore case and surrounding spaces. Rows of table mtc carry
 * thirty stop columns, stage_1 to stage_30, and stop searches test all of them. The three
 * timetable methods run one query on bustmtbl and differ only in the fixed type code they bind.
 * Each method returns the open Cursor without closing it, which leaves closing to the caller.
 */
package garsafen.lite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class Databasenew extends SQLiteAssetHelper
{
	public static final String LOG_TAG = "transitlite";
	private static String DB_PATH = "/data/data/transit.lite/databases/";
	private static String DB_NAME = "mtc";
	private SQLiteDatabase myDataBase;
	private static final String DATABASE_NAME = "mtc.db";
	/**
	 * Passed to SQLiteAssetHelper as the version of the bundled schema; the helper compares it
	 * with the version of the copy already on the device.
	 */
	private static final int DATABASE_VERSION = 2;
	/**
	 * Both table names are joined into the SQL text rather than bound, because SQLite cannot take
	 * a table name as a parameter.
	 */
	String Tb_name = "mtc";
	String Tb_tmtbl = "bustmtbl";
	public Databasenew(Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	/**
	 * Returns every column of the rows whose route_no_id matches, so " 21g " finds a stored "21G".
	 */
	public Cursor bus_route(String route)
	{
		String route_tmp=route.toUpperCase().trim();
		SQLiteDatabase db = this.getReadableDatabase();
		Log.v("Databasehelper", route_tmp);
		Cursor c = db.rawQuery("SELECT * FROM "+Tb_name+" where UPPER(trim(route_no_id))=?", new String[] {route_tmp} );
		return c;

	}
	/**
	 * Finds the routes that stop at the given place in any of the thirty stage columns. The same
	 * value is bound thirty times because each ? consumes its own array element, so the array
	 * length must stay equal to the placeholder count.
	 */
	public Cursor stage_details(String stage)
	{
        String stage_tmp=stage.toUpperCase().trim();
        SQLiteDatabase db = this.getReadableDatabase();
        
			Cursor c = db.rawQuery("select * from "+Tb_name+" where UPPER(trim(stage_1))=? or UPPER(trim(stage_2))=? or UPPER(trim(stage_3))=? or UPPER(trim(stage_4))=? or UPPER(trim(stage_5))=? or UPPER(trim(stage_6))=? or UPPER(trim(stage_7))=? or UPPER(trim(stage_8))=? or UPPER(trim(stage_9))=? or UPPER(trim(stage_10))=? or UPPER(trim(stage_11))=? or UPPER(trim(stage_12))=? or UPPER(trim(stage_13))=? or UPPER(trim(stage_14))=? or UPPER(trim(stage_15))=? or UPPER(trim(stage_16))=? or UPPER(trim(stage_17))=? or UPPER(trim(stage_18))=? or UPPER(trim(stage_19))=? or UPPER(trim(stage_20))=? or UPPER(trim(stage_21))=? or UPPER(trim(stage_22))=? or UPPER(trim(stage_23))=? or UPPER(trim(stage_24))=? or UPPER(trim(stage_25))=? or UPPER(trim(stage_26))=? or UPPER(trim(stage_27))=? or UPPER(trim(stage_28))=? or UPPER(trim(stage_29))=? or UPPER(trim(stage_30))=?", new String[] {stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp,stage_tmp});
        
		
		return c;

	}
	
	/**
	 * Both stop groups must match, but nothing checks whether from comes before to on the route.
	 * frq is 2*duration divided by the sum of the four counts, and rows are sorted by it in
	 * ascending order. With integer columns SQLite divides as integers: duration 50 and counts
	 * 3,0,0,4 give 100/7 = 14. A zero sum gives NULL, which sorts first.
	 */
	public Cursor RouteFinder(String from,String to)
	{
		String from_tmp=from.toUpperCase().trim();
		String to_tmp=to.toUpperCase().trim();
		SQLiteDatabase db = this.getReadableDatabase();
		// The first thirty arguments fill the from group and the last thirty fill the to group, in
		// the same order as the placeholders.
		Cursor c=db.rawQuery("select ((2*duration)/(ac+xprs+dlx+ord)) as frq,route_no_id from "+Tb_name+" where (UPPER(trim(stage_1))=? or UPPER(trim(stage_2))=? or UPPER(trim(stage_3))=? or UPPER(trim(stage_4))=? or UPPER(trim(stage_5))=? or UPPER(trim(stage_6))=? or UPPER(trim(stage_7))=? or UPPER(trim(stage_8))=? or UPPER(trim(stage_9))=? or UPPER(trim(stage_10))=? or UPPER(trim(stage_11))=? or UPPER(trim(stage_12))=? or UPPER(trim(stage_13))=? or UPPER(trim(stage_14))=? or UPPER(trim(stage_15))=? or UPPER(trim(stage_16))=? or UPPER(trim(stage_17))=? or UPPER(trim(stage_18))=? or UPPER(trim(stage_19))=? or UPPER(trim(stage_20))=? or UPPER(trim(stage_21))=? or UPPER(trim(stage_22))=? or UPPER(trim(stage_23))=? or UPPER(trim(stage_24))=? or UPPER(trim(stage_25))=? or UPPER(trim(stage_26))=? or UPPER(trim(stage_27))=? or UPPER(trim(stage_28))=? or UPPER(trim(stage_29))=? or UPPER(trim(stage_30))=?) and (UPPER(trim(stage_1))=? or UPPER(trim(stage_2))=? or UPPER(trim(stage_3))=? or UPPER(trim(stage_4))=? or UPPER(trim(stage_5))=? or UPPER(trim(stage_6))=? or UPPER(trim(stage_7))=? or UPPER(trim(stage_8))=? or UPPER(trim(stage_9))=? or UPPER(trim(stage_10))=? or UPPER(trim(stage_11))=? or UPPER(trim(stage_12))=? or UPPER(trim(stage_13))=? or UPPER(trim(stage_14))=? or UPPER(trim(stage_15))=? or UPPER(trim(stage_16))=? or UPPER(trim(stage_17))=? or UPPER(trim(stage_18))=? or UPPER(trim(stage_19))=? or UPPER(trim(stage_20))=? or UPPER(trim(stage_21))=? or UPPER(trim(stage_22))=? or UPPER(trim(stage_23))=? or UPPER(trim(stage_24))=? or UPPER(trim(stage_25))=? or UPPER(trim(stage_26))=? or UPPER(trim(stage_27))=? or UPPER(trim(stage_28))=? or UPPER(trim(stage_29))=? or UPPER(trim(stage_30))=?) order by frq",new String[] {from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,from_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp,to_tmp});
		return c;
	}
	
	/**
	 * Runs the same query as bus_route but does not log.
	 */
	public Cursor addfn(String route)
	{
		String route_tmp=route.toUpperCase().trim();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT * FROM "+Tb_name+" where UPPER(trim(route_no_id))=?", new String[] {route_tmp} );
		return c;

	}
	
	/**
	 * Binds tpe before the route because the type placeholder comes first in the WHERE clause.
	 * This method fixes the type to "MS".
	 */
	public Cursor busTimetable(String route)
	{
		String route_tmp=route.toUpperCase().trim();
		String tpe="MS";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT routeno,type,departure,destination,timings FROM "+Tb_tmtbl+" where UPPER(trim(type))=? and UPPER(trim(routeno))=?", new String[] {tpe,route_tmp});
		return c;
	}
	
	/**
	 * Same query as busTimetable, with the type fixed to "NS".
	 */
	public Cursor nsbusTimetable(String route)
	{
		String route_tmp=route.toUpperCase().trim();
		String tpe="NS";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT routeno,type,departure,destination,timings FROM "+Tb_tmtbl+" where UPPER(trim(type))=? and UPPER(trim(routeno))=?", new String[] {tpe,route_tmp});
		return c;
	}
	
	/**
	 * Same query as busTimetable, with the type fixed to "GS".
	 */
	public Cursor gsbusTimetable(String route)
	{
		String route_tmp=route.toUpperCase().trim();
		String tpe="GS";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c = db.rawQuery("SELECT routeno,type,departure,destination,timings FROM "+Tb_tmtbl+" where UPPER(trim(type))=? and UPPER(trim(routeno))=?", new String[] {tpe,route_tmp});
		return c;
	}
}
