/*
 * Groups an optional browse-time string with an optional product list, both defaulting to null.
 */
package com.weltetia.global.bundles.personal.history.event

import com.weltetia.common.entity.Product

class HistoryRecord(val browserTime:String? = null,val products: List<Product>? = null)
