/*
 * Serializable request describing one item: channel, name, price, brand, manufacturer, spec,
 * intro, cover pic, item number, lowId and mobile strings, plus a list of LPPic entries with ids,
 * pic and an int orderby.
 */
package com.garneno.mdt.common.bean;

import java.io.Serializable;
import java.util.List;

public class LPRequest implements Serializable {
    private static final long serialVersionUID = 3484563131093325442L;

    public String channel ;

    public String itemName ;

    /**
     * Held as a String, so any price arithmetic needs parsing first.
     */
    public String itemPrice ;//实际售价

    public String brand ;

    public String manufacturer ;

    public String spec ;//规格说明

    public String intro ;

    public String pic ;//logo封面

    public String itemNum ;

    public String lowId;

    public String mobile;

    public List<LPPic> lowTreatmentPicList; //图文

    public static class LPPic implements Serializable{
        private static final long serialVersionUID = -7533887473771303834L;
        public String lowPicId;

        public String lowId;

        public String pic;

        public int orderby;
    }
}
