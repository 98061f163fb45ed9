/*
 * Checks that LevenshteinMetric's distance is the edit count divided by the longer string's
 * length, that it is symmetric, and that it is zero for equal strings.
 */
package fix.std.buffer.similarity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LevenshteinMetricTest {

    @Test
    public void distanceIsEditDistanceOverLongerLength() {
        StringMetric metric = new LevenshteinMetric();
        // kitten -> sitting: two substitutions and one insertion, over 7 characters.
        assertEquals(3.0 / 7, metric.distance("kitten", "sitting"), 1e-9);
        assertEquals(3.0 / 7, metric.distance("sitting", "kitten"), 1e-9);
        assertEquals(0.0, metric.distance("+491701234567", "+491701234567"), 0);
        // With one side empty, 3 edits over length 3 give 1.0; two empty strings give 0.0, not a
        // division by zero.
        assertEquals(1.0, metric.distance("", "abc"), 0);
        assertEquals(0.0, metric.distance("", ""), 0);
    }
}
