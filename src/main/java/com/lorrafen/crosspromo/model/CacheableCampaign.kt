package com.lorrafen.crosspromo.model

/** A campaign whose page can be served from files cached on the device (see PresentationApi.getCacheState). */
internal interface CacheableCampaign : Campaign
