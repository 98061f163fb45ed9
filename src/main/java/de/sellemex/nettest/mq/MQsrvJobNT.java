/*
 * Declares a final TrackingJob subclass that adds no members.
 */
package de.sellemex.nettest.mq;

import de.tracking.TrackingJob;

public final class MQsrvJobNT extends TrackingJob {
}
