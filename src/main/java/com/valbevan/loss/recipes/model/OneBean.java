/*
 * Gson reads one page of the first list into this bean: paging flags plus items carrying ids,
 * country, name, links, a data type and a sort value. Only getters are declared, so values come
 * from JSON deserialization.
 */
package com.valbevan.loss.recipes.model;

import java.util.List;

/**
 * Gson bean of the first list (recipe categories and promo items) from the recipe server.
 */
public class OneBean {
    /**
     * Stays null if the response has no "data" object.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Getter names use a get prefix on boolean fields; Gson still fills these fields directly
         * by field name.
         */
        private boolean isFirstPage;
        private boolean hasNextPage;
        /**
         * The element type is the nested class named list, so the field name must match the JSON
         * key "list".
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
         * Each element is a plain holder. Absent JSON fields keep Java defaults: 0 for numbers and
         * null for strings.
         */
        public static class list {
            private long id;
            private long childId;
            private String country;
            private String name;
            private String url;
            private String photoUrl;
            private int dataType;
            private int sort;

            public long getId() {
                return id;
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
