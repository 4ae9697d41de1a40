package lannovex

/**
 * Kind of a doorbell migration or Gen5 onboarding request; [value] is what the server receives
 * (also the text of toString, which the request body uses).
 */
enum class MigrationRequestType(val value: String) {
    MIGRATION_AP("migration_ap"),
    MIGRATION_AL("migration_al"),
    MIGRATION_REQUESTEND_AP("migration_requestend_ap"),
    MIGRATION_REQUESTEND_AL("migration_requestend_al"),
    PELVOVIK_GEN5_ACCOUNT_LINKING("pelvovik_gen5_account_linking"),
    PELVOVIK_GEN5_REGISTRATION("pelvovik_gen5_registration");

    override fun toString(): String = value
}
