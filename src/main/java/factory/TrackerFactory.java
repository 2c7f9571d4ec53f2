/*
 * Supplies the Tracker by returning TrackerImpl.getInstance() typed as the Tracker contract.
 */
package factory;

import contract.Tracker;

import provider.TrackerImpl;

public abstract class TrackerFactory {
    public static Tracker createTracker() {
        return TrackerImpl.getInstance();
    }
}
