/*
 * Handles a tap in the home org list. It writes the chosen position and org into the fragment's
 * shared fields, shows the org name, hides the list, then asks the presenter to load that org.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.AdapterView;

import com.cyratro.model.device.TreeListBean;
import com.cyratro.ui.fragment.HomeFragment;

import app.presenter.HomePresenter;

/**
 * Picks an org from the home tree list: closes the list and loads that org's home data.
 */
public class TreeItemClickListener implements AdapterView.OnItemClickListener {
    public final HomeFragment fragment;

    public TreeItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored on the fragment first, because the lines below read selectedOrg back from it.
        fragment.selectedTreeIndex = position;
        // The cast requires the list adapter to hold TreeListBean items; any other type throws
        // ClassCastException.
        fragment.selectedOrg = (TreeListBean) parent.getItemAtPosition(position);
        fragment.tvCurrSelectOrg.setText(fragment.selectedOrg.getName());
        // The list is hidden before the load request is made.
        fragment.setTreeListVisible(false);
        ((HomePresenter) fragment.presenter).loadHome(fragment.selectedOrg.getOrgId());
    }
}
