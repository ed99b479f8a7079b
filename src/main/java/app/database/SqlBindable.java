/*
 * Sets positional SQL parameters by index, one method per value kind, and is closed after use.
 */
package app.database;

import java.io.Closeable;

public interface SqlBindable extends Closeable {
    void bindLong(int index, long value);

    void bindString(int index, String value);

    void bindNull(int index);

    void bindBlob(int index, byte[] value);
}
