package dream.style.club.miaoy.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索记录数据库: 每个表名一张表, 按写入顺序保存关键字.
 */
public class RecordsDao {
    private final SQLiteOpenHelper helper;

    public RecordsDao(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "records.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private SQLiteDatabase db(String table) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + table + "\" (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
        return db;
    }

    public void addRecords(String table, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        db(table).insert("\"" + table + "\"", null, values);
    }

    public boolean isHasRecord(String table, String name) {
        try (Cursor cursor = db(table).query("\"" + table + "\"", new String[]{"_id"}, "name = ?",
                new String[]{name}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    public List<String> getRecordsList(String table) {
        List<String> list = new ArrayList<>();
        try (Cursor cursor = db(table).query("\"" + table + "\"", new String[]{"name"}, null, null,
                null, null, "_id")) {
            while (cursor.moveToNext()) list.add(cursor.getString(0));
        }
        return list;
    }

    public void deleteAllRecords(String table) {
        db(table).delete("\"" + table + "\"", null, null);
    }
}
