package app.download;

import d9.i0_2;

import v9.w_2;
import v9.y_2;

public interface DownloadApi {

    @v9.f_2
    @w_2
    r7.f_2<i0_2> downloadFile(@y_2 String url);

}
