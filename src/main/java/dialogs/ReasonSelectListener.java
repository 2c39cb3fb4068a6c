/*
 * Stores the spinner's picked position in the dialog's selectedTypeIndex, which ReasonListAdapter
 * reads to highlight the chosen row.
 */
package dialogs;

import com.cyratro.ui.dialog.DefectRegisterDialog;
import com.cyratro.ui.view.MySpinnerText;

public class ReasonSelectListener implements MySpinnerText.OnSpinnerItemListener {

    public final DefectRegisterDialog dialog;

    public ReasonSelectListener(DefectRegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(int position) {
        dialog.selectedTypeIndex = position;
    }

}
