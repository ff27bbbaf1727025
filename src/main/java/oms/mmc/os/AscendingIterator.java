/*
 * Walks an ArrayDeque's circular element array from head toward tail, failing fast when tail moves
 * or a visited slot is null. It takes tail as its end when built, and after a removal through
 * delete it re-reads tail so that iteration can continue.
 */
package oms.mmc.os;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

final class AscendingIterator implements Iterator {

    private int lastReturned;
    private int nextIndex;
    private int endIndex;
    final ArrayDeque deque;

    private AscendingIterator(ArrayDeque deque) {
        this.deque = deque;
        nextIndex = deque.head;
        endIndex = deque.tail;
        lastReturned = -1;
    }

    AscendingIterator(ArrayDeque deque, byte b) {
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
        Object e = deque.elements[nextIndex];
        if (deque.tail != endIndex || e == null) {
            throw new ConcurrentModificationException();
        }
        lastReturned = nextIndex;
        // Masking with length minus one wraps past the array end and assumes a power-of-two
        // length; with length 8, index 7 advances to 0.
        nextIndex = (nextIndex + 1) & (deque.elements.length - 1);
        return e;
    }

    @Override
    public final void remove() {
        if (lastReturned < 0) {
            throw new IllegalStateException();
        }
        // When delete returns true, the cursor steps back one slot and the end is refreshed from
        // tail.
        if (deque.delete(lastReturned)) {
            nextIndex = (nextIndex - 1) & (deque.elements.length - 1);
            endIndex = deque.tail;
        }
        lastReturned = -1;
    }
}
