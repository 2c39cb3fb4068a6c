/*
 * Holds a request error body from the server as two read-only texts, title and error.
 */
package app.ui.base;

/**
 * 请求失败时服务端返回的错误体，ViewHelper.handleError 显示 title，没有时显示 error
 */
public class ErrorResponse {
    private String title;
    private String error;

    public String getTitle() {
        return title;
    }

    public String getError() {
        return error;
    }
}
