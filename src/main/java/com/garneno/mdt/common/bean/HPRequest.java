/*
 * Serializable request carrying title, mobile, intro, pic and highId strings, plus a list of HPPic
 * entries, each holding ids, a pic string and an int orderby.
 */
package com.garneno.mdt.common.bean;

import java.io.Serializable;
import java.util.List;

public class HPRequest implements Serializable {
    /**
     * A fixed serialVersionUID lets stored instances deserialize after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -5859214962742810328L;

    public String title;

    public String mobile;

    public String intro;

    public String pic;

    public String highId;

    public List<HPPic> lowTreatmentPicList;

    public static class HPPic implements Serializable{

        private static final long serialVersionUID = -4296573776139755991L;
        public String lowPicId;

        public String lowId;

        public String pic;

        public int orderby;
    }

}
