/*
 * Toggles the current unit's collected state. Once the org permission check passes, it asks the
 * presenter to set focus to the opposite of orgCollected for the current org.
 */
package listener;

import android.view.View;

import com.cyratro.ui.activity.usercenter.EnergyUnitActivity;

import app.presenter.EnergyUnitPresenter;

/**
 * EnergyUnitActivity's toolbar star: collects the unit, or removes it from the collection.
 */
public class CollectClickListener implements View.OnClickListener {
    public final EnergyUnitActivity activity;

    public CollectClickListener(EnergyUnitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without permission nothing is sent and the state is left as it was.
        if (!activity.checkOrgPermission()) return;
        ((EnergyUnitPresenter) activity.presenter).updateFocus(!activity.orgCollected, "02", activity.currentOrg.getOrgId());
    }
}
