/*
 * Declares a database handle offering transaction control, open and read-only checks, statement
 * compilation, plain and argument-bound SQL execution, a list of attached databases as string
 * pairs, and cursor queries, one of which can be cancelled through a CancellationSignal.
 */
package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.Closeable;
import java.util.List;

public interface SqlDatabase extends Closeable {
    void beginTransaction();

    void beginTransactionNonExclusive();

    boolean inTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean isOpen();

    boolean isReadOnly();

    SqlStatement compileStatement(String sql);

    void execSQL(String sql);

    void execSQLWithArgs(String sql, Object[] bindArgs);

    List<Pair<String, String>> getAttachedDbs();

    Cursor query(SupportSQLiteQuery query);

    Cursor queryWithSignal(SupportSQLiteQuery query, CancellationSignal cancellationSignal);

    Cursor rawQuery(String sql);
}
