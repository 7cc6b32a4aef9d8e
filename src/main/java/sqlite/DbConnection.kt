/*
 * Alias for androidx.sqlite's SQLiteConnection; both names denote one type.
 */
package sqlite

typealias DbConnection = androidx.sqlite.SQLiteConnection
