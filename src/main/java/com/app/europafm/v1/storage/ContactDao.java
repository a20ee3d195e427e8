package com.app.europafm.v1.storage;

import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.app.europafm.v1.model.ContactData;

import java.util.NoSuchElementException;

import io.reactivex.Single;

/**
 * Reads and writes the one stored ContactData row. The queries run on the calling thread, which
 * must not be the main thread.
 */
@Dao
public abstract class ContactDao {

    @Nullable
    @Query("SELECT * FROM contact LIMIT 1")
    protected abstract ContactData find();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract void insert(ContactData contactData);

    /**
     * Emits the stored contact details when subscribed, or fails with NoSuchElementException while
     * none are stored.
     */
    public Single<ContactData> get() {
        return Single.fromCallable(() -> {
            ContactData contactData = find();
            if (contactData == null) {
                throw new NoSuchElementException("No contact data stored");
            }
            return contactData;
        });
    }

    /**
     * Replaces the stored contact details; a null (a response without data) stores nothing.
     */
    public void save(@Nullable ContactData contactData) {
        if (contactData != null) {
            insert(contactData);
        }
    }
}
