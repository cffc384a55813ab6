/*
 * The list of image candidates for one story item, mapped from the candidates key.
 */
package com.evtara.allinonevideodownloader.models.storymodels;

import java.util.List;

public class ModelImageVersion2 {

    private List<ModelCandi> candidates;

    public List<ModelCandi> getCandidates() {
        return candidates;
    }
}
