/*
 * Holds one record's fields for the entity that DaoSession registers with DaoTwoBeanDao; it has
 * only a full-argument constructor, a no-argument constructor and plain getters and setters, with
 * no logic.
 */
package com.valbevan.loss.recipes.model;

public class DaoTwoBean {
    /**
     * The only boxed numeric field, so it alone among the numbers can be null; the other ids are
     * primitives and default to 0.
     */
    private Long daoId;
    private long id;
    private long parentId;
    private long childId;
    private String country;
    private String name;
    /**
     * Kept as a double, so fractional values survive, unlike the int fields.
     */
    private double calories;
    /**
     * Held as text, so any parsing into a duration or time of day is left to callers.
     */
    private String time;
    /**
     * An int count kept separate from the isFav flag; setting one never changes the other.
     */
    private int favorites;
    private boolean isFav;
    private String url;
    private String photoUrl;
    private int photoInt;
    private int sort;
    private int dataType;

    /**
     * Arguments are assigned in declaration order, from daoId through dataType; swapping two
     * arguments of the same type, such as id and parentId or sort and dataType, compiles without
     * error.
     */
    public DaoTwoBean(Long daoId, long id, long parentId, long childId, String country, String name, double calories, String time, int favorites, boolean isFav, String url, String photoUrl, int photoInt, int sort, int dataType) {
        this.daoId = daoId;
        this.id = id;
        this.parentId = parentId;
        this.childId = childId;
        this.country = country;
        this.name = name;
        this.calories = calories;
        this.time = time;
        this.favorites = favorites;
        this.isFav = isFav;
        this.url = url;
        this.photoUrl = photoUrl;
        this.photoInt = photoInt;
        this.sort = sort;
        this.dataType = dataType;
    }

    public double getCalories() {
        return calories;
    }

    public long getChildId() {
        return childId;
    }

    public String getCountry() {
        return country;
    }

    public Long getDaoId() {
        return daoId;
    }

    public int getDataType() {
        return dataType;
    }

    public int getFavorites() {
        return favorites;
    }

    public long getId() {
        return id;
    }

    /**
     * Named getIsFav rather than isIsFav, the same naming DaoThreeBean uses.
     */
    public boolean getIsFav() {
        return isFav;
    }

    public String getName() {
        return name;
    }

    public long getParentId() {
        return parentId;
    }

    public int getPhotoInt() {
        return photoInt;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public int getSort() {
        return sort;
    }

    public String getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }

    public void setChildId(long childId) {
        this.childId = childId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDaoId(Long daoId) {
        this.daoId = daoId;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsFav(boolean isFav) {
        this.isFav = isFav;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public void setPhotoInt(int photoInt) {
        this.photoInt = photoInt;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    /**
     * Leaves daoId, country, name, time, url and photoUrl null, numbers 0 and isFav false until
     * the setters fill them.
     */
    public DaoTwoBean() {
    }
}
