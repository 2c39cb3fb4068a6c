/*
 * Response type whose payload is the real-time list holder HomeResponse.RealTimeData.
 */
package com.cyratro.model.home;

import app.ui.base.ApiResponse;

public class HomeRealTimeResponse extends ApiResponse<HomeResponse.RealTimeData> {
}
