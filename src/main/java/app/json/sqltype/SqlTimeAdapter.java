/*
 * Converts java.sql.Time values to and from JSON strings on a 12-hour clock with an AM/PM marker,
 * with JSON null and Java null mapped to each other in both directions. FACTORY hands Gson a new
 * adapter only for the exact Time class. Reads and writes lock on the adapter because the shared
 * SimpleDateFormat is mutable while in use.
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
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SqlTimeAdapter extends TypeAdapter<Time> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return type.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
    };

    /**
     * hh runs 01 to 12 and a carries the AM/PM text, so both fields are needed to tell morning
     * from evening. The parsed value has no date fields, so only the time of day is kept.
     */
    public final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    private SqlTimeAdapter() {
    }

    @Override
    public Time read(JsonReader in) throws IOException {
        synchronized (this) {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                // The parsed java.util.Date is turned into a Time through its epoch milliseconds.
                Date date = format.parse(in.nextString());
                return new Time(date.getTime());
            } catch (ParseException e) {
                // Unparseable text is reported as a JsonSyntaxException.
                throw new JsonSyntaxException(e);
            }
        }
    }

    @Override
    public void write(JsonWriter out, Time value) throws IOException {
        synchronized (this) {
            out.value(value == null ? null : format.format(value));
        }
    }

}
