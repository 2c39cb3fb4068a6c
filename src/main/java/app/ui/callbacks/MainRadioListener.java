/*
 * Switches the main screen's fragment when a bottom-menu radio button is checked, mapping each of
 * six button ids to one of the activity's fragments.
 */
package app.ui.callbacks;

import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import com.cyratro.R;
import com.cyratro.ui.activity.MainActivity;

public final class MainRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;

    public MainRadioListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
        MainActivity a = activity;
        // The toolbar is shown first on every change, so only the pay tab, which hides it again
        // before switching, ends up without it; leaving the pay tab restores it.
        a.showToolbar(true);

        // An id matching no case still leaves the toolbar shown but keeps the current fragment.
        switch (checkedId) {
            case R.id.rbt_menu_home:
                a.switchFragment(a.homeFragment);
                break;
            case R.id.rb_menu_device:
                a.switchFragment(a.deviceFragment);
                break;
            case R.id.rb_menu_energy_unit:
                a.switchFragment(a.energyUnitFragment);
                break;
            case R.id.rb_menu_pay:
                a.showToolbar(false);
                a.switchFragment(a.payFragment);
                break;
            case R.id.rb_menu_check_manage:
                a.switchFragment(a.patrolManageFragment);
                break;
            case R.id.rb_menu_mine:
                a.switchFragment(a.mineFragment);
                break;
        }
    }
}
