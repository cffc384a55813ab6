/*
 * Nested classes mirror the JSON path data.user.edge_owner_to_timeline_media, with
 * page_info.end_cursor and edges[].node under it. There are no constructors or setters, and field
 * names match the reply keys one for one, so renaming a field breaks the mapping. A missing key
 * leaves its field null, so callers must null-check each level as they walk down.
 */
package com.evtara.allinonevideodownloader.models.bulkdownloader;

import java.util.List;

/**
 * One page of a user's posts: data.user.edge_owner_to_timeline_media with its edges and the
 * cursor of the next page.
 */
public class UserProfileDataModelBottomPart {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private User user;

        public User getUser() {
            return user;
        }
    }

    public static class User {
        private TimelineMedia edge_owner_to_timeline_media;

        public TimelineMedia getEdge_owner_to_timeline_media() {
            return edge_owner_to_timeline_media;
        }
    }

    public static class TimelineMedia {
        private PageInfo page_info;
        private List<Edge> edges;

        public PageInfo getPage_info() {
            return page_info;
        }

        public List<Edge> getEdges() {
            return edges;
        }
    }

    public static class PageInfo {
        /**
         * The cursor to pass when requesting the next page of posts.
         */
        private String end_cursor;

        public String getEnd_cursor() {
            return end_cursor;
        }
    }

    public static class Edge {
        private Node node;

        public Node getNode() {
            return node;
        }
    }

    public static class Node {
        private String shortcode;
        /**
         * Tells which address applies to this post: video_url for a video, display_url otherwise.
         */
        private boolean is_video;
        private String display_url;
        private String video_url;

        public String getShortcode() {
            return shortcode;
        }

        public boolean isIs_video() {
            return is_video;
        }

        public String getDisplay_url() {
            return display_url;
        }

        public String getVideo_url() {
            return video_url;
        }
    }
}
