/*
 * Relays each check change from a material toggle button group to a shared Listener, adding the
 * fixed sourceId so that one Listener can serve several groups and still tell which one fired.
 */
package com.obdalio.promotions.generated.callback;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class OnButtonCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    final Listener listener;

    /**
     * Given once at construction and passed unchanged with every event, so the Listener can branch
     * on it.
     */
    final int sourceId;

    public OnButtonCheckedListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The group, the checked button id and its new checked state are forwarded as received.
        this.listener._internalCallbackOnButtonChecked(this.sourceId, group, checkedId, isChecked);
    }

    public interface Listener {
        void _internalCallbackOnButtonChecked(int sourceId , MaterialButtonToggleGroup group, int checkedId, boolean isChecked);
    }
}
