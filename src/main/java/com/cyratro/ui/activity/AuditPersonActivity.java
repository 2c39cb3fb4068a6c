/*
 * Lets the user pick auditors by walking an organisation tree, then returns the choice to the
 * caller. The tree is fetched on the first pull-to-refresh. Tapping an org row drills into it and
 * pushes it onto selectedOrgPath, which the flow layout draws as a clickable path that trims back
 * to the tapped level. Whenever the current org has flag 1, its auditors are requested page by
 * page through AuditorPresenter, and the results are handled in setAuditRecords. Ticked auditors
 * live in selectedAuditors, keyed by id; the map travels to the search screen under request 101
 * and is compared with initialAuditors on back to decide whether to ask before discarding edits.
 */
package com.cyratro.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.common.MyMapData;
import com.cyratro.model.common.Org;
import com.cyratro.model.patrol.Auditor;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import api.ApiClient;
import auditview.AuditPersonView;
import app.ui.callbacks.AuditPersonDialogListener;
import app.config.AppConfig;
import dialogs.ConfirmDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import app.ui.base.BasePresenter;
import app.common.ViewHelper;
import app.workflow.AuditorPresenter;
import app.workflow.ListResultCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;

public class AuditPersonActivity extends BaseActivity implements AuditPersonView {

    @BindView(R.id.layout_refresh) public SmartRefreshLayout layoutRefresh;
    @BindView(R.id.recycler_org) public RecyclerView recyclerOrg;
    @BindView(R.id.recycler_auditor) public RecyclerView recyclerAuditor;
    @BindView(R.id.tv_select_count) public TextView tvSelectCount;
    @BindView(R.id.flow_layout) public TagFlowLayout flowLayout;


    /**
     * Path from the top level down to currentOrg. Every showOrgPath call is given this same list,
     * so the tag click handler trims it in place.
     */
    public List<Org> selectedOrgPath = new ArrayList<>();
    /**
     * Rows of the org list. The org adapter is bound to this instance, so showOrgs refills it
     * instead of replacing it.
     */
    public List<Org> orgList = new ArrayList<>();
    /**
     * Top-level orgs from the org request. When there are several, position 0 of the path stands
     * for all of them.
     */
    public List<Org> rootOrgs = new ArrayList<>();

    public List<Auditor> auditorList = new ArrayList<>();

    /**
     * Current selection, keyed by auditor id. It is wrapped in MyMapData both for the search
     * screen and for the result returned to the caller.
     */
    public LinkedHashMap<String, Auditor> selectedAuditors = new LinkedHashMap<>();
    /**
     * Copy of the selection passed in by the caller. Only onBackPressed reads it, to detect
     * changes.
     */
    public LinkedHashMap<String,Auditor> initialAuditors = new LinkedHashMap<>();



    public BaseQuickAdapter<Org, BaseViewHolder> orgAdapter;
    public BaseQuickAdapter<Auditor, BaseViewHolder> auditorAdapter;
    /**
     * Org whose children and auditors are shown. It is null until the org list first loads, and
     * only orgs with flag 1 get auditors fetched.
     */
    public Org currentOrg;
    /**
     * Page of auditor records, starting at 1. It is reset to 1 for each new org or refresh, raised
     * on load-more and stepped back if that load fails.
     */
    public int pageNum = 1;

