/*
 * Declares a final AlarmHandler subclass that adds no members.
 */
package de.sellemex.nettest.mq;

import de.tracking.AlarmHandler;

public final class MQalarmNT extends AlarmHandler {
}
