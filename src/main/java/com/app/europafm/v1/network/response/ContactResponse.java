package com.app.europafm.v1.network.response;

import com.app.europafm.v1.model.ContactData;

/**
 * The contact API's JSON {"data": {...}}, parsed by Gson; also built around the stored contact
 * details.
 */
public class ContactResponse {

    private ContactData data;

    public ContactData getData() {
        return data;
    }

    public void setData(ContactData data) {
        this.data = data;
    }
}
