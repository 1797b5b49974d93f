/*
 * Holds the latest loaded history page and whether more pages exist; clearState drops only the
 * products and leaves hasNext as it was.
 */
package com.weltetia.global.bundles.personal.history.event

import com.weltetia.cleanmvp.engine.BaseState
import com.weltetia.common.entity.Product

class HistoryState: BaseState() {

    var hasNext = false

    var products:List<Product>? = null

    override fun clearState(level: Int) {
        products = null
    }
}
