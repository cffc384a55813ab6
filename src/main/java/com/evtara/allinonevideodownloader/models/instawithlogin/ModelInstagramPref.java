package com.evtara.allinonevideodownloader.models.instawithlogin;

/**
 * The stored Instagram login: the "true"/"false" flag and the cookie header of the web session.
 */
public class ModelInstagramPref {

    private String PREFERENCE_COOKIES;
    private String PREFERENCE_ISINSTAGRAMLOGEDIN;

    public ModelInstagramPref(String PREFERENCE_COOKIES, String PREFERENCE_ISINSTAGRAMLOGEDIN) {
        this.PREFERENCE_COOKIES = PREFERENCE_COOKIES;
        this.PREFERENCE_ISINSTAGRAMLOGEDIN = PREFERENCE_ISINSTAGRAMLOGEDIN;
    }

    public String getPREFERENCE_COOKIES() {
        return PREFERENCE_COOKIES;
    }

    public String getPREFERENCE_ISINSTAGRAMLOGEDIN() {
        return PREFERENCE_ISINSTAGRAMLOGEDIN;
    }
}
