/*
 * Answers train queries over the bundled "traindb.db". Each row of train_rt ties a stop (stg,
 * stgFull) to a route id, a level and cumulative kms and mins. train_route pairs two stops on one
 * route and reports a table name and a direction. Other methods list stops, or read a timetable
 * table whose name the caller passes in, such as a TBL_NM value. For msb_vly and msb_tml the day
 * code is "S" on Sunday and "W" on other days; every other table uses "A".
 */
package garsafen.lite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.Calendar;

public class Db3 extends SQLiteAssetHelper
{

	public static final String LOG_TAG = "transitlite";
	private static String DB_PATH = "/data/data/transit.lite/databases/";
	private static String DB_NAME="traindb";
	private SQLiteDatabase myDataBase; 
	private static final String DATABASE_NAME = "traindb.db";
	private static final int DATABASE_VERSION = 1;
	String Tb_name="train_rt";
	
	public Db3(Context context)
	{

		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	
	
	/**
	 * Self-joins train_rt on rt_id, with f as the from stop and t as the to stop. rt_find is 'D'
	 * when the from level is lower, so from lvl 3 to lvl 7 gives -4 and 'D'. kms, mins and lvl are
	 * signed differences. group by 1,2 keeps one row for each table and direction pair, and SQLite
	 * takes the other columns from one row of that group.
	 */
	public Cursor train_route(String from,String to)
	{
		String from_tmp=from.toUpperCase().trim();
		String to_tmp=to.toUpperCase().trim();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c=db.rawQuery("select f.TBL_NM,case when (f.lvl-t.lvl) < 0 then 'D' else 'U' end as rt_find,f.kms-t.kms,f.mins-t.mins,f.lvl-t.lvl,f.route from "+Tb_name+" f inner join "+Tb_name+" t on f.rt_id=t.rt_id where UPPER(trim(f.stg))=? and UPPER(trim(t.stg))=? group by 1,2",new String[] {from_tmp,to_tmp});
		return c;
	}
	public Cursor fulltrainRouteStations(int rt_id,int slvl,int elvl,String updown)
	{		
		SQLiteDatabase db = this.getReadableDatabase();
		// updown is appended as SQL text, not bound, so it must be empty, "asc" or "desc". Both
		// level bounds are inclusive: slvl 2 and elvl 6 return levels 2 to 6.
		Cursor c=db.rawQuery("select stg,stgFull,cast(kms as integer),cast(mins as integer),cast(lvl as integer) from "+Tb_name+" where  cast(lvl as integer) >= ? and cast(lvl as integer) <= ? and rt_id=? order by cast(lvl as integer) "+updown,new String[] {Integer.toString(slvl),Integer.toString(elvl),Integer.toString(rt_id)});
		return c;
	}
	
	public Cursor trainRouteStations(String from,String to,String rt,String updown)
	{
		String from_tmp=from.toUpperCase().trim();
		String to_tmp=to.toUpperCase().trim();
		String rt_tmp=rt.toUpperCase().trim();
		SQLiteDatabase db = this.getReadableDatabase();
		// Lists the stops of every route whose route name matches, sorted by rt_id and then by
		// level. updown is added as SQL text and applies only to the level key.
		Cursor c=db.rawQuery("select rt_id,stgFull,cast(lvl as integer) a from "+Tb_name+" where UPPER(TRIM(route))=?  order by rt_id,a "+updown,new String[] {rt_tmp});
		return c;
	}
	
	public Cursor trainTrack(String rid,String tbl){
		java.util.Calendar t = java.util.Calendar.getInstance();
		// Calendar numbers Sunday as 1, which is why day_week==1 selects "S".
		int day_week=t.get(Calendar.DAY_OF_WEEK);
		String currday="A";
		
		if (tbl.trim().compareToIgnoreCase("msb_vly")==0 || tbl.trim().compareToIgnoreCase("msb_tml")==0){
			if (day_week==1) currday="S";
			else currday="W";
		}
		
		SQLiteDatabase db=this.getReadableDatabase();
		// The table name is quoted as an identifier because it cannot be bound; the train id and
		// the day code are bound.
		Cursor c=db.rawQuery("select * from "+quoteIdentifier(tbl.trim())+" where trainnos_id=? and day=?",new String [] {rid,currday});
		return c;
		
	}
	
	/**
	 * from and to name columns in the timetable table, so they are quoted as identifiers, not
	 * bound. The query keeps trains that have a value at both stations other than empty or "9999",
	 * binds updown as direction, and sorts by the departure time cast to an integer.
	 */
	public Cursor train_tmtbl(String from,String to,String tb_nm,String updown)
	{
		String from_tmp=quoteIdentifier(from.toUpperCase().trim());
		String to_tmp=quoteIdentifier(to.toUpperCase().trim());
		String tbl_nm=quoteIdentifier(tb_nm.trim());
		java.util.Calendar t = java.util.Calendar.getInstance();
		int day_week=t.get(Calendar.DAY_OF_WEEK);
		String currday="A";
		if (tb_nm.trim().compareToIgnoreCase("msb_vly")==0 || tb_nm.trim().compareToIgnoreCase("msb_tml")==0){
			if (day_week==1) currday="S";
			else currday="W";
		}
		String dummy="";
		String dummyval="9999";
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor c=db.rawQuery("select cast("+from_tmp+" as integer),TrainNos_id,Destn,type,cast("+to_tmp+" as integer) from "+tbl_nm+" where "+from_tmp+" is not null and "+to_tmp+" is not null and  "+from_tmp+"<>? and "+to_tmp+"<>? and  "+from_tmp+"<>? and "+to_tmp+"<>? and direction=? and day=? order by 1",new String[] {dummy,dummy,dummyval,dummyval,updown,currday});
		
		return c;
	}
	
	/**
	 * Wraps the name in double quotes and doubles any quote inside it, so ab"c becomes "ab""c".
	 */
	private static String quoteIdentifier(String name)
	{
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}
}
