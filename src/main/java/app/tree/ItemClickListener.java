/*
 * Row click handler bound to one view holder. On click it passes the holder's current layout
 * position to the adapter's item click listener, which is read at click time.
 */
package app.tree;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final TreeRecyclerAdapter adapter;
    public final TreeRecyclerAdapter.TreeViewHolder holder;

    public ItemClickListener(TreeRecyclerAdapter adapter , TreeRecyclerAdapter.TreeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(holder.getLayoutPosition());
    }
}
