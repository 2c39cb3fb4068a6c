package auditview;

import com.cyratro.model.common.Org;
import com.cyratro.model.patrol.Auditor;

import app.ui.base.BaseView;

import java.util.List;

/**
 * The auditor picker: the org tree and one org's auditors, each with a success flag.
 */
public interface AuditPersonView extends BaseView {
    void setAuditRecords(List<Auditor> auditors, boolean success);

    void setAuditors(List<Org> orgs, boolean success);
}
