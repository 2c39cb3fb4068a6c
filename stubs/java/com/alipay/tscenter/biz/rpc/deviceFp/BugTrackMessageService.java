// Stand-in for the Alipay security SDK (not served here): the bug-track RPC service; it answers as JSON text.
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    String logCollect(String content);
}
