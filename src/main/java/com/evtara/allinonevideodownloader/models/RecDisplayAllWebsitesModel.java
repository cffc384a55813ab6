/*
 * Holds one website entry: a name, an address and two status strings. All four are set only in the
 * constructor and there are no setters, so any change means building a new instance. The getters
 * keep the field spellings as they stand.
 */
package com.evtara.allinonevideodownloader.models;

public class RecDisplayAllWebsitesModel {
    private String websitename;
    private String websiteurl;
    private String websitestatue;
    private String websitesshowtatue;

    public RecDisplayAllWebsitesModel(String websitename, String websiteurl, String websitestatue, String websitesshowtatue) {
        this.websitename = websitename;
        this.websiteurl = websiteurl;
        this.websitestatue = websitestatue;
        this.websitesshowtatue = websitesshowtatue;
    }

    public String getWebsitename() {
        return websitename;
    }

    public String getWebsiteurl() {
        return websiteurl;
    }

    public String getWebsitestatue() {
        return websitestatue;
    }

    public String getWebsitesshowtatue() {
        return websitesshowtatue;
    }
}
