// Stand-in for Firebase Remote Config: a fetched config (fetch time only).
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

public class ConfigContainer {
    public Date fetchTime = new Date(0L);
}
