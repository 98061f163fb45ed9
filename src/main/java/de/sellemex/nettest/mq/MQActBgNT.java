/*
 * Declares a final TrackingAlarm subclass that adds no members.
 */
package de.sellemex.nettest.mq;

import de.tracking.TrackingAlarm;

public final class MQActBgNT extends TrackingAlarm {
}
