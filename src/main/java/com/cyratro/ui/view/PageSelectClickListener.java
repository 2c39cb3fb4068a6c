/*
 * Handles a tap on one row of a SelectDialogInPage list: a row that differs from the dialog's
 * selectedPosition becomes the selection, its name goes to the title view if that view is still
 * alive, and the listener is told; the panel then hides.
 */
package com.cyratro.ui.view;

import android.view.View;
import android.widget.TextView;

import com.cyratro.model.interfaces.IPageSelectData;

public class PageSelectClickListener implements View.OnClickListener
{
    public final int position;
    public final SelectDialogInPage.ItemAdapter owner;
    public PageSelectClickListener(SelectDialogInPage.ItemAdapter owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        if (owner.dialog.selectedPosition != position) {
            owner.dialog.selectedPosition = position;
            owner.dialog.selectedData = (IPageSelectData) owner.dialog.dataList.get(position);

            if(owner.dialog.titleRef != null && owner.dialog.titleRef.get() != null) {
                ((TextView) owner.dialog.titleRef.get()).setText(owner.dialog.selectedData.getName());
            }

            if (owner.dialog.listener != null && owner.dialog.selectedData != null) {
                owner.dialog.listener.onItemSelected(owner.dialog.selectedData, owner.dialog.selectedPosition);
            }
        }
        // Runs on every tap, so tapping the current row only closes the panel.
        owner.dialog.showPanel(false);
    }
}
