package com.garrofen.zcyg.eventbus;

/**
 * Event sent after a logout; refresh tells the receivers to reload their data. The screen named
 * as target is not read by any receiver.
 */
public class LogoutSuccessEvent {
    private boolean refresh;

    public LogoutSuccessEvent(boolean refresh, String target) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
