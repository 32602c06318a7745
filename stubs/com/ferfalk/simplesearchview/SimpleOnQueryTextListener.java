/* Replacement for the SimpleSearchView library (not served here): a search bar that shows over the toolbar and reports its text as it changes. */
package com.ferfalk.simplesearchview;

public class SimpleOnQueryTextListener implements SimpleSearchView.OnQueryTextListener {
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public boolean onQueryTextCleared() {
        return false;
    }
}
