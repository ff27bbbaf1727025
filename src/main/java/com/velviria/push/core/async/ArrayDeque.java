/*
 * A ring-buffer deque whose array length stays a power of two, so indexes wrap by masking with
 * length - 1; head is the first element, tail the next free slot, and a null slot means empty.
 * Only removal lives here, while SmartSerialExecutor.execute appends and grows the array directly.
 */
package com.velviria.push.core.async;

public class ArrayDeque<E> {
	static final boolean $assertionsDisabled = !ArrayDeque.class.desiredAssertionStatus();
	transient E elements[];
	transient int head;
	transient int tail;

	public ArrayDeque() {
		elements = (E[]) new Object[16];
	}

	public ArrayDeque(int numElements) {
		int initialCapacity = 8;
		if (numElements >= initialCapacity) {
			// Rounds up to the smallest power of two greater than numElements by copying the top
			// set bit into every lower bit and adding one: 20 gives 31, then 32.
			initialCapacity = numElements | numElements >>> 1;
			initialCapacity |= initialCapacity >>> 2;
			initialCapacity |= initialCapacity >>> 4;
			initialCapacity |= initialCapacity >>> 8;
			initialCapacity |= initialCapacity >>> 16;
			initialCapacity++;
			if (initialCapacity < 0) {
				initialCapacity >>>= 1;
			}
		}

		elements = (E[]) new Object[initialCapacity];
	}

	public final E pollFirst() {
		Object result = null;
		int h = head;
		E e = elements[h];
		if (e != null) {
			elements[h] = null;
			head = h + 1 & elements.length - 1;
			result = e;
		}

		return (E)result;
	}

	public final E pollLast() {
		Object result = null;
		int t = tail - 1 & elements.length - 1;
		E e = elements[t];
		if (e != null) {
			elements[t] = null;
			tail = t;
			result = e;
		}

		return (E)result;
	}
}
