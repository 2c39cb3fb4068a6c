/*
 * Shows one row per EnergyAttributeData in a RecyclerView owned by EnergyUnitActivity, inflating
 * active_energy into that activity's EnergyUnitViewHolder. Each bound row gets a title and a
 * history button wired to AttributeHistoryClickListener. It also gets either a description text or
 * a two-column grid of the attribute's states, fed by AttributeStateAdapter. The list is stored,
 * not copied.
 */
package com.cyratro.ui.activity.usercenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.energyunit.version.EnergyAttributeData;

import java.util.List;

public class AttributeAdapter extends RecyclerView.Adapter {

    /**
     * Used both to inflate rows and, through AttributeHistoryClickListener, to start the history
     * screen.
     */
    public final EnergyUnitActivity activity;
    public final List<EnergyAttributeData> attributes;

    public AttributeAdapter(EnergyUnitActivity activity, List<EnergyAttributeData> attributes) {
        this.activity = activity;
        this.attributes = attributes;
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EnergyUnitActivity.EnergyUnitViewHolder viewHolder = (EnergyUnitActivity.EnergyUnitViewHolder) holder;
        // The modulo keeps the index in range. Since position is always below getItemCount(), it
        // maps each position to itself: position 3 of 5 gives 3. An empty list never reaches here,
        // because getItemCount() is then 0.
        EnergyAttributeData attributeData = attributes.get(position % attributes.size());
        viewHolder.tvTitle.setText(attributeData.getTitle());
        // A fresh listener replaces whatever a recycled holder carried, so the button opens the
        // history of the attribute now bound.
        viewHolder.btnAction.setOnClickListener(new AttributeHistoryClickListener(this, attributeData));
        // Null and empty state lists are treated alike. Both branches set both visibilities,
        // because the holder may be reused from a row that was in the other state.
        if (attributeData.getDatas() == null || attributeData.getDatas().size() == 0) {
            viewHolder.tvDesc.setVisibility(View.VISIBLE);
            viewHolder.recyclerView.setVisibility(View.GONE);
        } else {
            viewHolder.tvDesc.setVisibility(View.GONE);
            viewHolder.recyclerView.setVisibility(View.VISIBLE);
            // A new state adapter and a GridLayoutManager with 2 spans are made on every bind.
            // With 5 states the grid gets 3 rows, and the last row holds one cell.
            AttributeStateAdapter adapter = new AttributeStateAdapter(this, R.layout.active_statelist, attributeData.getDatas());
            viewHolder.recyclerView.setLayoutManager(new GridLayoutManager(App.appContext, 2));
            viewHolder.recyclerView.setAdapter(adapter);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.active_energy, parent, false);
        // EnergyUnitViewHolder is an inner class of EnergyUnitActivity, so it must be created
        // through an activity instance.
        return activity.new EnergyUnitViewHolder(itemView);
    }

}
