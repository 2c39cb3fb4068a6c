/*
 * Load-more handler for the auditor search: with no keyword it ends the load at once, otherwise it
 * advances the activity's page counter and asks the presenter for that page of auditors.
 */
package app.ui.callbacks;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.common.ViewHelper;
import app.presenter.AuditorPresenter;
import com.cyratro.ui.activity.SearchAuditorActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class SearchAuditorRefreshListener implements OnLoadMoreListener {

  public final SearchAuditorActivity activity;

  public SearchAuditorRefreshListener(SearchAuditorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    if (TextUtils.isEmpty(activity.keyword)) {
      ViewHelper.finishRefreshLoad(activity.layoutRefresh, false, false);
      return;
    }
    // Pre-increment stores the new page on the activity and uses it for the request, so page 1
    // becomes 2 and page 2 is loaded.
    int pageIndex = ++activity.pageIndex;
    ((AuditorPresenter) activity.presenter).loadAuditors(activity.keyword, pageIndex);
  }
}
