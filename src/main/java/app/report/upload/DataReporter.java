package app.report.upload;

/**
 * What DataReportApdidProvider holds to report through; ReportClient is the one kind.
 */
public interface DataReporter {
}
