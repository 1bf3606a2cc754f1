package com.lorrafen.ads

/** The mediation SDK that runs the waterfall; networks rank their consent by it. */
enum class Mediator { Applovin, Admob, LevelPlay, Other }
