package revenue

/** An entry of the revenue history that `HistoryRevenueTypeToken` reads with Gson; nothing names its fields. */
class RevenueEntry
