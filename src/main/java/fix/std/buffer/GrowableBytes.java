package fix.std.buffer;

import java.io.Serializable;

public final class GrowableBytes implements Serializable
{
	private final static byte[] EMPTY = new byte[0];
	// -----------------------------------------------------------------------
	private byte[] bytes;
	private int length;

	/**
	 * Create empty buffer
	 */
	public GrowableBytes()
	{
	}

	/**
	 * Create buffer with given initial capacity
	 *
	 * @param initialCapacity
	 */
	public GrowableBytes(final int initialCapacity)
	{
		ensureCapacity(initialCapacity);
	}

	/**
	 * Return buffer length
	 */
	public int getLength()
	{
		return length;
	}

	/**
	 * Set buffer length. Resize if required
	 *
	 * @param length
	 */
	public void setLength(final int length)
	{
		// Capacity only grows, so lowering the length keeps the old bytes beyond it.
		ensureCapacity(length);
		this.length = length;
	}

	/**
	 * Compare contents of two arrays
	 *
	 * @param rhs
	 */
	public boolean contentEquals(final GrowableBytes rhs)
	{
		if (rhs == null)
		{
			return false;
		}
		if (rhs.length != length)
		{
			return false;
		}
		if (length == 0)
		{
			return true;
		}
		// Same array and same length means the contents are equal without comparing bytes.
		if (bytes == rhs.bytes)
		{
			return true;
		}
		for (int i = length - 1; i >= 0; i--)
		{
			if (bytes[i] != rhs.bytes[i])
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Return current buffer capacity
	 */
	public int capacity()
	{
		return bytes == null ? 0 : bytes.length;
	}

	/**
	 * Ensure that array is large enough; a negative capacity grows the buffer
	 *
	 * @param capacity
	 */
	public void ensureCapacity(int capacity)
	{
		final int currentCapacity = capacity();

		// noinspection StatementWithEmptyBody

		if (capacity >= 0 && capacity <= currentCapacity)
		{
			// Do not shrink!
		}
		else
		{
			// Requests automated resize!
			if (capacity < 0)
			{
				// A negative request on an empty buffer starts at 10 bytes.
				if (currentCapacity == 0)
				{
					capacity = 10;
				}
				else
				{
					// Double, but grow by no more than 10M
					capacity = currentCapacity +
							Math.min(10000000, currentCapacity);
				}
			}
			// Resize
			final byte[] newBuf = new byte[capacity];

			// Only the first length bytes are copied; bytes after them are not kept on resize.
			if (length > 0)
			{
				System.arraycopy(bytes,
						0,
						newBuf,
						0,
						length);
			}
			bytes = newBuf;
		}
	}

	/**
	 * Return current buffer content
	 */
	public byte[] getBytes()
	{
		// The returned array may be longer than getLength(); only the first getLength() bytes are
		// content.
		return bytes == null ? GrowableBytes.EMPTY : bytes;
	}

	/**
	 * Compare two arrays
	 *
	 * @param obj
	 */
	@Override
	public boolean equals(final Object obj)
	{
		if (!(obj instanceof GrowableBytes))
		{
			return false;
		}
		return contentEquals((GrowableBytes) obj);
	}

	/**
	 * Returns object hash code
	 */
	@Override
	public int hashCode()
	{
		// Over the content only, so buffers that are equal give the same hash.
		int hash = 1;
		for (int i = 0; i < length; i++)
		{
			hash = 31 * hash + bytes[i];
		}
		return hash;
	}

	/**
	 * Return string representation
	 */
	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();

		sb.append('(');
		for (int i = 0; i < length; i++)
		{
			sb.append(bytes[i])
					.append(',');
		}
		if (length > 0)
		{
			sb.delete(sb.length() - 1,
					sb.length());
		}
		sb.append(')');

		return sb.toString();
	}
}
