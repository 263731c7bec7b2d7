/*
 * Returns EventBus's default instance, the same one EventBus.getDefault() gives elsewhere.
 */
package com.melvevia.loginimwalletWl.Util;

import org.greenrobot.eventbus.EventBus;

public class GlobalBus {

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
