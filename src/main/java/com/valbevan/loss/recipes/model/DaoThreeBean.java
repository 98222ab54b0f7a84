/*
 * Holds one row of the DAO_THREE_BEAN table as plain fields that DaoThreeBeanDao reads from
 * cursors and binds into statements; it carries no logic of its own.
 */
package com.valbevan.loss.recipes.model;

public class DaoThreeBean {
    /**
     * Row key written to the _id column; null means the row has not been inserted yet, and
     * DaoThreeBeanDao fills it in with the new row id after insert.
     */
    private Long daoId;
    /**
     * Separate from daoId: it is stored in the NOT NULL ID column, so as a primitive it can't be
     * null and defaults to 0.
     */
    private long id;
    private long parentId;
    /**
     * String fields map to nullable TEXT columns and may be null; primitive fields map to NOT NULL
     * INTEGER columns.
     */
    private String country;
    private int servingSize;
    private String ingredients;
    private String steps;
    private String url;
    private String photoUrl;
    private int photoInt;
    private String author;
    private String foodUrl;
    /**
     * Stored as 1 or 0 in IS_FAV and read back as true for any nonzero value.
     */
    private boolean isFav;
    private int dataType;

    /**
     * Argument order follows the column order that DaoThreeBeanDao.readEntity passes, from daoId
     * at column 0 to dataType at column 13; swapping two arguments of the same type, such as id
     * and parentId, compiles without error.
     */
    public DaoThreeBean(Long daoId, long id, long parentId, String country, int servingSize, String ingredients, String steps, String url, String photoUrl, int photoInt, String author, String foodUrl, boolean isFav, int dataType) {
        this.daoId = daoId;
        this.id = id;
        this.parentId = parentId;
        this.country = country;
        this.servingSize = servingSize;
        this.ingredients = ingredients;
        this.steps = steps;
        this.url = url;
        this.photoUrl = photoUrl;
        this.photoInt = photoInt;
        this.author = author;
        this.foodUrl = foodUrl;
        this.isFav = isFav;
        this.dataType = dataType;
    }

    public String getAuthor() {
        return author;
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

    public String getFoodUrl() {
        return foodUrl;
    }

    public long getId() {
        return id;
    }

    public String getIngredients() {
        return ingredients;
    }

    /**
     * Named getIsFav rather than isIsFav; DaoThreeBeanDao calls it under this name.
     */
    public boolean getIsFav() {
        return isFav;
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

    public int getServingSize() {
        return servingSize;
    }

    public String getSteps() {
        return steps;
    }

    public String getUrl() {
        return url;
    }

    public void setAuthor(String author) {
        this.author = author;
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

    public void setFoodUrl(String foodUrl) {
        this.foodUrl = foodUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
    }

    public void setIsFav(boolean isFav) {
        this.isFav = isFav;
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

    public void setServingSize(int servingSize) {
        this.servingSize = servingSize;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    /**
     * Leaves daoId and all strings null, numbers 0 and isFav false, so a later insert with no key
     * set lets the database pick the _id.
     */
    public DaoThreeBean() {
    }
}
