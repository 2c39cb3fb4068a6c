/*
 * Reads the Integer position tag of the clicked view and asks the adapter to toggle that row's
 * expansion.
 */
package app.tree;

import android.view.View;

public class ExpandClickListener implements View.OnClickListener {
    public final TreeRecyclerAdapter adapter;

    public ExpandClickListener(TreeRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.toggleExpand((Integer) v.getTag());
    }
}
