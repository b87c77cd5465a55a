/*
 * Maps three fixed JSON keys of the node output map to integer lists through Moshi. A key absent
 * from the JSON leaves its field at the initial null.
 */
package com.eldevex.jumboclient.modules.ui.activity.voice.models.conversation;

import com.squareup.moshi.Json;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class NodeOutputMap {
    @Json(name = "Start")
    public List<Integer> start = null;
    @Json(name = "Onbekend verzoek")
    public List<Integer> onbekendVerzoek = null;
    @Json(name = "node_8_1505133484237")
    public List<Integer> node81505133484237 = null;

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }
}
