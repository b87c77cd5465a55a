/*
 * Holds two mutable flags for push notification handling. The background call flag starts true and
 * the permission question flag starts false until their setters change them.
 */
package com.eldevex.jumboclient.modules.domain.data.configuration;

public class PushNotificationsConfiguration {

    private boolean triggerBackgroundCall = true;
    private boolean showPermissionQuestion = false;

    public boolean isShowPermissionQuestion() {
        return showPermissionQuestion;
    }

    public void setShowPermissionQuestion(boolean showPermissionQuestion) {
        this.showPermissionQuestion = showPermissionQuestion;
    }

    public void setTriggerBackgroundCall(boolean triggerBackgroundCall) {
        this.triggerBackgroundCall = triggerBackgroundCall;
    }

    public boolean triggerBackgroundCall() {
        return triggerBackgroundCall;
    }
}
