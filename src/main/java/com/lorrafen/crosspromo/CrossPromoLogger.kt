package com.lorrafen.crosspromo

import logging.AndroidLogger

/** The logger of the cross-promotion module. */
internal object CrossPromoLogger : AndroidLogger("CrossPromo", "com.lorrafen.crosspromo")
