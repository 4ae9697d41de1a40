/*
 * Holds the text and the drawable resource shown in one power supply row.
 */
package app.steps

data class PowerSupplyModel(
    val title: String,
    val subTitle: String,
    val imageResourceId: Int,
)
