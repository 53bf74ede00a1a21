/*
 * Wires a screen's RecyclerView to callbacks on the screen: the screen supplies the list, its
 * layout manager and an optional refresh layout, and receives loadMore and doRefresh.
 */
package sercurity.app.android.org.baseproject.usecase;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Sets up a screen's list: its layout manager, loading more at the end, and pull to refresh.
 */
public class ViewRecyclerUseCase {

    public static void setUp(RecyclerInterface view) {
        // Read once and shared with the scroll listener, which asks it for the item count and the
        // last visible position.
        LinearLayoutManager layoutManager = view.getRvLayoutManager();
        RecyclerView recyclerView = view.getRecyclerView();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int totalItemCount = layoutManager.getItemCount();
                // Fires only on downward scrolls that show the last item. With 20 items and item
                // 19 visible it calls loadMore(20), and it calls it again on each further downward
                // scroll step there.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
                    view.loadMore(totalItemCount);
                }
            }
        });
        SwipeRefreshLayout swipeRefreshLayout = view.getSwipeRefreshLayout();
        // A screen without pull to refresh returns null and gets no listener.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(view::doRefresh);
        }
    }

    public interface RecyclerInterface {
        void loadMore(int totalItemCount);

        boolean isToolbarCollapse();

        void doRefresh();

        RecyclerView getRecyclerView();

        SwipeRefreshLayout getSwipeRefreshLayout();

        LinearLayoutManager getRvLayoutManager();
    }
}
