package app.ui.base;

import java.lang.ref.WeakReference;

import data.DataSource;
import request.RequestException;
import request.RequestSource;
import model.PageData;
import model.ResponseModel;

/**
 * Reaches its view through viewRef, which BaseFragment sets to a WeakReference.
 */
public abstract class BasePresenter<V extends BaseView> {
    public Object viewRef;

    public BasePresenter() {
    }

    public BasePresenter(DataSource source) {
        this.viewRef = source;
    }

    public BasePresenter(RequestSource source) {
        this.viewRef = source;
    }

    /**
     * 模型Model
     */
    public abstract ResponseModel fetchModel() throws RequestException;
    public abstract PageData fetchPage(int startPage, PageData pageData) throws RequestException;

    /**
     * 获取View接口引用
     */
    public V getView() {
        if (viewRef != null) {
            return (V) ((WeakReference) viewRef).get();
        } else {
            return null;
        }
    }
}
