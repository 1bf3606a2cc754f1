package actions

/** Builds a banner's creatives. */
interface CreativeFactory
