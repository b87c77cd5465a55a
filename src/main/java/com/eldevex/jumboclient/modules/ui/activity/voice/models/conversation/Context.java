/*
 * Moshi-mapped conversation context holding the conversation id, read from the conversation_id
 * JSON key, plus the dialog System state.
 */
package com.eldevex.jumboclient.modules.ui.activity.voice.models.conversation;

import com.squareup.moshi.Json;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Context {
    @Json(name = "conversation_id")
    public String conversationId;
    public System system;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
