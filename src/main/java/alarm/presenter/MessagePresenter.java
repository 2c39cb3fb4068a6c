/*
 * Loads one page of history messages for a MessageListView and shows that page's records. The page
 * number, page size and read state come from the request and are passed to the service. The other
 * message results in this package (counts, read-all and single read-state updates) are handled by
 * observers that hold this presenter and call its view.
 */
package alarm.presenter;

import com.cyratro.model.usercenter.MessageRequest;
import com.cyratro.model.usercenter.MessageResponse;

import api.ApiClient;
import app.alarm.view.MessageListView;
import app.ui.base.BasePresenter;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 消息
 */
public class MessagePresenter extends BasePresenter<MessageListView> {

    public void loadMessages(MessageRequest request) {
        // Runs on the io scheduler and switches back to the main thread before the view is
        // touched.
        ApiClient.getService().getHistoryMessages(request.getCurrent(), request.getSize(), request.getReadstate())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<MessageResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(MessageResponse messageResponse) {
                        if (getView() != null) {
                            if ("SUCCESS".equals(messageResponse.getCode())) {
                                // Only a "SUCCESS" code shows records. getData is dereferenced
                                // directly, so that code must come with a data object. Any other
                                // code, or an error, passes null, which is the view's failure
                                // signal.
                                getView().showMessages(messageResponse.getData().getRecords());
                            } else {
                                getView().showMessages(null);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are not passed to ViewHelper here; the view only receives null.
                        if (getView() == null) {
                            return;
                        }
                        getView().showMessages(null);
                    }
                });
    }
}
