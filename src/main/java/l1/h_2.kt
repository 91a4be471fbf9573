package l1

import android.database.sqlite.SQLiteStatement
import k1.k_2

class h_2(delegate: SQLiteStatement) : g_2(delegate), k_2 {
    private val statement: SQLiteStatement = delegate

    /**
     * Returns the row count from executeUpdateDelete.
     */
    override fun D(): Int {
        return statement.executeUpdateDelete()
    }

    /**
     * Returns the new row ID, or -1 when the insert fails.
     */
    override fun b1(): Long {
        return statement.executeInsert()
    }
}
