/*
 * Calls each bundled helper through its public entry points and checks the result it gives. The
 * helpers are Gson adapters for the java.sql types, lazy sequences, array copying, main-thread and
 * event-loop dispatch, colour maths, coroutine launching, WorkManager requests and futures, parcel
 * field framing, and a cursor filter. The tests share no state, because each builds its own
 * instances. Tests that post to the main looper drain it themselves before asserting.
 */
package com.dalratra.cpuz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.work.OverwritingInputMerger;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dalratra.cpuz.aide.workers.PeriodicWorker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import app.collections.CollectionsToArrayKtKt;
import app.json.sqltype.SqlDateAdapter;
import app.json.sqltype.SqlTimeAdapter;
import app.json.sqltype.SqlTimestampAdapter;
import app.text.ranges.DelimitedRangeSequence;
import app.util.CoroutineLaunchers;
import app.util.ViewUtils;
import eventloop.EventLoop;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import mainthread.MainHandlers;
import sequence.GeneratorSequence;
import ui.search.SuggestionFilter;
import work.JobFuture;
import work.NumberedThreadFactory;
import work.OverwritingWorkRequest;
import work.WorkOperation;

/** The copied library helpers, each through its public calls. */
@RunWith(RobolectricTestRunner.class)
public class LibraryHelpersTest {

    /**
     * Drains an iterator into a list, so a whole sequence can be compared in one assertEquals.
     */
    private static <T> List<T> toList(Iterator<T> it) {
        List<T> out = new ArrayList<>();
        while (it.hasNext()) out.add(it.next());
        return out;
    }

    @Test
    public void sqlAdaptersWriteReadAndRejectBadText() {
        // The three factories are registered together, so one Gson writes and reads all three
        // types.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(SqlDateAdapter.FACTORY)
                .registerTypeAdapterFactory(SqlTimeAdapter.FACTORY)
                .registerTypeAdapterFactory(SqlTimestampAdapter.FACTORY).create();
        java.sql.Date date = java.sql.Date.valueOf("2021-03-04");
        assertEquals("\"Mar 4, 2021\"", gson.toJson(date));
        assertEquals(date, gson.fromJson("\"Mar 4, 2021\"", java.sql.Date.class));

        // The deprecated Date constructor counts years from 1900 and months from 0, so this is
        // 13:05:09 on 1 January 1970, written in 12-hour form as 01:05:09 PM.
        Time time = new Time(new java.util.Date(70, 0, 1, 13, 5, 9).getTime());
        assertEquals("\"01:05:09 PM\"", gson.toJson(time));
        assertEquals(time, gson.fromJson("\"01:05:09 PM\"", Time.class));

        // Year 121 and month 2 make 4 March 2021. Only the round trip is checked, not the
        // timestamp's text.
        Timestamp stamp = new Timestamp(new java.util.Date(121, 2, 4, 13, 5, 9).getTime());
        assertEquals(stamp, gson.fromJson(gson.toJson(stamp), Timestamp.class));
        // A JSON null reads back as null instead of failing.
        assertNull(gson.fromJson("null", Timestamp.class));

        // Each of the three types must reject text it cannot parse with JsonSyntaxException, not
        // return a value.
        for (Class<?> type : new Class<?>[]{java.sql.Date.class, Time.class, Timestamp.class}) {
            try {
                gson.fromJson("\"not a date\"", type);
                fail(type + " accepted bad text");
            } catch (JsonSyntaxException expected) {
            }
        }
    }

