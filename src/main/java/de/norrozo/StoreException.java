/*
 * Defines the store's checked exceptions as nested subclasses of one abstract base. Its private
 * constructor lets only these nested classes extend it. Each subclass builds a fixed English
 * message around the failing item or structure and keeps the original cause.
 */
package de.norrozo;

public abstract class StoreException extends Exception
{
	/**
	 * getMessage returns this formatted text rather than the cause's message, so the underlying
	 * error has to be reached through getCause.
	 */
	private final String message;

	private StoreException(final Throwable cause, final String msg)
	{
		super(cause);
		this.message = msg;
	}

	@Override
	public String getMessage()
	{
		return this.message;
	}

	@Override
	public String toString()
	{
		// Produces, for example, "ReadException: Error reading item 'VERSION'." for a failed read
		// of that field.
		return getClass().getSimpleName() + ": " + getMessage();
	}
	
	public final static class WriterCreateException extends StoreException
	{
		public WriterCreateException(final Throwable cause, final String what)
		{
			super(cause, String.format("Error creating writer object for '%s'.", what));
		}
	}

	public final static class WriteStructureException extends StoreException
	{
		public WriteStructureException(final Throwable cause, final String what)
		{
			super(cause, String.format("Error writing data structure '%s'.", what));
		}
	}

	public final static class ReadStructureException extends StoreException
	{
		public ReadStructureException(final Throwable cause)
		{
			super(cause, "Error reading data structure.");
		}
	}

	public final static class CreateException extends StoreException
	{
		public CreateException(final Throwable cause, final String what)
		{
			super(cause, String.format("Error creating data structure '%s'!", what));
		}
	}

	public final static class ReadException extends StoreException
	{
		/**
		 * BinaryStore passes the Coded key here; a null item is formatted as "null".
		 */
		public ReadException(final Throwable cause, final Object item)
		{
			super(cause, String.format("Error reading item '%s'.", item));
		}
	}

	public final static class WriteException extends StoreException
	{
		public WriteException(final Throwable cause, final Object item)
		{
			super(cause, String.format("Error writing item '%s'.", item));
		}
	}
}
