/*
 * Skeleton Collection whose subclasses supply only iterator and size; every other query and bulk
 * operation here is built on those two. Changes go through add, which throws
 * UnsupportedOperationException unless overridden, and through the iterator's remove, which clear,
 * remove, removeAll and retainAll depend on. Matching uses equals for a non-null target and
 * identity for null.
 */
package oms.mmc.os;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public abstract class AbstractCollection<E> implements Collection<E> {
    protected AbstractCollection() {
    }

    @Override
    public boolean add(E object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        // Returns true when at least one add call reported a change; an empty argument calls
        // nothing and gives false.
        boolean addedSomething = false;
        for (E e : collection) {
            if (add(e)) {
                addedSomething = true;
            }
        }
        return addedSomething;
    }

    @Override
    public void clear() {
        // Removes element by element through the iterator, so this only works when the iterator
        // supports remove.
        Iterator<E> it = iterator();
        while (it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    @Override
    public boolean contains(Object object) {
        Iterator<E> it = iterator();
        // Splitting on null up front lets this branch call object.equals on each element, null
        // ones included, with no per-step null check.
        if (object != null) {
            while (it.hasNext()) {
                if (object.equals(it.next())) {
                    return true;
                }
            }
        } else {
            while (it.hasNext()) {
                if (it.next() == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        // An empty argument yields true; otherwise each element costs a fresh linear scan through
        // contains.
        for (Object it : collection) {
            if (!contains(it)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public abstract Iterator<E> iterator();

    @Override
    public boolean remove(Object object) {
        Iterator<E> it = iterator();
        // Only the first match is removed; later duplicates stay.
        if (object != null) {
            while (it.hasNext()) {
                if (object.equals(it.next())) {
                    it.remove();
                    return true;
                }
            }
        } else {
            while (it.hasNext()) {
                if (it.next() == null) {
                    it.remove();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean removedSomething = false;
        Iterator<E> it = iterator();
        while (it.hasNext()) {
            // Membership is decided by the argument's own contains, so its equality rules apply,
            // and every match is removed rather than just the first.
            if (collection.contains(it.next())) {
                it.remove();
                removedSomething = true;
            }
        }
        return removedSomething;
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        boolean removedSomething = false;
        Iterator<E> it = iterator();
        while (it.hasNext()) {
            if (!collection.contains(it.next())) {
                it.remove();
                removedSomething = true;
            }
        }
        return removedSomething;
    }

    @Override
    public abstract int size();

    @Override
    public Object[] toArray() {
        int s = size();
        Object[] result = new Object[s];
        Iterator<E> it = iterator();
        // Copies exactly size() elements, relying on the iterator yielding at least that many.
        for (int i = 0; i < result.length; i++) {
            result[i] = it.next();
        }
        return result;
    }

    @Override
    public <T> T[] toArray(T[] contents) {
        int size = size();
        // An array that is too small is replaced by a new one of the same component type and exact
        // size; for example size 3 with a length-2 String array gives a new String[3].
        if (size > contents.length) {
            Class<?> ct = contents.getClass().getComponentType();
            contents = (T[]) Array.newInstance(ct, size);
        }
        int i = 0;
        Iterator<E> it = iterator();
        while (it.hasNext()) {
            contents[i++] = (T) it.next();
        }
        // With spare room, the slot just after the last element is set to null to mark where the
        // elements end.
        if (i < contents.length) {
            contents[i] = null;
        }
        return contents;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "[]";
        }
        StringBuilder buffer = new StringBuilder(size() * 16);
        buffer.append('[');
        Iterator<E> it = iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // A collection that holds itself prints a placeholder instead of recursing into its
            // own toString.
            if (next != this) {
                buffer.append(next);
            } else {
                buffer.append("(this Collection)");
            }
            if (it.hasNext()) {
                buffer.append(", ");
            }
        }
        buffer.append(']');
        return buffer.toString();
    }
}
