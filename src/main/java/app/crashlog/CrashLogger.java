/*
 * Writes crash entries as single comma-joined lines to a log file whose directory, name and line
 * prefix come from three static strings, which callers must set first. Until logFileName and
 * logHeader are both non-empty, every write is silently dropped. logException turns a throwable's
 * stack trace into one entry and passes it to writeLogLines. Both methods synchronize on the
 * class, so concurrent reports don't interleave within the file.
 */
package app.crashlog;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import android.text.TextUtils;

public final class CrashLogger {
    public static String logDir = "";
    public static String logFileName = "";
    public static String logHeader = "";

    /**
     * Line format is the header, then ", " before each entry, then a newline: header H with
     * entries a and b gives "H, a, b". An empty list still writes the bare header line.
     */
    public static synchronized void writeLogLines(List<String> mvarLogs) {
        if (!TextUtils.isEmpty(logFileName) && !TextUtils.isEmpty(logHeader)) {
            StringBuffer sbuf = new StringBuffer();
            sbuf.append(logHeader);

            for (String content : mvarLogs) {
                sbuf.append(", " + content);
            }

            sbuf.append("\n");

            // Any I/O failure here is swallowed, so a failed write never throws to the caller.
            try {
                File rootDir = new File(logDir);
                if (!rootDir.exists()) {
                    rootDir.mkdirs();
                }

                File logFile = new File(logDir, logFileName);
                if (!logFile.exists()) {
                    logFile.createNewFile();
                }

                // append while the file stays within 50 KB, otherwise start over
                if (logFile.length() + (long) sbuf.length() <= 51200L) {
                    FileWriter mWriter = new FileWriter(logFile, true);
                    try {
                        mWriter.write(sbuf.toString());
                        mWriter.flush();
                    } finally {
                        mWriter.close();
                    }
                } else {
                    // Without the append flag FileWriter truncates, so the oversized file is
                    // replaced by just this one line.
                    FileWriter mWriter = new FileWriter(logFile);
                    try {
                        mWriter.write(sbuf.toString());
                        mWriter.flush();
                    } finally {
                        mWriter.close();
                    }
                }
            } catch (Exception e) {
            }

        }
    }

    public static synchronized void logException(Throwable ex) {
        ArrayList<String> logs = new ArrayList<>();
        String exceptionStr = "";
        // A null throwable is still logged, as an empty entry after the header; a real stack trace
        // spans several lines inside the one record.
        if (ex != null) {
            StringWriter sw = new StringWriter();
            ex.printStackTrace(new PrintWriter(sw));
            exceptionStr = sw.toString();
        }

        logs.add(exceptionStr);
        writeLogLines(logs);
    }
}
