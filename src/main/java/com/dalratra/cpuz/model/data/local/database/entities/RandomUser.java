/*
 * A Room entity with fifteen public fields, one per column, which RandomUserDao_Impl binds by
 * index in this same order.
 */
package com.dalratra.cpuz.model.data.local.database.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the RandomUser table. The columns follow the order of the CREATE statement in
 * Database_Impl; every column may be null, and a null id is assigned by SQLite on insert.
 */
@Entity
public class RandomUser {
    @PrimaryKey(autoGenerate = true)
    public Integer id;
    public String gender;
    public String email;
    public String phone;
    public String cell;
    public String title;
    public String first;
    public String last;
    public String city;
    public String state;
    public String country;
    public String postcode;
    public String large;
    public String medium;
    public String thumbnail;
}
