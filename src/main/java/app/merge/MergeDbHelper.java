/*
 * Stores merge jobs in a SQLite table named mergetable in the mergepdffiles database, one row per
 * job holding source paths, output path and status. onCreate builds the table. onUpgrade drops and
 * recreates it, so raising the version discards every stored row. updateItem rewrites a row's
 * three columns by id, and deleteItem removes a row by id.
 */
package app.merge;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.scan.model.ExportParams;

public class MergeDbHelper extends SQLiteOpenHelper {


    public MergeDbHelper(Context context) {
        // Version 1; raising this number triggers onUpgrade.
        super(context, "mergepdffiles", null, 1);
    }

    public void updateItem(ExportParams param) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("pathFrom1", param.sourcePaths);
        values.put("pathTo1", param.outputPath);
        values.put("status1", param.status);
        // The row is found by its id. If no row matches, nothing is updated.
        db.update("mergetable", values, "id1 = ?", new String[]{String.valueOf(param.id)});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS mergetable");
        db.execSQL("CREATE TABLE mergetable(id1 INTEGER PRIMARY KEY AUTOINCREMENT,pathFrom1 text,pathTo1 text,status1 text)");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE mergetable(id1 INTEGER PRIMARY KEY AUTOINCREMENT,pathFrom1 text,pathTo1 text,status1 text)");
    }

    public void deleteItem(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("mergetable", "id1 = ?", new String[]{String.valueOf(id)});
        // The database is closed after a delete, while updateItem leaves it open.
        db.close();
    }

}
