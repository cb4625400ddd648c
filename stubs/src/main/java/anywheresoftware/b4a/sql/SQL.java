// Stand-in for the runtime's SQL library, on android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
    private SQLiteDatabase db;

    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        int flags = SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null, flags);
    }

    public Cursor ExecQuery(String query) {
        return db.rawQuery(query, null);
    }

    public void ExecNonQuery(String statement) {
        db.execSQL(statement);
    }

    // Values are bound to the ? placeholders of the statement.
    public void ExecNonQuery2(String statement, List args) {
        db.execSQL(statement, args.getObject().toArray());
    }

    public void Close() {
        db.close();
    }

    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getColumnCount() {
            return getObject().getColumnCount();
        }

        public String GetColumnName(int index) {
            return getObject().getColumnName(index);
        }

        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        // Column names are matched without regard to case, as in SQL.
        public String GetString(String column) {
            String[] names = getObject().getColumnNames();
            for (int i = 0; i < names.length; i++)
                if (names[i].equalsIgnoreCase(column))
                    return getObject().getString(i);
            throw new IllegalArgumentException("column '" + column + "' does not exist");
        }

        public String GetString2(int index) {
            return getObject().getString(index);
        }

        public void Close() {
            getObject().close();
        }
    }
}
