/*
 * Compiled, bindable statement that runs either as an update/delete count or as a single long
 * result.
 */
package app.database;

public interface SqlStatement extends SqlBindable {
    int executeUpdateDelete();

    long simpleQueryForLong();
}
