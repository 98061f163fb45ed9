/*
 * Declares a final GpsSettings subclass that adds no members.
 */
package de.sellemex.nettest.mq;

import de.tracking.GpsSettings;

public final class MQserviceNT extends GpsSettings {
}
