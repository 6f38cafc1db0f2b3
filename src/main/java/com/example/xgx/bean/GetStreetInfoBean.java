/*
 * Gson target for the street list: a code, content and a list of streets, each with id, name,
 * linkIp text and numeric coordinates.
 */
package com.example.xgx.bean;

import java.util.List;

/**
 * Reply of getStreetInfo and getStreetInfoByName: streets in Baidu coordinates, each with the
 * address (linkIp) that answers its carport query.
 */
public class GetStreetInfoBean {

    private int code;
    private String content;
    private List<StreetBean> street;

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public List<StreetBean> getStreet() {
        return street;
    }

    public static class StreetBean {
        private String id;
        private String name;
        private String linkIp;
        /**
         * A boxed Double, so a coordinate missing from the JSON stays null instead of 0.0;
         * auto-unboxing a null one throws NullPointerException.
         */
        private Double latitude;
        private Double longitude;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLinkIp() {
            return linkIp;
        }

        public Double getLatitude() {
            return latitude;
        }

        public Double getLongitude() {
            return longitude;
        }
    }
}
