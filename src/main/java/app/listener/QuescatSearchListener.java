/*
 * Returning false on submit lets the SearchView apply its default submit action, so only typed
 * changes filter the list.
 */
package app.listener;

import androidx.appcompat.widget.SearchView;

import com.priririo.englishessay.activity.QuescatActivity;

import app.list.ItemFilter;

/**
 * Filters the page's rows through ItemFilter each time the query changes.
 */
public class QuescatSearchListener implements SearchView.OnQueryTextListener {
    public final QuescatActivity activity;

    public QuescatSearchListener(QuescatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // A new ItemFilter wraps the adapter on every change, so no filter state carries over
        // between keystrokes.
        new ItemFilter(activity.adapter).filter(newText);
        return true;
    }
}
