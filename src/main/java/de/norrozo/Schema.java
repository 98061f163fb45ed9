package de.norrozo;

import de.lanberio.core.Defaults;

public interface Schema extends Defaults
{
	/**
	 * Pflichtfelder des "Masterblocks" in der Binärdatei.
	 */
	public enum Field implements Defaults.Coded
	{
		/**
		 * Each constant's length is its code; for HEADER, ID and DATA that code caps the string
		 * length that readAsciiString accepts and writeAsciiString truncates to.
		 */
		HEADER("NCMQ2".length()),
		/**
		 * Constants without a length have code 0, so they must not be used as keys for string
		 * reads or writes, which assert a code above zero.
		 */
		VERSION,
		HAS_ACNT,
		ID(20),
		DATA(100),
		EVENTS;

		final int length;

		private Field()
		{
			this.length = 0;
		}

		private Field(int length)
		{
			this.length = length;
		}

		@Override
		public int getCode()
		{
			return this.length;
		}
	}

	/**
	 * Liefert eine Kennung des aktuellen Formats/Schemas.
	 */
	int getVersion();

	/**
	 * Schließt das Lesen/Schreiben ab.
	 */
	void close();
}
