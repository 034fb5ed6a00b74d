/*
 * Queue backed by a LinkedList that keeps the most recent elements. offer and addAll drop the head
 * whenever the size has reached maxSize before inserting, while add and the other methods pass
 * straight through to the list. addAll then also removes adjacent equal elements across the whole
 * queue.
 */
package assistant.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class LimitedQueue<E> implements Queue<E> {
    public Queue<E> delegate = new LinkedList();
    /**
     * Enforced only by offer and addAll; add can grow the queue past it.
     */
    public final int maxSize;

    @Override // java.util.Queue, java.util.Collection
    public boolean add(E e) {
        return this.delegate.add(e);
    }

    public LimitedQueue(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override // java.util.Queue, java.util.Collection
    public boolean addAll(Collection<? extends E> collection) {
        boolean result = true;
        Iterator<? extends E> sourceIterator = collection.iterator();
        while (sourceIterator.hasNext()) {
            E t = sourceIterator.next();
            if (this.delegate.size() >= this.maxSize) {
                this.delegate.poll();
            }
            result = this.delegate.offer(t) && result;
        }
        // drop consecutive duplicates
        E tmp = null;
        // The delegate's own iterator makes remove() delete from the list. tmp is the last kept
        // element, so only runs of equal neighbours collapse, and [a, b, a] stays as it is.
        Iterator<E> iterator = iterator();
        while (iterator.hasNext()) {
            E e = iterator.next();
            if (tmp == null || !e.equals(tmp)) {
                tmp = e;
            } else {
                iterator.remove();
            }
        }
        return result;
    }

    @Override // java.util.Queue, java.util.Collection
    public void clear() {
        this.delegate.clear();
    }

    @Override // java.util.Queue, java.util.Collection
    public boolean contains(Object o) {
        return this.delegate.contains(o);
    }

    @Override // java.util.Queue, java.util.Collection
    public boolean containsAll(Collection<?> objects) {
        return this.delegate.containsAll(objects);
    }

    @Override // java.util.Queue, java.util.Collection
    public E element() {
        return this.delegate.element();
    }

    @Override // java.util.Queue, java.util.Collection
    public boolean isEmpty() {
        return this.delegate.size() == 0;
    }

    @Override // java.util.Queue, java.util.Collection
    public Iterator<E> iterator() {
        return this.delegate.iterator();
    }

    @Override // java.util.Queue, java.util.Collection
    public boolean offer(E e) {
        // With maxSize 3 and three elements, offer(d) removes the head first, so the size stays 3;
        // with maxSize 0 or below the queue still keeps the latest element.
        if (this.delegate.size() >= this.maxSize) {
            this.delegate.poll();
        }
        return this.delegate.offer(e);
    }

    @Override // java.util.Queue, java.util.Collection
    public E peek() {
        return this.delegate.peek();
    }

    @Override // java.util.Queue, java.util.Collection
    public E poll() {
        return this.delegate.poll();
    }

    @Override // java.util.Queue, java.util.Collection
    public E remove() {
        return this.delegate.remove();
    }

    @Override // java.util.Queue, java.util.Collection
    public boolean removeAll(Collection<?> objects) {
        return this.delegate.removeAll(objects);
    }

    @Override // java.util.Queue, java.util.Collection
    public boolean retainAll(Collection<?> objects) {
        return this.delegate.retainAll(objects);
    }

    @Override // java.util.Queue, java.util.Collection
    public int size() {
        return this.delegate.size();
    }

    @Override // java.util.Queue, java.util.Collection
    public Object[] toArray() {
        return this.delegate.toArray();
    }

    @Override // java.util.Queue, java.util.Collection
    public boolean remove(Object o) {
        return this.delegate.remove(o);
    }

    @Override // java.util.Queue, java.util.Collection
    public <T> T[] toArray(T[] array) {
        return (T[]) this.delegate.toArray(array);
    }
}
