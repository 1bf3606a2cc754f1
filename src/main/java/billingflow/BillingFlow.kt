package billingflow

/**
 * The app's purchase flow as the GDPR state repair (consent.ConsentMigration) holds it. Billing is a
 * service this project does not rebuild, and nothing in the tree calls a member of it: a plain stand-in.
 */
class BillingFlow
