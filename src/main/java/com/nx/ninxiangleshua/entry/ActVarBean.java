/*
 * Maps the activity-variable reply in two layers. A first parse fills feature, whose value stays
 * JSON text. A second parse of that text yields Feature.Data and its nested VipOption plan. Fields
 * are named as the JSON keys, so renaming one breaks the mapping. A key the JSON lacks leaves the
 * Java default: 0, false or null. None of the classes has setters, only public fields and plain
 * getters.
 */
package com.nx.ninxiangleshua.entry;

/**
 * An activity variable (act/v2/actVar), e.g. the VIP page's leave popup. feature.value is the JSON
 * of a Feature.Data, shaped like the config's vipPageGuide value.
 */
public class ActVarBean {
    /**
     * Null when the reply carries no feature, so it must be checked before getValue is called.
     */
    public Feature feature;

    public Feature getFeature() {
        return feature;
    }

    public static class Feature {
        /**
         * code and name identify the variable; value is the only one of the three with a getter.
         */
        public String code;
        public String name;
        /**
         * Text, not an object: it must be decoded again into Data before any popup field can be
         * read.
         */
        public String value;

        public String getValue() {
            return value;
        }

        /**
         * The popup: its images and their sizes and places in dp, and the plan it sells.
         */
        public static class Data {
            /**
             * Given as a number rather than a boolean, so it reads 0 when the key is absent.
             */
            public int agreementSwitch;
            /**
             * popPage and popButton hold the two image addresses; the int fields after them give
             * sizes and offsets as plain numbers, and nothing here checks that they are positive.
             */
            public String popPage;
            public String popButton;
            public int popPageWidth;
            public int popPageHeight;
            public int popPageTop;
            public int buttonWidth;
            public int buttonHeight;
            public int buttonBottom;
            public int closeTop;
            public int closeRight;
            public int limitedTime;
            /**
             * Null when the value JSON has no vipOption object, so the plan must be checked before
             * its fields are read.
             */
            public VipOption vipOption;

            public VipOption getVipOption() {
                return vipOption;
            }

            public int getAgreementSwitch() {
                return agreementSwitch;
            }

            public String getPopPage() {
                return popPage;
            }

            public String getPopButton() {
                return popButton;
            }

            public int getPopPageWidth() {
                return popPageWidth;
            }

            public int getPopPageHeight() {
                return popPageHeight;
            }

            public int getPopPageTop() {
                return popPageTop;
            }

            public int getButtonWidth() {
                return buttonWidth;
            }

            public int getButtonHeight() {
                return buttonHeight;
            }

            public int getButtonBottom() {
                return buttonBottom;
            }

            public int getCloseTop() {
                return closeTop;
            }

            public int getCloseRight() {
                return closeRight;
            }

            public int getLimitedTime() {
                return limitedTime;
            }

            /**
             * The plan. The JSON key of isReFund is "isReFund".
             */
            public static class VipOption {
                /**
                 * Prices, period values and the single amount arrive as strings, not numbers, so
                 * any arithmetic on them needs parsing first; only limit and vipTime are ints.
                 */
                public String id;
                public int limit;
                public String title;
                public String payPrice;
                public int vipTime;
                public String periodType;
                public String periodNum;
                public String periodNam;
                public String singleAmount;
                public boolean isReFund;
                public String alipayName;

                public String getId() {
                    return id;
                }

                public int getLimit() {
                    return limit;
                }

                public String getTitle() {
                    return title;
                }

                public String getPayPrice() {
                    return payPrice;
                }

                public int getVipTime() {
                    return vipTime;
                }

                public String getPeriodType() {
                    return periodType;
                }

                public String getPeriodNum() {
                    return periodNum;
                }

                public String getPeriodNam() {
                    return periodNam;
                }

                public String getSingleAmount() {
                    return singleAmount;
                }

                public boolean isReFund() {
                    return isReFund;
                }

                public String getAlipayName() {
                    return alipayName;
                }
            }
        }
    }
}
