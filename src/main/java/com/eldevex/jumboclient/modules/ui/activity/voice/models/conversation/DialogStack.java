/*
 * One dialog stack entry, with its node name mapped by Moshi from the dialog_node JSON key and a
 * reflection-based toString.
 */
package com.eldevex.jumboclient.modules.ui.activity.voice.models.conversation;

import com.squareup.moshi.Json;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class DialogStack {
    @Json(name = "dialog_node")
    public String dialogNode;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
