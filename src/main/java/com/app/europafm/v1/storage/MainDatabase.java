/*
 * Room database with the single contact table. getInstance builds one process-wide instance on its
 * first call, under a lock on the class, and contactDao exposes the ContactDao that reads and
 * writes that table.
 */
package com.app.europafm.v1.storage;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.app.europafm.v1.model.ContactData;

/**
 * The app's local database (Room); it keeps the contact details after their first load.
 */
@Database(entities = {ContactData.class}, version = 1, exportSchema = false)
public abstract class MainDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "europafm.db";

    private static MainDatabase sInstance;

    public static MainDatabase getInstance(Context context) {
        synchronized (MainDatabase.class) {
            if (sInstance == null) {
                // Uses the application context, so the shared instance holds no reference to the
                // caller's activity.
                sInstance = Room.databaseBuilder(context.getApplicationContext(),
                        MainDatabase.class, DATABASE_NAME)
                        .build();
            }

            return sInstance;
        }
    }

    public abstract ContactDao contactDao();
}
