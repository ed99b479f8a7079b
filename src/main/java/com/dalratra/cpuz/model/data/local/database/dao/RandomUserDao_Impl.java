/*
 * Implements RandomUserDao's single insert by binding a RandomUser's fifteen fields to a prepared
 * INSERT and running it in a transaction that returns the new row id. The insertion adapter is
 * built once in the constructor and owns the SQL and the binding; insert wraps it in begin, mark
 * successful and end.
 */
package com.dalratra.cpuz.model.data.local.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalratra.cpuz.model.data.local.database.entities.RandomUser;

/**
 * RandomUserDao written out the way Room implements a DAO: inserts go through an insertion
 * adapter inside a transaction.
 */
public final class RandomUserDao_Impl implements RandomUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RandomUser> __insertionAdapterOfRandomUser;

  public RandomUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRandomUser = new EntityInsertionAdapter<RandomUser>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict such as a duplicate id fails the statement with an
        // exception instead of replacing the row.
        return "INSERT OR ABORT INTO `RandomUser` (`id`,`gender`,`email`,`phone`,`cell`,`title`,`first`,`last`,`city`,`state`,`country`,`postcode`,`large`,`medium`,`thumbnail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RandomUser value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        // The text columns follow id in table order; null binds as NULL.
        final String[] _texts = {value.gender, value.email, value.phone, value.cell, value.title, value.first,
            value.last, value.city, value.state, value.country, value.postcode, value.large, value.medium,
            value.thumbnail};
        // SQLite parameters are 1-based: id is 1, and _i + 2 puts gender at 2 and thumbnail at 15.
        for (int _i = 0; _i < _texts.length; _i++) {
          if (_texts[_i] == null) {
            stmt.bindNull(_i + 2);
          } else {
            stmt.bindString(_i + 2, _texts[_i]);
          }
        }
      }
    };
  }

  @Override
  public long insert(final RandomUser user) {
    // Room's check that this blocking insert is not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRandomUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Without setTransactionSuccessful, as when the insert throws, endTransaction rolls the
      // insert back.
      __db.endTransaction();
    }
  }
}
