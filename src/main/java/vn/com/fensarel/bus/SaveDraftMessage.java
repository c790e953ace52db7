package vn.com.fensarel.bus;

/**
 * Posted when a draft is saved or removed, so the thread list reloads.
 */
public class SaveDraftMessage {
}
