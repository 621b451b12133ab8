/*
 * Holds a response whose data groups merchant details in SelfInfo with two lists, HighData and
 * LowData. Each list carries a count string and entries of the ListBean types from HighPriceData
 * and LowPriceData.
 */
package com.garneno.mdt.common.bean;

import java.io.Serializable;
import java.util.List;

public class MineVo extends BaseModel {
    /**
     * Explicit serialVersionUID values stop Java serialization from deriving one from the class
     * shape, so editing fields does not by itself break reading older serialized copies.
     */
    private static final long serialVersionUID = -846142170937284292L;
    public MineData data;


    public static class MineData implements Serializable {
        private static final long serialVersionUID = -6985285623851831623L;
        public SelfInfo selfInfo;
        public HighData highData;

        public LowData lowData;

        public static class SelfInfo implements Serializable {


            private static final long serialVersionUID = 6170009719186313269L;
            public String merchantContacts;
            public String merchantLogo;
            public String merchantMobile;
            public String merchantName;

        }


        public static class LowData implements Serializable {
            private static final long serialVersionUID = 1L;

            public String count;

            public List<LowPriceData.ListBean> data;
        }

        public static class HighData implements Serializable {
            private static final long serialVersionUID = 1L;
            public String count;

            public List<HighPriceData.ListBean> data;
        }
    }

}