    @Test
    public void sequencesAndRangesGiveWhatTheirInputsImply() {
        // The seed gives 1, and the step returns the next number while x is below 4, then null,
        // which ends the sequence after 4.
        GeneratorSequence<Integer> seq = new GeneratorSequence<>(() -> 1, x -> x < 4 ? x + 1 : null);
        Iterator<Integer> it = seq.iterator();
        assertEquals(Arrays.asList(1, 2, 3, 4), toList(it));
        try {
            it.next();
            fail("a finished sequence must throw");
        } catch (NoSuchElementException expected) {
        }

        // Finds the next comma at or after from and reports its index with a delimiter length of
        // 1; null means no delimiter is left.
        kotlin.jvm.functions.Function2<CharSequence, Integer, Pair<Integer, Integer>> comma = (cs, from) -> {
            int at = cs.toString().indexOf(',', from);
            return at < 0 ? null : new Pair<>(at, 1);
        };
        // With limit 0 every comma splits, giving the inclusive ranges of "a", "b" and "c" at 0, 2
        // and 4.
        assertEquals(Arrays.asList(new IntRange(0, 0), new IntRange(2, 2), new IntRange(4, 4)),
                toList(new DelimitedRangeSequence("a,b,c", 0, 0, comma).iterator()));
        // With limit 2 the last range takes the rest.
        assertEquals(Arrays.asList(new IntRange(0, 0), new IntRange(2, 4)),
                toList(new DelimitedRangeSequence("a,b,c", 0, 2, comma).iterator()));
    }

    @Test
    public void toArrayCopiesIntoFittingOrNewArrays() {
        List<String> list = Arrays.asList("a", "b");
        // A list is copied into an Object array, and an empty list yields the shared EMPTY_ARRAY
        // instance, not a new array.
        assertArrayEquals(new Object[]{"a", "b"}, CollectionsToArrayKtKt.platformToTypedArray(list));
        assertSame(CollectionsToArrayKtKt.EMPTY_ARRAY, CollectionsToArrayKtKt.platformToTypedArray(new ArrayList<>()));

        String[] roomy = {"x", "x", "x"};
        // An array with room is filled in place and returned, and the slot after the last element
        // is set to null, so the third "x" becomes null.
        assertSame(roomy, CollectionsToArrayKtKt.toTypedArray(list, roomy));
        assertArrayEquals(new String[]{"a", "b", null}, roomy);
        String[] small = new String[1];
        // An array too small for two elements is left untouched, and a new array of the right size
        // is returned.
        String[] copy = CollectionsToArrayKtKt.toTypedArray(list, small);
        assertNotSame(small, copy);
        assertArrayEquals(new String[]{"a", "b"}, copy);
    }

    @Test
    public void mainHandlerAndEventLoopRunWhatIsPosted() {
        boolean[] ran = {false};
        // The handler is built on the main looper, so the posted runnable runs only once the
        // looper is drained.
        MainHandlers.INSTANCE.createHandler(Looper.getMainLooper(), true).post(() -> ran[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[0]);

        boolean[] shutDown = {false};
        // dispatch only queues the block and shutdown only records the call, so the loop's own
        // queue and use counting are what is exercised.
        EventLoop loop = new EventLoop() {
            @Override
            public void dispatch(CoroutineContext context, Runnable block) {
                enqueue(block);
            }

            @Override
            public void shutdown() {
                shutDown[0] = true;
            }
        };
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            int n = i;
            loop.dispatch(EmptyCoroutineContext.INSTANCE, () -> order.add(n));
        }
        while (loop.runNextTask()) ;
        assertEquals(20, order.size());
        for (int i = 0; i < 20; i++) assertEquals(i, (int) order.get(i));

        // One unconfined use and one regular use are taken. Dropping the unconfined one clears
        // isUnconfinedActive but keeps the loop alive, and only dropping the last use calls
        // shutdown.
        loop.incrementUseCount(true);
        assertTrue(loop.isUnconfinedActive());
        loop.incrementUseCount(false);
        loop.decrementUseCount(true);
        assertFalse(loop.isUnconfinedActive());
        assertFalse(shutDown[0]);
        loop.decrementUseCount(false);
        assertTrue(shutDown[0]);
    }

    @Test
    public void colourUtilitiesTellLightFromDarkAndLayerColours() {
        assertTrue(ViewUtils.INSTANCE.isLightColor(Color.WHITE));
        // Mid grey and fully transparent both count as not light.
        assertFalse(ViewUtils.INSTANCE.isLightColor(0xFF808080));
        assertFalse(ViewUtils.INSTANCE.isLightColor(Color.TRANSPARENT));
        // Black at half alpha over white gives mid grey.
        assertEquals(0xFF7F7F7F, ViewUtils.INSTANCE.layerColor(Color.WHITE, Color.BLACK, 0.5f));
        // At a fraction of 1 the top colour replaces the bottom one entirely.
        assertEquals(Color.RED, ViewUtils.INSTANCE.layerColor(Color.WHITE, Color.RED, 1f));
    }

