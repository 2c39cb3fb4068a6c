/*
 * Contract for a message list screen that receives message pages, message counts with an asc flag,
 * and a badge visibility toggle.
 */
package app.alarm.view;

import com.cyratro.model.usercenter.MessageBody;
import com.cyratro.model.usercenter.MsgCount;

import app.ui.base.BaseView;

import java.util.List;

public interface MessageListView extends BaseView {

    void showMessagePage(boolean clear, int total);

    void showMessageCount(MsgCount msgCount, boolean asc);

    void setMessageBadge(boolean visible);

    void showMessages(List<MessageBody> list);

}
