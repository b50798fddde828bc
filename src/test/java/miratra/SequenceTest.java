/*
 * Checks that Sequence's natural ordering, as used by Collections.sort, ranks items by score from
 * high to low.
 */
package miratra;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;

public class SequenceTest {

    private static Sequence scored(String seq, double score) {
        Sequence sequence = new Sequence(seq, "true");
        sequence.setScore(score);
        return sequence;
    }

    @Test
    public void sortingPutsTheHighestScoreFirst() {
        ArrayList<Sequence> list = new ArrayList<Sequence>();
        list.add(scored("low", 0.2));
        list.add(scored("high", 0.9));
        list.add(scored("middle", 0.5));
        // Input order is low, high, middle, so the result cannot come from insertion order or from
        // an ascending sort.
        Collections.sort(list);
        assertEquals("high", list.get(0).getSeq());
        assertEquals("middle", list.get(1).getSeq());
        assertEquals("low", list.get(2).getSeq());
    }
}
