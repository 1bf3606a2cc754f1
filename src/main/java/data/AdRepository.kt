package data

/** Where a banner's ads are kept. */
interface AdRepository
