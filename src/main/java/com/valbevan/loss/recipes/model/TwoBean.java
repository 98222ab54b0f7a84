/*
 * Gson reads one page of the second list into this bean. It has the same paging wrapper as the
 * first list, with items that add parentId, time, favorites and calories. Only getters exist, so
 * values come from deserialization.
 */
package com.valbevan.loss.recipes.model;

import java.util.List;

/**
 * Gson bean of the second list (the recipes of one category) from the recipe server.
 */
public class TwoBean {
    private Data data;

    /**
     * Null when the JSON has no "data" object.
     */
    public Data getData() {
        return data;
    }

    public static class Data {
        private boolean isFirstPage;
        private boolean hasNextPage;
        /**
         * Filled from the JSON array "list"; null if the key is missing, not an empty list.
         */
        private List<list> list;

        public boolean getIsFirstPage() {
            return isFirstPage;
        }

        public boolean getHasNextPage() {
            return hasNextPage;
        }

        public List<list> getList() {
            return list;
        }

        /**
         * One recipe row. Fields missing from the JSON stay at 0, 0.0 or null.
         */
        public static class list {
            private long id;
            /**
             * The parent id of a recipe item, alongside its own id and childId.
             */
            private long parentId;
            private long childId;
            private String country;
            private String name;
            private String time;
            private int favorites;
            /**
             * A double, so fractional calorie values are kept without rounding.
             */
            private double calories;
            private String url;
            private String photoUrl;
            private int dataType;
            private int sort;

            public long getId() {
                return id;
            }

            public long getParentId() {
                return parentId;
            }

            public long getChildId() {
                return childId;
            }

            public String getCountry() {
                return country;
            }

            public String getName() {
                return name;
            }

            public String getTime() {
                return time;
            }

            public int getFavorites() {
                return favorites;
            }

            public double getCalories() {
                return calories;
            }

            public String getUrl() {
                return url;
            }

            public String getPhotoUrl() {
                return photoUrl;
            }

            public int getDataType() {
                return dataType;
            }

            public int getSort() {
                return sort;
            }
        }
    }
}
