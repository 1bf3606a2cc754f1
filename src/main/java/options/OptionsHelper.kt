package options

/** The consent options helper that consent.ConsentMigration holds; nothing in the tree calls a member of it. */
object OptionsHelper
