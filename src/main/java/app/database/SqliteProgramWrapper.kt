/*
 * Adapts an Android SQLiteProgram to d_2. Each override forwards one bind or close call to
 * delegate; only the blob bind reorders its arguments. All overrides are final, so subclasses
 * can't change this forwarding.
 */
package app.database

import android.database.sqlite.SQLiteProgram

import o3.d_2

open class SqliteProgramWrapper(val delegate: SQLiteProgram) : d_2 {
    /**
     * SQLiteProgram bind indexes start at 1, so index is passed through unchanged.
     */
    final override fun G(value: ByteArray, index: Int) {
        delegate.bindBlob(index, value)
    }

    final override fun K(index: Int) {
        delegate.bindNull(index)
    }

    final override fun close() {
        delegate.close()
    }

    final override fun h(index: Int, value: String) {
        delegate.bindString(index, value)
    }

    final override fun s(index: Int, value: Double) {
        delegate.bindDouble(index, value)
    }

    final override fun y(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }
}
