package app.ui.base;

/**
 * MVP 视图接口的公共父接口
 */
public interface BaseView {
}
