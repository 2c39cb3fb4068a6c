/*
 * Holds an app id and three device ids and renders them as one comma-separated record: a
 * millisecond timestamp, the device model, the app id, two fixed SDK labels, then the three ids.
 */
package app.crashlog;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import android.text.TextUtils;

public final class SecurityInfo {
	public String appId;
	public String utdid;
	public String apdid;
	public String umid;

	/**
	 * Only appId and the three ids are kept; the other arguments are not stored.
	 */
	public SecurityInfo(String acookie, String appId, String securityDir, String lang, String utdid, String apdid, String umid) {
		super();
		this.appId = appId;
		this.utdid = utdid;
		this.apdid = apdid;
		this.umid = umid;
	}

	@Override
	public final String toString() {
		// SimpleDateFormat is not thread-safe, so a fresh one is built on each call.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		StringBuffer sb = new StringBuffer(sdf.format(Calendar.getInstance().getTime()));
		sb.append("," + Build.MODEL).append("," + appId).append(",APPSecuritySDK-ALIPAYSDK")
				.append(",3.4.0.201910161639");

		// each id is cut to at most 20 characters
		sb.append(",").append(TextUtils.isEmpty(utdid) || utdid.length() < 20 ? utdid : utdid.substring(0, 20));

		// A null id passes the isEmpty check and StringBuffer appends it as the text "null".
		sb.append(",").append(TextUtils.isEmpty(apdid) || apdid.length() < 20 ? apdid : apdid.substring(0, 20));

		return sb.append(",").append(TextUtils.isEmpty(umid) || umid.length() < 20 ? umid : umid.substring(0, 20))
				.toString();
	}
}
