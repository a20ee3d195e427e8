package com.app.europafm.v1.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The station's contact details, parsed from the "data" object of the contact API (its keys are
 * the field names) and stored by MainDatabase.
 */
@Entity(tableName = "contact")
public class ContactData {

    /**
     * Not in the API's JSON, so it stays 0: the table holds one row, replaced on every save.
     */
    @PrimaryKey
    public int id;

    public String adresa;
    public String telefon;
    public String facebook;
    public String instagram;
    public String youtube;
    public String twitter;
}
