/*
 * Gson target for a street's carport reply: a code and content as in the other replies, plus one
 * carport object whose free count and coordinates are all kept as strings.
 */
package com.example.xgx.bean;

/**
 * Reply of a street's carport query: free carports and where the street's carports are.
 */
public class GetCarportStatusByStreetId {

    private int code;
    private String content;
    private CarportBean carport;

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public CarportBean getCarport() {
        return carport;
    }

    /**
     * Unlike the Double coordinates of GetStreetInfoBean, these are text, so any maths needs them
     * parsed first.
     */
    public static class CarportBean {
        private String freeCount;
        private String latitude;
        private String longitude;

        public String getFreeCount() {
            return freeCount;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
