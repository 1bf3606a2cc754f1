/*
 * Checks that a TransformingListIterator built with mode 1 maps elements through apply() in both
 * directions. transform() is made to throw, so any use of it fails the test. Two calls to next
 * followed by two to previous must give "#1", "#2", "#2", "#1". previous returns the element next
 * just gave, as ListIterator's cursor rules require.
 */
package iterators;

import org.junit.Test;

import java.util.Arrays;
import java.util.ListIterator;

import static org.junit.Assert.assertEquals;

public class TransformingListIteratorTest {
    @Test
    public void previousMapsThroughTheSameMethodAsNextInMode1() {
        ListIterator<String> it = new TransformingListIterator<Integer, String>(Arrays.asList(1, 2).listIterator(), 1) {
            @Override
            public Object transform(Object from) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Object apply(Object from) {
                return "#" + from;
            }
        };

        assertEquals("#1", it.next());
        assertEquals("#2", it.next());
        assertEquals("#2", it.previous());
        assertEquals("#1", it.previous());
    }
}
