package com.app.europafm.v1.model;

import java.io.Serializable;

/**
 * What an opened push notification passes to the splash screen as an intent extra.
 */
public class NotificationData implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
