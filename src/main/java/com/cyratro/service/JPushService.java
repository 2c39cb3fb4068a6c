/*
 * Extends JPush's JCommonService unchanged, running it under this app's package.
 */
package com.cyratro.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
