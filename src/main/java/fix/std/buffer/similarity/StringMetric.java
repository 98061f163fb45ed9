package fix.std.buffer.similarity;

/**
 * String metric implements some measurement (i.e. similarity or distance)
 */
public abstract class StringMetric
{
	/**
	 * Create metric instance
	 */
	protected StringMetric()
	{
	}

	/**
	 * Compute the metric value for two strings
	 *
	 * @param a
	 * @param b
	 */
	public abstract double distance(String a, String b);
}
