package com.dalratra.cpuz.model.data.local.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;

import com.dalratra.cpuz.model.data.local.database.entities.RandomUser;

/**
 * Access to the RandomUser table.
 */
@Dao
public interface RandomUserDao {
    /**
     * Adds the user and returns the row id it was stored under.
     */
    @Insert
    long insert(RandomUser user);
}
