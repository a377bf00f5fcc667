package com.solretia.weenergies.models

data class EnergyEfficiencyCardState(
    val card: EnergyEfficiencyCard,
    val accountId: String,
    val isMarkedAsDone: Boolean,
    val deferCount: Int
) : CardState() {
    override fun serialize(): String {
        // Fields are joined with ':' because find() splits on it and compares the first two parts;
        // an id containing ':' would not match.
        return "${card.cardId}:$accountId:$isMarkedAsDone:$deferCount"
    }

    companion object {
        // Splits each stored entry into its components and returns the first one matching the card and account
        fun find(storage: Collection<String>, card: EnergyEfficiencyCard, accountId: String): List<String>? =
            with(storage) {
                asSequence()
                    .map { it.split(":") }
                    .filter { it[0] == card.cardId && it[1] == accountId }
                    .firstOrNull()
            }
    }
}
