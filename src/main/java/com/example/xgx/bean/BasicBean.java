package com.example.xgx.bean;

/**
 * The server's common reply: code 0 is success, content is its message, result its data
 * (img after a parking entry, id after a login, url from toPay).
 */
public class BasicBean {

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
        private String img;
        private String id;
        private String url;

        public String getImg() {
            return img;
        }

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }
}
