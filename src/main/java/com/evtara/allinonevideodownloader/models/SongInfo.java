/*
 * Holds a song's name and address, set once in the constructor and only read afterwards.
 */
package com.evtara.allinonevideodownloader.models;

public class SongInfo {
    private String songname;
    private String songUrl;

    public SongInfo(String songname, String songUrl) {
        this.songname = songname;
        this.songUrl = songUrl;
    }

    public String getSongname() {
        return songname;
    }

    public String getSongUrl() {
        return songUrl;
    }
}
