/*
 * Gson target for the version reply: a code and one result with an integer version, its name,
 * path, notes and a force flag.
 */
package com.example.xgx.bean;

/**
 * Reply of updateAppVersion: the newest version on the server; forceupdate "Y" forces it.
 */
public class Updatevision {

    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * A plain int, so a missing value reads as 0.
         */
        private int version;
        private String visionname;
        private String path;
        private String patchnote;
        /**
         * Kept as a string rather than a boolean, so callers must compare its text.
         */
        private String forceupdate;

        public int getVersion() {
            return version;
        }

        public String getVisionname() {
            return visionname;
        }

        public String getPath() {
            return path;
        }

        public String getPatchnote() {
            return patchnote;
        }

        public String getForceupdate() {
            return forceupdate;
        }
    }
}
