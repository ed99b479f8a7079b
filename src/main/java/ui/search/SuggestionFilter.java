package ui.search;

import android.database.Cursor;
import android.util.Log;
import android.widget.Filter;

import androidx.cursoradapter.widget.CursorAdapter;

import java.util.Objects;

/**
 * Filter for suggestions. source must be a CursorAdapter, such as a search view's suggestions
 * adapter, which runs the query and shows the results.
 */
public class SuggestionFilter extends Filter {
  public SuggestionSource source;

  public SuggestionFilter(SuggestionSource source) {
    this.source = source;
  }

  public interface SuggestionSource {
  }

  @Override
  public CharSequence convertResultToString(Object resultValue) {
    return ((CursorAdapter) source).convertToString((Cursor)resultValue);
  }

  @Override
  public FilterResults performFiltering(CharSequence constraint) {
    CursorAdapter adapter = (CursorAdapter) source;
    Objects.requireNonNull(adapter);
    // A null constraint queries with an empty string.
    String query = constraint == null ? "" : constraint.toString();
    Cursor cursor;
    try {
      // The adapter runs the query (a search view's adapter only while the view is shown, with at
      // most 50 suggestions).
      cursor = adapter.runQueryOnBackgroundThread(query);
      if (cursor != null) {
        // getCount makes the cursor run its query here, on the filter's worker thread, rather
        // than later on the UI thread.
        cursor.getCount();
      } else {
        cursor = null;
      }
    } catch (RuntimeException e) {
      Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
      cursor = null;
    }
    FilterResults results = new FilterResults();
    if (cursor != null) {
      results.count = cursor.getCount();
      results.values = cursor;
    } else {
      results.count = 0;
      results.values = null;
    }
    return results;
  }

  @Override
  public void publishResults(CharSequence constraint, FilterResults results) {
    Cursor oldCursor = ((CursorAdapter) source).getCursor();

    // Null results and the cursor already shown leave the adapter as it is. changeCursor closes
    // the previous cursor.
    if (results.values != null && results.values != oldCursor) {
      ((CursorAdapter) source).changeCursor((Cursor) results.values);
    }
  }
}
