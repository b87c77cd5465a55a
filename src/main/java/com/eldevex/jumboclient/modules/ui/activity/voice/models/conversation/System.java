/*
 * Holds the dialog system state of a conversation context, mapping snake_case JSON keys to fields
 * through Moshi annotations. The counters and the flag are boxed, so a missing key leaves null
 * rather than zero or false.
 */
package com.eldevex.jumboclient.modules.ui.activity.voice.models.conversation;

import com.squareup.moshi.Json;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class System {
    @Json(name = "dialog_stack")
    public List<DialogStack> dialogStack = null;
    @Json(name = "dialog_turn_counter")
    public Integer dialogTurnCounter;
    @Json(name = "dialog_request_counter")
    public Integer dialogRequestCounter;
    @Json(name = "branch_exited_reason")
    public String branchExitedReason;
    @Json(name = "branch_exited")
    public Boolean branchExited;
    @Json(name = "_node_output_map")
    public NodeOutputMap nodeOutputMap;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
