package app.consent.nav

/** The group of a consent page: closing the consent closes only the CONSENT group's pages. */
enum class AdPrefsHeaderData { CONSENT, PRIVACY_SETTINGS, BROWSER }
