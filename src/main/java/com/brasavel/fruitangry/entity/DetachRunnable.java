/*
 * A queued task that detaches the zombie held by a DestroyOnFinishListener from its parent.
 */
package com.brasavel.fruitangry.entity;

class DetachRunnable implements Runnable {
    final DestroyOnFinishListener owner;

    @Override
    public void run() {
        owner.owner.detachSelf();
    }

    DetachRunnable(DestroyOnFinishListener pListener) {
        super();
        owner = pListener;
    }
}
