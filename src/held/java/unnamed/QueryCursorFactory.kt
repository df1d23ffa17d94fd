/*
 * Builds SQLite cursors, choosing by mode how the query gets its arguments: 0 binds a
 * BindableQuery through a QueryProgram, 1 hands cursor creation to a CursorFunction, and any other
 * mode binds an array of values.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

class QueryCursorFactory(val argument: Any, val mode: Int) : SQLiteDatabase.CursorFactory {

    override fun newCursor(database: SQLiteDatabase?, driver: SQLiteCursorDriver?, editTable: String?, query: SQLiteQuery?): Cursor? {
        // The argument cast must match the mode, or a ClassCastException is thrown.
        return when (mode) {
            0 -> {
                val bindableQuery = argument as BindableQuery
                bindableQuery.bindTo(QueryProgram(query!!))
                SQLiteCursor(driver, editTable, query)
            }
            1 -> {
                val cursorFunction = argument as CursorFunction
                cursorFunction.createCursor(database, driver, editTable, query) as Cursor?
            }
            else -> {
                val bindArgs = argument as Array<Any?>
                QueryBindings.bind(query, bindArgs)
                SQLiteCursor(driver, editTable, query)
            }
        }
    }
}
