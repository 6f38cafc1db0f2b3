package com.example.xgx.bean;

import java.util.List;

/**
 * Reply of getParkList: the attendant's parking records; type 1 is paid, 2 unpaid.
 */
public class GetparklistBean {

    private int code;
    private String content;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String startTime;
        private String endTime;
        private String carportID;
        private String parkTime;
        private String plateNum;
        private String cash;
        private String streetName;
        private int type;

        public int getId() {
            return id;
        }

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

        public int getType() {
            return type;
        }
    }
}
