/*
 * Converts java.sql.Date values to and from JSON strings in the pattern "MMM d, yyyy", with JSON
 * null and Java null mapped to each other in both directions. Gson finds the adapter through
 * FACTORY. Reads and writes lock on the adapter because the shared SimpleDateFormat keeps mutable
 * state while it parses and formats.
 */
package app.json.sqltype;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateAdapter extends TypeAdapter<Date> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Only an exact java.sql.Date raw type matches; returning null tells Gson to ask the
            // next factory.
            return type.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    };

    /**
     * The month name is produced and parsed in the default locale, so text written under one
     * locale may not parse under another.
     */
    public final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    private SqlDateAdapter() {
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        synchronized (this) {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                long time = format.parse(in.nextString()).getTime();
                return new Date(time);
            } catch (ParseException e) {
                // Parse failures are rethrown as JsonSyntaxException, so callers see an ordinary
                // Gson syntax error.
                throw new JsonSyntaxException(e);
            }
        }
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        synchronized (this) {
            out.value(value == null ? null : format.format(value));
        }
    }

}
