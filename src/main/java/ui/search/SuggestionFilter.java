package ui.search;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

import androidx.appcompat.widget.SuggestionsAdapter;
import androidx.cursoradapter.widget.CursorAdapter;

import java.util.Objects;

/**
 * Filter for suggestions. source must be a SuggestionsAdapter, which publishResults also uses as a
 * CursorAdapter.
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
    return ((SuggestionsAdapter) source).convertToString((Cursor)resultValue);
  }

  @Override
  public FilterResults performFiltering(CharSequence constraint) {
    SuggestionsAdapter adapter = (SuggestionsAdapter) source;
    Objects.requireNonNull(adapter);
    // A null constraint queries with an empty string.
    String query = constraint == null ? "" : constraint.toString();
    Cursor cursor;
    // Suggestions are only queried while the search view is shown
    if (adapter.mSearchView.getVisibility() == View.VISIBLE && adapter.mSearchView.getWindowVisibility() == View.VISIBLE) {
      try {
        // At most 50 suggestions are requested.
        cursor = adapter.getSearchManagerSuggestions(adapter.mSearchable, query, 50);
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
    } else {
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
      ((SuggestionsAdapter) source).changeCursor((Cursor) results.values);
    }
  }
}