    @Test
    public void launcherStartsItsCoroutineAndApplicationIsFoundThroughWrappers() {
        boolean[] ran = {false};
        // The unconfined dispatcher with default start runs the block in this thread during the
        // call, so both checks hold as soon as it returns.
        Job job = CoroutineLaunchers.launchCoroutine(CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE),
                Dispatchers.getUnconfined(), CoroutineStart.DEFAULT, (scope, continuation) -> {
                    ran[0] = true;
                    return Unit.INSTANCE;
                });
        assertTrue(ran[0]);
        assertTrue(job.isCompleted());

        Context app = RuntimeEnvironment.getApplication();
        // getApplication unwraps nested ContextWrappers down to the Application.
        assertSame(app, CoroutineLaunchers.getApplication(new ContextWrapper(new ContextWrapper(app))));
        try {
            // A wrapper around null ends the chain without an Application, which must be an
            // IllegalStateException.
            CoroutineLaunchers.getApplication(new ContextWrapper(null));
            fail("a chain without an Application must throw");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void workRequestThreadFactoryAndFutureDoWhatCallersAsk() throws Exception {
        OverwritingWorkRequest.Builder builder = new OverwritingWorkRequest.Builder(PeriodicWorker.class);
        // Building twice from one builder gives two requests with different ids, so a builder can
        // be reused.
        OverwritingWorkRequest first = builder.build();
        OverwritingWorkRequest second = builder.build();
        // Every request is tagged with the worker's class name and merges inputs with
        // OverwritingInputMerger.
        assertTrue(first.tags.contains(PeriodicWorker.class.getName()));
        assertEquals(OverwritingInputMerger.class.getName(), first.workSpec.inputMergerClassName);
        assertEquals(first.workSpec.id, first.getStringId());
        assertNotEquals(first.getStringId(), second.getStringId());
        // The builder's workSpec is changed directly to show that build checks it: an expedited
        // request with any initial delay is refused.
        builder.workSpec.expedited = true;
        builder.workSpec.initialDelay = 1000;
        try {
            builder.build();
            fail("expedited work must not be delayed");
        } catch (IllegalArgumentException e) {
            assertEquals("Expedited jobs cannot be delayed", e.getMessage());
        }

        // WorkOperation hands the request to the app's WorkManager.
        WorkManager wm = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        OverwritingWorkRequest.Builder delayed = new OverwritingWorkRequest.Builder(PeriodicWorker.class);
        // An hour's delay keeps the request waiting, so its state reads ENQUEUED without the
        // worker running during the test.
        delayed.workSpec.initialDelay = TimeUnit.HOURS.toMillis(1);
        OverwritingWorkRequest request = delayed.build();
        // getResult().get waits until the enqueue is done before the state is queried, and both
        // waits are capped at 60 seconds.
        new WorkOperation() { }.enqueue(request).getResult().get(60, TimeUnit.SECONDS);
        assertEquals(WorkInfo.State.ENQUEUED, wm.getWorkInfoById(request.getId()).get(60, TimeUnit.SECONDS).getState());

        NumberedThreadFactory tasks = new NumberedThreadFactory(null, true);
        // Each factory numbers its threads from 1. The flag picks the WM.task prefix, and false
        // gives androidx.work.
        assertEquals("WM.task-1", tasks.newThread(() -> { }).getName());
        assertEquals("WM.task-2", tasks.newThread(() -> { }).getName());
        assertEquals("androidx.work-1", new NumberedThreadFactory(null, false).newThread(() -> { }).getName());

        CompletableJob done = JobKt.Job(null);
        JobFuture<String> value = new JobFuture<>(done, null, 2);
        // The value is set on the future before the job completes normally, and get returns it.
        value.future.set("ok");
        done.complete();
        assertEquals("ok", value.get());

        CompletableJob cancelled = JobKt.Job(null);
        JobFuture<String> cancelledFuture = new JobFuture<>(cancelled, null, 2);
        // Cancelling the job cancels the future it backs.
        cancelled.cancel(new CancellationException());
        assertTrue(cancelledFuture.isCancelled());

        CompletableJob failed = JobKt.Job(null);
        JobFuture<String> failedFuture = new JobFuture<>(failed, null, 2);
        IOException cause = new IOException("disk");
        // A job failing with a wrapped exception is a failure, not a cancellation, and get reports
        // the inner IOException as the cause, one wrapper removed.
        failed.completeExceptionally(new RuntimeException(cause));
        assertFalse(failedFuture.isCancelled());
        try {
            failedFuture.get();
            fail("a failed job must fail the future");
        } catch (ExecutionException e) {
            assertSame(cause, e.getCause());
        }
    }

    @Test
    public void parcelWriterFramesFieldsWithHeaderAndLength() {
        Parcel parcel = Parcel.obtain();
        // Field 3 holds a string, field 4 is null but written, field 5 is null and skipped, and
        // then the bundle is written with its own length.
        ViewUtils.INSTANCE.writeStringField(parcel, 3, "hello", false);
        ViewUtils.INSTANCE.writeStringField(parcel, 4, null, true);
        ViewUtils.INSTANCE.writeStringField(parcel, 5, null, false);
        Bundle bundle = new Bundle();
        ViewUtils.INSTANCE.writeParcelableWithLength(parcel, bundle, 0);
        int end = parcel.dataPosition();

        parcel.setDataPosition(0);
        // The first int is the header for field 3, and the length follows as an int of its own.
        assertEquals(0xFFFF0003, parcel.readInt());
        int length = parcel.readInt();
        int start = parcel.dataPosition();
        assertEquals("hello", parcel.readString());
        // The length counts exactly the bytes the string takes after it.
        assertEquals(length, parcel.dataPosition() - start);
        // A null written with the flag set leaves only a header holding field id 4. Field 5, null
        // without the flag, leaves nothing, so the bundle's length comes next.
        assertEquals(4, parcel.readInt());
        int bundleLength = parcel.readInt();
        // The bundle's length covers everything from after that length int to the end of the data.
        assertEquals(end - parcel.dataPosition(), bundleLength);
        parcel.recycle();
    }

    /** A cursor adapter that the filter drives; its query gives rows starting with the text typed. */
    static final class Suggestions extends CursorAdapter implements SuggestionFilter.SuggestionSource {
        /**
         * The adapter starts with no cursor. The query provider is what the filter calls, and it
         * returns a fresh MatrixCursor of matching words, numbering ids from 0 over the matches
         * only.
         */
        Suggestions(Context context) {
            super(context, null, 0);
            setFilterQueryProvider(text -> {
                MatrixCursor rows = new MatrixCursor(new String[]{"_id", "word"});
                long id = 0;
                for (String word : new String[]{"apple", "apricot", "banana"}) {
                    if (word.startsWith(text.toString())) rows.addRow(new Object[]{id++, word});
                }
                return rows;
            });
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            return new View(context);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
        }
    }

    @Test
    public void suggestionFilterFiltersThroughItsAdapter() throws InterruptedException {
        Suggestions adapter = new Suggestions(RuntimeEnvironment.getApplication());
        List<Integer> counts = new ArrayList<>();
        SuggestionFilter filter = new SuggestionFilter(adapter);
        // The result is not there at once, so the loop polls for up to about two seconds, draining
        // the main looper each time so the result can be delivered.
        filter.filter("ap", counts::add);
        for (int i = 0; i < 200 && counts.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // apple and apricot start with "ap" and banana does not, so there is one callback with a
        // count of 2.
        assertEquals(Arrays.asList(2), counts);
        // The query's cursor has also been put into the adapter, and its first row is apple.
        assertEquals(2, adapter.getCount());
        adapter.getCursor().moveToFirst();
        assertEquals("apple", adapter.getCursor().getString(1));
    }
}
