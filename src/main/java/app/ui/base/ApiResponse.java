package app.ui.base;

/**
 * 接口返回的统一格式：{"code":"SUCCESS","msg":"...","data":...}
 * code is "SUCCESS" when the call worked; msg carries the server's message otherwise.
 */
public class ApiResponse<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
