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

    /** A record as getParkRecordDetail gives it, with its id and type. */
    public static class ResultBean extends GetParkRecordDetailBean.ResultBean {
        private int id;
        private int type;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }
    }
}
