// Stands in for SimpleSearchView: a search field shown from a menu item, reporting query changes, closed by back.
package com.ferfalk.simplesearchview;

import android.content.Context;
import android.graphics.Point;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A FrameLayout holding one single-line EditText, hidden until showSearch. Nothing is animated:
 * each animation callback is called right after its matching shown or closed callback, and the
 * reveal centre is stored but never used.
 */
public class SimpleSearchView extends FrameLayout {
    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);

        boolean onQueryTextCleared();
    }

    public interface SearchViewListener {
        void onSearchViewShown();

        void onSearchViewClosed();

        void onSearchViewShownAnimation();

        void onSearchViewClosedAnimation();
    }

    private final EditText searchEditText;
    private final Point revealAnimationCenter = new Point();
    private OnQueryTextListener queryListener;
    private SearchViewListener searchViewListener;
    private boolean searchOpen;

    public SimpleSearchView(Context context) {
        this(context, null);
    }

    public SimpleSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchEditText = new EditText(context);
        searchEditText.setSingleLine(true);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Unlike the library's view, there is no back, clear or voice button; only the text field
        // is added.
        addView(searchEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (queryListener == null || !searchOpen) return;
                if (s.length() == 0) queryListener.onQueryTextCleared();
                else queryListener.onQueryTextChange(s.toString());
            }
        });
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (queryListener != null && !queryListener.onQueryTextSubmit(v.getText().toString())) hideKeyboard();
            return true;
        });
    }

    /** Stand-in only: the field the user types the query into. */
    public EditText getSearchEditText() {
        return searchEditText;
    }

    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(item -> {
            showSearch();
            return true;
        });
    }

    public Point getRevealAnimationCenter() {
        return revealAnimationCenter;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public void setOnSearchViewListener(SearchViewListener listener) {
        searchViewListener = listener;
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    public void showSearch() {
        if (searchOpen) return;
        searchOpen = true;
        setVisibility(VISIBLE);
        searchEditText.requestFocus();
        if (searchViewListener != null) {
            searchViewListener.onSearchViewShown();
            searchViewListener.onSearchViewShownAnimation();
        }
    }

    /** Hides the field and clears the query (the clearing is not reported). */
    public void closeSearch() {
        if (!searchOpen) return;
        searchOpen = false;
        searchEditText.setText("");
        hideKeyboard();
        setVisibility(GONE);
        if (searchViewListener != null) {
            searchViewListener.onSearchViewClosed();
            searchViewListener.onSearchViewClosedAnimation();
        }
    }

    /** Back closes an open search and is then consumed. */
    public boolean onBackPressed() {
        if (!searchOpen) return false;
        closeSearch();
        return true;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }
}
