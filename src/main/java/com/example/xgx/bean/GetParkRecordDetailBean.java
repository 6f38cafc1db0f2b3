/*
 * Gson target for the record-detail reply: a code, content and one result whose fields are all
 * strings, which ParkRecordDetailActivity puts on screen unchanged.
 */
package com.example.xgx.bean;

/**
 * Reply of getParkRecordDetail: one parking record.
 */
public class GetParkRecordDetailBean {

    private int code;
    private String content;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * GetparklistBean's record type extends this class, so a field added here also appears in
     * every list record.
     */
    public static class ResultBean {
        private String startTime;
        private String endTime;
        private String carportID;
        private String parkTime;
        private String plateNum;
        /**
         * Holds no currency sign; ParkRecordDetailActivity puts "¥" in front when it is not null.
         */
        private String cash;
        private String streetName;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getCarportID() {
            return carportID;
        }

        public String getParkTime() {
            return parkTime;
        }

        public String getPlateNum() {
            return plateNum;
        }

        public String getCash() {
            return cash;
        }

        public String getStreetName() {
            return streetName;
        }
    }
}
