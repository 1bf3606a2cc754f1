/*
 * Captures the generic type List<RevenueEntry> so Gson can deserialize a JSON array of revenue
 * history entries.
 */
package com.lorrafen.metrics.metrics

import com.google.gson.reflect.TypeToken
import revenue.RevenueEntry

internal class HistoryRevenueTypeToken : TypeToken<List<RevenueEntry>>()
