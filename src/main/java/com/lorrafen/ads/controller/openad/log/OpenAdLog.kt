package com.lorrafen.ads.controller.openad.log

import adslog.AdsLogger

object OpenAdLog {
    val logger = AdsLogger
}
