/*
 * Opens the "HistoryYao" SQLite database at version 1 and creates the table named in the
 * constructor from its column list in tableSchemas. Schema setup happens in the constructor, as
 * onCreate and onUpgrade are empty; queryAll reads every row and column, and close closes the held
 * database.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi.zhouyiyuce.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

public final class HistoryDbHelper extends SQLiteOpenHelper
{
	/**
	 * Maps a table name to {column, type} pairs; only yaoHistory is defined.
	 */
	public static HashMap<String, String[][]> tableSchemas;
	public String tableName;
	public SQLiteDatabase database;

	static
	{
		HashMap<String, String[][]> schemas = new HashMap<String, String[][]>();
		tableSchemas = schemas;
		schemas.put("yaoHistory", new String[][] { { "yao", "text" }, { "selectp", "integer" }, { "time", "long" }, { "name", "text" } });
	}

	public HistoryDbHelper(Context context, String name)
	{
		super(context, "HistoryYao", null, 1);
		this.tableName = "";
		this.tableName = name;
		// Opened eagerly on the calling thread; name must be a key of tableSchemas.
		this.database = getWritableDatabase();
		try
		{
			// Fails with SQLiteException once the table already exists
			createTable(tableSchemas.get(name));
			return;
		}
		catch (SQLiteException e)
		{
			e.printStackTrace();
		}
	}

	private void createTable(String[][] taskSchema)
	{
		String columns = "";
		for (int i = 0; i < taskSchema.length; i++)
		{
			// For yaoHistory this yields "yao text,selectp integer,time long,name text", with
			// commas between pairs but not after the last.
			columns = columns + taskSchema[i][0] + " " + taskSchema[i][1];
			if (i != taskSchema.length - 1)
			{
				columns = columns + ",";
			}
		}
		String sql = "CREATE TABLE " + this.tableName + " (" + columns + ");";
		this.database.execSQL(sql);
	}

	public final Cursor queryAll()
	{
		return this.database.query(this.tableName, null, null, null, null, null, null);
	}

	@Override
	public final void close()
	{
		this.database.close();
	}

	@Override
	public final void onCreate(SQLiteDatabase database)
	{
	}

	@Override
	public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
	{
	}
}
