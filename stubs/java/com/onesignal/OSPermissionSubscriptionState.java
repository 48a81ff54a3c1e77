// Stands in for OneSignal's OSPermissionSubscriptionState: the subscription part.
package com.onesignal;

public class OSPermissionSubscriptionState {
    private final OSSubscriptionState subscriptionStatus;

    OSPermissionSubscriptionState(OSSubscriptionState subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    /**
     * The id is stubUserId even before init, unlike OneSignal.
     */
    public OSSubscriptionState getSubscriptionStatus() {
        return subscriptionStatus;
    }
}
