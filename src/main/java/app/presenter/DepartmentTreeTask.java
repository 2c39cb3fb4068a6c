/*
 * Emits the department tree as a flat list. A null input emits an "ERROR_DATA" error, and an empty
 * input emits an empty list. Otherwise it resets presenter.nodeCount and calls
 * presenter.flattenDepartments, emitting the result when it is non-empty. The counter belongs to
 * the presenter, so two runs at the same time would number their nodes from one shared counter.
 */
package app.presenter;

import com.cyratro.model.device.TreeListBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import java.util.Collections;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * 树结构转化异步任务
 */
public class DepartmentTreeTask implements SingleOnSubscribe<LinkedList<TreeListBean>> {

    public final HomePresenter presenter;
    public final List departments;

    public DepartmentTreeTask(HomePresenter presenter, List departments) {
        this.presenter = presenter;
        this.departments = departments;
    }

    @Override
    public void subscribe(SingleEmitter<LinkedList<TreeListBean>> emitter) {
        if (departments == null) {
            emitter.onError(new Throwable("ERROR_DATA"));
            return;
        }
        if (departments.size() == 0) {
            LinkedList<TreeListBean> list = new LinkedList<TreeListBean>();
            emitter.onSuccess(list);
            return;
        }

        ArrayList<TreeListBean> treeLists = new ArrayList<TreeListBean>();
        // The reset makes numbering restart for each run. flattenDepartments increments before it
        // assigns, so the first node gets 1.
        presenter.nodeCount = 0;
        //递归方法，树结构展开成单层列表
        presenter.flattenDepartments(0, treeLists, departments);
        if (treeLists.size() > 0) {
            // The unmodifiable view serves only as the source for a copy; the emitted LinkedList
            // is a separate, modifiable list.
            LinkedList<TreeListBean> list = new LinkedList<TreeListBean>(Collections.unmodifiableList(treeLists));
            emitter.onSuccess(list);
        } else {
            emitter.onError(new Throwable());
        }
    }

}
