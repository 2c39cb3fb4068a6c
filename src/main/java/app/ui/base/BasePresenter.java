/*
 * Base for presenters: getView unwraps the WeakReference that BaseFragment stores, and returns
 * null before that or after collection.
 */
package app.ui.base;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends BaseView> {
    public Object viewRef;

    public BasePresenter() {
    }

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
