/*
 * Binds each energy attribute to a row of the fragment's list. Each row shows the title and gets a
 * click listener that opens the history screen. It then shows either a two-column grid of states
 * from EnergyStateAdapter or, when the attribute has no states, a description text. Rows are
 * created as inner view holders of the fragment, so this adapter needs the fragment instance.
 */
package com.cyratro.ui.fragment;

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

public class EnergyAttributeAdapter extends RecyclerView.Adapter {
    public final List attributes;
    /**
     * Kept so view holders can be created as inner instances of the fragment, and so click
     * listeners can reach its activity and tree model.
     */
    public final EnergyUnitFragmentNew fragment; // 为了访问外部类的成员变量

    public EnergyAttributeAdapter(EnergyUnitFragmentNew fragment, List attributes) {
        this.fragment = fragment;
        this.attributes = attributes;
    }


    @Override
    public int getItemCount() {
        return attributes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EnergyUnitFragmentNew.EnergyUnitViewHolder h = (EnergyUnitFragmentNew.EnergyUnitViewHolder) holder;
        // position % size maps any position into the list; for positions below getItemCount it is
        // the same index, e.g. position 3 of 5 reads item 3.
        EnergyAttributeData attr = (EnergyAttributeData) attributes.get(position % attributes.size());
        h.tvName.setText(attr.getTitle());
        h.btnAction.setOnClickListener(new AttributeClickListener(this, attr));


        // A null or empty state list falls to the else branch, which shows the description and
        // hides the grid.
        if (attr.getDatas() != null && attr.getDatas().size() != 0) {
            h.tvDesc.setVisibility(View.GONE);
            h.recyclerView.setVisibility(View.GONE);
            h.recyclerView.setVisibility(View.VISIBLE);

            // A new state adapter and grid layout manager are made on every bind, so a recycled
            // row never keeps another attribute's states.
            EnergyStateAdapter stateAdapter = new EnergyStateAdapter(this, R.layout.item_energy_state, attr.getDatas());
            h.recyclerView.setLayoutManager(new GridLayoutManager(App.appContext, 2));
            h.recyclerView.setAdapter(stateAdapter);
            h.recyclerView.getMeasuredHeight();
        } else {
            h.tvDesc.setVisibility(View.VISIBLE);
            h.recyclerView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.item_energy_unit, parent, false);
        return fragment.new EnergyUnitViewHolder(inflate);
    }
}
