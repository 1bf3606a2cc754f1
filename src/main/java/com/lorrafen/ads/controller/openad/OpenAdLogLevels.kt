package com.lorrafen.ads.controller.openad

import logging.AndroidLogger

// The log levels that the open-ad controller writes at.
internal fun AndroidLogger.debug(message: String) = logger.fine(message)
internal fun AndroidLogger.verbose(message: String) = logger.finer(message)
internal fun AndroidLogger.info(message: String) = logger.info(message)
internal fun AndroidLogger.warn(message: String) = logger.warning(message)
