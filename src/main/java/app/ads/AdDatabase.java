/*
 * Keeps ad configuration rows in a local SQLite table named ADS and reads them back as AdRecord
 * objects. The helper creates the table on first open, and any version change drops and recreates
 * it, so stored rows do not survive an upgrade.
 */
package app.ads;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.ads.model.AdRecord;

import java.util.ArrayList;
import java.util.List;

public class AdDatabase extends SQLiteOpenHelper {

    public AdDatabase(Context context) {
        // Schema version 1; a higher number here makes onUpgrade run on the next open.
        super(context, "ADS_DATABASE", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE ADS(id INTEGER PRIMARY KEY,  appID  TEXT, banner  TEXT, interstitial  TEXT, nativ  TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS ADS");
        onCreate(database);
    }

    public List<AdRecord> getAds() {
        List<AdRecord> list = new ArrayList<AdRecord>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM ADS", null);
        if (cursor.moveToFirst()) {
            do {
                // Column 0 is the id and is skipped; SELECT * returns columns in table order, so 1
                // to 4 are appID, banner, interstitial and nativ.
                list.add(new AdRecord(cursor.getString(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

}
