/*
 * Loads and holds the filter data for an alarm-center screen and sends alarm confirmations.
 * setAlarmType picks which lists in typeGroups must be non-empty, and loadAll starts the matching
 * tree and dictionary requests. Each reply refills its list in place, pushes it to the view, and
 * calls hideLoading once allListsLoaded is true. loadEnergyUnitTree stores the raw tree in the
 * static flatTreeList, which confirmAllAlarms later walks through fillOrgIds to expand a selected
 * unit into its subtree ids. Requests run on the io scheduler and deliver on the Android main
 * thread, and the callbacks here check getView() for null before touching the view.
 */
package alarm.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import api.ApiClient;
import app.ui.base.ApiResponse;
import app.ui.base.BasePresenter;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.TreeModel;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.device.DicTypeResponse.DicType;
import com.cyratro.model.usercenter.AlarmCenterResponse;
import com.cyratro.model.usercenter.ConfirmAllAlarmRequest;
import com.google.gson.Gson;
import io.reactivex.disposables.Disposable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.common.ToastUtils;
import app.common.TreeUtils;
import app.common.ViewHelper;
import app.alarm.view.DicTypeView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class AlarmCenterPresenter extends BasePresenter<DicTypeView> {
    /**
     * Set it through setAlarmType so that typeGroups stays in step; values outside 0 to 4 match no
     * case, so loadAll requests nothing and allListsLoaded stays false.
     */
    public int alarmType;
    /**
     * Filled in place by TreeLoadCallback, and typeGroups holds this same object, so replacing the
     * field instead of clearing it would hide the tree from allListsLoaded.
     */
    public LinkedList<TreeModel> energyUnits = new LinkedList<>();
    /**
     * The dictionary lists are cleared and refilled in place by loadDictionary for the same
     * reason: typeGroups keeps references to these exact objects.
     */
    public List<DicType> dealStates = new ArrayList<>();
    public List<DicType> alarmTypes = new ArrayList<>();
    public List<DicType> timeTypes = new ArrayList<>();
    public List<DicType> offlineStates = new ArrayList<>();
    public List<DicType> offlineObjects = new ArrayList<>();
    /**
     * Holds references to whichever lists above setAlarmType requires; it is a raw List because
     * the tree list and the dictionary lists have different element types.
     */
    public List<List> typeGroups = new ArrayList<>();

    /**
     * Set by the alarm-list observers' onSubscribe; the requests started in this class do not set
     * it, so cancelRequest does not stop them.
     */
    public Disposable disposable;
    /**
     * Static, so every presenter instance shares it; loadEnergyUnitTree writes it on a SUCCESS
     * reply and confirmAllAlarms reads it, giving up while it is null or empty.
     */
    public static List<TreeModel> flatTreeList;

    /**
     * Returns false when no groups are required, as after the no-argument constructor, and false
     * while any required list is null or empty; with alarmType 3 it turns true once dealStates and
     * alarmTypes each hold at least one entry.
     */
    public boolean allListsLoaded() {
        if (typeGroups.size() == 0) {
            return false;
        }
        for (List list : typeGroups) {
            if (list == null || list.size() == 0) {
                return false;
            }
        }
        return true;
    }

    public void cancelRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Must agree with setAlarmType: each case requests exactly the lists that case adds to
     * typeGroups, for example case 3 skips the tree because its groups leave out energyUnits. The
     * requests are independent, so their replies can arrive in any order.
     */
    public void loadAll() {
        switch (alarmType) {
            case 0:
                loadEnergyUnitTree();
                loadDictionary("T_DIC_ALARMTYPE");
                loadDictionary("T_DIC_ALARMDEALSTATE");
                break;
            case 1:
                loadEnergyUnitTree();
                loadDictionary("T_DIC_ACCMULATETIMETYPE");
                loadDictionary("T_DIC_ALARMDEALSTATE");
                break;
            case 2:
                loadEnergyUnitTree();
                loadDictionary("T_DIC_OFFLINEALARMSTATE");
                loadDictionary("T_DIC_OFFLINEOBJECT");
                break;
            case 3:
                loadDictionary("T_DIC_ALARMTYPE");
                loadDictionary("T_DIC_ALARMDEALSTATE");
                break;
            case 4:
                loadEnergyUnitTree();
                loadDictionary("T_DIC_ALARMDEALSTATE");
                loadDictionary("T_DIC_ACCMULATETIMETYPE");
                break;

        }
    }

    /**
     * Confirms one alarm, and position is handed back through setLoading with the result. Success
     * needs code SUCCESS and a true data flag; anything else reports false and shows the server
     * message if there is one.
     */
    public void updateAlarmStatus(String id, String flag,int position) {
        ApiClient.getInstance().confirmAlarmById(id,flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<Boolean>>() {
                    @Override
                    public void onError(Throwable e) {
                        ViewHelper.dismissDialog();
                        if (getView() == null) {
                            return;
                        }
                        getView().setLoading(false, position);
                        // A non-null result from handleError skips the generic toast; only a null
                        // result falls through to it.
                        if (ViewHelper.handleError(e) != null) {
                            return;
                        }
                        ToastUtils.showToast(App.appContext.getString(R.string.unknown_error2), Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ApiResponse<Boolean> response) {
                        ViewHelper.dismissDialog();
                        if (getView() == null) {
                            return;
                        }
                        if ("SUCCESS".equals(response.getCode()) && response.getData()) {
                            getView().setLoading(true, position);
                        } else {
                            getView().setLoading(false, position);
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                ToastUtils.showToast(response.getMessage(), Toast.LENGTH_SHORT);
                            }
                        }
                    }
                });

    }

    public void confirmAllAlarms(ConfirmAllAlarmRequest request, int position) {
        // A null id list sends the request unchanged. A non-null list needs the unit tree, so
        // without a loaded tree the call ends with setLoading(false) and nothing is sent.
        if (request.getEnergyUnitIdList() != null) {
            if (flatTreeList == null || flatTreeList.size() == 0) {
                ViewHelper.dismissDialog();
                getView().setLoading(false, position);
                return;
            }
            // The list must hold at least one id; only the first counts as the selected unit, and
            // fillOrgIds replaces the rest.
            String firstId = request.getEnergyUnitIdList().get(0);
            List<String> ids = request.getEnergyUnitIdList();
            // Rewrites the request's own list before serialization: selecting A, whose children
            // are B (flag 1) and C (flag 0, no children), sends [A, B]. If A is not in the tree,
            // the list goes out unchanged.
            fillOrgIds(ids, firstId, flatTreeList);
        }
        // Serialized after fillOrgIds, so the expanded id list is what goes into the JSON body.
        Gson converter = new Gson();
        String json_send = converter.toJson(request);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json_send);
        ApiClient.getInstance().confirmPhrAlarm(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.cancel();
                        ViewHelper.dismissDialog();
                        if (getView() == null) {
                            return;
                        }
                        getView().setLoading(false, position);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        ViewHelper.dismissDialog();
                        if (getView() == null) {
                            return;
                        }
                        // Only the code is checked here, unlike updateAlarmStatus, which also
                        // needs a true data flag.
                        if ("SUCCESS".equals(response.getCode())) {
                            getView().setLoading(true, position);
                        } else {
                            ToastUtils.cancel();
                            getView().setLoading(false, position);
                        }
                    }
                });
    }

    public void loadEnergyUnitTree() {
        ApiClient.getInstance().listOrgTree()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<List<TreeModel>>>() {
                    @Override
                    public void onError(Throwable e) {
                        ViewHelper.dismissDialog();
                        if (getView() == null) {
                            return;
                        }
                        getView().showTree(null);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<TreeModel>> response) {
                        if ("SUCCESS".equals(response.getCode())) {
                            // Only an empty tree dismisses the dialog at this point; a non-empty
                            // one leaves it open and goes on to TreeUtils.loadTree.
                            if (response.getData().size() == 0) {
                                ViewHelper.dismissDialog();
                            }
                            // Stored before the view check, so confirmAllAlarms can expand ids
                            // even when getView() returns null.
                            flatTreeList = response.getData();
                            if (getView() == null) {
                                return;
                            }
                            // TreeLoadCallback copies the processed result into energyUnits and
                            // may call hideLoading.
                            TreeUtils.loadTree(response.getData(), new TreeLoadCallback(AlarmCenterPresenter.this));
                        } else {
                            ViewHelper.dismissDialog();
                            if (getView() != null) {
                                getView().showTree(null);
                            }
                        }
                    }
                });
    }

    public void loadDictionary(String dictCode) {
        ApiClient.getInstance().getDictChildList(dictCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<DicTypeResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showEmpty();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(DicTypeResponse response) {
                        // Routes the reply by dictCode to its list and view method. Each list is
                        // cleared first, so a repeated load replaces its entries rather than
                        // appending to them.
                        if ("SUCCESS".equals(response.getCode())) {
                            if (TextUtils.equals(dictCode, "T_DIC_ALARMTYPE")) {
                                alarmTypes.clear();
                                alarmTypes.addAll(response.getData());
                                if (getView() == null) {
                                    return;
                                }
                                getView().showCategories(alarmTypes);
                            } else if (TextUtils.equals(dictCode, "T_DIC_ALARMDEALSTATE")) {
                                dealStates.clear();
                                dealStates.addAll(response.getData());
                                // Deal states get an unlimited entry at the head before they are
                                // shown.
                                addEmptyOption(AlarmCenterPresenter.this, dealStates);
                                if (getView() == null) {
                                    return;
                                }
                                getView().showStatuses(dealStates);
                            } else if (TextUtils.equals(dictCode, "T_DIC_OFFLINEALARMSTATE")) {
                                offlineStates.clear();
                                offlineStates.addAll(response.getData());
                                if (getView() == null) {
                                    return;
                                }
                                addEmptyOption(AlarmCenterPresenter.this, offlineStates);
                                getView().showLevels(offlineStates);
                            } else if (TextUtils.equals(dictCode, "T_DIC_OFFLINEOBJECT")) {
                                offlineObjects.clear();
                                offlineObjects.addAll(response.getData());
                                if (getView() == null) {
                                    return;
                                }
                                getView().showDicTypes(offlineObjects);
                            } else if (TextUtils.equals("T_DICT_TIMETYPE", dictCode) || TextUtils.equals("T_DIC_ACCMULATETIMETYPE", dictCode)) {
                                timeTypes.clear();
                                timeTypes.addAll(response.getData());
                                List<DicType> data = timeTypes;
                                if (data != null) {
                                    // Each loop stops at its first match, so a second HOUR or WEEK
                                    // entry would remain.
                                    for (int i = 0; i < data.size(); i++) {
                                        if (TextUtils.equals("HOUR", data.get(i).getDictCode())) {
                                            data.remove(i);
                                            break;
                                        }
                                    }
                                    for (int i = 0; i < data.size(); i++) {
                                        if (TextUtils.equals("WEEK", data.get(i).getDictCode())) {
                                            data.remove(i);
                                            break;
                                        }
                                    }
                                }
                                List<DicType> data1 = timeTypes;
                                if (data1 != null) {
                                    data1.add(0, new DicType("", ViewHelper.getStringById(R.string.unlimited)));
                                    data1.add(new DicType("ONCE", ViewHelper.getStringById(R.string.one_time)));
                                }
                                if (getView() == null) {
                                    return;
                                }
                                getView().showRegions(timeTypes);
                            }
                            // Runs after each successful reply, whichever arrives last. An empty
                            // reply leaves its list empty, because addEmptyOption adds nothing to
                            // an empty list, and that keeps allListsLoaded false; timeTypes is the
                            // exception, since it always gains two entries.
                            if (allListsLoaded()) {
                                if (getView() == null) {
                                    return;
                                }
                                getView().hideLoading();
                            }
                        } else if (getView() != null) {
                            getView().showEmpty();
                        }
                    }
                });
    }

    // Puts an "unlimited" entry at the head of the list unless one is already present.
    public static void addEmptyOption(AlarmCenterPresenter presenter, List<DicType> data) {
        Objects.requireNonNull(presenter);
        // A null or empty list is left as it is, so an empty dictionary reply never gains the
        // unlimited entry.
        if (data == null || data.size() == 0) {
            return;
        }
        boolean found = false;
        for (int i = 0; i < data.size(); i++) {
            // Matching uses only the localized display name, so any existing entry with that name
            // prevents the insert.
            if (App.appContext.getString(R.string.unlimited).equals(data.get(i).getDictName())) {
                found = true;
                break;
            }
        }
        if (!found) {
            // The inserted entry has only its name set.
            DicType empty = new DicType();
            empty.setDictName(App.appContext.getString(R.string.unlimited));
            data.add(0, empty);
        }
    }

    // Chooses which lists must be filled before loading counts as finished.
    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
        // Cleared first so that switching type drops the previous type's groups; an unmatched
        // value leaves it empty.
        typeGroups.clear();
        switch (alarmType) {
            case 0:
                typeGroups.add(energyUnits);
                typeGroups.add(dealStates);
                typeGroups.add(alarmTypes);
                break;
            case 1:
                typeGroups.add(energyUnits);
                typeGroups.add(dealStates);
                typeGroups.add(timeTypes);
                break;
            case 2:
                typeGroups.add(energyUnits);
                typeGroups.add(offlineStates);
                typeGroups.add(offlineObjects);
                break;
            case 3:
                typeGroups.add(dealStates);
                typeGroups.add(alarmTypes);
                break;
            case 4:
                typeGroups.add(energyUnits);
                typeGroups.add(dealStates);
                typeGroups.add(timeTypes);
                break;
        }
    }

    // Adds the ids of all descendants whose flag is not "0".
    public final void collectIds(List<String> collection, List<TreeModel> children) {
        if (children == null || children.size() == 0) {
            return;
        }
        for (TreeModel child : children) {
            // The flag is compared as text, so a flag that reads 0 is skipped while a null object
            // flag becomes "null" and is kept. Recursion still descends below a skipped node, so a
            // flag-0 parent with a flag-1 child contributes the child.
            if (!"0".equals(child.getFlag() + "")) {
                collection.add(child.getId());
            }
            collectIds(collection, child.getChildren());
        }

    }

    /**
     * Depth-first search that tests each unit before its children and returns the first unit whose
     * id equals id, or null if there is none; id must be non-null.
     */
    public final TreeModel findUnitById(String id, List<TreeModel> units) {
        if (units != null && units.size() > 0) {
            for (TreeModel unit : units) {
                if (id.equals(unit.getId())) {
                    return unit;
                }
                TreeModel child = findUnitById(id, unit.getChildren());
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    public AlarmCenterPresenter() {
    }

    // Replaces the ids with the selected unit and the ids collected from its subtree.
    public final void fillOrgIds(List<String> ids, String id, List<TreeModel> tree) {
        // An empty tree or an id that is not found leaves ids untouched, so the caller then sends
        // its original list.
        if (tree == null || tree.size() == 0) {
            return;
        }
        ArrayList<String> required = new ArrayList<>();

        TreeModel unit = findUnitById(id, tree);
        if (unit == null) {
            return;
        }
        required.add(unit.getId());
        collectIds(required, unit.getChildren());
        required.toString();


        // Cleared and refilled in place, so ids must be mutable, and the caller's request object
        // sees the new contents.
        ids.clear();
        ids.addAll(required);

    }

    /**
     * Shared by AlarmCenterLoggingObserver and AlarmCenterObserver. Records are read from
     * data.result, and the isConfirmStatus value goes to showAlarms as the count; a non-SUCCESS
     * code or any missing level shows a null list with 0.
     */
    public static void handleAlarmResponse(AlarmCenterPresenter presenter, AlarmCenterResponse response) {
        if (presenter.getView() == null) {
            return;
        }
        if ("SUCCESS".equals(response.getCode()) &&
                response.getData() != null &&
                response.getData().getResult() != null &&
                response.getData().getResult().getRecords() != null) {
            presenter.getView().showAlarms(response.getData().getResult().getRecords(), response.getData().getIsConfirmStatus());
        } else {
            presenter.getView().showAlarms(null,0);
        }
    }

    /**
     * Sets up typeGroups at once; the no-argument constructor leaves alarmType at 0 with no groups
     * until setAlarmType is called.
     */
    public AlarmCenterPresenter(int alarmType) {
        setAlarmType(alarmType);
    }
}
