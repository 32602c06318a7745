/* Replacement for the SimpleSearchView library (not served here): a search bar that shows over the toolbar and reports its text as it changes. */
package com.ferfalk.simplesearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SimpleSearchView extends FrameLayout {
    private final EditText searchEditText;
    private OnQueryTextListener onQueryTextListener;
    private boolean searchOpen;

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);

        boolean onQueryTextCleared();
    }

    public SimpleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchEditText = new EditText(context);
        searchEditText.setHint("Search");
        searchEditText.setSingleLine(true);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(searchEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER_VERTICAL));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchOpen && onQueryTextListener != null) {
                    onQueryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                return onQueryTextListener != null && onQueryTextListener.onQueryTextSubmit(v.getText().toString());
            }
        });
        setVisibility(GONE);
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        onQueryTextListener = listener;
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    /**
     * The animate flag is ignored here, and the bar simply turns visible; the library can animate
     * it into view.
     */
    public void showSearch(boolean animate) {
        searchOpen = true;
        setVisibility(VISIBLE);
        searchEditText.requestFocus();
    }

    /**
     * Text set to empty here reaches no one, because searchOpen is already false and the change
     * listener only reports while open.
     */
    public void closeSearch() {
        searchOpen = false;
        searchEditText.setText("");
        clearFocus();
        setVisibility(GONE);
        if (onQueryTextListener != null) {
            onQueryTextListener.onQueryTextCleared();
        }
    }
}
