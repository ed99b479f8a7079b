/*
 * Abstract Room database whose only member hands out the RandomUserDao; Database_Impl supplies the
 * concrete DAO.
 */
package com.dalratra.cpuz.model.data.local.database;

import androidx.room.RoomDatabase;

import com.dalratra.cpuz.model.data.local.database.dao.RandomUserDao;

public abstract class Database extends RoomDatabase {
    public abstract RandomUserDao randomUserDao();
}
