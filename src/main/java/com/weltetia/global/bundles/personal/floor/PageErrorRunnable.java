/*
 * Runnable posted by onError that tells the presenter's UI the page failed to load.
 */
package com.weltetia.global.bundles.personal.floor;

class PageErrorRunnable implements Runnable {
    final FloorStyleCallback owner;

    PageErrorRunnable(FloorStyleCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.presenter.getUI().onPageError();
    }
}
