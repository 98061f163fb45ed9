/*
 * Declares a final BootReceiver subclass that adds no members.
 */
package de.sellemex.nettest.mq;

import de.tracking.BootReceiver;

public final class MQbootNT extends BootReceiver {
}
