/*
 * Stores the spinner's picked position in the dialog's selectedNatureIndex, the same field
 * OptionListAdapter reads to highlight the chosen row.
 */
package dialogs;

import com.cyratro.ui.dialog.DefectRegisterDialog;
import com.cyratro.ui.view.MySpinnerText;

public class OptionSelectListener implements MySpinnerText.OnSpinnerItemListener {

    public final DefectRegisterDialog dialog;

    public OptionSelectListener(DefectRegisterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(int position) {
        dialog.selectedNatureIndex = position;
    }

}
