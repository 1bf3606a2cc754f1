package com.lorrafen.number.puzzle.game

import com.lorrafen.modules.MultiProcessApplication

/**
 * The game's Application (named in the manifest): the shortest concrete MultiProcessApplication.
 */
class App : MultiProcessApplication() {
    override fun initApplication() = Unit
}
