package fix.std.buffer.similarity;

/**
 * Levenshtein metric
 */
public class LevenshteinMetric extends StringMetric
{
	/**
	 * Compute edit distance between two strings, divided by the longer length
	 *
	 * @param a
	 * @param b
	 */
	private double computeDistance(final char[] a, final char[] b)
	{
		assert a != null && b != null;
		// The caller passes the longer string first, so the result is the distance divided by the
		// longer length.
		assert a.length >= b.length;

		// Trivial case

		if (b.length == 0)
		{
			// An empty string against a non-empty one is fully different: 1.0.
			return a.length == 0 ? 0.0 : 1.0;
		}

		// Two rows of the distance matrix

		double[] lastLine = new double[b.length + 1];
		double[] curLine = new double[b.length + 1];

		// Initialize the very first line of matrix...

		for (int i = 0; i < lastLine.length; i++)
		{
			lastLine[i] = i;
		}

		for (int ai = 1; ai <= a.length; ai++)
		{
			curLine[0] = ai;

			for (int bi = 1; bi <= b.length; bi++)
			{
				// Substitution cost!

				final double scost = substitutionCost(a[ai - 1],
						b[bi - 1]);

				assert scost <= 1.0;

				// Substitute diagonally, delete from the row above, or insert from the left; the
				// cheapest of the three is kept.
				final double min1 = lastLine[bi - 1] + scost;
				final double min2 = lastLine[bi] + 1;
				final double min3 = curLine[bi - 1] + 1;

				curLine[bi] = Math.min(min1,
						Math.min(min2,
								min3));
			}

			// Swap!

			final double[] tmp = lastLine;
			lastLine = curLine;
			curLine = tmp;
		}
		// Example: "kitten" and "sitting" are 3 edits apart, so 3 / 7 ≈ 0.43. The value grows with
		// difference.
		return lastLine[b.length] / a.length;
	}

	/**
	 * @return <code>0.0</code> iff two chars are equal, <code>1.0</code>
	 *         otherwise
	 */
	protected double substitutionCost(final char c1, final char c2)
	{
		// Subclasses may return a partial cost; it must not exceed 1.0.
		return c1 == c2 ? 0.0 : 1.0;
	}

	/**
	 * Return metric value
	 *
	 * @param a
	 * @param b
	 */
	@Override
	public final double distance(final String a, final String b)
	{
		assert a != null;
		assert b != null;

		String a1 = a;
		String b1 = b;

		// Swapping makes the result the same whichever order the strings are passed in.
		if (a1.length() < b1.length())
		{
			final String tmp = a1;
			a1 = b1;
			b1 = tmp;
		}

		return computeDistance(a1.toCharArray(), b1
				.toCharArray());
	}
}
