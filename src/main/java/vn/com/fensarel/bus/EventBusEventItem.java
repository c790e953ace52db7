package vn.com.fensarel.bus;

/**
 * EventBus event carrying an action name, e.g. "action_change_darkmode".
 */
public class EventBusEventItem {

    private String action;

    public EventBusEventItem(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
