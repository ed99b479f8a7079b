/*
 * Handles java.sql.Timestamp by handing all work to the adapter that Gson holds for
 * java.util.Date. The factory fetches that delegate once, when Gson first asks for a Timestamp
 * adapter, so the output format is whatever the Date adapter produces.
 */
package app.json.sqltype;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

// Timestamps are read and written through the Date adapter
public class SqlTimestampAdapter extends TypeAdapter<Timestamp> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.getRawType() == Timestamp.class) {
                // The delegate is looked up from the same Gson instance, so any Date adapter
                // registered on it is used.
                final TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(TypeToken.get(Date.class));
                return (TypeAdapter<T>) new SqlTimestampAdapter(dateTypeAdapter);
            }
            return null;
        }
    };
    public final TypeAdapter<Date> dateAdapter;

    public SqlTimestampAdapter(TypeAdapter adapter) {
        this.dateAdapter = adapter;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date date = dateAdapter.read(in);
        // A null result from the delegate stays null; otherwise the epoch milliseconds become a
        // new Timestamp.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        // Timestamp extends java.util.Date, so the value goes straight to the delegate.
        dateAdapter.write(out, value);
    }
}
