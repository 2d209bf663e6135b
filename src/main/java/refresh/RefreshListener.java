package refresh;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Told when the user pulls a SwipeRefreshLayout to refresh.
 */
public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
