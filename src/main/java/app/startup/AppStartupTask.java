/*
 * Supplies SmartRefreshLayout's default load-more footer, a ClassicsFooter built for each layout
 * that asks for one; the constructor ignores its application argument.
 */
package app.startup;

import com.cyratro.app.App;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

public class AppStartupTask implements DefaultRefreshFooterCreator {

    public AppStartupTask(App application) {
    }

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // Uses the layout's own context, so each layout gets a separate footer instance.
        return new ClassicsFooter(context);
    }
}
