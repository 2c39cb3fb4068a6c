/*
 * Keeps one message row's check box and the activity's select-all box in step. Checking adds the
 * row's position to the shared selection and ticks select-all once every message is chosen;
 * unchecking removes the position and clears select-all.
 */
package com.cyratro.ui.activity.usercenter;

import android.widget.CompoundButton;

public class SelectItemCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final MessageCenterActivity.MessageCenterItemHolder holder;
    public final int position;

    public SelectItemCheckListener(MessageCenterActivity.MessageCenterItemHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            holder.activity.selectedPositions.add(position);
            // Example: five messages with four chosen; checking the fifth makes both sizes 5, so
            // select-all is ticked.
            if (holder.activity.selectedPositions.size() > 0 && holder.activity.selectedPositions.size() == holder.activity.messages.size()) {
                // Without detaching, setChecked would run the select-all listener on this
                // programmatic change.
                holder.activity.cbSelectAll.setOnCheckedChangeListener(null);
                holder.activity.cbSelectAll.setChecked(true);
                holder.activity.cbSelectAll.setOnCheckedChangeListener(holder.activity.selectAllListener); // 恢复
            }
        } else {
            holder.activity.selectedPositions.remove(position);
            // 如果之前是全选状态，则当前 item 取消后父级必须就要变成非选中状态了
            holder.activity.cbSelectAll.setOnCheckedChangeListener(null);
            holder.activity.cbSelectAll.setChecked(false);
            holder.activity.cbSelectAll.setOnCheckedChangeListener(holder.activity.selectAllListener); // 恢复
        }
    }
}
