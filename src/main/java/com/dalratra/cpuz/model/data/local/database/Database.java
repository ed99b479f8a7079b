package com.dalratra.cpuz.model.data.local.database;

import g1.RoomBase;

/**
 * Abstract database type the app refers to; Database_Impl supplies the tables, schema check and
 * open helper.
 */
public abstract class Database extends RoomBase {
}
