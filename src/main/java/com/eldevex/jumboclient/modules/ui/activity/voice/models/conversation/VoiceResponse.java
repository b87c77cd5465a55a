/*
 * Holds a conversation reply: intent and output strings plus a Context. There are no @Json renames
 * here, so the JSON keys match the field names.
 */
package com.eldevex.jumboclient.modules.ui.activity.voice.models.conversation;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class VoiceResponse {
    public final List<String> nodesVisited = null;
    public final List<String> entities = null;
    public String intent;
    public String output;
    public Context context;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
