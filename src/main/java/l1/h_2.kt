/*
 * Adapts a platform SQLiteStatement to the SupportSQLiteStatement interface. The superclass
 * receives the same statement and handles argument binding. Each execute and query method here
 * forwards to the wrapped statement and returns its result unchanged.
 */
package l1

import android.database.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

class h_2(delegate: SQLiteStatement) : FrameworkSQLiteProgram(delegate), SupportSQLiteStatement {
    private val statement: SQLiteStatement = delegate

    override fun executeUpdateDelete(): Int {
        return statement.executeUpdateDelete()
    }

    override fun executeInsert(): Long {
        return statement.executeInsert()
    }

    override fun execute() {
        statement.execute()
    }

    override fun simpleQueryForLong(): Long {
        return statement.simpleQueryForLong()
    }

    override fun simpleQueryForString(): String? {
        return statement.simpleQueryForString()
    }
}
