/*
 * Shows the fragment_risk layout. It reads no arguments and has no presenter. A static method,
 * usable without an instance, asks the browser content provider whether any row has been visited.
 */
package sercurity.app.android.org.baseproject.view.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import sercurity.app.android.org.baseproject.R;
import sercurity.app.android.org.baseproject.presenter.BasePresenter;

/**
 * Says that the scan found risks.
 */
public class RiskFragment extends BaseFragment<BasePresenter> {
    private static final Uri BROWSER_HISTORY = Uri.parse("content://browser/bookmarks");

    /**
     * Whether the browser's history holds visited entries; false when no provider answers.
     */
    public static boolean canClearHistory(ContentResolver contentResolver) {
        // The selection "visits > ?" with argument "0" keeps only rows visited at least once.
        // Try-with-resources closes the cursor and skips the close when query returns null, and
        // that case gives false.
        try (Cursor cursor = contentResolver.query(BROWSER_HISTORY, null, "visits > ?", new String[]{"0"}, null)) {
            return cursor != null && cursor.getCount() > 0;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_risk;
    }

    @Override
    protected void initParameterFromBundle() {
    }

    @Override
    protected BasePresenter setupPresenter(Context context) {
        return null;
    }
}
