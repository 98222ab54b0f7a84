/*
 * Entity for one row of the DAO_ONE_BEAN table, read and written by DaoOneBeanDao through these
 * getters and setters. daoId is the SQLite row key and stays null until insert, while id is a
 * separate item id used for lookups. Country codes are normalized to lowercase with Locale.ROOT,
 * so setting "US" stores "us".
 */
package com.valbevan.loss.recipes.model;

import java.util.Locale;

public class DaoOneBean {

    /**
     * Boxed so that null can mean the entity was never inserted; DaoOneBeanDao.hasKey tests for
     * this.
     */
    private Long daoId;

    private long id;
    private long childId;
    private String channel;
    private String country;
    private String name;
    private String url;
    private String photoUrl;
    private int photoInt;
    private int sort;
    private int dataType;



    /**
     * Used by DaoOneBeanDao.readEntity. Country is assigned as given here, but getCountry still
     * lowercases it on read.
     */
    public DaoOneBean(Long daoId, long id, long childId, String channel, String country,
            String name, String url, String photoUrl, int photoInt, int sort,
            int dataType) {
        this.daoId = daoId;
        this.id = id;
        this.childId = childId;
        this.channel = channel;
        this.country = country;
        this.name = name;
        this.url = url;
        this.photoUrl = photoUrl;
        this.photoInt = photoInt;
        this.sort = sort;
        this.dataType = dataType;
    }

    public DaoOneBean() {
    }



    public String getChannel() {
        return channel;
    }

    public long getChildId() {
        return childId;
    }

    public String getCountry() {
        // Locale.ROOT keeps the conversion independent of the device language, such as Turkish
        // rules for the letter I.
        if (country != null) {
            return country.toLowerCase(Locale.ROOT);
        } else {
            return null;
        }
    }

    public Long getDaoId() {
        return daoId;
    }

    public int getDataType() {
        return dataType;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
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

    public String getUrl() {
        return url;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChildId(long childId) {
        this.childId = childId;
    }

    public void setCountry(String country) {
        if (country != null) {
            this.country = country.toLowerCase(Locale.ROOT);
        } else {
            this.country = null;
        }
    }

    public void setDaoId(Long daoId) {
        this.daoId = daoId;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setUrl(String url) {
        this.url = url;
    }
}
