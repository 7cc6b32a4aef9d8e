/*
 * Resolves a named result column to its index on a SQLiteStatement by delegating to Room's helper.
 */
package dbutil

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

object StatementUtil {
    fun columnIndexOf(stmt: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(stmt, name)
}
