/*
 * Loads pay device info and the order list, and confirms Alipay and Weixin payments by polling the
 * server. Each status reply goes to handlePayResult. On success, or after enough failures, it
 * shows a toast, dismisses the dialog, resets state and broadcasts ACTION_PAY_RESULT with
 * payResult 1 or 0. Otherwise it posts message 100, tagged "zhifubao" or "weixin", to handler,
 * which re-runs the matching query with the stored order's outTradeNo. reset clears the stored
 * orders, the retry counter and any pending message.
 */
package app.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import api.ApiClient;
import app.ui.base.ApiResponse;
import app.ui.base.BasePresenter;
import app.view.PayView;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.pay.ALiPayOrderResult;
import com.cyratro.model.pay.PayInfo;
import com.cyratro.model.pay.PayRecord;
import com.cyratro.model.pay.WeixinPayResult;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import app.common.ToastUtils;
import app.common.ViewHelper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.List;
import java.util.Objects;

public class PayPresenter extends BasePresenter<PayView> {
    /**
     * Orders whose status the handler re-queries. A null value means no payment on that channel is
     * being confirmed.
     */
    public WeixinPayResult weixinPayResult;
    public ALiPayOrderResult aliPayOrderResult;
    /**
     * Number of failed status checks so far for the current payment. handlePayResult stops
     * retrying once it reaches 5.
     */
    public int retryCount = 0;
    /**
     * A WeakReference, so a finished Activity is not kept reachable. Queries show the loading
     * dialog only while the Activity still exists.
     */
    public WeakReference<Activity> activityRef;
    // re-queries the payment status when a delayed retry message arrives
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only code 100 is handled, which is the code handlePayResult posts.
            if (msg.what == 100) {
                String tag = (String) msg.obj;
                // A message without a tag throws NullPointerException here.
                Objects.requireNonNull(tag);
                // The tag selects the channel. If reset cleared the stored order in the meantime,
                // the retry does nothing.
                if (!tag.equals("zhifubao")) {
                    if (tag.equals("weixin") && weixinPayResult != null) {
                        queryWeixinPayResult(weixinPayResult.getOutTradeNo());
                    }
                } else if (aliPayOrderResult != null) {
                    queryAliPayResult(aliPayOrderResult.getOutTradeNo());
                }
            }
        }
    };

    public void reset() {
        weixinPayResult = null;
        aliPayOrderResult = null;
        retryCount = 0;
        // Removing message 100 cancels a retry that was already scheduled.
        handler.removeMessages(100);
    }

    public void loadPayInfo(String deviceId) {
        ApiClient.getApiService().getPayDeviceInfo(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ApiResponse response = (ApiResponse) o;
                        if (getView() != null) {
                            // setTableData prepares the PayInfo before the view sees it. A SUCCESS
                            // code with null data goes the failure way.
                            if ("SUCCESS".equals(response.getCode()) && response.getData() != null) {
                                ((PayInfo) response.getData()).setTableData();
                                getView().showPayInfo((PayInfo) response.getData(), true);
                            } else {
                                getView().showPayInfo(null, true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().showPayInfo(null, true);
                        }
                    }
                });
    }

    public void loadOrderList() {
        ApiClient.getApiService().listPayDevices("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ApiResponse response = (ApiResponse) o;
                        if (getView() != null) {
                            if ("SUCCESS".equals(response.getCode())) {
                                getView().showPayDevices((List) response.getData(), true);
                            } else {
                                getView().showPayDevices(null, false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().showPayDevices(null, false);
                        }
                    }
                });
    }

    /**
     * A year's records arrive keyed by month: one PayRecord per key, in the server's order.
     */
    public ArrayList<PayRecord> parseMonthRecords(JsonObject data) {
        // A null object gives null rather than an empty list.
        if (data == null) {
            return null;
        }
        ArrayList<PayRecord> records = new ArrayList<>();
        Gson gson = new Gson();
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            // Each value is deserialized with the Type that PayRecordItemListType supplies and is
            // paired with its key.
            records.add(new PayRecord(entry.getKey(), gson.fromJson(entry.getValue(), new PayRecordItemListType(this).getType())));
        }
        return records;
    }

    public void queryAliPayResult(String outTradeNo) {
        // The loading dialog appears only when an Activity is stored and not yet collected. The
        // query runs either way.
        if (activityRef != null && activityRef.get() != null) {
            ViewHelper.showLoading(activityRef.get(), true);
        }
        ApiClient.getApiService().queryAliPayStatus(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ApiResponse response = (ApiResponse) o;
                        if ("SUCCESS".equals(response.getCode())) {
                            // The payment counts as done only when the data equals the string "1".
                            // Any other value, a non-SUCCESS code or an error takes the retry
                            // path.
                            if (String.valueOf(1).equals(response.getData())) {
                                PayPresenter.handlePayResult(PayPresenter.this, true, "zhifubao");
                            } else {
                                PayPresenter.handlePayResult(PayPresenter.this, false, "zhifubao");
                            }
                        } else {
                            PayPresenter.handlePayResult(PayPresenter.this, false, "zhifubao");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        PayPresenter.handlePayResult(PayPresenter.this, false, "zhifubao");
                    }
                });
    }

    public void queryWeixinPayResult(String outTradeNo) {
        if (activityRef != null && activityRef.get() != null) {
            ViewHelper.showLoading(activityRef.get(), true);
        }
        ApiClient.getApiService().getWxPayStatus(outTradeNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        ApiResponse response = (ApiResponse) o;
                        if ("SUCCESS".equals(response.getCode())) {
                            if (String.valueOf(1).equals(response.getData())) {
                                PayPresenter.handlePayResult(PayPresenter.this, true, "weixin");
                            } else {
                                PayPresenter.handlePayResult(PayPresenter.this, false, "weixin");
                            }
                        } else {
                            PayPresenter.handlePayResult(PayPresenter.this, false, "weixin");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        PayPresenter.handlePayResult(PayPresenter.this, false, "weixin");
                    }
                });
    }

    /**
     * Worked example: on the first failed check retryCount is 0, so it becomes 1 and a re-query is
     * posted for 2000 ms later. Failures seen at counts 0 through 4 each reschedule, and the
     * failure seen at count 5 ends the flow. A payment is therefore checked up to six times, with
     * five 2-second waits in between.
     */
    public static void handlePayResult(PayPresenter presenter, boolean success, String pay) {
        int j = presenter.retryCount;
        if (success) {
            ToastUtils.showToast(App.appContext.getString(R.string.pay_success), Toast.LENGTH_SHORT);
            ViewHelper.dismissDialog();
            // reset runs before the broadcast and removes any pending retry, so no further status
            // checks are posted for this payment.
            presenter.reset();
            Intent intent = new Intent("ACTION_PAY_RESULT");
            intent.putExtra("payResult", 1);
            App.appContext.sendBroadcast(intent);
        } else if (j >= 5) {
            ViewHelper.dismissDialog();
            ToastUtils.showToast(App.appContext.getString(R.string.pay_fail), Toast.LENGTH_SHORT);
            presenter.reset();
            Intent failIntent = new Intent("ACTION_PAY_RESULT");
            failIntent.putExtra("payResult", 0);
            App.appContext.sendBroadcast(failIntent);
        } else {
            presenter.retryCount = j + 1;
            Message msg = Message.obtain();
            msg.what = 100;
            msg.obj = pay;
            // Removing earlier messages first keeps at most one retry pending.
            presenter.handler.removeMessages(100);
            presenter.handler.sendMessageDelayed(msg, 2000L);
        }
    }
}
