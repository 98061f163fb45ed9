package fix.std.buffer.similarity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LevenshteinMetricTest {

    @Test
    public void similarityIsEditDistanceOverLongerLength() {
        StringMetric metric = new LevenshteinMetric();
        // kitten -> sitting: two substitutions and one insertion, over 7 characters.
        assertEquals(3.0 / 7, metric.similarity("kitten", "sitting"), 1e-9);
        assertEquals(3.0 / 7, metric.similarity("sitting", "kitten"), 1e-9);
        assertEquals(0.0, metric.similarity("+491701234567", "+491701234567"), 0);
        assertEquals(1.0, metric.similarity("", "abc"), 0);
        assertEquals(0.0, metric.similarity("", ""), 0);
    }
}
