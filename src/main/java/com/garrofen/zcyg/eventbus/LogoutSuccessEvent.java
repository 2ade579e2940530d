package com.garrofen.zcyg.eventbus;

/**
 * Event sent after a logout; refresh tells the receivers to reload their data, and target names
 * the screen to return to.
 */
public class LogoutSuccessEvent {
    private boolean refresh;
    private String target;

    public LogoutSuccessEvent(boolean refresh, String target) {
        this.refresh = refresh;
        this.target = target;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
