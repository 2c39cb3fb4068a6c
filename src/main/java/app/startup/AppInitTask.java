/*
 * Supplies SmartRefreshLayout's default refresh header, a ClassicsHeader built for each layout
 * that asks for one; the constructor ignores its application argument.
 */
package app.startup;

import com.cyratro.app.App;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

public class AppInitTask implements DefaultRefreshHeaderCreator {

    public AppInitTask(App application) {
    }

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // Uses the layout's own context, so each layout gets a separate header instance.
        return new ClassicsHeader(context);
    }
}
