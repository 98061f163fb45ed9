/*
 * Declares a final AlarmReceiver subclass that adds no members.
 */
package de.sellemex.nettest.mq;

import de.tracking.AlarmReceiver;

public final class MQsrvActNT extends AlarmReceiver {
}
