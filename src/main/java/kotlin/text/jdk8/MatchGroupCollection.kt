package kotlin.text.jdk8

/**
 * Retrieves a capturing group matched with the specified [name].
 *
 * If the current regex engine does not support this functionality, a [UnsupportedOperationException] is thrown.
 */
@SinceKotlin("1.2")
public inline operator fun MatchGroupCollection.get(name: String): MatchGroup? {
    // A failed cast throws instead of returning null, so null here only comes from the lookup
    // itself.
    val namedGroups = this as? MatchNamedGroupCollection ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return namedGroups.get(name)
}
