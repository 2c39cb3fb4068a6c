/*
 * Opens the cost ledger, the analysis pages behind it and the PFAnalysisActivity screen for units
 * eu1 and eu2, and compares what they show with the server's data read through Http.getData. Taps
 * go to ledger cells found with the cell helper. What a tap opens is read from ShadowDialog's
 * latest dialog or from the next started Intent, which the test then builds into an activity
 * itself. The selected cost rule of eu1 offers calculation and sharing; the rule of eu2 has type
 * "02" and hides the analysis button.
 */
package com.cyratro.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;
import com.cyratro.ui.activity.AnalysisActivity;
import com.cyratro.ui.activity.EconomicAnalysisActivity;
import com.cyratro.ui.activity.PFAnalysisActivity;
import com.cyratro.ui.activity.ShareResultActivity;
import com.cyratro.ui.dialog.CheckCalculateResultDialog;
import com.cyratro.ui.dialog.CheckDemandInfoDialog;
import com.cyratro.model.energyunit.eletricanalysis.TimeEletricCostTable;
import com.cyratro.ui.fragment.analysis.ElectricCostBasicFragment;
import com.cyratro.ui.fragment.analysis.ElectricCostByTimeFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import testing.Http;
import testing.StubAppTest;

import static com.cyratro.ui.fragment.EnergyUnitTest.click;
import static com.cyratro.ui.fragment.EnergyUnitTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The unit's cost ledger and the analyses behind it (nothing in the app opens the ledger yet; it
 * takes the unit as "orgId"), against the server stand-in.
 */
public class EnergyCostTest extends StubAppTest {

    /**
     * Measures and lays the list out in a 2000 x 3000 box so view holders exist for the visible
     * positions. A position that was not laid out gives a null holder, and the call then throws
     * NullPointerException.
     */
    static View cell(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 2000, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void ledgerShowsTheRuleMonthsAndTheirCalculation() throws Exception {
        EconomicAnalysisActivity a = Robolectric.buildActivity(EconomicAnalysisActivity.class,
                new Intent().putExtra("orgId", "eu1")).setup().get();
        // The checks below use record 1 onward, so at least two records are needed.
        until(() -> a.records != null && a.records.size() > 1);
        assertEquals("cr1", a.costRules.get(a.selectedRuleIndex).getId());

        // rule type 01: the fee opens the server's calculation of that month
        click(cell(a.recyclerContent, 1, R.id.tv_current_fee));
        // The dialog opens only after the reply arrives, so the test polls for it instead of
        // reading it right after the click.
        until(() -> ShadowDialog.getLatestDialog() instanceof CheckCalculateResultDialog);
        CheckCalculateResultDialog d = (CheckCalculateResultDialog) ShadowDialog.getLatestDialog();
        // The expected value comes from calculateCost keyed by the id of record 1, the row that
        // was tapped.
        JsonObject calc = Http.getData("webservice/calculateCost?id=" + a.records.get(1).getId()).getAsJsonObject();
        assertEquals(calc.get("collectionCountCost").getAsString(), d.data.getCollectionCountCost());

        // last month is shared: its share cell opens the per-org result
        int shared = -1;
        // Keeps the last record whose isShare is "01"; if no record has it, shared stays -1 and
        // cell fails on a null view holder.
        for (int i = 1; i < a.records.size(); i++) if ("01".equals(a.records.get(i).getIsShare())) shared = i;
        click(cell(a.recyclerContent, shared, R.id.tv_share));
        Intent share = shadowOf(a).getNextStartedActivity();
        // Checks the target class before building it, so a wrong screen fails here and not during
        // its setup.
        assertEquals(ShareResultActivity.class.getName(), share.getComponent().getClassName());
        ShareResultActivity s = Robolectric.buildActivity(ShareResultActivity.class, share).setup().get();
        until(() -> s.data != null);
        // Passes the Intent's "time" extra as readd, so the expected and shown data are for the
        // same month; only the first element of the reply array is compared.
        JsonObject result = Http.getData("webservice/ecomsa-shareresult?energyUnitId=eu1&readd=" + share.getStringExtra("time"))
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(result.getAsJsonArray("initList").size(), s.items.size());
        assertEquals(result.getAsJsonArray("initList").get(0).getAsJsonObject().get("backfy").getAsString(), s.items.get(0).getBackfy());
    }

    @Test
    public void ledgerOfAFlatRuleOffersNoAnalysis() throws Exception {
        EconomicAnalysisActivity a = Robolectric.buildActivity(EconomicAnalysisActivity.class,
                new Intent().putExtra("orgId", "eu2")).setup().get();
        until(() -> a.records != null && a.records.size() > 1);
        // selectedRuleIndex points into costRules; type "02" is the rule type for which the
        // analysis button must be hidden.
        assertEquals("02", a.costRules.get(a.selectedRuleIndex).getType());
        assertEquals(View.GONE, a.btAnalysis.getVisibility());
    }

    @Test
    public void analysisPagesLoadTheUnitsCharges() throws Exception {
        EconomicAnalysisActivity a = Robolectric.buildActivity(EconomicAnalysisActivity.class,
                new Intent().putExtra("orgId", "eu1")).setup().get();
        until(() -> a.records != null && a.records.size() > 1);
        click(a.btAnalysis);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AnalysisActivity.class.getName(), next.getComponent().getClassName());
        AnalysisActivity an = Robolectric.buildActivity(AnalysisActivity.class, next).setup().get();
        // the first page is the basic (capacity and demand) charge
        ElectricCostBasicFragment basic = (ElectricCostBasicFragment) an.fragments.get(0);
        // Entries must exist, not just a data object, so an empty chart fails.
        until(() -> basic.chart.getData() != null);
        assertTrue(basic.chart.getData().getEntryCount() > 0);
        // once the range is loaded again, a row's detail still opens its demand records
        basic.onTimeChanged(true, null, true);
        // Waits for more than one row after the reload, because row 1 is tapped next.
        until(() -> basic.tableDataList.size() > 1);
        click(cell(basic.recyclerContent, 1, R.id.tv_energy_detail));
        until(() -> ShadowDialog.getLatestDialog() instanceof CheckDemandInfoDialog);
        // the by-time page: each fee column holds the cost and each amount column the energy
        an.viewPager.setCurrentItem(2);
        ElectricCostByTimeFragment byTime = (ElectricCostByTimeFragment) an.fragments.get(2);
        until(() -> byTime.adapter != null && byTime.tableDataList.size() > 1);
        TimeEletricCostTable row = byTime.tableDataList.get(1);
        // The cell ids are reused for other columns: tv_settlement_price holds getSharpCost and
        // tv_capacity_price holds getZyjdd, compared as exact text.
        assertEquals(row.getSharpCost(), ((TextView) cell(byTime.recyclerContent, 1, R.id.tv_settlement_price)).getText().toString());
        assertEquals(row.getZyjdd(), ((TextView) cell(byTime.recyclerContent, 1, R.id.tv_capacity_price)).getText().toString());

        // Built directly with both extras, orgId eu1 and costRuleId cr1, without going through the
        // ledger.
        PFAnalysisActivity pf = Robolectric.buildActivity(PFAnalysisActivity.class,
                new Intent().putExtra("orgId", "eu1").putExtra("costRuleId", "cr1")).setup().get();
        until(() -> pf.tableDataList.size() > 0);
        assertEquals(View.VISIBLE, pf.chart.getVisibility());
    }
}
