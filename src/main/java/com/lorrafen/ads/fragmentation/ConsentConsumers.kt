package com.lorrafen.ads.fragmentation

/** Takes whether the network may personalise, and which regulations apply (1 GDPR, 2 GDPR and CCPA, 0 none). */
typealias BooleanConsentConsumer = (Boolean, Int) -> Unit

typealias EnableTestingConsumer = (Boolean) -> Unit

typealias ConsentConsumer<T> = (T) -> Unit
