package app.ui.base;

import java.util.Date;

public abstract class DateRangeFragment<V extends BaseView, P extends BasePresenter> extends BaseFragment<V, P> {
    public Date endDate;
    public String endText;
    public Date startDate;
    public String startText;
    /** The analysis screens pass the energy unit and the cost rule as the two texts. */
    public String energyUnitId;
    public String costRuleId;

    /**
     * Stores the dates and labels as given, with no check on their order or on null.
     */
    public DateRangeFragment(Date start, Date end, String startDateText, String endDateText) {
        startDate = start;
        endDate = end;
        startText = startDateText;
        endText = endDateText;
        energyUnitId = startDateText;
        costRuleId = endDateText;
    }
}
