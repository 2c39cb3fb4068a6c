package app.presenter;

import com.cyratro.model.device.DepartmentResponse;

import java.util.List;

public class DepartmentCallback implements r7.l_2<DepartmentResponse> {

    public final HomePresenter presenter;

    public DepartmentCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        if (presenter.getView() == null) {
            return;
        }
        presenter.getView().showDepartments(null);
    }

    @Override
    public void onSubscribe(s7.b_2 d) {

    }

    @Override
    public void onSuccess(DepartmentResponse response) {
        // On SUCCESS the list goes to DepartmentTreeTask without a view check here;
        // TreeListCallback checks the view before showing the result. Other codes show null
        // departments if a view is attached.
        if ("SUCCESS".equals(response.getCode())) {
            List<DepartmentResponse.Department> departs = (List<DepartmentResponse.Department>) response.getData();
            new b8.a_2<>(new DepartmentTreeTask(presenter, departs))
                    .d(g8.a_2.b)
                    .a(q7.b_2.a())
                    .b(new TreeListCallback(presenter));
        } else {
            if (presenter.getView() != null) {
                presenter.getView().showDepartments(null);
            }
        }
    }

}
