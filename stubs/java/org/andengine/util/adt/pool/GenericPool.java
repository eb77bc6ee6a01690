// Stand-in for AndEngine (org.andengine): an item pool; the game recycles nothing, so every obtain allocates.
package org.andengine.util.adt.pool;

public abstract class GenericPool<T> {
	public T obtainPoolItem() {
		final T item = this.onAllocatePoolItem();
		this.onHandleObtainItem(item);
		return item;
	}

	protected abstract T onAllocatePoolItem();

	protected void onHandleObtainItem(final T pItem) {
	}
}
