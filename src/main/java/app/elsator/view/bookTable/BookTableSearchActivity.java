/*
 * Puts a search-mode BookTableListFragment in the screen and hands it the keyword from the search
 * box. The keyboard's search action and the search text button both trigger the search. This
 * activity only checks the keyword and passes it on; the fragment queries and lists the results.
 */
package app.elsator.view.bookTable;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.elsator.R;
import app.elsator.base.LdySBaseActivity;

/**
 * Searches the store's reservations by keyword (customer name, phone or reservation code) and
 * lists them with the same actions as the tabs. Closing it asks the caller to refresh.
 */
public class BookTableSearchActivity extends LdySBaseActivity {
    private EditText searchEt;
    private BookTableListFragment listFragment;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_book_table_search;
    }

    @Override
    protected void onCreate() {
        searchEt = findViewById(R.id.et_book_search);
        listFragment = BookTableListFragment.newSearchInstance();
        // The fragment reference is kept so search() can later pass keywords to the same instance
        // that this transaction puts into the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_book_search_list, listFragment).commit();
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for any other
                // action leaves it to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        findViewById(R.id.tv_book_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        findViewById(R.id.iv_book_search_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The result is set during creation, before any search. So the caller gets RESULT_OK even
        // when the user leaves without searching.
        setResult(Activity.RESULT_OK);
    }

    private void search() {
        // Trimming makes a whitespace-only entry count as empty. For example, "  " becomes "",
        // which shows the toast and skips the search.
        String keyword = searchEt.getText().toString().trim();
        if (keyword.length() == 0) {
            showToast("请输入搜索内容");
            return;
        }
        hideSoftKeyBoard();
        listFragment.search(keyword);
    }
}
