package vn.com.fensarel.ui.view;

import vn.com.fensarel.model.sms.Message;

/**
 * Actions from PopupMessage, each passed the message the popup was opened with.
 */
public interface PopupMessageListener {
    void share(Message message);
    void copy(Message message);
    void info(Message message);
    void delete(Message message);
}
