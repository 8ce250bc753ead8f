/*
 * Provides access to an encrypted SQLite essay store that ships as an app asset: on first use the
 * asset is copied into the app's database folder and opened with a fixed passphrase, and a file
 * whose stored version is below 1 is replaced once by the asset. The open handle lives in the
 * public database field, which every query and update method uses directly, so openDatabase must
 * have run (normally from the constructor) before any of them. Query methods turn rows from the
 * category, essay and info tables into EssayItem lists, and two update methods set one essay's
 * favourite or mark flag.
 */
package app.essay;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import model.EssayItem;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class EssayDatabase extends SQLiteOpenHelper
{
	/**
	 * Absolute path of essay.db in the app's database folder; every existence check, copy, delete
	 * and open goes through it.
	 */
	private final String DATABASE_FILE_PATH;
	public SQLiteDatabase database;
	public final Context context;
    /**
     * Lets openDatabase replace an unversioned file at most once per instance.
     */
    public boolean resetAllowed =true;

	public EssayDatabase(Context context, Boolean checkIfExist)
	{
		super(context, "essay.db", null, 1);
		this.context = context;
		DATABASE_FILE_PATH = context.getDatabasePath("essay.db").getPath();
		// The native libraries must be loaded before any open below.
		SQLiteDatabase.loadLibs(context);

		// A null checkIfExist throws when it is unboxed here.
		if (checkIfExist)
		{
			if (databaseFileExists())
			{
				System.out.println("Database exists");
				openDatabase();
			}
            else
            {
                System.out.println("Database doesn't exist");
                // copyIfMissing rethrows a failed asset copy as an Error, which this catch does
                // not take; other exceptions are only printed and can leave database null.
                try
                {
                    copyIfMissing();
                    openDatabase();
                }
                catch (Exception e)
                {
                    System.out.println(e.toString());
                }

            }
		}
		else
		{
			openDatabase();
		}
	}
	public void updateFavourite(int id, int state)
	{
		try
		{

			ContentValues values = new ContentValues();
			values.put("fav", state);
			// Sets fav on the essay whose Id matches; any exception, including one from a null
			// database, is dropped, and the changed-row count is not returned.
			database.update("tblessay", values, "Id" + "=" + "'" + id + "'", null);
		}
		catch (Exception e)
		{
		}
	}
	public void updateMark(int id, int state)
	{
		try
		{

			ContentValues values = new ContentValues();
			values.put("mark", state);
			// Works like updateFavourite but writes the mark column.
			database.update("tblessay", values, "Id" + "=" + "'" + id + "'", null);
		}
		catch (Exception e)
		{
		}
	}
	public final boolean databaseFileExists()
	{
		boolean result = false;
		try
		{
			File dbfile = new File(DATABASE_FILE_PATH);
			result = dbfile.exists();
		}
		catch (SQLiteException e)
		{
		}
		return result;
	}

	@Override
	public synchronized void close()
		throws SQLException
	{
		// Closes the handle from openDatabase; super.close then closes any handle the helper
		// opened itself, such as the one from copyIfMissing.
		if (database != null)
		{
			database.close();
		}
		super.close();
	}
	public final void copyDatabaseFromAssets() throws IOException
	{
		InputStream fis = context.getAssets().open("essay.db");

		OutputStream output = new FileOutputStream(DATABASE_FILE_PATH);

		byte[] buffer = new byte[2024];
		int length;
		// Copies in chunks until read reports no more bytes, overwriting any file already at the
		// path.
		while ((length = fis.read(buffer)) > 0)
		{
			output.write(buffer, 0, length);
		}
		output.flush();
		output.close();
		fis.close();
	}

	public void copyIfMissing() throws IOException
	{
		if (!databaseFileExists())
		{
			// Creates the databases folder before the asset copy is written into it
			getReadableDatabase("DATABASE_PASSWORD_PLACEHOLDER");
			try
			{
				// Both handles are closed so that nothing holds the file while the asset is
				// written over it.
				synchronized (this)
				{
					if (database != null)
					{
						database.close();
					}
					super.close();
				}
				copyDatabaseFromAssets();
			}
			catch (IOException e)
			{
				throw new Error("Error copying database");
			}
		}
	}

	public void deleteDatabase()
	{
		File dbfile = new File(DATABASE_FILE_PATH);
		if (dbfile.exists())
		{
			dbfile.delete();

			// The copy and reopen run only if the delete really removed the file; nothing happens
			// when no file existed.
			if (!databaseFileExists())
			{
				try
				{
					copyDatabaseFromAssets();
					openDatabase();
				}
				catch (IOException e)
				{
					throw new Error("Error copying database");
				}
			}
			System.out.println("delete database file.");
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		// Any version increase discards the local file, including its stored favourites and marks,
		// and reloads the asset.
		if (newVersion > oldVersion)
		{
			deleteDatabase();
		}
	}

	public boolean openDatabase()
		throws SQLException
	{
		// CREATE_IF_NECESSARY makes an empty file when none exists; its version is 0, so the check
		// below replaces it with the asset.
		database = SQLiteDatabase.openDatabase(DATABASE_FILE_PATH, "DATABASE_PASSWORD_PLACEHOLDER", null, SQLiteDatabase.CREATE_IF_NECESSARY);

        int version = database.getVersion();
        // A database without a version is replaced once by the bundled copy
        if(version < 1&&resetAllowed)
        {
            // Cleared before deleteDatabase(), which copies the asset and calls openDatabase()
            // again; without this the reopen could recurse while the version stays below 1. The
            // handle is closed before its file is deleted.
            resetAllowed = false;
            database.close();
            deleteDatabase();
        }


		return database != null;
	}
    public List<EssayItem> getCategoryCounts()
	{

		List<EssayItem> CategoryList = new ArrayList<EssayItem>();
		// count(mark) counts the non-null marks in each group of category and mark value, so a
		// category holding both read and unread essays yields two rows.
		String countquery = "select a.*,count(mark) as readcount,b.mark from tblcategory a  INNER  JOIN   tblessay b on a.Id=b.Category_Id  GROUP by b.Category_Id,b.mark order by a.Id";
		Cursor cursor = database.rawQuery(countquery, null);

		if (cursor.moveToFirst())
		{
            // Starts at 0, so the first row with a nonzero Id opens a new entry.
            int lastCategory=0;

			// Rows are grouped by category and mark; only the first row of each category is used
			do
			{   if(cursor.getInt(cursor.getColumnIndex("Id")) !=lastCategory){
				EssayItem category = new EssayItem();
				// A Stats row opens the reader at the first essay of its category.
				category.position = 0;
				category.id = cursor.getInt(cursor.getColumnIndex("Id"));
				category.title = cursor.getString(cursor.getColumnIndex("Category"));
				category.categoryId = category.id;
				category.categoryName = category.title;
				category.count = cursor.getInt(cursor.getColumnIndex("Count"));
				// If the first row holds the mark-0 group, its count is the unread number and is
				// subtracted from the category total; otherwise the first row's count is taken as
				// read. Example: Count 10 with seven essays marked 0 gives 10 - 7 = 3.
				category.readCount =
					cursor.getInt(cursor.getColumnIndex("mark")) ==0?cursor.getInt(cursor.getColumnIndex("Count"))-cursor.getInt(cursor.getColumnIndex("readcount")):
					cursor.getInt(cursor.getColumnIndex("readcount"));
				CategoryList.add(category);
                }
                // Updated on every row so that later rows of the same category are skipped.
                lastCategory=cursor.getInt(cursor.getColumnIndex("Id"));

			} while (cursor.moveToNext());
		}
		cursor.close();
		return CategoryList;
	}

	public List<EssayItem> getFavourites()
	{

		List<EssayItem> essayList = new ArrayList<EssayItem>();
		String countquery = "select a.Category,b.* from tblcategory a  INNER  JOIN tblessay b on a.Id=b.Category_Id where fav=1 order by a.Id";

		Cursor cursor = database.rawQuery(countquery, null);

		if (cursor.moveToFirst())
		{
			do
			{
				EssayItem essay = new EssayItem();
				// The row index equals the item's index in the returned list.
				essay.position = cursor.getPosition();
				essay.id = cursor.getInt(cursor.getColumnIndex("Id"));
				essay.categoryName = cursor.getString(cursor.getColumnIndex("Category"));
				essay.categoryId = cursor.getInt(cursor.getColumnIndex("Category_Id"));
				essay.title = cursor.getString(cursor.getColumnIndex("NAME"));
				essay.favourite = cursor.getInt(cursor.getColumnIndex("fav"));
				essay.description = cursor.getString(cursor.getColumnIndex("DESCRIPTION"));
				essay.mark = cursor.getInt(cursor.getColumnIndex("mark"));
				essayList.add(essay);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return essayList;
	}
	public List<EssayItem> getInfoList()
	{

		List<EssayItem> infoList = new ArrayList<EssayItem>();
		String countquery = "SELECT * FROM tblinfo order by Id ";

		Cursor cursor = database.rawQuery(countquery, null);

		if (cursor.moveToFirst())
		{
			do
			{
				EssayItem cat = new EssayItem();
				cat.position = cursor.getPosition();
				cat.id = cursor.getInt(cursor.getColumnIndex("Id"));
				// The Category column of tblinfo becomes each item's title.
				cat.title = cursor.getString(cursor.getColumnIndex("Category"));
				cat.description = cursor.getString(cursor.getColumnIndex("Description"));
				infoList.add(cat);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return infoList;
	}
	public List<EssayItem> getRandomEssays()
	{

		List<EssayItem> essayList = new ArrayList<EssayItem>();
		// LIMIT 1 means the list holds at most one essay, and only its title and description are
		// filled.
		String countquery = "select * from tblessay order by Random() LIMIT 1";

		Cursor cursor = database.rawQuery(countquery, null);

		if (cursor.moveToFirst())
		{
			do
			{
				EssayItem essay = new EssayItem();
				essay.title = cursor.getString(cursor.getColumnIndex("NAME"));
				essay.description = cursor.getString(cursor.getColumnIndex("DESCRIPTION"));
				essayList.add(essay);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return essayList;
	}
	public List<EssayItem> getCategories()
	{

		List<EssayItem> catList = new ArrayList<EssayItem>();
		String countquery = "SELECT * FROM tblcategory order by Id ";

		Cursor cursor = database.rawQuery(countquery, null);

		if (cursor.moveToFirst())
		{
			do
			{
				EssayItem cat = new EssayItem();
				cat.position = cursor.getPosition();
				cat.id = cursor.getInt(cursor.getColumnIndex("Id"));
				cat.title = cursor.getString(cursor.getColumnIndex("Category"));
				// Count is the total stored in tblcategory, not a count taken from tblessay.
				cat.count = cursor.getInt(cursor.getColumnIndex("Count"));
				catList.add(cat);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return catList;
	}
	public List<EssayItem> getEssaysByCategory(int CategoryId)
	{

		List<EssayItem> essayList = new ArrayList<EssayItem>();
		// The id goes into the SQL as a quoted literal; the join repeats the category name on each
		// essay row.
		String countquery = "select a.Category,b.* from tblcategory a  INNER  JOIN tblessay b on a.Id=b.Category_Id where Category_id='" + CategoryId + "' order by a.Id";

		Cursor cursor = database.rawQuery(countquery, null);

		if (cursor.moveToFirst())
		{
			do
			{
				EssayItem essay = new EssayItem();
				// As in getFavourites, position matches the list index.
				essay.position = cursor.getPosition();
				essay.id = cursor.getInt(cursor.getColumnIndex("Id"));
				essay.categoryName = cursor.getString(cursor.getColumnIndex("Category"));
				essay.categoryId = cursor.getInt(cursor.getColumnIndex("Category_Id"));
				essay.title = cursor.getString(cursor.getColumnIndex("NAME"));
				essay.favourite = cursor.getInt(cursor.getColumnIndex("fav"));
				essay.description = cursor.getString(cursor.getColumnIndex("DESCRIPTION"));
				essay.mark = cursor.getInt(cursor.getColumnIndex("mark"));
				essayList.add(essay);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return essayList;
	}

}
