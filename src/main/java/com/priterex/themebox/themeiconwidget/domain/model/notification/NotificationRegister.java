/*
 * Immutable request body holding one token, which has no getter and is read only when serialized.
 */
package com.priterex.themebox.themeiconwidget.domain.model.notification;

/**
 * Body of the notification-registration POST. JSON: {"token"}.
 */
public class NotificationRegister {
    private final String token;

    public NotificationRegister(String token) {
        this.token = token;
    }
}
