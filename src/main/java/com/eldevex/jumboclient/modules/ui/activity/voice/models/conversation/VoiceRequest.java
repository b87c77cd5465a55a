/*
 * Pairs an input string with the conversation Context it belongs to. Both fields are final and set
 * once by the constructor from whatever it is given, null included.
 */
package com.eldevex.jumboclient.modules.ui.activity.voice.models.conversation;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class VoiceRequest {
    public final String input;
    public final Context context;

    public VoiceRequest(final String input, final Context context) {
        this.input = input;
        this.context = context;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