    public AuditPersonActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audit_person;
    }

    @Override
    public BasePresenter createPresenter() {
        return new AuditorPresenter();
    }

    @Override
    public String getTitleText() {
        return App.appContext.getString(R.string.audit_person_title);
    }

    @Override
    public void initData() {
        // With no orgs loaded yet, this starts the refresh with animationOnly false, so onRefresh
        // fires and fetches the tree; otherwise the cached orgList is redrawn.
        if (0 == rootOrgs.size() || 0 == orgList.size()) {
            layoutRefresh.autoRefresh(0,200, 1f, false);
        } else {
            showOrgs(orgList);
        }

    }

    @Override
    public void initView() {
        // The toolbar's right button opens search through the same onViewClick handler as the
        // bound buttons.
        ibtToobarRight.setVisibility(View.VISIBLE);
        ibtToobarRight.setImageResource(R.drawable.searcher);
        ibtToobarRight.setOnClickListener(this::onViewClick);

        flowLayout.setVisibility(View.GONE);
        // The caller may pass a prior selection. It is copied into initialAuditors so
        // onBackPressed can tell whether it changed.
        MyMapData mapData = (MyMapData) getIntent().getSerializableExtra("selectedMap");
        if (mapData != null && mapData.getMap() != null) {
            selectedAuditors = (LinkedHashMap<String, Auditor>) mapData.getMap();
            initialAuditors.clear();
            initialAuditors.putAll(selectedAuditors);
        }
        tvSelectCount.setText(ViewHelper.formatWithUnit("", String.valueOf(selectedAuditors.size())));
        // Load-more stays off until showAuditors has auditors to show for an org with flag 1.
        layoutRefresh.setEnableLoadMore(false);

        layoutRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Until an org tree exists, refresh fetches it; after that, refresh reloads page 1
                // of the current org's auditors.
                if (currentOrg == null || rootOrgs.size() == 0) {
                    AuditorPresenter auditorPresenter = (AuditorPresenter) presenter;
                    Single observable = ApiClient.getApi().listOrgs().subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    ListResultCallback callback = new ListResultCallback(auditorPresenter);
                    // Loads the organisation tree; subscription failures are rethrown as NullPointerException.
                    try {
                        observable.observeOn(scheduler).subscribe(callback);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                } else {
                    // Orgs without flag 1 have no auditors, so the refresh indicator is just
                    // stopped.
                    if (currentOrg.getFlag()!=1) {
                        ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
                        return;
                    }

                    pageNum = 1;
                    ((AuditorPresenter) presenter).loadAuditorRecords(currentOrg.getId(), "", pageNum);

                }


            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Same guard as refresh, so pageNum is raised only when a request actually goes
                // out.
                if (currentOrg.getFlag()!=1) {
                    ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
                    return;
                }

                pageNum++;
                ((AuditorPresenter) presenter).loadAuditorRecords(currentOrg.getId(), "", pageNum);
            }
        });

    }


    /**
     * Handles the organisation list result. A single root becomes currentOrg and its children are
     * listed directly. With several roots, a new Org titled root_title becomes currentOrg and the
     * roots themselves are listed. Either way the path restarts with just that org, and a failure
     * only stops the refresh.
     */
    @Override
    public void setAuditors(List<Org> orgs, boolean success) {


        if (success && orgs != null) {

            ViewHelper.finishRefreshLoad(layoutRefresh, true, false);
            rootOrgs = orgs;
            if (rootOrgs.size() == 1) {
                currentOrg = rootOrgs.get(0);
                showOrgs(currentOrg.getChildren());
            } else {
                currentOrg = new Org();
                currentOrg.setOrgName(App.appContext.getString(R.string.root_title));
                showOrgs(rootOrgs);

            }
            selectedOrgPath.clear();
            selectedOrgPath.add(currentOrg);
            showOrgPath(selectedOrgPath);

        } else {
            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
        }



    }


    @Override
    public void setAuditRecords(List<Auditor> list, boolean success) {

        // Closes the loading dialog that loadAuditors shows.
        ViewHelper.dismissDialog();

        if (success && list != null) {

            recyclerAuditor.setVisibility(View.VISIBLE);
            // Page 1 replaces the list; later pages append to it.
            if (pageNum == 1) {
                auditorList.clear();
            }

            auditorList.addAll(list);
            showAuditors(auditorList);

            // A page shorter than AppConfig.pageSize is treated as the last one. For example,
            // with a value of 10, a page of 7 ends paging, while a page of 10 keeps it open.
            if (list.size() < AppConfig.pageSize) {
                ViewHelper.finishRefreshLoad(layoutRefresh, true, true);
            } else {

                layoutRefresh.setNoMoreData(false);
                ViewHelper.finishRefreshLoad(layoutRefresh, true, false);
            }


        } else {
            // A failed load-more undoes its pageNum increment without going below 1, so the next
            // attempt asks for the same page again.
            if (layoutRefresh.isLoading()) {
                pageNum--;
                if (pageNum <=0 ) pageNum = 1;
            }


            ViewHelper.finishRefreshLoad(layoutRefresh, false, false);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 101 is the search screen started from onViewClick. Its result replaces the whole
        // selection, and the auditor list is redrawn so the checkboxes match.
        if (101 == requestCode && resultCode == RESULT_OK) {

            MyMapData mapData = (MyMapData) data.getSerializableExtra("selectedMap");
            selectedAuditors = (LinkedHashMap<String, Auditor>) mapData.getMap();
            if (selectedAuditors == null) {
                selectedAuditors = new LinkedHashMap<>();
            }
            tvSelectCount.setText(ViewHelper.formatWithUnit("", String.valueOf(selectedAuditors.size())));

            showAuditors(auditorList);

        }
    }


    /**
     * Draws the path as tags. The current org's tag is unchecked and the others are checked.
     * Clicking another tag makes that org current, trims the list after it, shows that level and
     * reloads auditors.
     */
    public final void showOrgPath(List<Org> orgList2) {
        if (orgList2 == null && orgList2.size() == 0) return;
        flowLayout.setVisibility(View.VISIBLE);
        TagAdapter tagAdapter = new TagAdapter(orgList2) {
            @Override
            public int getCount() {
                return orgList2.size();
            }

            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                Org org = (Org) o;
                View inflate = LayoutInflater.from(App.appContext).inflate(R.layout.item_choice_group_tag, flowLayout, false);

                View viewTop = inflate.findViewById(R.id.view_top);
                AppCompatCheckedTextView checkedText = inflate.findViewById(R.id.nav);


                if (org != null) {

                    checkedText.setText(org.getOrgName());


                    // Every entry except the current organisation is shown checked.
                    if (currentOrg != null && !TextUtils.isEmpty(currentOrg.getId())
                            && !currentOrg.getId().equals(org.getId())) {
                        checkedText.setChecked(true);
                    } else {
                        checkedText.setChecked(false);
                    }
                }

                // view_top is hidden only on the first tag.
                if (position == 0) {
                    viewTop.setVisibility(View.GONE);
                } else {
                    viewTop.setVisibility(View.VISIBLE);
                }

                return inflate;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Org orgV = orgList2.get(position);
                if (orgV != null) {
                    // Clicking the current org's own tag changes nothing and returns false.
                    if (currentOrg != null && !TextUtils.equals(currentOrg.getId(), orgV.getId())) {
                        currentOrg = orgV;
                        // Drop every path entry after the clicked one.
                        while (orgList2.size() > position + 1) {
                            orgList2.remove(position + 1);
                        }

                        showOrgPath(orgList2);

                        // At position 0 with several roots, the root list itself is shown again;
                        // otherwise the clicked org's children are shown.
                        showOrgs(position == 0 && rootOrgs.size() > 1 ? rootOrgs : orgV.getChildren());

                        loadAuditors(AuditPersonActivity.this);

                        return true;
                    }
                }



                return false;
            }

        });

    }

    /**
     * Shows one level of the tree. Null leaves the screen unchanged, and an empty list hides the
     * org list. The adapter is built once over orgList; later calls only notify it.
     */
    public final void showOrgs(List<Org> orgs) {

        if (orgs == null) return;
        if (orgs.size() == 0) {
            recyclerOrg.setVisibility(View.GONE);
            return;
        } else {
            recyclerOrg.setVisibility(View.VISIBLE);

        }


        // The copy is skipped when orgs is orgList itself, because clearing it first would leave
        // nothing to add back.
        if (orgs != orgList) {
            orgList.clear();
            orgList.addAll(orgs);
        }

        if (orgAdapter == null) {
            orgAdapter = new BaseQuickAdapter(R.layout.item_org, orgList) {


                @Override
                public void convert(BaseViewHolder holder, Object o) {
                    Org data = (Org) o;


                    // Orgs with flag 1 show their auditor count next to the name.
                    if (data.getFlag()==1) {
                        holder.setText(R.id.tv_org_item_name, ViewHelper.formatWithUnit(data.getOrgName(), data.getCount()));
                    } else {
                        holder.setText(R.id.tv_org_item_name,ViewHelper.formatWithUnit(data.getOrgName(),null));
                    }

                    // The more arrow is shown only for orgs that have children.
                    if (data.getChildren() == null || data.getChildren().size() == 0) {
                        holder.setGone(R.id.iv_more, false);
                    } else {
                        holder.setGone(R.id.iv_more, true);
                    }

                }
            };

            orgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Org org = orgList.get(position);
                    if (org == null) return;


                    try {

                        // Drills in when the org has auditors to list (flag 1 and a count above 0)
                        // or children to browse. For example, flag 1 with count "3" and no
                        // children opens, while count "0" with no children does nothing.
                        if ((org.getFlag()==1 && Integer.valueOf(org.getCount()) > 0) || (org.getChildren() != null && org.getChildren().size() > 0)){

                            selectedOrgPath.add(org);

                            currentOrg = org;
                            showOrgPath(selectedOrgPath);
                            showOrgs(org.getChildren());

                            loadAuditors(AuditPersonActivity.this);

                        }


                    } catch (NumberFormatException e) {

                        // A count that is not a number, null included, makes Integer.valueOf
                        // throw, so here only children can make the row open.
                        if (org.getChildren() != null && org.getChildren().size() > 0) {


                            selectedOrgPath.add(org);

                            currentOrg = org;
                            showOrgPath(selectedOrgPath);
                            showOrgs(org.getChildren());

                            loadAuditors(AuditPersonActivity.this);

                        }

                    }



                }
            });

            // The divider, layout manager and adapter are set only once, at the time the adapter
            // is created.
            ViewHelper.addDivider(recyclerOrg);
            recyclerOrg.setLayoutManager(new LinearLayoutManager(App.appContext));
            recyclerOrg.setAdapter(orgAdapter);
        } else {
            orgAdapter.notifyDataSetChanged();
        }


    }






    /**
     * Starts loading auditors for the newly chosen currentOrg. The auditor list is hidden until
     * results arrive. For an org without flag 1 nothing is requested and load-more is turned off;
     * otherwise page 1 is requested behind a loading dialog that setAuditRecords closes.
     */
    public static void loadAuditors(AuditPersonActivity activity) {
        activity.recyclerAuditor.setVisibility(View.GONE);

        if (activity.currentOrg == null || activity.currentOrg.getFlag()!=1) {
            activity.layoutRefresh.setEnableLoadMore(false);
            return;
        }

        activity.pageNum = 1;
        ViewHelper.showLoading(activity, true);
        ((AuditorPresenter) activity.presenter).loadAuditorRecords(activity.currentOrg.getId(), "", activity.pageNum);
    }


    /**
     * Shows the given auditors with one checkbox each, ticked when the auditor's id is in
     * selectedAuditors. Load-more is enabled only when there are rows for an org with flag 1. A
     * new adapter is created on every call, including after each appended page.
     */
    public final void showAuditors(List<Auditor> auditors) {

        if (currentOrg == null || currentOrg.getFlag()!=1 || auditors == null || auditors.size() == 0) {

            recyclerAuditor.setVisibility(View.GONE);
            layoutRefresh.setEnableLoadMore(false);
            return;
        }
        layoutRefresh.setEnableLoadMore(true);

        recyclerAuditor.setVisibility(View.VISIBLE);

        auditorAdapter = new AuditorAdapter(R.layout.item_auditors, auditors) {

            @Override
            public void convert(BaseViewHolder holder, Object o) {
               Auditor auditor =  (Auditor) o;

                CheckBox checkBox = (CheckBox) holder.getView(androidx.appcompat.R.id.checkbox);

                checkBox.setText(ViewHelper.formatWithUnit(auditor.getUserRealName(),auditor.getUserMobile()));

                String userId = auditor.getId();
                // The listener is removed before setChecked, so rebinding a recycled row does not
                // fire the listener left from its previous item.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(selectedAuditors.containsKey(userId));

                // The checkbox tag holds the row's layout position.
                checkBox.setTag(holder.getLayoutPosition());
                checkBox.setOnCheckedChangeListener(new AuditorCheckListener(this, userId, auditor));

            }
        };

        ViewHelper.addDivider(recyclerAuditor);
        recyclerAuditor.setLayoutManager(new LinearLayoutManager(App.appContext));
        recyclerAuditor.setAdapter(auditorAdapter);


    }


    /**
     * Search opens SearchAuditorActivity with the current selection under request 101, which
     * onActivityResult matches. The confirm button returns the selection with RESULT_OK and closes
     * the screen.
     */
    @OnClick({R.id.ibt_right_btn, R.id.title_hide, R.id.tv_btn_right})
    public void onViewClick(View view) {
        // When ViewHelper.canClick returns false, the tap is ignored.
        if (!ViewHelper.canClick()) return;

        int id = view.getId();

        switch (id) {

            case R.id.title_hide :
                onBackPressed();
                break;
            case R.id.ibt_toobar_right:
            case R.id.ibt_right_btn :
                Intent intent= new Intent(this, SearchAuditorActivity.class);
                MyMapData mapData = new MyMapData(selectedAuditors);

                intent.putExtra("selectedMap",mapData);
                startActivityForResult(intent, 101);

                break;
            case R.id.tv_btn_right:
                Intent intent2 = new Intent();
                MyMapData myMapData = new MyMapData(selectedAuditors);
                intent2.putExtra("selectedMap", myMapData);
                setResult(RESULT_OK, intent2);

                finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Ask for confirmation when the selection differs from the one passed in.
        boolean confirm = initialAuditors.size() != selectedAuditors.size();
        if (!confirm) {
            // When the sizes are equal, the two key sets match exactly when every selected key is
            // also initial. For example, initial {a, b} and selected {a, c} differ at c.
            for (String key : selectedAuditors.keySet()) {
                if (!initialAuditors.containsKey(key)) {
                    confirm = true;
                    break;
                }
            }
        }

        if (confirm) {
            KeyboardUtils.hideSoftInput(this);

            // The confirmation dialog's listener is built with this activity; when nothing
            // changed, the screen closes normally.
            ConfirmDialog confirmDialog = new ConfirmDialog(this, App.appContext.getString(R.string.cancel_edit_confirm),
                    new AuditPersonDialogListener(this));
            confirmDialog.centerAligned = true;
            confirmDialog.show();
        } else {
            super.onBackPressed();

        }
    }

    /**
     * Adapter of the auditor rows. Its check listeners reach this screen through owner.
     */
    public abstract class AuditorAdapter extends BaseQuickAdapter {
        public final AuditPersonActivity owner = AuditPersonActivity.this;

        public AuditorAdapter(int layoutResId, List<Auditor> auditors) {
            super(layoutResId, auditors);
        }
    }
}
