/*
 * Holds one chat message in the form the ChatKit message list reads: a fixed id, text that can
 * change later, a user built from a single string, and a time stamp taken when the object is
 * built.
 */
package com.eldevex.jumboclient.modules.ui.activity.voice;

import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.IUser;

import java.util.Date;

public class ChatMessage implements IMessage {

    final String id;
    String text;
    final IUser iUser;
    final Date date;

    ChatMessage(String id, String text, String user) {
        this.id = id;
        this.text = text;
        // The one user string serves as id, name and avatar at once, so two messages with the same
        // string count as the same user.
        this.iUser = new IUser() {
            @Override
            public String getId() {
                return user;
            }

            @Override
            public String getName() {
                return user;
            }

            @Override
            public String getAvatar() {
                return user;
            }
        };
        // The date is set at construction and never changes, so setText edits keep the original
        // time.
        this.date = new Date();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public IUser getUser() {
        return this.iUser;
    }

    @Override
    public Date getCreatedAt() {
        return date;
    }
}
