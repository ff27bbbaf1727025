/*
 * Walks an ArrayDeque's circular array backward from tail to head, failing fast if head moves or a
 * visited slot is null. Unlike the ascending walker, next steps the index before reading, because
 * tail is an exclusive end.
 */
package oms.mmc.os;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

final class DescendingIterator implements Iterator {

    private int lastReturned;
    private int nextIndex;
    private int endIndex;
    final ArrayDeque deque;

    private DescendingIterator(ArrayDeque deque) {
        this.deque = deque;
        nextIndex = deque.tail;
        endIndex = deque.head;
        lastReturned = -1;
    }

    DescendingIterator(ArrayDeque deque, byte b) {
        this(deque);
    }

    @Override
    public final boolean hasNext() {
        return nextIndex != endIndex;
    }

    @Override
    public final Object next() {
        if (nextIndex == endIndex) {
            throw new NoSuchElementException();
        }
        // Stepping first makes the first call read the slot just below tail; with length 8 and
        // tail 0, (0 - 1) & 7 gives 7.
        nextIndex = (nextIndex - 1) & (deque.elements.length - 1);
        Object e = deque.elements[nextIndex];
        if (deque.head != endIndex || e == null) {
            throw new ConcurrentModificationException();
        }
        lastReturned = nextIndex;
        return e;
    }

    @Override
    public final void remove() {
        if (lastReturned < 0) {
            throw new IllegalStateException();
        }
        // The cursor moves forward and the end is re-read from head only when delete returns
        // false.
        if (!deque.delete(lastReturned)) {
            nextIndex = (nextIndex + 1) & (deque.elements.length - 1);
            endIndex = deque.head;
        }
        lastReturned = -1;
    }
}
