/*
 * Validates each index triple the picker reports against the other end of the range stored in the
 * owning controller, reading and writing that controller's public fields directly. An invalid pick
 * changes no stored index and only reapplies the last accepted selection. A valid pick may swap
 * the second wheel between the full quarter list and the current-year list, then stores the year
 * and quarter indexes in the start or end pair.
 */
package app.datepicker;

import app.callback3.IntTripleCallback;
import com.cyratro.model.common.PickTimeData;

import java.util.List;

public class PickTimeChangeListener implements IntTripleCallback {
    public final PickTimeDialogController owner;

    public PickTimeChangeListener(PickTimeDialogController controller) {
        this.owner = controller;
    }

    @Override
    public void accept(int yearIndex, int monthIndex, int dayIndex) {
        // On the start tab a pick is valid for an earlier year than the end, or the same year with
        // a quarter not after the end's; with the end at 2024 Q2, 2024 Q2 passes and 2024 Q3
        // fails.
        boolean isValid = false;
        if (owner.isStartTab) {
            isValid = owner.yearItems.get(yearIndex).value < owner.yearItems.get(owner.endPosition).value
                    || (owner.yearItems.get(yearIndex).value == owner.yearItems.get(owner.endPosition).value
                    && owner.monthItems.get(monthIndex).value <= owner.monthItems.get(owner.endSubPosition).value);
        } else {
            // On the end tab the rule mirrors this: a later year, or a year not before the start's
            // with a quarter not before the start's quarter.
            isValid = owner.yearItems.get(yearIndex).value > owner.yearItems.get(owner.startPosition).value
                    || (owner.yearItems.get(yearIndex).value >= owner.yearItems.get(owner.startPosition).value
                    && owner.monthItems.get(monthIndex).value >= owner.monthItems.get(owner.startSubPosition).value);
        }
        // Stored positions are untouched here, so refreshing moves the wheels back to the last
        // accepted indexes.
        if (!isValid) {
            owner.refreshDialogSelection();
            return;
        }

        List<PickTimeData> items = PickTimeDialogController.pickListForYear(owner, owner.yearItems.get(yearIndex).value);
        // The wheels are reloaded only when the list differs by reference and by size; in the
        // fourth quarter both lists hold four entries, so no reload happens.
        if (owner.displayedItems != items && owner.displayedItems.size() != items.size()) {
            owner.displayedItems = items;
            owner.pickerDialog.setData(owner.yearItems, owner.displayedItems, null);
        }

        if (owner.isStartTab) {
            owner.startPosition = yearIndex;
            owner.startSubPosition = monthIndex;
        } else {
            owner.endPosition = yearIndex;
            owner.endSubPosition = monthIndex;
        }

        // Refreshing also clamps the stored quarter index to the size of the list now shown.
        owner.refreshDialogSelection();
    }
}
