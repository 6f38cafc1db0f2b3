package com.example.xgx.bean;

/**
 * Reply of getParkInfo: whether the attendant has a car parked, and that record's id.
 */
public class GetParkInfoBean {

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

    public static class ResultBean {
        private boolean isPark;
        private int id;

        public boolean isIsPark() {
            return isPark;
        }

        public int getId() {
            return id;
        }
    }
}
